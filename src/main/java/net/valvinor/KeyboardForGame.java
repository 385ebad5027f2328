package net.valvinor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Timer;

import net.valvinor.keyboard.KeyboardEvent;
import net.valvinor.keyboard.KeyboardListener;

/**
 * Listener klávesnice pro hry. Dokud je stisknutá nějaká klávesa, posílá časovač listenerům pravidelně událost
 * stisknutých kláves.
 */
class KeyboardForGame implements KeyListener, FocusListener {

	/**
	 * Svět, který se předává v událostech klávesnice.
	 */
	private World world;

	private List<KeyboardListener> listeners;

	/**
	 * Množina stisknutých kláves.
	 */
	private Set<Integer> keyCodes;

	/**
	 * Časovač s periodou 50 ms, který běží, dokud je stisknutá nějaká klávesa.
	 */
	private Timer timer;

	public KeyboardForGame(World world, Component eventSource) {
		this.world = world;

		this.listeners = new ArrayList<KeyboardListener>();
		this.keyCodes = new HashSet<Integer>();

		// A Swing Timer, so sendKeyPressedEvent runs on the event thread, the same thread as the
		// key handlers that change keyCodes.
		this.timer = new Timer(50, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ev) {
				sendKeyPressedEvent();
			}
		});
		// The first pressed event goes out at once on key down, and then every 50 ms.
		this.timer.setInitialDelay(0); // bez zpoždění

		eventSource.addKeyListener(this);
		eventSource.addFocusListener(this);
	}

	/**
	 * Volání onKeyPressed v případě, že množina stisknutých kláves není prázdná.
	 */
	private void sendKeyPressedEvent() {
		if (!this.keyCodes.isEmpty()) {
			// Listeners are called on a copy, so a listener may add or remove listeners during
			// dispatch.
			KeyboardListener[] listeners = this.listeners.toArray(new KeyboardListener[0]);
			for (KeyboardListener listener : listeners) {
				// Each listener gets its own event, built from the current set of pressed keys.
				listener.onKeyPressed(new KeyboardEvent(this.world, this.keyCodes));
			}
		}
	}

	/**
	 * Volání onKeyReleased při puštění klávesy.
	 * 
	 * @param keyCode
	 *            puštěná klávesa
	 */
	private void sendKeyReleasedEvent(int keyCode) {
		KeyboardListener[] listeners = this.listeners.toArray(new KeyboardListener[0]);
		for (KeyboardListener listener : listeners) {
			listener.onKeyReleased(new KeyboardEvent(this.world, new int[] { keyCode }));
		}
	}

	public void addKeyboardListener(final KeyboardListener listener) {
		// Runs on the event thread, which reads the listeners, whatever thread calls it.
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				listeners.add(listener);
			}
		});
	}

	public void removeKeyboardListener(KeyboardListener listener) {
		this.listeners.remove(listener);
	}

	@Override
	public void keyTyped(KeyEvent e) {
		// intentionally blank
	}

	/**
	 * Při stisku klávesy se přidá klávesa do seznamu stisknutých kláves a spustí se časovač.
	 * 
	 * @param e
	 *            objekt události klávesnice ze systému
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		this.keyCodes.add(e.getKeyCode());
		// Auto-repeat presses do not restart a running timer, so the 50 ms rhythm stays steady.
		if (!this.timer.isRunning()) {
			this.timer.start();
		}
	}

	/**
	 * Při puštění klávesy se vyjme klávesa ze seznamu stisknutých. Při vyprázdnění seznamu stisknutých se zastaví i
	 * časovač.
	 * 
	 * @param e
	 *            objekt události klávesnice ze systému
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		this.keyCodes.remove(e.getKeyCode());
		// The timer stops only when the last held key is released.
		if (this.keyCodes.isEmpty()) {
			this.timer.stop();
		}
		// A released event is sent for every key, even while other keys are still held.
		sendKeyReleasedEvent(e.getKeyCode());
	}

	@Override
	public void focusGained(FocusEvent e) {
		// intentionally blank
	}

	/**
	 * Při ztrátě fokusu se zastaví časovač a vyprázdní množina stisknutých kláves.
	 * 
	 * @param e
	 *            událost fokusu
	 */
	@Override
	public void focusLost(FocusEvent e) {
		// No released events are sent for keys cleared here.
		this.timer.stop();
		this.keyCodes.clear();
	}
}
