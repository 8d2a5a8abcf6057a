package simulations.core.strategy;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarFile;

import simulations.SimulationParameters;
import simulations.core.strategy.askingSupportStrategy.AskingStrategy;
import simulations.core.strategy.attackStrategy.AttackStrategy;
import simulations.core.strategy.decisionSupportStrategy.DecisionSupportStrategy;

/**
 * Finds the strategy classes of one package and returns one new instance of each. The package is
 * read either from the jar holding Strategy.class or from the class folder next to it.
 */
public class StrategyLoader {

	/**
	 * True when the path holds ".jar!", as in the path of a jar: URL such as
	 * "file:/a/app.jar!/simulations/...".
	 */
	private boolean isJar(String s){
		for (int i = 0; i < s.length()-5; i++) {
			String str = s.substring(i,i+5); 
			if (str.equals(".jar!"))
				return true;
		}
		return false;
	}

	/**
	 * 
	 * @return all complete strategies found in the completeStrategy package
	 */
	public ArrayList getAllCompleteStrategy() {
		ArrayList l = new ArrayList();
		StrategyClassLoader loader;

		// Strategy.class is the anchor: where it was loaded from decides between reading jar
		// entries and listing a directory.
		URL url = getClass().getResource("/simulations/core/strategy/Strategy.class");
		if (isJar(url.getPath())){
			JarFile jarFile = null;
			try{
				jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
			}catch (IOException e){
				System.out.println(e.toString());
			}
			// Results follow the order of the jar entries.
			Enumeration enu = jarFile.entries();
			while(enu.hasMoreElements()){
				String elt = enu.nextElement().toString();
				System.out.println("elt = "+elt);
				// For "simulations/core/strategy/completeStrategy/Foo.class" this gives five
				// parts, so begin becomes "simulations.core.strategy.completeStrategy." and ext
				// becomes "class".
				String[] s = elt.split("/");
				// Entries with two parts or fewer cannot be inside a strategy package.
				if(s.length > 2){
					String begin = "";
					for (int i = 0; i < s.length - 1; i++) {
						begin = begin.concat(s[i]+".");
					}
					String ext = "";
					// A last part shorter than five characters throws here and is skipped.
					// Directory entries end in "/", and split drops the trailing empty part, so
					// their ext is the tail of the folder name.
					try{
						ext = s[s.length-1].substring(s[s.length-1].length()-5, s[s.length-1].length());
					}catch(StringIndexOutOfBoundsException e){
						System.out.println(elt+"\n"+e.toString());
						continue;
					}
					if(begin.equals("simulations.core.strategy.completeStrategy.") && ext.equals("class")){
						String className = begin.concat(s[s.length-1]);
						// Drops ".class", so "...completeStrategy.Foo.class" becomes
						// "...completeStrategy.Foo".
						className = className.substring(0,className.length()-6);
						if(SimulationParameters.debug)
							System.out.println("Loading "+className);
						// StrategyClassLoader overrides nothing, so loadClass delegates to the
						// system class loader.
						loader = new StrategyClassLoader();
						Class cl = null;
						try {
							cl = loader.loadClass(className);
						} catch (ClassNotFoundException e) {
							System.out.println(e.toString());
							// A class that cannot be found or accessed ends the whole program with
							// status 0.
							System.exit(0);
						}
						Strategy strat = null;
						try {
							// Every instantiable class in the package must extend Strategy, or
							// this cast throws.
							strat =(Strategy) cl.newInstance();
						} catch (InstantiationException e) {
							// Abstract classes, interfaces and classes without a no-argument
							// constructor end up here and are left out.
							continue; //not instantiable (so ignored)
						} catch (IllegalAccessException e) {
							System.out.println(e.toString());
							System.exit(0);
						}
						// Filtered by the name the instance reports, not by its class.
						if(!strat.toString().equals("GenericComposedStrategy"))
							l.add(strat);
					}
				}
			}
		}else{
			// URI.getPath decodes escapes such as %20. The leading empty part keeps the path
			// absolute: "/x/classes/simulations/core/strategy/Strategy.class" gives
			// "/x/classes/simulations/core/strategy/".
			String[] s = URI.create(url.toString()).getPath().split("/");
			String path = "";
			for (int i = 0; i < s.length-1; i++) {
				path = path.concat(s[i]+"/");
			}
			// The trailing "/." names the folder itself, and list returns bare file names without
			// the folder path.
			File f = new File(path+"completeStrategy/.");
			String[] list = f.list();
			// Results follow the order of File.list, which guarantees none.
			for (int i = 0; i < list.length; i++) {
				String str = list[i];
				String ext = str.substring(str.length()-6, str.length());
				if(ext.equals(".class")){
					String file = str.substring(0, str.length()-6);
					String completeClass = "simulations.core.strategy.completeStrategy."+file;
					if(SimulationParameters.debug)
						System.out.println("Loading "+completeClass);
					loader = new StrategyClassLoader();
					Class cl = null;
					try {
						cl = loader.loadClass(completeClass);
					} catch (ClassNotFoundException e) {
						System.out.println(e.toString());
						System.exit(0);
					}
					Strategy strat = null;
					try {
						strat =(Strategy) cl.newInstance();
					} catch (InstantiationException e) {
						continue; //not instantiable (so ignored)
					} catch (IllegalAccessException e) {
						System.out.println(e.toString());
						System.exit(0);
					}
					if(!strat.toString().equals("GenericComposedStrategy"))
						l.add(strat);
				}
			}
		}
		return l;
	}


	/**
	 * Same scan as getAllCompleteStrategy, over attackStrategy, with each class cast to
	 * AttackStrategy. Unlike the complete strategies, none is filtered out by name.
	 */
	public ArrayList getAllAttackStrategy(){
		ArrayList l = new ArrayList();
		StrategyClassLoader loader;

		URL url = getClass().getResource("/simulations/core/strategy/Strategy.class");
		if (isJar(url.getPath())){
			JarFile jarFile = null;
			try{
				jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
			}catch (IOException e){
				System.out.println(e.toString());
			}
			Enumeration enu = jarFile.entries();
			while(enu.hasMoreElements()){
				String elt = enu.nextElement().toString();
				String[] s = elt.split("/");
				if(s.length > 2){
					String begin = "";
					for (int i = 0; i < s.length - 1; i++) {
						begin = begin.concat(s[i]+".");
					}
					String ext = "";
					try{
						ext = s[s.length-1].substring(s[s.length-1].length()-5, s[s.length-1].length());
					}catch(StringIndexOutOfBoundsException e){
						continue;
					}
					if(begin.equals("simulations.core.strategy.attackStrategy.") && ext.equals("class")){
						String className = begin.concat(s[s.length-1]);
						className = className.substring(0,className.length()-6);
						if(SimulationParameters.debug)
							System.out.println("Loading "+className);
						loader = new StrategyClassLoader();
						Class cl = null;
						try {
							cl = loader.loadClass(className);
						} catch (ClassNotFoundException e) {
							System.out.println(e.toString());
							System.exit(0);
						}
						AttackStrategy strat = null;
						try {
							strat = (AttackStrategy)cl.newInstance();
						} catch (InstantiationException e) {
							continue; //not instantiable (so ignored)
						} catch (IllegalAccessException e) {
							System.out.println(e.toString());
							System.exit(0);
						} 
						l.add(strat);
					}
				}
			}
		}else{
			String[] s = URI.create(url.toString()).getPath().split("/");
			String path = "";
			for (int i = 0; i < s.length-1; i++) {
				path = path.concat(s[i]+"/");
			}
			File f = new File(path+"attackStrategy/.");
			String[] list = f.list();
			for (int i = 0; i < list.length; i++) {
				String str = list[i];
				String ext = str.substring(str.length()-6, str.length());
				if(ext.equals(".class")){
					String file = str.substring(0, str.length()-6);
					String completeClass = "simulations.core.strategy.attackStrategy."+file;
					if(SimulationParameters.debug)
						System.out.println("Loading "+completeClass);
					loader = new StrategyClassLoader();
					Class cl = null;
					try {
						cl = loader.loadClass(completeClass);
					} catch (ClassNotFoundException e) {
						System.out.println(e.toString());
						System.exit(0);
					}
					AttackStrategy strat = null;
					try {
						strat =(AttackStrategy) cl.newInstance();
					} catch (InstantiationException e) {
						continue; //not instantiable (so ignored)
					} catch (IllegalAccessException e) {
						System.out.println(e.toString());
						System.exit(0);
					} 
					l.add(strat);
				}
			}
		}
		return l;
	}

	/**
	 * Same scan over askingSupportStrategy, with each class cast to AskingStrategy and none
	 * filtered by name.
	 */
	public ArrayList getAllAskingStrategy(){
		ArrayList l = new ArrayList();
		StrategyClassLoader loader;

		URL url = getClass().getResource("/simulations/core/strategy/Strategy.class");
		if (isJar(url.getPath())){
			JarFile jarFile = null;
			try{
				jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
			}catch (IOException e){
				System.out.println(e.toString());
			}
			Enumeration enu = jarFile.entries();
			while(enu.hasMoreElements()){
				String elt = enu.nextElement().toString();
				String[] s = elt.split("/");
				if(s.length > 2){
					String begin = "";
					for (int i = 0; i < s.length - 1; i++) {
						begin = begin.concat(s[i]+".");
					}
					String ext = "";
					try{
						ext = s[s.length-1].substring(s[s.length-1].length()-5, s[s.length-1].length());
					}catch(StringIndexOutOfBoundsException e){
						continue;
					}
					if(begin.equals("simulations.core.strategy.askingSupportStrategy.") && ext.equals("class")){
						String className = begin.concat(s[s.length-1]);
						className = className.substring(0,className.length()-6);
						if(SimulationParameters.debug)
							System.out.println("Loading "+className);
						loader = new StrategyClassLoader();
						Class cl = null;
						try {
							cl = loader.loadClass(className);
						} catch (ClassNotFoundException e) {
							System.out.println(e.toString());
							System.exit(0);
						}
						AskingStrategy strat = null;
						try {
							strat = (AskingStrategy) cl.newInstance();
						} catch (InstantiationException e) {
							continue; 
						} catch (IllegalAccessException e) {
							System.out.println(e.toString());
							System.exit(0);
						} 
						l.add(strat);
					}
				}
			}
		}else{
			String[] s = URI.create(url.toString()).getPath().split("/");
			String path = "";
			for (int i = 0; i < s.length-1; i++) {
				path = path.concat(s[i]+"/");
			}
			File f = new File(path+"askingSupportStrategy/.");
			String[] list = f.list();
			for (int i = 0; i < list.length; i++) {
				String str = list[i];
				String ext = str.substring(str.length()-6, str.length());
				if(ext.equals(".class")){
					String file = str.substring(0, str.length()-6);
					String completeClass = "simulations.core.strategy.askingSupportStrategy."+file;
					if(SimulationParameters.debug)
						System.out.println("Loading "+completeClass);
					loader = new StrategyClassLoader();
					Class cl = null;
					try {
						cl = loader.loadClass(completeClass);
					} catch (ClassNotFoundException e) {
						System.out.println(e.toString());
						System.exit(0);
					}
					AskingStrategy strat = null;
					try {
						strat =(AskingStrategy) cl.newInstance();
					} catch (InstantiationException e) {
						continue; //not instantiable (so ignored)
					} catch (IllegalAccessException e) {
						System.out.println(e.toString());
						System.exit(0);
					} 
					l.add(strat);
				}
			}
		}
		return l;
	}



	/**
	 * Same scan over decisionSupportStrategy, with each class cast to DecisionSupportStrategy and
	 * none filtered by name.
	 */
	public ArrayList getAllDecisionStrategy(){
		ArrayList l = new ArrayList();
		StrategyClassLoader loader;

		URL url = getClass().getResource("/simulations/core/strategy/Strategy.class");
		if (isJar(url.getPath())){
			JarFile jarFile = null;
			try{
				jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
			}catch (IOException e){
				System.out.println(e.toString());
			}
			Enumeration enu = jarFile.entries();
			while(enu.hasMoreElements()){
				String elt = enu.nextElement().toString();
				String[] s = elt.split("/");
				if(s.length > 2){
					String begin = "";
					for (int i = 0; i < s.length - 1; i++) {
						begin = begin.concat(s[i]+".");
					}
					String ext = "";
					try{
						ext = s[s.length-1].substring(s[s.length-1].length()-5, s[s.length-1].length());
					}catch(StringIndexOutOfBoundsException e){
						continue;
					}
					if(begin.equals("simulations.core.strategy.decisionSupportStrategy.") && ext.equals("class")){
						String className = begin.concat(s[s.length-1]);
						className = className.substring(0,className.length()-6);
						if(SimulationParameters.debug)
							System.out.println("Loading "+className);
						loader = new StrategyClassLoader();
						Class cl = null;
						try {
							cl = loader.loadClass(className);
						} catch (ClassNotFoundException e) {
							System.out.println(e.toString());
							System.exit(0);
						}
						DecisionSupportStrategy strat = null;
						try {
							strat =(DecisionSupportStrategy) cl.newInstance();
						} catch (InstantiationException e) {
							continue; //not instantiable (so ignored)
						} catch (IllegalAccessException e) {
							System.out.println(e.toString());
							System.exit(0);
						} 
						l.add(strat);
					}
				}
			}
		}else{
			String[] s = URI.create(url.toString()).getPath().split("/");
			String path = "";
			for (int i = 0; i < s.length-1; i++) {
				path = path.concat(s[i]+"/");
			}
			File f = new File(path+"decisionSupportStrategy/.");
			String[] list = f.list();
			for (int i = 0; i < list.length; i++) {
				String str = list[i];
				String ext = str.substring(str.length()-6, str.length());
				if(ext.equals(".class")){
					String file = str.substring(0, str.length()-6);
					String completeClass = "simulations.core.strategy.decisionSupportStrategy."+file;
					if(SimulationParameters.debug)
						System.out.println("Loading "+completeClass);
					loader = new StrategyClassLoader();
					Class cl = null;
					try {
						cl = loader.loadClass(completeClass);
					} catch (ClassNotFoundException e) {
						System.out.println(e.toString());
						System.exit(0);
					}
					DecisionSupportStrategy strat = null;
					try {
						strat =(DecisionSupportStrategy) cl.newInstance();
					} catch (InstantiationException e) {
						continue; //not instantiable (so ignored)
					} catch (IllegalAccessException e) {
						System.out.println(e.toString());
						System.exit(0);
					}
					l.add(strat);
				}
			}
		}
		return l;
	}
}
