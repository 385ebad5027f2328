/*
 * Shows the pointer's coordinates as "x, y" while it moves or drags over the component this
 * listens to, and blanks the text when the pointer leaves; clicks, presses, releases and entering
 * change nothing.
 */
package net.valvinor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Štítek zobrazující pozici myši na plátně; při opuštění plátna se vyprázdní.
 */
class MainFrameAttributeMousePositionLabel extends MainFrameAttributeLabel
		implements MouseListener, MouseMotionListener {

	public MainFrameAttributeMousePositionLabel(String name) {
		super(name);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		setText(e.getX() + ", " + e.getY());
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// A drag updates the text the same way a move does, so the coordinates keep following the
		// pointer while a button is held.
		mouseMoved(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		setText("");
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}
}
