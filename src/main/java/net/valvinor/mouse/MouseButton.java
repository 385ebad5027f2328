/*
 * The four mouse buttons a mouse event can name, NOBUTTON among them.
 */
package net.valvinor.mouse;

/**
 * Tlacidlo mysi.
 */
public enum MouseButton {

    NOBUTTON,
    LEFT,
    CENTER,
    RIGHT

}
