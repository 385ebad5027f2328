/*
 * Empty event type, without state, passed to DrawableChangeListener.drawableChanged.
 */
package net.valvinor;

class DrawableChangeEvent {

}
