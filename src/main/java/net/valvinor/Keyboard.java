package net.valvinor;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashSet;
import java.util.Set;

import net.valvinor.keyboard.Keys;

/**
 * Sleduje, které klávesy jsou právě stisknuté.
 */
class Keyboard implements KeyListener, FocusListener {

	/**
	 * Množina stisknutých kláves.
	 */
	private Set<Integer> keys;

	/**
	 * AWT sends key events only to the focused component, so keys are tracked only while
	 * eventSource has focus.
	 */
	public Keyboard(Component eventSource) {
		this.keys = new HashSet<Integer>();
		eventSource.addKeyListener(this);
		eventSource.addFocusListener(this);
	}

	@Override
	public void keyTyped(KeyEvent e) {
		// intentionally blank
	}

	/**
	 * Přidání klávesy do seznamu stisknutých.
	 * 
	 * @param e
	 *            objekt události klávesnice ze systému
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		// Auto-repeat sends keyPressed again while a key is held; the set keeps one entry per key.
		this.keys.add(e.getKeyCode());
	}

	/**
	 * Odstranění klávesy ze seznamu stisknutých.
	 * 
	 * @param e
	 *            objekt události klávesnice ze systému
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		this.keys.remove(e.getKeyCode());
	}

	/**
	 * Zjistí, zda je klávesa právě stisknutá.
	 * 
	 * @param keyCode
	 *            kód klávesy
	 * @return true, pokud je klávesa stisknutá
	 */
	public boolean isKeyPressed(int keyCode) {
		return this.keys.contains(keyCode);
	}

	/**
	 * @return kopie množiny právě stisknutých kláves
	 */
	public Keys getKeysPressed() {
		// The copy is made on the event thread, where the listeners change the set.
		return SyncGui.invokeAndWait(new SyncRunnableWithResult<Keys>() {
			@Override
			public Keys runAndReturnResult() {
				return new Keys(keys);
			}
		});
	}

	@Override
	public void focusGained(FocusEvent e) {
		// intentionally blank
	}

	/**
	 * Při ztrátě fokusu se vyprázdní množina stisknutých kláves.
	 * 
	 * @param e
	 *            událost fokusu
	 */
	@Override
	public void focusLost(FocusEvent e) {
		// Releases that happen while unfocused never arrive, so without this keys would stay
		// pressed.
		this.keys.clear();
	}
}
