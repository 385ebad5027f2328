/*
 * Status label that shows whether its component last gained or lost focus, and prints each change
 * to standard output.
 */
package net.valvinor;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Štítek zobrazující, zda komponenta získala nebo ztratila fokus.
 */
class MainFrameAttributeFocusLabel extends MainFrameAttributeLabel implements FocusListener {

	public MainFrameAttributeFocusLabel(String name) {
		super(name);
	}

	@Override
	public void focusGained(FocusEvent e) {
		// A temporary focus gain gets a suffix, and the base setText pads a later, shorter text
		// such as "lost" with spaces.
		setText("gained" + (e.isTemporary() ? " (temprary)" : ""));
		System.out.println("foculs gainted");
	}

	@Override
	public void focusLost(FocusEvent e) {
		setText("lost");
		System.out.println("focus lost");
	}
}
