/*
 * No-op KeyboardListener; subclasses override just the press or release callback they need.
 */
package net.valvinor.keyboard;

public class KeyboardAdapter implements KeyboardListener {

    @Override
    public void onKeyPressed(KeyboardEvent event) { }

    @Override
    public void onKeyReleased(KeyboardEvent event) { }

} // class KeyboardAdapter
