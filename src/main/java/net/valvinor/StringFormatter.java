package net.valvinor;

import java.awt.Color;

/**
 * Textový zápis hodnot pro toString objektů.
 */
class StringFormatter {

	/**
	 * @return barva jako "[r,g,b]", například "[255,0,0]" pro červenou
	 */
	public static String ColorToString(Color color) {
		return "[" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + "]";
	}
}
