package simulations.gui.curves;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

import simulations.core.Player;
import simulations.core.strategy.PlayerIntElement;

/**
 * Panel plotting each selected player's hit points per turn. The plot frame is fixed in pixels
 * whatever the panel size: turns run along x from 50 to 800, points along y from 550 at the bottom
 * up to 0. Curves live in an offscreen buffer, and the cross, grid and selection rectangle are
 * drawn over it on each paint.
 */
public class CurvesPanel extends JPanel {
	/** Donnees d'entree. */
	private CurvesData data;
	/** Image temporaire des courbes. */
	private Image offscreen;
	/** Liste des listes de joueurs. */
	private ArrayList playerListList;
	/** Liste des joueurs selectionnes. */
	private ArrayList selectedPlayers;
	/** Min et max sur les points. */
	private int minPoint, maxPoint;
	/** Min et max sur les tours. */
	private int minTurn, maxTurn;
	/** Abscisse maximum sur le panel a afficher a quel tour est Mort ?. */
	private int maxMaxTurn;
	/** Ordonnnee maximum sur le panel a afficher combien de points ?. */
	private int maxMaxPoint;
	/** Combien de pixels pour un point sur Y. */
	private Double pxOnePoint;
	/** Combien de pixels pour un tour sur X. */
	private Double pxOneTurn;
	/** Coordonnees de la souris en pixels. */
	private Point mouseCoord;
	/** Vrai si on clique. */
	private boolean pressed;
	/** Vrai si on affiche la croix. */
	private boolean cross;
	/** Vrai si on affiche les lignes de la grille. */
	private boolean grid;
	
	/** Vrai si on veut redessiner les courbes. */
	private boolean repaintCurveNeeded;
	/** Coordonnees du clic souris. */
	private Point pressedCoord;
	/** Rectangle pour le zoom en pixels. */
	private Rectangle zoomRectangle;
	
	/**
	 * Constructeurs.
	 * @param classement classement des joueurs a afficher
	 * @param fights liste des tours
	 */
	public CurvesPanel(ArrayList classement, ArrayList fights) {
		playerListList = fights;
		
		// Turns are indexes into fights, so the last one is size - 1; an empty list gives -1.
		maxMaxTurn = playerListList.size() - 1;
		maxTurn = maxMaxTurn;
		minTurn = 0;
		minPoint = 0;
		
		// This must come before getMaxPlayersPoints, which reads data and the turn range set just
		// above.
		data = new CurvesData(classement, fights);		
		maxMaxPoint = (int)this.getMaxPlayersPoints();

		maxPoint = maxMaxPoint;
		
		zoomRectangle =  new Rectangle();
		
		this.repaintCurveNeeded = true;
		this.grid = false;
		
		pressedCoord = new Point();
		mouseCoord = new Point();
		
		// All ranked players start out selected; classement must hold PlayerIntElement objects.
		Iterator it = classement.iterator();
		
		ArrayList l = new ArrayList();
		while(it.hasNext()) {
			PlayerIntElement elt = (PlayerIntElement)it.next();
			l.add(elt.getPlayer());
		}
		
		selectedPlayers = l;
		
		setBackground(new Color(255,255,255));
		
		setSize(800,600);
	
		cross = true;
		pressed = false;
		addMouseMotionListener(new MouseMotionListener() {		
			public void mouseDragged(MouseEvent e) {
				pressed = true;
				mouseCoord = e.getPoint();
				repaint();
			}
			public void mouseMoved(MouseEvent e) {
				mouseCoord = e.getPoint();
				repaint();
			}	
		});
		addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent e) {}
			
			public void mouseEntered(MouseEvent e) {}
			
			public void mouseExited(MouseEvent e) {	}
			
			public void mousePressed(MouseEvent e) {
				pressed = true;
				mouseCoord = e.getPoint();
				pressedCoord = new Point((int)e.getPoint().getX(), (int)e.getPoint().getY());
				zoomRectangle = new Rectangle();
				repaint();
			}
			
			public void mouseReleased(MouseEvent e) {
				pressed = false;
				// Zooming needs a rectangle of at least 50 px both ways. A smaller drag, including
				// a plain click, only repaints so the rectangle disappears.
				if(zoomRectangle.getWidth()<50 || zoomRectangle.getHeight()<50) {
					repaint();
					return;
				}
				
				int tmpMinX = coordToTurn((int)zoomRectangle.getX());
				int tmpMaxX = coordToTurn((int)(zoomRectangle.getX() + zoomRectangle.getWidth()));
				
				// Screen y grows downward, so the bottom edge of the rectangle gives the lower
				// point value.
				int tmpMinY = coordToPoint((int)(zoomRectangle.getY() + zoomRectangle.getHeight()));
				int tmpMaxY = coordToPoint((int)(zoomRectangle.getY()));
				
				// A zoom spanning 3 turns or 3 points or fewer is ignored and the current range
				// stays.
				if(tmpMaxX - tmpMinX <= 3) return;
				if(tmpMaxY - tmpMinY <= 3) return;
				
				minTurn = tmpMinX;
				minPoint = tmpMinY;
				maxTurn = tmpMaxX;
				maxPoint = tmpMaxY;
				
				// The new range changes the scale, so the buffered curves must be rebuilt.
				repaintCurveNeeded = true;
				repaint();
			}				
		});
		
		addComponentListener(new ComponentListener() {
			public void componentHidden(ComponentEvent e) {}
			public void componentMoved(ComponentEvent e) {}
			public void componentResized(ComponentEvent e) {
				// The buffer is sized from the panel when it is created, so a resize needs a new
				// one.
				repaintCurveNeeded = true;
				repaint();
			}
			public void componentShown(ComponentEvent e) {}			
		});		
	}
	
	/**
	 * Permet de recuperer le max des points a atteindre pour les joueurs qu'on veut afficher.
	 * @return le max
	 */
	public double getMaxPlayersPoints() {
		// Starting at 0 means the result is never negative, and it is 0 when there is no data.
		double max = 0;
		
		Iterator it;
		CurvesPlayerData pd;
		it = data.getData().iterator();
		while(it.hasNext()) {
			pd = (CurvesPlayerData)it.next();
			Double[] d = pd .getData();
			// Only the displayed turns count; maxTurn must stay below every player's data length.
			for(int i=minTurn; i<=maxTurn; i++) {
				if(d[i] > max) max = d[i];
			}
		}	
		
		return max;
	}	
	
	/**
	 * Pour afficher les coordonnees de la souris dans la croix.
	 * @param g le Graphics a dessiner
	 */
	private void drawMouse(Graphics g) {
		g.setColor(Color.BLUE);	
		g.drawString("(x=" + coordToTurn((int)mouseCoord.getX()) + ",y=" + coordToPoint((int)mouseCoord.getY()) + ")", 52, 12);
		if(cross) {
			// The cross lines stop at the plot frame, 50 to 800 across and 0 to 550 down.
			g.drawLine(50, (int)mouseCoord.getY(), 800, (int)mouseCoord.getY());
			g.drawLine((int)mouseCoord.getX(), 0, (int)mouseCoord.getX(), 550);
		}
		g.setColor(Color.BLACK);
	}	
	
	/**
	 * Permet de remonter a la valeur en points a partir d'une coordonnee du clic souris.
	 * @param y la coordonnee
	 * @return la valeur en points correspondante
	 */
	private int coordToPoint(int y) {
		int ret = 0;
		
		// Above the frame clamps to maxPoint, below the axis to minPoint. pxOnePoint is set only
		// by defineRatio, so curves must have been drawn once. With points 0 to 110 the scale is 5
		// px per point, and y = 300 maps to (550 - 300) / 5 = 50. intValue truncates toward zero.
		if(y < 0) ret = maxPoint;
		else if(y > 550) ret = minPoint;
		else {
			//la valeur en points va etre le min + le diff entre y et 550 (le bas de l'axe) divise par le pixel/point
			ret = new Double(minPoint + new Double(550 - y).doubleValue() / pxOnePoint.doubleValue()).intValue();
		}
			
		return ret;
	}
	
	/**
	 * Permet de remonter au tour a partir d'une coordonnee du clic souris.
	 * @param x la coordonnee
	 * @return le tour correspondant
	 */
	private int coordToTurn(int x) {
		int ret = 0;
		
		// Left of the axis clamps to minTurn, right of 800 to maxTurn. With turns 0 to 150 the
		// scale is 5 px per turn, and x = 300 maps to (300 - 50) / 5 = 50.
		if(x < 50) ret = minTurn;
		else if(x > 800) ret = maxTurn;
		else { //on est dans la zone
			ret = new Double(minTurn + new Double(x - 50).doubleValue() / pxOneTurn.doubleValue()).intValue();
		}
		
		return ret;
	}
	
	/**
	 * Dessine le rectangle de selection.
	 * @param g le Graphics a dessiner
	 */
	private void drawRectangle(Graphics g) {
		g.setColor(Color.RED);
		
		// A positive gap means the mouse is left of or above the press point.
		int ecartX = (int)(pressedCoord.getX() - mouseCoord.getX());
		int ecartY = (int)(pressedCoord.getY() - mouseCoord.getY());
		
		// The four cases give a rectangle with positive width and height whatever the drag
		// direction. zoomRectangle is set here, during painting, so mouseReleased uses the
		// rectangle from the last paint.
		if(ecartX < 0 && ecartY < 0) { //la souris est partie en bas a droite donc le clic est le sommet sup gauche du rectangle
			g.drawRect((int)pressedCoord.getX(), (int)pressedCoord.getY(), -ecartX, -ecartY);
			zoomRectangle = new Rectangle((int)pressedCoord.getX(), (int)pressedCoord.getY(), -ecartX, -ecartY);
		}
		else if(ecartX > 0 && ecartY < 0) { //la souris est partie en bas a gauche donc le clic est le sommet sup droit du rectangle
			g.drawRect((int)(pressedCoord.getX() - ecartX), (int)pressedCoord.getY(), ecartX, -ecartY);
			zoomRectangle = new Rectangle((int)(pressedCoord.getX() - ecartX), (int)pressedCoord.getY(), ecartX, -ecartY);
		}
		else if(ecartX < 0 && ecartY > 0) { //la souris est partie en haut a droite donc le clic est le sommet inf gauche du rectangle
			g.drawRect((int)pressedCoord.getX(), (int)(pressedCoord.getY() - ecartY), -ecartX, ecartY);
			zoomRectangle = new Rectangle((int)pressedCoord.getX(), (int)(pressedCoord.getY() - ecartY), -ecartX, ecartY);
		}
		else { //la souris est partie en haut a gauche donc le clic est le sommet inf droit du rectangle
			g.drawRect((int)(pressedCoord.getX() - ecartX), (int)(pressedCoord.getY() - ecartY), ecartX, ecartY);
			zoomRectangle = new Rectangle((int)(pressedCoord.getX() - ecartX), (int)(pressedCoord.getY() - ecartY), ecartX, ecartY);
		}
		g.setColor(Color.BLACK);
	}
	
	/**
	 * Dessine le panel, les courbes sont gardees dans une image buffer de drawCurves.
	 */
	public void paint(Graphics g) {
		setBackground(new Color(255,255,255));
		// Curves are redrawn only here; other repaints copy the buffer and add overlays, so mouse
		// moves stay cheap.
		if(repaintCurveNeeded) { //si on veut redessiner les courbes, on en fait une image buffer
			// createImage returns null while the panel is not displayable, and then no curves are
			// drawn.
			offscreen = createImage(getWidth(), getHeight());	
			if (offscreen != null) {
				drawCurves(offscreen.getGraphics());
				g.drawImage(offscreen, 0, 0, this);
			}
			repaintCurveNeeded = false;
		}
		else {
			if (offscreen != null)
				g.drawImage(offscreen, 0, 0, this);
		}
		
		// Overlays go on g, not on the buffer, so they are gone on the next paint.
		if(grid) 
			drawGrid(g);
		setBackground(new Color(255,255,255));
		drawMouse(g);
		if(pressed) drawRectangle(g);

	}
	
	/**
	 * Permet de dessiner les axes.
	 * @param g le Graphics a dessiner
	 */
	private void drawAxes(Graphics g) {
		//axe y
		g.drawLine(50, 550, 50, 0);
		
		//construction de la fleche pour y
		g.drawLine(50, 550, 49, 550);

		g.drawString("" + minPoint, 20, 550);
		
		g.drawString("" + maxPoint, 5, 10);
		
		g.drawLine(50, 0, 49, 0);
		
		//axe x
		g.drawLine(50, 550, 800, 550);
		
		g.drawString("" + minTurn, 50, 570);
		
		g.drawLine(50, 550, 50, 551);		
		
		g.drawString("" + maxTurn, 750, 570);
		
		g.drawLine(800, 550, 800, 551);
		
		g.drawLine(800, 550, 800, 551);
		
		//construction de la fleche pour x
		g.drawLine(50, 550, 49, 550);
		
		//on trouve le milieu des axes X et Y
		int midX = 0;
		int midY = 0;
		// Middle tick value. Points 0 to 10 give 5; 0 to 7 give (7 + 0.5) / 2 = 3.75, truncated to
		// 3.
		if((maxPoint-minPoint)%2 == 0) { //on est sur un pixel
			midY = new Double(minPoint + (maxPoint-minPoint)/2.0).intValue();
		}
		else {
			midY = new Double(minPoint + (maxPoint-minPoint+0.5)/2.0).intValue();
		}
		
		if((maxTurn-minTurn)%2 == 0) { //on est sur un pixel
			midX = new Double(minTurn + (maxTurn-minTurn)/2.0).intValue();
		}
		else {
			midX = new Double(minTurn + (maxTurn-minTurn+0.5)/2.0).intValue();
		}	
		
		// Uses the same mapping as the curves so the tick lines up with them.
		g.drawLine(50, (int)(550 - pxOnePoint*(midY - minPoint)) , 49, (int)(550 - pxOnePoint*(midY - minPoint)));
		g.drawString("" + midY, 20, (int)(550 - pxOnePoint.doubleValue()*(midY - minPoint)));
		
		g.drawLine( new Double(50+pxOneTurn.doubleValue()*(midX - minTurn)).intValue(), 550, new Double(50+pxOneTurn.doubleValue()*(midX - minTurn)).intValue(), 551);
		g.drawString("" + midX, new Double(50+pxOneTurn.doubleValue()*(midX - minTurn)).intValue(), 570);	
	}
	
	/**
	 * Dessine un quadrillage sur les tracees par tranche de 50 ou 100 pixels.
	 * @param g le Graphics a dessiner
	 */
	public void drawGrid(Graphics g) {
		// The grid step in data units is what 50 px from the origin covers. At 5 px per turn,
		// coordToTurn(100) gives 10, so one line every 10 turns.
		int gridX = coordToTurn(100) - minTurn;
		int gridY = coordToPoint(500) - minPoint;	
		
		// With more than 50 px per unit the step truncates to 0; 100 px is tried next, and the
		// grid is skipped if it is still 0, since a zero step would never end the loops.
		if(gridX == 0 || gridY == 0) {
			gridX = coordToTurn(150) - minTurn;
			gridY = coordToPoint(450) - minPoint;	
			
			if(gridX == 0 || gridY == 0) return;
		}
			
			

		for(int i=minTurn; i<=maxTurn; i += gridX)
			g.drawLine( new Double(50+pxOneTurn.doubleValue()*(i - minTurn)).intValue(), 0, new Double(50+pxOneTurn.doubleValue()*(i - minTurn)).intValue(), 551);
		
		for(int i=minPoint; i<=maxPoint; i += gridY)
			g.drawLine(49, new Double(550 - pxOnePoint.doubleValue()*(i - minPoint)).intValue(), 800, new Double(550 - pxOnePoint.doubleValue()*(i - minPoint)).intValue());
	}
	
	/**
	 * Calcule les ratio en pixels pour chaque points.
	 */
	private void defineRatio() {		
		// Points 0 to 110 give 5.0 px per point, turns 0 to 150 give 5.0 px per turn. maxPoint
		// must exceed minPoint and maxTurn exceed minTurn for a finite ratio.
		pxOnePoint = new Double(550.0 / (maxPoint-minPoint));
		pxOneTurn = new Double(750.0 / (maxTurn-minTurn));	
	}
	
	/**
	 * Peint tout en blanc.
	 * @param g le Graphics a dessiner
	 */
	private void fillWhite(Graphics g) {
		g.setColor(Color.WHITE);
		// Clears a fixed 1024x768 area, independent of the panel size.
		g.fillRect(0, 0, 1024, 768);
		g.setColor(Color.BLACK);
	}

	

	/**
	 * Dessine les axes et les courbes des joueurs selectionnes.
	 * @param g le Graphics a dessiner
	 */
	public void drawCurves(Graphics g) {
		this.fillWhite(g);
		// Ratios are computed before the axes and curves, which both read them.
		defineRatio();
				
		drawAxes(g);			
	
		Iterator it = selectedPlayers.iterator();
		Player p;
		while(it.hasNext()) {
			p = (Player)it.next();
			drawCurve(g, p);
		}		
	}	
	

	/** 
	 * Dessine la courbe points/tour d'un joueur sur les tours affiches. 
	 * @param g le Graphics a dessiner
	 * @param p le joueur
	 */
	private void drawCurve(Graphics g, Player p) {
		CurvesPlayerData playerData = data.getCurvesPlayerData(p);	
		
		g.setColor(playerData.getColor());
		
		int lastX = 50;
		// The first point sits on the y axis at turn minTurn; a value below minPoint would land
		// under 550, so it is pinned to the axis.
		int lastY = new Double(550 - pxOnePoint.doubleValue()*(playerData.getData()[minTurn].doubleValue() - minPoint)).intValue();
		if(lastY >= 550) lastY = 550;
		
		for(int i=minTurn+1; i<=maxTurn; i++) {	
			// Values at or below minPoint, such as the 0.0 padding, are drawn on the x axis.
			if(playerData.getData()[i] <= minPoint) {
				g.drawLine(lastX, lastY, new Double(50+pxOneTurn.doubleValue()*(i - minTurn)).intValue(), 550);
				lastX = new Double(50+pxOneTurn.doubleValue()*(i - minTurn)).intValue();
				lastY = 550;		
			}
			else {
				g.drawLine(lastX, lastY, new Double(50+pxOneTurn.doubleValue()*(i - minTurn)).intValue(), new Double(550 - pxOnePoint.doubleValue()*(playerData.getData()[i].doubleValue() - minPoint)).intValue());
				lastX = new Double(50+pxOneTurn.doubleValue()*(i - minTurn)).intValue();
				lastY = new Double(550 - pxOnePoint.doubleValue()*(playerData.getData()[i].doubleValue() - minPoint)).intValue();					
			}						
		}			
	}	
	
	/**
	 * X accessors map to the turn range and Y accessors to the point range. Setting them does not
	 * rebuild the buffer; repaintCurveNeeded must be set as well.
	 */
	public int getMaxX() {
		return maxTurn;
	}
	public void setMaxX(int maxX) {
		this.maxTurn = maxX;
	}
	public int getMaxY() {
		return maxPoint;
	}
	public void setMaxY(int maxY) {
		this.maxPoint = maxY;
	}
	public int getMinX() {
		return minTurn;
	}
	public void setMinX(int minX) {
		this.minTurn = minX;
	}
	public int getMinY() {
		return minPoint;
	}
	public void setMinY(int minY) {
		this.minPoint = minY;
	}
	public ArrayList getSelectedPlayers() {
		return selectedPlayers;
	}
	public void setSelectedPlayers(ArrayList selectedPlayers) {
		this.selectedPlayers = selectedPlayers;
	}
	public Image getOffscreen() {
		return offscreen;
	}
	public void setOffscreen(Image offscreen) {
		this.offscreen = offscreen;
	}
	public boolean isCross() {
		return cross;
	}
	public void setCross(boolean cross) {
		this.cross = cross;
	}
	public boolean isRepaintCurveNeeded() {
		return repaintCurveNeeded;
	}
	public void setRepaintCurveNeeded(boolean repaintCurveNeeded) {
		this.repaintCurveNeeded = repaintCurveNeeded;
	}
	public int getMaxMaxX() {
		return maxMaxTurn;
	}
	public void setMaxMaxX(int maxMaxX) {
		this.maxMaxTurn = maxMaxX;
	}
	public int getMaxMaxY() {
		return maxMaxPoint;
	}
	public void setMaxMaxY(int maxMaxY) {
		this.maxMaxPoint = maxMaxY;
	}
	public CurvesData getData() {
		return data;
	}
	public void setData(CurvesData data) {
		this.data = data;
	}
	public boolean isGrid() {
		return grid;
	}
	public void setGrid(boolean grid) {
		this.grid = grid;
	}
}
