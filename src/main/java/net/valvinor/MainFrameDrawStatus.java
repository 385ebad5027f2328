package net.valvinor;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Stavový panel s velikostí plátna a pozicí myši.
 */
class MainFrameDrawStatus extends JPanel {

	/**
	 * Velikost.
	 */
	private MainFrameAttributeSizeLabel size;

	/**
	 * Pozice myši.
	 */
	private MainFrameAttributeMousePositionLabel position;

	/**
	 * The size label comes first and the position label second, in left-to-right order.
	 */
	public MainFrameDrawStatus() {
		super(new FlowLayout(FlowLayout.LEFT));
		this.size = new MainFrameAttributeSizeLabel("size");
		this.position = new MainFrameAttributeMousePositionLabel("position");
		add(this.size);
		add(this.position);
	}
}
