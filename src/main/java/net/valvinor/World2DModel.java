package net.valvinor;

import java.util.HashSet;
import java.util.Set;

/**
 * The model registers itself on its root group, so every property change there reaches its own
 * listeners.
 */
class World2DModel implements ComponentPropertyListener {
    
    //
    // CONSTANTS
    //
    
    private static final int MIN_WIDTH = 250;
    /**
     * Same lower bounds as World.
     */
    private static final int MIN_HEIGHT = 200;
    
    //
    // FIELDS
    //
    
    /**
     * root group s komponentmi
     */
    private Group items;
    /**
     * šírka pracovnej plochy
     */
    private final int width;
    /**
     * výška pracovnej plochy
     */
    private final int height;
    
    /**
     * Being a HashSet, adding a listener twice keeps one entry, and notification order is not
     * defined.
     */
    private Set<World2DChangeListener> changedListeners;
        
    //
    // CONSTRUCTORS
    //

    /**
     * vytvorí nové svet zadanou šírkou a výškou.
     * Ak šírka je menšia ako 250 <tt>width</tt> = <tt>World2DModel#MIN_WIDTH</tt>
     * Ak výška je menšia ako 200 <tt>height</tt> = <tt>World2DModel#MIN_HEIGHT</tt>
     */
    public World2DModel() {
        this(0, 0);
    }
    
    /**
     * vytvorí nové svet zadanou šírkou a výškou.
     * Ak šírka je menšia ako 250 <tt>width</tt> = <tt>World2DModel#MIN_WIDTH</tt>
     * Ak výška je menšia ako 200 <tt>height</tt> = <tt>World2DModel#MIN_HEIGHT</tt>
     * @param width šírka
     * @param height výška
     */
    public World2DModel(int width, int height) {
        // Clamped with Math.max. For example, 0 becomes 250 and 600 stays 600.
        this.width = Math.max(width, MIN_WIDTH);
        this.height = Math.max(height, MIN_HEIGHT);
        items = new Group(null, 0, 0);
        items.addComponentPropertyListener(this);
        changedListeners = new HashSet<>();
    }

    //
    // PUBLIC METHODS
    //
    
    /**
     * vráti výšku
     * @return výška
     */
    public int getHeight() {
        return height;
    }
    
    /**
     * vráti šírku
     * @return šírka
     */
    public int getWidth() {
        return width;
    }
    
    /**
     * pridá komponent na plochu
     * @param drawable komponent
     */
    public void add(AbstractDrawableObject drawable) {
        items.add(drawable);
    }
    
    public void remove(AbstractDrawableObject drawable) {
        items.remove(drawable);
    }
    
    /**
     * vráti root group
     * @return root group
     */
    public Group getRootGroup() {
        return items;
    }
    
    public void fireChanged() {
        // Each listener gets its own new event object. Adding or removing listeners from inside a
        // callback changes the set being iterated, which HashSet's iterator reports with
        // ConcurrentModificationException.
        for (World2DChangeListener listener : changedListeners) {
            listener.world2DChanged(new World2DChangeEvent(this));
        }
    }
    
    public void addWorld2DChangedListener(World2DChangeListener listener) {
        changedListeners.add(listener);
    }
    
    public void removeWorld2DChangedListener(World2DChangeListener listener) {
        changedListeners.remove(listener);
    }
    
    /**
     * Every component property change under the root group becomes one world change notification.
     */
    @Override
    public void onPropertyChanged(ComponentPropertyEvent event) {
        fireChanged();
    }

} // class World2DModel
