/*
 * Plots an array of values as a green line inside a fixed plot area (x from 50 to 800 px, y from 0
 * to 550 px), with a cursor readout, an optional crosshair and grid, and drag-to-zoom. The visible
 * window is the index range minX to maxX and the value range minY to maxY. drawCurves turns these
 * into pixel scales and renders the axes and curve into an offscreen image, which paint reuses
 * until a resize or a zoom sets repaintCurveNeeded. Mouse listeners record the anchor and cursor
 * points, drawRectangle stores the selection, and mouseReleased maps it back through coordToTurn
 * and coordToPoint into new bounds.
 */
package simulations.gui.curves;

import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class GenericCurvesPanel extends JPanel{
    private double[] data;
    private Image offscreen;
    private int minX;
    private int minY;
    private int maxX;
    /**
     * Holds the starting index extent; the shown code only stores and exposes it.
     */
    private int maxMaxX;
    private int maxY;
    private int maxMaxY;
    /**
     * Pixels per index across the 750 px wide plot area, set by defineRatio.
     */
    private Double pxOneTurn;
    /**
     * Pixels per value unit across the 550 px high plot area, set by defineRatio.
     */
    private Double pxOnePoint;
    private java.awt.Point mouseCoord;
    private boolean pressed;
    private boolean cross;
    private boolean grid;
    /**
     * When true, the next paint rebuilds the offscreen image instead of reusing it.
     */
    private boolean repaintCurveNeeded;
    private java.awt.Point pressedCoord;
    private java.awt.Rectangle zoomRectangle;
    
    public GenericCurvesPanel(double[] data){
        initComponents();
        this.data = data;
        // minX and maxX must be set before maxNumber, which scans data between them; for data
        // {0.2, 3.4, 1.0} maxMaxX is 3 and maxMaxY is 4.
        maxMaxX = data.length;
        maxX = maxMaxX;
        minX = 0;
        minY = 0;
        maxMaxY = maxNumber();
        maxY = maxMaxY;
        zoomRectangle = new Rectangle();
        
        repaintCurveNeeded = true;
        grid=false;
        pressedCoord = new Point();
        mouseCoord = new Point();
        setBackground(new java.awt.Color(255, 255, 255));
        setSize(800, 600);
        cross = true;
        
        pressed = false;
        addMouseMotionListener(new java.awt.event.MouseMotionListener() {
            public void mouseDragged(java.awt.event.MouseEvent e){
                // Setting pressed makes paint draw the selection rectangle while dragging.
                pressed = true;
                mouseCoord = e.getPoint();
                repaint();
            }
            
            public void mouseMoved(java.awt.event.MouseEvent e){
                mouseCoord = e.getPoint();
                repaint();
            }
        });
        
        addMouseListener(new java.awt.event.MouseListener() {
            public void mouseClicked(java.awt.event.MouseEvent e){
                
            }
            
            public void mouseEntered(java.awt.event.MouseEvent e){
                
            }
            
            public void mouseExited(java.awt.event.MouseEvent e){
                
            }
            
            public void mousePressed(java.awt.event.MouseEvent e){
                pressed = true;
                mouseCoord =  e.getPoint();
                // pressedCoord is the fixed corner of the selection, and the reset rectangle makes
                // a click without a drag fall under the 50 px limit.
                pressedCoord = new java.awt.Point((int)e.getPoint().getX(),(int)e.getPoint().getY());
                zoomRectangle = new Rectangle();
                repaint();
            }
            
            public void mouseReleased(java.awt.event.MouseEvent e){
                pressed = false;
                // selections smaller than 50px do not zoom
                if(zoomRectangle.getWidth()<50||zoomRectangle.getHeight()<50){
                    repaint();
                    return;
                }
                // The left and right edges give the index bounds, and because screen y grows
                // downward the bottom edge gives minY; with minX 0 and pxOneTurn 0.75, a rectangle
                // at x 200 of width 300 yields indices 200 and 600.
                int tmpMinX = coordToTurn((int) zoomRectangle.getX());
                int tmpMaxX = coordToTurn((int)(zoomRectangle.getX() + zoomRectangle.getWidth()));
                int tmpMinY = coordToPoint((int)(zoomRectangle.getY() + zoomRectangle.getHeight()));
                int tmpMaxY = coordToPoint((int)zoomRectangle.getY());
              
                // Selections spanning three units or fewer on either axis leave the bounds
                // unchanged.
                if(tmpMaxX-tmpMinX<=3){
                    return;
                }
                if(tmpMaxY-tmpMinY<=3){
                    return;
                }
                // The new bounds take effect on the next drawCurves, which recomputes both scales
                // from them.
                minX = tmpMinX;
                minY = tmpMinY;
                maxX = tmpMaxX;
                maxY = tmpMaxY;
                repaintCurveNeeded = true;
                repaint();
            }
        }
        );
        
        addComponentListener(new java.awt.event.ComponentListener() {
            public void componentHidden(java.awt.event.ComponentEvent e){
                
            }
            
            public void componentMoved(java.awt.event.ComponentEvent e){
                
            }
            
            public void componentResized(java.awt.event.ComponentEvent e){
                // The offscreen image was sized from the old width and height, so it is rebuilt.
                repaintCurveNeeded = true;
                repaint();
            }
            
            public void componentShown(java.awt.event.ComponentEvent e){
                
            }
        }
        );
    }
    
    /**
     * Starts from 0, so negative values never raise the result, then rounds up; a peak of 3.2
     * gives 4.
     */
    private int maxNumber(){
        double max = 0;
        for(int i = minX;i<maxX;i++){
            if(data[i]>max){
                max = data[i];
            }
        }
        // a curve of zeros keeps a scale of 1
        return Math.max(1,(int)Math.ceil(max));
    }
    
    private void drawMouse(java.awt.Graphics g){
        g.setColor(Color.BLUE);
        // Reads the cursor back in data units in the top left corner; the crosshair lines span the
        // plot area.
        g.drawString("(x="+coordToTurn((int)mouseCoord.getX())+",y="+coordToPoint((int)mouseCoord.getY())+")",52,12);
        if(cross){
            g.drawLine(50,(int)mouseCoord.getY(),800,(int)mouseCoord.getY());
            g.drawLine((int)mouseCoord.getX(),0,(int)mouseCoord.getX(),550);
        }
        g.setColor(Color.BLACK);
    }
    
    // converts a screen y coordinate into a value on the vertical axis
    private int coordToPoint(int y){
        int ret = 0;
        // Points above the plot clamp to maxY and points below the baseline to minY; otherwise the
        // distance above 550 is divided by the scale, so with minY 0 and pxOnePoint 5.5, y 275
        // gives 50.
        if(y<0){
            ret = maxY;
        }else if(y>550){
            ret = minY;
        }else{
            ret =(int)( minY+new Double(550-y).doubleValue()/pxOnePoint.doubleValue());
        }
        return ret;
    }
    
    // converts a screen x coordinate into a value on the horizontal axis
    private int coordToTurn(int x){
        int ret = 0;
        // Points left of the axis clamp to minX and right of 800 to maxX; otherwise with minX 0
        // and pxOneTurn 0.5, x 350 gives (350 - 50) / 0.5 = 600, truncated by the cast.
        if(x<50){
            ret = minX;
        }else if(x>800){
            ret = maxX;
        }else{
            ret = (int)( minX+new Double(x-50).doubleValue()/pxOneTurn.doubleValue());
        }
        return ret;
    }
    
    /**
     * Normalises the drag into a rectangle with positive width and height whatever the direction,
     * and stores it so mouseReleased zooms to the last one painted; pressing at (300,200) and
     * moving to (100,250) gives ecartX 200, ecartY -50 and a rectangle at (100,200) of size 200 by
     * 50.
     */
    private void drawRectangle(java.awt.Graphics g){
        g.setColor(Color.RED);
        int ecartX =(int) (pressedCoord.getX()-mouseCoord.getX());
        int ecartY = (int)(pressedCoord.getY()-mouseCoord.getY());
        
        if(ecartX<0&&ecartY<0){
            g.drawRect((int)pressedCoord.getX(),(int)pressedCoord.getY(),-ecartX,-ecartY);
            zoomRectangle = new Rectangle((int)pressedCoord.getX(),(int)pressedCoord.getY(),-ecartX,-ecartY);
        }else if(ecartX>0&&ecartY<0){
            g.drawRect((int)(pressedCoord.getX()-ecartX),(int)pressedCoord.getY(),ecartX,-ecartY);
            zoomRectangle = new Rectangle((int)(pressedCoord.getX()-ecartX),(int)pressedCoord.getY(),ecartX,-ecartY);
        }else if(ecartX<0&&ecartY>0){
            g.drawRect((int)pressedCoord.getX(),(int)(pressedCoord.getY()-ecartY),-ecartX,ecartY);
            zoomRectangle = new Rectangle((int)pressedCoord.getX(),(int)(pressedCoord.getY()-ecartY),-ecartX,ecartY);
        }else{
            g.drawRect((int)(pressedCoord.getX()-ecartX),(int)(pressedCoord.getY()-ecartY),ecartX,ecartY);
            zoomRectangle = new Rectangle((int)(pressedCoord.getX()-ecartX),(int)(pressedCoord.getY()-ecartY),ecartX,ecartY);
        }
        g.setColor(Color.BLACK);
    }
    
    
    public void paint(java.awt.Graphics g){
        setBackground(new java.awt.Color(255, 255, 255));
        // createImage returns null when the panel is not displayable, and then no curve image is
        // drawn.
        if(repaintCurveNeeded){
            offscreen = createImage(getWidth(), getHeight());
            if (offscreen != null) {
                drawCurves(offscreen.getGraphics());
                g.drawImage(offscreen, 0, 0, this);
            }
            repaintCurveNeeded=false;
        }else{
            if (offscreen != null) {
                g.drawImage(offscreen, 0, 0, this);
            }
        }
        
        // The grid, readout and selection are drawn straight onto g over the cached image, so
        // toggling them or moving the mouse needs no curve rebuild.
        if(grid){
            drawGrid(g);
        }
        setBackground(new java.awt.Color(255, 255, 255));
        drawMouse(g);
        if(pressed){
            drawRectangle(g);
        }
        
    } 
    
    /**
     * Draws the vertical axis at x 50 and the horizontal axis along y 550, labelling each with its
     * minimum, maximum and midpoint.
     */
    private void drawAxes(java.awt.Graphics g){
        g.drawLine(50,550,50,0);
        g.drawLine(50,550,49,550);
        g.drawString(minY+"",20,550);
        
        g.drawString(maxY+"",5,10);
        
        g.drawLine(50,0,49,0);
        
        g.drawLine(50,550,800,550);
        
        g.drawString(minX+"",50,570);
        g.drawLine(50,550,50,551);
        
        g.drawString(maxX+"",750,570);
        g.drawLine(800,550,800,551);
        
        g.drawLine(800,550,800,551);
        
        g.drawLine(50,550,49,550);
        int midX = 0,midY = 0;
        
        // An odd span adds 0.5 before halving and then truncates, so minY 0 and maxY 7 give 3.75
        // and a label of 3.
        if(((maxY-minY)%2)==0){
            midY = new Double(minY+(maxY-minY)/2.0).intValue();
        }else{
            midY = new Double( minY+((maxY-minY)+0.5)/2.0).intValue();
        }
        if(((maxX-minX)%2)==0){
            midX = new Double(minX+(maxX-minX)/2.0).intValue();
        }else{
            midX = new Double( minX+((maxX-minX)+0.5)/2.0).intValue();
        }
        
        // The midpoint tick sits at its scaled distance above the baseline, matching how curve
        // points are placed.
        g.drawLine(50,(int)(550-pxOnePoint*(midY-minY)),49,(int)(550-pxOnePoint*(midY-minY)));
        g.drawString(midY+"",20,(int)(550-pxOnePoint.doubleValue()*(midY-minY)));
        g.drawLine(new Double(50+pxOneTurn.doubleValue()*(midX-minX)).intValue() ,550,new Double(50+pxOneTurn.doubleValue()*(midX-minX)).intValue(),551);
        g.drawString(midX+"",new Double(50+pxOneTurn.doubleValue()*(midX-minX)).intValue() ,570);
    }
    
    /**
     * Grid spacing in data units is what 50 px covers from the axes; with pxOneTurn 0.75,
     * coordToTurn(100) is 66, so vertical lines fall every 66 indices.
     */
    public void drawGrid(java.awt.Graphics g){
        int gridX = coordToTurn(100)-minX;
        int gridY = coordToPoint(500)-minY;
        // A spacing of 0 would loop forever, so a 100 px span is tried next, and if that is still
        // 0 no grid is drawn.
        if(gridX==0||gridY==0){
            // fall back to a wider grid spacing
            gridX = coordToTurn(150)-minX;
            gridY = coordToPoint(450)-minY;
            if(gridX==0||gridY==0){
                return;
            }
            for(int i = minX;i<=maxX;i+=gridX){
                g.drawLine(new Double(50+pxOneTurn.doubleValue()*(i-minX)).intValue(),0,new Double(50+pxOneTurn.doubleValue()*(i-minX)).intValue(),551);
            }
            for(int i = minY;i<=maxY;i+=gridY){
                g.drawLine(49,new Double(550-pxOnePoint.doubleValue()*(i-minY)).intValue(),800,new Double(550-pxOnePoint.doubleValue()*(i-minY)).intValue());
            }
            return;
        }
        for(int i = minX;i<=maxX;i+=gridX){
            g.drawLine(new Double(50+pxOneTurn.doubleValue()*(i-minX)).intValue(),0,new Double(50+pxOneTurn.doubleValue()*(i-minX)).intValue(),551);
        }
        for(int i = minY;i<=maxY;i+=gridY){
            g.drawLine(49,new Double(550-pxOnePoint.doubleValue()*(i-minY)).intValue(),800,new Double(550-pxOnePoint.doubleValue()*(i-minY)).intValue());
        }
    }
    
    private void defineRatio(){
        // The plot area is 550 px high and 750 px wide, so each scale is the pixel size divided by
        // the visible range.
        pxOnePoint = new Double(550.0/(maxY-minY));
        pxOneTurn = new Double(750.0/(maxX-minX));
    }
    
    private void fillWhite(java.awt.Graphics g){
        g.setColor(Color.WHITE);
        // Clears a fixed 1024 by 768 region regardless of the panel size.
        g.fillRect(0,0,1024,768);
        g.setColor(Color.BLACK);
    }
    
    public void drawCurves(java.awt.Graphics g){
        // The scales must be recomputed first because the axes and every point use them.
        defineRatio();
        fillWhite(g);
        drawAxes(g);
        // Stops after the axes when there is no data, before data[minX] is read.
        if(data.length<=0){
            return;
        }
        g.setColor(Color.GREEN);
        int lastX = 50;
        // The first point is placed at x 50 and pulled up to the baseline if it would fall below
        // it.
        int lastY = new Double(550-pxOnePoint.doubleValue()*(data[minX]-minY)).intValue();
        if(lastY>=550){
            lastY =550;
        }
        for(int i = minX+1;i<maxX;i++){
            
            // Values at or below minY are drawn on the baseline; values above maxY are not
            // clamped.
            if(data[i]<=minY){
                // Each index sits at 50 plus its offset times the scale, so with minX 0 and
                // pxOneTurn 0.75 index 400 lands at x 350.
                g.drawLine(lastX,lastY,new Double(50+pxOneTurn.doubleValue()*(i-minX)).intValue(),550);
                lastX =new Double(50+pxOneTurn.doubleValue()*(i-minX)).intValue();
                lastY = 550;
            }else{
                g.drawLine(lastX,lastY,new Double(50+pxOneTurn.doubleValue()*(i-minX)).intValue(),new Double(550-pxOnePoint.doubleValue()*(data[i]-minY)).intValue());
                lastX =new Double(50+pxOneTurn.doubleValue()*(i-minX)).intValue();
                lastY = new Double(550-pxOnePoint.doubleValue()*(data[i]-minY)).intValue();
            }
        }
        g.setColor(Color.BLACK);
    }
    
    private void initComponents() {
        // Sets a BorderLayout and a white background.
        setLayout(new java.awt.BorderLayout());
        
        
        setBackground(new java.awt.Color(255, 255, 255));
    }


    public int getMaxMaxY() {
        return maxMaxY;
    }

    /**
     * Only stores the value; the scales never read it.
     */
    public void setMaxMaxY(int maxMaxY) {
        this.maxMaxY = maxMaxY;
    }

    public boolean isCross() {
        return cross;
    }

    public void setCross(boolean cross) {
        this.cross = cross;
    }

    public int getMaxY() {
        return maxY;
    }

    /**
     * None of the bound setters sets repaintCurveNeeded, so a caller must call
     * setRepaintCurveNeeded(true) and repaint for a change to show.
     */
    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public int getMaxMaxX() {
        return maxMaxX;
    }

    public void setMaxMaxX(int maxMaxX) {
        this.maxMaxX = maxMaxX;
    }

    public int getMaxX() {
        return maxX;
    }

    public void setMaxX(int maxX) {
        this.maxX = maxX;
    }

    public boolean isGrid() {
        return grid;
    }

    public void setGrid(boolean grid) {
        this.grid = grid;
    }

    public int getMinY() {
        return minY;
    }

    public void setMinY(int minY) {
        this.minY = minY;
    }

    public int getMinX() {
        return minX;
    }

    public void setMinX(int minX) {
        this.minX = minX;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isRepaintCurveNeeded() {
        return repaintCurveNeeded;
    }

    /**
     * Setting this to true and calling repaint makes the next paint rebuild the curve image with
     * the current bounds.
     */
    public void setRepaintCurveNeeded(boolean repaintCurveNeeded) {
        this.repaintCurveNeeded = repaintCurveNeeded;
    }
}
