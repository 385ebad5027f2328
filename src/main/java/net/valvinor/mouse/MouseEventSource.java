/*
 * Declares how listeners subscribe to and unsubscribe from a source's mouse events.
 */
package net.valvinor.mouse;

public interface MouseEventSource {

    void addMouseListener(MouseListener listener);

    void removeMouseListener(MouseListener listener);


}
