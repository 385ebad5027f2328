package net.valvinor;

import net.valvinor.mouse.MouseButton;
import net.valvinor.mouse.MouseEventType;

/**
 * Převádí číselné kódy standardních událostí myši na výčtové typy.
 */
class MouseEventDataConverter {

    /**
     * Převod kódu typu události myši na MouseEventType.
     * 
     * @param standardMouseEventType
     *            kód typu události z java.awt.event.MouseEvent
     * @return typ události myši
     */
    public static MouseEventType convertStandardMouseEventType(final int standardMouseEventType) {
        // Only the eight listed event types are accepted; any other id throws
        // IllegalArgumentException.
        switch (standardMouseEventType) {
        case java.awt.event.MouseEvent.MOUSE_CLICKED:
            return MouseEventType.CLICKED;
        case java.awt.event.MouseEvent.MOUSE_PRESSED:
            return MouseEventType.PRESSED;
        case java.awt.event.MouseEvent.MOUSE_RELEASED:
            return MouseEventType.RELEASED;
        case java.awt.event.MouseEvent.MOUSE_MOVED:
            return MouseEventType.MOVED;
        case java.awt.event.MouseEvent.MOUSE_ENTERED:
            return MouseEventType.ENTERED;
        case java.awt.event.MouseEvent.MOUSE_EXITED:
            return MouseEventType.EXITED;
        case java.awt.event.MouseEvent.MOUSE_DRAGGED:
            return MouseEventType.DRAGGED;
        // Wheel events are a subclass of MouseEvent, so their id is handled by the same switch.
        case java.awt.event.MouseWheelEvent.MOUSE_WHEEL:
            return MouseEventType.WHEEL;
        default:
            throw new IllegalArgumentException("nespravny typ mouse event");
        }
    }

    /**
     * Převod kódu tlačítka myši na MouseButton.
     * 
     * @param standardMouseButtonCode
     *            kód tlačítka z java.awt.event.MouseEvent
     * @return tlačítko myši
     */
    public static MouseButton convertStandardButtonCode(final int standardMouseButtonCode) {
        // NOBUTTON maps to MouseButton.NOBUTTON, so motion, enter and exit events convert without
        // error.
        switch (standardMouseButtonCode) {
        case java.awt.event.MouseEvent.NOBUTTON:
            return MouseButton.NOBUTTON;
        case java.awt.event.MouseEvent.BUTTON1:
            return MouseButton.LEFT;
        case java.awt.event.MouseEvent.BUTTON2:
            return MouseButton.CENTER;
        case java.awt.event.MouseEvent.BUTTON3:
            return MouseButton.RIGHT;
        default:
            // Extra mouse buttons beyond BUTTON3 throw IllegalArgumentException, with the code in
            // the message.
            throw new IllegalArgumentException("nedefinovany mouse button (kod " + standardMouseButtonCode + ")");
        }
    }
}
