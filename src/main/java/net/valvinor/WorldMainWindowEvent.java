package net.valvinor;

/**
 * Holds only the World that owns the window. Unlike World2DChangeEvent, it does not extend
 * EventObject.
 */
class WorldMainWindowEvent {
    
    //
    // FIELDS
    //
    
    /** world vlastníka */
    private World world;
    
    //
    // CONSTRUCTORS
    //
    
    /**
     * Konštruktor udalosti.
     * @param world world vlastníka okna
     */
    public WorldMainWindowEvent(World world) {
        this.world = world;
    }

    //
    // PUBLIC METHODS
    //
    
    /**
     * Vráti world vlastníka okna.
     * @return world vlastníka okna
     */
    public World getWorld() {
        return world;
    }

} // class WorldMainWindowEvent
