/*
 * Shows a component's width and height as text, and updates it only when that component is
 * resized; moving, showing or hiding the component leaves the text as it was.
 */
package net.valvinor;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Štítek zobrazující velikost komponenty, například "500 x 400".
 */
class MainFrameAttributeSizeLabel extends MainFrameAttributeLabel implements ComponentListener {

	public MainFrameAttributeSizeLabel(String name) {
		super(name);
	}

	@Override
	public void componentResized(ComponentEvent e) {
		// Reads the size from the event's own component, so the label describes whichever
		// component it is registered on.
		setText(e.getComponent().getWidth() + " x " + e.getComponent().getHeight());
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}
}
