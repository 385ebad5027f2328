/*
 * Turns a component's key events into repeating multi-key events for game-style input. Pressed key
 * codes collect in a set. While the set is non-empty, a Swing timer fires every 50 ms, the first
 * time with no delay, and sends each listener a MultiKeyEvent built from the whole set. A release
 * removes that code, stops the timer once no keys remain, and sends a release event for that
 * single code. Losing focus stops the timer and forgets all held keys without sending release
 * events.
 */
package net.valvinor.keyboard;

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

import net.valvinor.sync.SyncGui;

public class KeyboardForGame implements KeyListener, FocusListener {
    private List<MultiKeyListener> listeners;
    private Set<Integer> keyCodes;
    private Timer timer;

    public KeyboardForGame(Component eventSource) {
        this.listeners = new ArrayList<>();
        this.keyCodes = new HashSet<>();
        // A javax.swing.Timer calls actionPerformed on the event dispatch thread, the same thread
        // that delivers the key events that change keyCodes.
        this.timer = new Timer(50, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                sendKeyPressedEvent();
            }
        });
        // With zero initial delay, the first pressed event goes out right after the first key goes
        // down, and further events follow every 50 ms.
        this.timer.setInitialDelay(0);
        eventSource.addKeyListener(this);
        eventSource.addFocusListener(this);
    }

    private void sendKeyPressedEvent() {
        if (!keyCodes.isEmpty()) {
            // Looping over an array copy lets a listener add or remove listeners during its
            // callback without breaking the iteration; each listener gets its own MultiKeyEvent.
            for (MultiKeyListener listener : listeners.toArray(new MultiKeyListener[0])) {
                listener.onKeyPressed(new MultiKeyEvent(keyCodes));
            }
        }
    }

    private void sendKeyReleasedEvent(int keyCode) {
        for (MultiKeyListener listener : listeners.toArray(new MultiKeyListener[0])) {
            listener.onKeyReleased(new MultiKeyEvent(new int[] { keyCode }));
        }
    }

    public void addMultiKeyListener(final MultiKeyListener listener) {
        // Runs on the event thread, which reads the listeners, whatever thread calls it.
        SyncGui.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                listeners.add(listener);
            }
        });
    }

    public void removeMultiKeyListener(MultiKeyListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // A set ignores repeated presses of a held key, such as keyboard auto-repeat, and the
        // running check keeps the timer from being started twice.
        keyCodes.add(e.getKeyCode());
        if (!timer.isRunning()) {
            timer.start();
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        keyCodes.remove(e.getKeyCode());
        // Example: with A and B held, releasing A leaves {B}, so the timer keeps running and
        // listeners get a release event for A alone.
        if (keyCodes.isEmpty()) {
            timer.stop();
        }
        sendKeyReleasedEvent(e.getKeyCode());
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        timer.stop();
        keyCodes.clear();
    }

}
