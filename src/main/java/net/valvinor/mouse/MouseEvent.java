/*
 * Holds one mouse event as an immutable value: its source, type, position as doubles, integer
 * screen coordinates, button, wheel rotation and time stamp. Every field is final and set only by
 * the constructor, which does no checking, so nulls are stored as given.
 */
package net.valvinor.mouse;

import net.valvinor.geom.Position;

public class MouseEvent {

    private final MouseEventSource source;
    private final MouseEventType type;
    private final double x;
    private final double y;
    private final int xOnScreen;
    private final int yOnScreen;
    private final MouseButton button;
    private final int wheelRotation; // its a part of MouseWheelEvent which is an extension of MouseEvent
    private final long time;

    public MouseEvent(MouseEventSource source, MouseEventType type, double x, double y,
            int xOnScreen, int yOnScreen, MouseButton button, int wheelRotation, long time) {
        this.source = source;
        this.type = type;
        this.x = x;
        this.y = y;
        this.xOnScreen = xOnScreen;
        this.yOnScreen = yOnScreen;
        this.button = button;
        this.wheelRotation = wheelRotation;
        this.time = time;
    }

    public MouseEventSource getSource() { return source; }

    public MouseEventType getType() { return type; }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * Constructs a new Position from x and y on each call.
     */
    public Position getPosition() {
        return new Position(x, y);
    }


    public MouseButton getButton() {
        return button;
    }

    public int getWheelRotation() {
        return wheelRotation;
    }

    public long getTime() { return time; }


    /**
     * For type PRESSED, x 1.5 and y 2.0, the text begins type=PRESSED, x=1.5, y=2.0.
     */
    public String toString() {
        return "type=" + type + ", x=" + x + ", y=" + y + ", button=" + button + ", wheel=" + wheelRotation +
                ", time=" + time;
    }

}
