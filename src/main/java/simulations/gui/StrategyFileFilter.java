package simulations.gui;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter of the file choosers: it accepts the folders and the files
 * of the listed extensions.
 */
public class StrategyFileFilter extends FileFilter {

	private ArrayList extensions = new ArrayList();

	private String description = "";

	public StrategyFileFilter() {
	}

	public StrategyFileFilter(String extension) {
		addExtension(extension);
	}

	public void addExtension(String extension) {
		extensions.add(extension.toLowerCase());
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public boolean accept(File f) {
		if (f.isDirectory())
			return true;
		String name = f.getName();
		int i = name.lastIndexOf('.');
		return i > 0 && extensions.contains(name.substring(i + 1).toLowerCase());
	}
}
