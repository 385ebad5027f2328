/*
 * One callback for each kind of mouse event, eight in all, and each receives the event; an
 * implementer has to define every one, as MouseTest's Recorder does.
 */
package net.valvinor.mouse;

/**
 * Listener udalosti mysi nad objektom alebo pozadim.
 */
public interface MouseListener {

    void onMouseClicked(MouseEvent event);

    void onMousePressed(MouseEvent event);

    void onMouseReleased(MouseEvent event);

    void onMouseEntered(MouseEvent event);

    void onMouseExited(MouseEvent event);

    void onMouseDragged(MouseEvent event);

    void onMouseMoved(MouseEvent event);

    void onMouseWheelMoved(MouseEvent event);

}
