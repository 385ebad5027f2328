package net.valvinor;

/**
 * Package-private, so only code in net.valvinor can implement it.
 */
interface DrawableChangeListener {

    void drawableChanged(DrawableChangeEvent e);

}
