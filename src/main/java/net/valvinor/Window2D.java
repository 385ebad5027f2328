package net.valvinor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseButton;

/**
 * Panel vo ktorom sa vykresľuje scéna
 */
class Window2D extends JPanel {

    //
    // INNER CLASSES
    //
    
    private class InnerWorld2DChangeListener implements World2DChangeListener {

        @Override
        public void world2DChanged(World2DChangeEvent event) {
            // Any world change repaints the whole panel, not just the changed area.
            repaint();
        }

    } // InnerWorld2DChangeListener class

    //
    // FIELDS
    //

    // Model - dáta
    private World world;
    
    /** udalosti pre myš */
    private MouseStatus mouseStatus;
    
    private MouseManager mouseManager;
    
    /**
     * konfigurácia pre grid
     * gridGaps[0]=X
     * gridGaps[1]=Y
     */
    private int[][] gridGaps = {{10}, {10}};
    
    /**
     * či sa vykresľuje grid
     */
    private boolean gridShowed;
    
    //
    // CONSTRUCTORS
    //


    /**
     * Vytvorí nový panel
     */
    public Window2D(World world, int width, int height) {
        this.world = world;
        //- nastaví základné rozmery panelu
        Dimension size = new Dimension(width, height);
        // Minimum, preferred and maximum sizes are equal, so layout managers keep the panel at
        // exactly width by height.
        setMinimumSize(size);
        setPreferredSize(size);
        setMaximumSize(size);
        
        //- farba pozadia je biela
        setBackground(Color.white);
        
        //- MouseListener a MouseMotionListener
        mouseStatus = new MouseStatus();
        // One MouseStatus gets both button and motion events, so button state and position come
        // from the same object.
        addMouseListener(mouseStatus);
        addMouseMotionListener(mouseStatus);
        
        //- na začiatku je grid nezobrazený
        gridShowed = false;
    }

    //
    // PUBLIC METHODS
    //
    
    @Override
    protected void paintComponent(Graphics g) {
        //- musí byť
        super.paintComponent(g);
        // Swing passes a Graphics2D to paintComponent, which the drawing code needs.
        Graphics2D g2d = (Graphics2D) g;
        
        //- drawy komponentov
        world.getRootGroup().draw(g2d);
        
    } // paintComponent()
    
    /**
     * Vráti či je stlačené panelový tlačidlo myši.
     * Hodnota je aktuálna v čase keď bola žiadaná.
     * 
     * @param mouseButton panelové tlačidlo myši
     * @return true ak je panelové tlačidlo myši stlačené inak false
     */
    public boolean isMouseButtonDown(MouseButton mouseButton) {
        // The value is read at call time and is not queued with events.
        return mouseStatus.isMouseButtonDown(mouseButton);
    }
    
    /**
     * Vráti aktuálnu pozíciu myši na paneli.
     * @return aktuálna pozícia myši
     */
    public Position getActualMousePosition() {
        return mouseStatus.getMousePosition();
    }
    
    

} // class Window2D
