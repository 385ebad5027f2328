package net.valvinor;

import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;
import java.util.List;

import net.valvinor.mouse.MouseEvent;
import net.valvinor.mouse.MouseEventSource;

/**
 * Převádí události myši z kreslicího plátna na události net.valvinor.mouse a posílá je registrovaným listenerům.
 */
class MouseEventConventer implements MouseListener, MouseMotionListener, MouseWheelListener {

    /**
     * Zdroj nových událostí.
     */
    private MouseEventSource newMouseEventSource;
    
    /**
     * Registrované listenery.
     */
    private List<net.valvinor.mouse.MouseListener> listeners;
    
    /**
     * Registers itself for button, motion and wheel events of the window.
     */
    public MouseEventConventer(Window2D window, MouseEventSource newMouseEventSource) {
        this.newMouseEventSource  = newMouseEventSource;
        this.listeners = new ArrayList<net.valvinor.mouse.MouseListener>();
        window.addMouseListener(this);
        window.addMouseMotionListener(this);
        window.addMouseWheelListener(this);
    }
        
    public void addMouseChangedListener(final net.valvinor.mouse.MouseListener listener) {
        // Runs on the event thread, which reads the listeners, whatever thread calls it.
        SyncGui.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                listeners.add(listener);
            }
        });
    }
    
    public void removeMouseChangedListener(net.valvinor.mouse.MouseListener listener) {
        // Not passed to the event thread, unlike adding; removing a listener that is not
        // registered does nothing.
        this.listeners.remove(listener);
    }
        
    /**
     * Převod standardní události myši na novou událost.
     * 
     * @param newSource
     *            nový zdroj události
     * @param event
     *            standardní MouseEvent
     * @return nová událost myši
     */
    private MouseEvent createMouseChangedEvent(MouseEventSource newSource, final java.awt.event.MouseEvent event) {
        // Plain mouse events have no wheel movement, so 0 is passed. x and y are relative to the
        // window; the screen coordinates are passed as well.
        return new MouseEvent(
                newSource,
                MouseEventDataConverter.convertStandardMouseEventType(event.getID()),
                event.getX(),
                event.getY(),
                event.getXOnScreen(),
                event.getYOnScreen(),
                MouseEventDataConverter.convertStandardButtonCode(event.getButton()),
                0,
                event.getWhen());
    }
    
    /**
     * Převod standardní události kolečka myši na novou událost.
     * 
     * @param newSource
     *            nový zdroj události
     * @param event
     *            standardní MouseWheelEvent
     * @return nová událost myši
     */
    private MouseEvent createMouseChangedEvent(MouseEventSource newSource, final MouseWheelEvent event) {
        // Wheel rotation is in notches: negative for away from the user, positive for toward.
        return new MouseEvent(
                newSource,
                MouseEventDataConverter.convertStandardMouseEventType(event.getID()),
                event.getX(),
                event.getY(),
                event.getXOnScreen(),
                event.getYOnScreen(),
                MouseEventDataConverter.convertStandardButtonCode(event.getButton()),
                event.getWheelRotation(),
                event.getWhen());
    }
    
    /**
     * Kliknutí myší.
     * 
     * @param e
     *            MouseEvent z kreslícího plátna
     */
    @Override
    public void mouseClicked(final java.awt.event.MouseEvent e) {
        MouseEvent newEvent = createMouseChangedEvent(newMouseEventSource, e);
        // One event object is shared by all listeners. They are called on a copy of the list, so a
        // listener may add or remove listeners during dispatch.
        for (net.valvinor.mouse.MouseListener listener : this.listeners.toArray(new net.valvinor.mouse.MouseListener[0])) {
            listener.onMouseClicked(newEvent);
        }
    }

    /**
     * Stisk tlačítka myši.
     * 
     * @param e
     *            MouseEvent z kreslícího plátna
     */
    @Override
    public void mousePressed(final java.awt.event.MouseEvent e) {
        MouseEvent newEvent = createMouseChangedEvent(newMouseEventSource, e);
        for (net.valvinor.mouse.MouseListener listener : this.listeners.toArray(new net.valvinor.mouse.MouseListener[0])) {
            listener.onMousePressed(newEvent);
        }
    }

    /**
     * Puštění tlačítka myši.
     * 
     * @param e
     *            MouseEvent z kreslícího plátna
     */
    @Override
    public void mouseReleased(final java.awt.event.MouseEvent e) {
        MouseEvent newEvent = createMouseChangedEvent(newMouseEventSource, e);
        for (net.valvinor.mouse.MouseListener listener : this.listeners.toArray(new net.valvinor.mouse.MouseListener[0])) {
            listener.onMouseReleased(newEvent);
        }
    }

    /**
     * Vstup myši do oblasti plátna.
     * 
     * @param e
     *            MouseEvent z kreslícího plátna
     */
    @Override
    public void mouseEntered(final java.awt.event.MouseEvent e) {
        MouseEvent newEvent = createMouseChangedEvent(newMouseEventSource, e);
        for (net.valvinor.mouse.MouseListener listener : this.listeners.toArray(new net.valvinor.mouse.MouseListener[0])) {
            listener.onMouseEntered(newEvent);
        }
    }

    /**
     * Opuštění oblasti plátna myší.
     * 
     * @param e
     *            MouseEvent z kreslícího plátna
     */
    @Override
    public void mouseExited(final java.awt.event.MouseEvent e) {
        MouseEvent newEvent = createMouseChangedEvent(newMouseEventSource, e);
        for (net.valvinor.mouse.MouseListener listener : this.listeners.toArray(new net.valvinor.mouse.MouseListener[0])) {
            listener.onMouseExited(newEvent);
        }
    }

    /**
     * Pohyb tažení myši.
     * 
     * @param e
     *            MouseEvent z kreslícího plátna
     */
    @Override
    public void mouseDragged(final java.awt.event.MouseEvent e) {
        // Dragging is reported separately from moving; moved events come only when no button is
        // held.
        MouseEvent newEvent = createMouseChangedEvent(newMouseEventSource, e);
        for (net.valvinor.mouse.MouseListener listener : this.listeners.toArray(new net.valvinor.mouse.MouseListener[0])) {
            listener.onMouseDragged(newEvent);
        }
    }

    /**
     * Pohyb myši bez drženého tlačítka.
     * 
     * @param e
     *            MouseEvent z kreslícího plátna
     */
    @Override
    public void mouseMoved(final java.awt.event.MouseEvent e) {
        MouseEvent newEvent = createMouseChangedEvent(newMouseEventSource, e);
        for (net.valvinor.mouse.MouseListener listener : this.listeners.toArray(new net.valvinor.mouse.MouseListener[0])) {
            listener.onMouseMoved(newEvent);
        }
    }

    /**
     * Otočení kolečka myši.
     * 
     * @param e
     *            MouseWheelEvent z kreslícího plátna
     */
    @Override
    public void mouseWheelMoved(final MouseWheelEvent e) {
        // The wheel event takes the MouseWheelEvent overload, which keeps the rotation value.
        MouseEvent newEvent = createMouseChangedEvent(newMouseEventSource, e);
        for (net.valvinor.mouse.MouseListener listener : this.listeners.toArray(new net.valvinor.mouse.MouseListener[0])) {
            listener.onMouseWheelMoved(newEvent);
        }
    }
}
