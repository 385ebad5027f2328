/*
 * Adapts AWT mouse, motion and wheel events from one Window2D into MouseChangedEvent objects and
 * forwards each to the registered MouseChangedListener objects. Creating the object subscribes it
 * to the window, so delivery needs no further setup. AWT delivers these events on the event
 * dispatch thread, the same thread that adds listeners. Each dispatch loops over an array copy of
 * the list, so a callback may add or remove listeners without a ConcurrentModificationException.
 */
package net.valvinor.window;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;
import java.util.List;

import net.valvinor.mouse.MouseChangedEvent;
import net.valvinor.mouse.MouseChangedListener;
import net.valvinor.sync.SyncGui;

class MouseEventConventor implements MouseListener, MouseMotionListener, MouseWheelListener {

	private Window2D window2D;
	/**
	 * Kept in registration order, which is the order callbacks run; duplicates are allowed and
	 * each copy is called.
	 */
	private List<MouseChangedListener> listeners;


	public MouseEventConventor(Window2D window2D) {
		this.window2D = window2D;
		listeners = new ArrayList<>();
		// Registering in the constructor means events are forwarded as soon as the object exists.
		window2D.addMouseListener(this);
		window2D.addMouseMotionListener(this);
		window2D.addMouseWheelListener(this);
	}

	public void addMouseChangedListener(final MouseChangedListener listener) {
		// Runs on the event dispatch thread, whatever thread calls it.
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				listeners.add(listener);
			}
		});
	}

	public void removeMouseChangedListener(MouseChangedListener listener) {
		// List.remove drops only the first equal entry, so a listener added twice is still called
		// once for the copy that remains.
		listeners.remove(listener);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// All listeners receive the same event instance for one AWT event.
		MouseChangedEvent newEvent = new MouseChangedEvent(window2D, e);
		// Because of the array copy, a listener added or removed during a callback is affected
		// only from the next event on.
		for (MouseChangedListener listener : listeners.toArray(new MouseChangedListener[0])) {
			listener.onMouseClicked(newEvent);
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		MouseChangedEvent newEvent = new MouseChangedEvent(window2D, e);
		for (MouseChangedListener listener : listeners.toArray(new MouseChangedListener[0])) {
			listener.onMousePressed(newEvent);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		MouseChangedEvent newEvent = new MouseChangedEvent(window2D, e);
		for (MouseChangedListener listener : listeners.toArray(new MouseChangedListener[0])) {
			listener.onMouseReleased(newEvent);
		}

	}

	@Override
	public void mouseEntered(MouseEvent e) {
		MouseChangedEvent newEvent = new MouseChangedEvent(window2D, e);
		for (MouseChangedListener listener : listeners.toArray(new MouseChangedListener[0])) {
			listener.onMouseEntered(newEvent);
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		MouseChangedEvent newEvent = new MouseChangedEvent(window2D, e);
		for (MouseChangedListener listener : listeners.toArray(new MouseChangedListener[0])) {
			listener.onMouseExited(newEvent);
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		MouseChangedEvent newEvent = new MouseChangedEvent(window2D, e);
		for (MouseChangedListener listener : listeners.toArray(new MouseChangedListener[0])) {
			listener.onMouseDragged(newEvent);
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		MouseChangedEvent newEvent = new MouseChangedEvent(window2D, e);
		for (MouseChangedListener listener : listeners.toArray(new MouseChangedListener[0])) {
			listener.onMouseMoved(newEvent);
		}
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		// Wheel events reach listeners only through onMouseWheelMoved, never as moves or clicks.
		MouseChangedEvent newEvent = new MouseChangedEvent(window2D, e);
		for (MouseChangedListener listener : listeners.toArray(new MouseChangedListener[0])) {
			listener.onMouseWheelMoved(newEvent);
		}
	}
}
