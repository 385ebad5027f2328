/*
 * Links one drawable view to a MouseManager and turns window mouse events into MouseChangedEvents
 * in the view's internal coordinates for its listeners. The mediator registers with the manager
 * only when it has a manager and at least one listener. Each fire method converts the position
 * with the view's globalToInternalCoordinates and tests it with containsInternal. Clicks, moves
 * and wheel events reach listeners only inside the view. A press outside counts only while another
 * accepted button is held, and drags and releases follow the recorded buttons, so a drag that
 * starts inside keeps reporting after the pointer leaves. Entered and exited come from
 * fireEnteredExited, which compares the pointer's inside state with the stored mouseInside flag.
 */
package net.valvinor.mouse;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import net.valvinor.draw.drawable.AbstractDrawableObject;
import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;

public class MouseMediator {

    private MouseEventDrawableSource view;
    private MouseManager manager;
    private List<MouseChangedListener> mouseChangedListenerList;
    /**
     * The last known inside state of the pointer. fireEnteredExited compares against it and only
     * updates it when the state changes.
     */
    private boolean mouseInside;
    /**
     * Button codes of presses accepted by fireMousePressed. fireMouseReleased removes them one at
     * a time, and a non-empty list is what lets drags and outside presses through.
     */
    private List<Integer> pressedButtons;
        
    
    public MouseMediator(MouseEventDrawableSource view) {
        this.view = view;
        mouseChangedListenerList = new ArrayList<>();
        pressedButtons = new ArrayList<>();
        
        ownMouse = false;
    }

    public void setMouseManager(MouseManager manager) {
        // Setting the same manager again does nothing, so the mediator is never registered twice
        // this way.
        if (this.manager != manager) {
            if (this.manager != null){
                this.manager.removeMouseMediator(this);
            }
            // The field is assigned before isMouseInside runs because that method reads
            // manager.getWindow().
            this.manager = manager;
            if (this.manager != null) {
                // With no listeners the mediator stays unregistered, and addMouseChangedListener
                // registers it later. On registration, mouseInside is recomputed from the current
                // pointer and pressed buttons are cleared, so stale state does not produce false
                // enter, exit or drag events.
                if (!mouseChangedListenerList.isEmpty()) {
                    manager.addMouseMediator(this);
                    mouseInside = isMouseInside();
                    pressedButtons.clear();
                }
            }
        }
    }

    public MouseManager getMouseManager() {
        return manager;
    }

    public void addMouseChangedListener(final MouseChangedListener listener) {
        // Runs on the event dispatch thread, whatever thread calls it.
        SyncGui.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                mouseChangedListenerList.add(listener);
                if (manager != null) {
                    // Only the first listener registers the mediator, and the containment check
                    // keeps later listeners from adding it again.
                    if (!manager.containMouseMediator(MouseMediator.this)) {
                        manager.addMouseMediator(MouseMediator.this);
                        mouseInside = isMouseInside();
                        pressedButtons.clear();
                    }
                }
            }
        });
    }

    public void removeMouseChangedListener(MouseChangedListener listener) {
        mouseChangedListenerList.remove(listener);
        // Removing the last listener unregisters the mediator but keeps the manager field, so a
        // later addMouseChangedListener registers it again.
        if (mouseChangedListenerList.isEmpty()) {
            if (manager != null){
                manager.removeMouseMediator(this);
            }
        }
    }

    private boolean isMouseInside() {
        Point mousePosition = manager.getWindow().getMousePosition();
        if (mousePosition == null) {        // Outside component
            return false;
        } else {
            return isInInternal(mousePosition.x, mousePosition.y);
        }
    }

    private Position globalToInternal(int x, int y) {
        // The view must also be an AbstractDrawableObject; any other MouseEventDrawableSource
        // throws ClassCastException here.
        return ((AbstractDrawableObject) view).globalToInternalCoordinates(new Position(x, y));
    }

    private boolean isInInternal(int x, int y) {
        Position internal = globalToInternal(x, y);
        return view.containsInternal(internal);
    }

    /**
     * The position is the rounded internal point, while the screen coordinates, time and button
     * are taken from the AWT event. Wheel rotation is fixed at 0 for non-wheel events.
     */
    private MouseChangedEvent createInternalMouseEvent(MouseEvent original, int x, int y) {
        return new MouseChangedEvent(view,
            MouseEventType.byStandardType(original.getID()),
            x,
            y,
            original.getXOnScreen(),
            original.getYOnScreen(),
            MouseButton.byStandardCode(original.getButton()),
            0,
            original.getWhen()
        );
    }
    
    /**
     * Copies every field of the AWT event except its id, so fireEnteredExited can deliver a move
     * or drag as an entered or exited event with the same position and time.
     */
    private MouseEvent createMouseEventAndChangeType(MouseEvent original, int type) {
        return new MouseEvent(
                original.getComponent(),
                type, 
                original.getWhen(), 
                original.getModifiersEx(),
                original.getX(),
                original.getY(),
                original.getXOnScreen(),
                original.getYOnScreen(),
                original.getClickCount(),
                original.isPopupTrigger(),
                original.getButton()
        );

    }

    private MouseChangedEvent createInternalMouseWheelEvent(MouseWheelEvent original, int x, int y) {
        return new MouseChangedEvent(view,
                MouseEventType.byStandardType(original.getID()),
                x,
                y,
                original.getXOnScreen(),
                original.getYOnScreen(),
                MouseButton.byStandardCode(original.getButton()),
                original.getWheelRotation(),
                original.getWhen()
        );
    }

    private MouseChangedEvent createInternalMouseEventIfInside(MouseEvent mouseEvent) {
        Position internalPosition = globalToInternal(
                mouseEvent.getX(),
                mouseEvent.getY()
        );
        if (view.containsInternal(internalPosition)) {
            return createInternalMouseEvent(mouseEvent, internalPosition.getRoundedX(), internalPosition.getRoundedY());
        } else {
            return null;
        }
    }

    private interface Firing<T> {
        void execute(T listener, MouseChangedEvent newEvent);
    }

    /**
     * The event is built at most once, only when there are listeners and the point is inside, and
     * every listener receives that same object.
     */
    private void fire(List<MouseChangedListener> list, MouseEvent e, Firing<MouseChangedListener> f) {
        if (!list.isEmpty()) {
            MouseChangedEvent newEvent = createInternalMouseEventIfInside(e);
            if (newEvent != null) {
                for (MouseChangedListener listener : list.toArray(new MouseChangedListener[0])) {
                    f.execute(listener, newEvent);
                }
            }
        }
    }

    public void fireMouseClicked(MouseEvent e) {
        fire(mouseChangedListenerList, e, new Firing<MouseChangedListener>() {
            @Override
            public void execute(MouseChangedListener listener, MouseChangedEvent newEvent) {
                listener.onMouseClicked(newEvent);
            }
        });
    }

    public void fireMousePressed(MouseEvent e) {
        if (!mouseChangedListenerList.isEmpty()) {
            Position internalPosition = globalToInternal(e.getX(), e.getY());
            boolean isInside = view.containsInternal(internalPosition);
            // Example: left is pressed inside, so the list is [1]; the pointer leaves and right is
            // pressed, and it is still accepted because the list is non-empty, giving [1, 3]. A
            // first press made outside is dropped.
            if (isInside || (!pressedButtons.isEmpty())) {
                        pressedButtons.add(e.getButton());
                        MouseChangedEvent newEvent = createInternalMouseEvent(e, internalPosition.getRoundedX(), internalPosition.getRoundedY());
                        for (MouseChangedListener listener : mouseChangedListenerList.toArray(new MouseChangedListener[0])) {
                            listener.onMousePressed(newEvent);
                        }
            }
        }
    }
    
    

    public void fireMouseReleased(MouseEvent e) {
        if (!mouseChangedListenerList.isEmpty()) {
            // A release is reported wherever the pointer is, but only for a button whose press was
            // accepted; releases of presses dropped outside are ignored.
            if (pressedButtons.contains(e.getButton())) {
                pressedButtons.remove((Integer)e.getButton());      // e.getButton() returns an int; it must be boxed,
                                                                    // otherwise the list's remove method would treat
                                                                    // it as an index instead of a value.
                Position internalPosition = globalToInternal(e.getX(), e.getY());
                MouseChangedEvent newEvent = createInternalMouseEvent(e, internalPosition.getRoundedX(), internalPosition.getRoundedY());
                for (MouseChangedListener listener : mouseChangedListenerList.toArray(new MouseChangedListener[0])) {
                    listener.onMouseReleased(newEvent);
                }
            }
        }
    }

    private void  fireMouseEntered(MouseEvent e) {
        fire(mouseChangedListenerList, e, new Firing<MouseChangedListener>() {
            @Override
            public void execute(MouseChangedListener listener, MouseChangedEvent newEvent) {
                listener.onMouseEntered(newEvent);
            }
        });
    }
    
    private void fireMouseExited(MouseEvent e) {
        if (!mouseChangedListenerList.isEmpty()) {
            // The exit event skips the containsInternal test, since the pointer has just left the
            // view.
            Position internalPosition = globalToInternal(e.getX(), e.getY());
            MouseChangedEvent newEvent = createInternalMouseEvent(e, internalPosition.getRoundedX(), internalPosition.getRoundedY());
            for (MouseChangedListener listener : mouseChangedListenerList.toArray(new MouseChangedListener[0])) {
                listener.onMouseExited(newEvent);
            }
        }
    }

    private boolean ownMouse;
    
    public void fireEnteredExited(MouseEvent e) {
        // Example: mouseInside is false and a move lands inside, so an entered event is sent and
        // mouseInside becomes true; a following move inside changes nothing. The flag is updated
        // even when there are no listeners.
        boolean isIn = isInInternal(e.getX(), e.getY()); 
        if (e.getID() == MouseEvent.MOUSE_EXITED) {     // an exited event always counts as leaving the view
            isIn = false; 
        }
        
        if (mouseInside != isIn) {
            if (isIn) {
                fireMouseEntered(createMouseEventAndChangeType(e, MouseEvent.MOUSE_ENTERED));
            } else {
                fireMouseExited(createMouseEventAndChangeType(e, MouseEvent.MOUSE_EXITED));
            }
            mouseInside = isIn;
        }
    }
    
    public void fireMouseDragged(MouseEvent e) {
        if (!mouseChangedListenerList.isEmpty()) {
            Position internalPosition = globalToInternal(e.getX(), e.getY());
            MouseChangedEvent newEvent = createInternalMouseEvent(e, internalPosition.getRoundedX(), internalPosition.getRoundedY());
            // Drag coordinates are still internal but may lie outside the view's bounds, for
            // example negative, once the pointer has left.
            if (!pressedButtons.isEmpty()) {
                for (MouseChangedListener listener : mouseChangedListenerList.toArray(new MouseChangedListener[0])) {
                    listener.onMouseDragged(newEvent);
                }
            }
        }
    }

    public void fireMouseMoved(MouseEvent e) {
        fire(mouseChangedListenerList, e, new Firing<MouseChangedListener>() {
            @Override
            public void execute(MouseChangedListener listener, MouseChangedEvent newEvent) {
                listener.onMouseMoved(newEvent);
            }
        });

    }

    public void fireMouseWheelMoved(MouseWheelEvent e) {
        if (!mouseChangedListenerList.isEmpty()) {
            Position internal = globalToInternal(e.getX(), e.getY());
            // Wheel events reach listeners only over the view, carrying getWheelRotation as the
            // rotation.
            if (view.containsInternal(internal)) {
                MouseChangedEvent newEvent = createInternalMouseWheelEvent(e, internal.getRoundedX(), internal.getRoundedY());
                for (MouseChangedListener item : mouseChangedListenerList.toArray(new MouseChangedListener[0])) {
                    item.onMouseWheelMoved(newEvent);
                }
            }
        }
    }
}
