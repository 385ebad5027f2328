package net.valvinor;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel se jménem atributu a jeho hodnotou.
 */
class MainFrameAttributeLabel extends JPanel {

	/**
	 * Název atributu.
	 */
	private JLabel name;

	/**
	 * Návěstí konkrétní hodnoty.
	 */
	private JLabel value;

	private int length;

	public MainFrameAttributeLabel(String name) {
		super(new FlowLayout(FlowLayout.LEFT));
		this.name = new JLabel(name + ":");
		this.value = new JLabel();
		// The label starts empty, so the padding length starts at 0.
		this.length = value.getText().length();
		add(this.name);
		add(this.value);
	}

	/**
	 * Nastavení hodnoty. Text se doplní mezerami na délku nejdelšího dosud zobrazeného textu.
	 * 
	 * @param text
	 *            text
	 */
	public void setText(String text) {
		StringBuilder stringBuilder = new StringBuilder(text);
		// The width never shrinks. Example: after "12345", setText("ab") shows "ab" followed by
		// three spaces.
		this.length = Math.max(this.length, stringBuilder.length());
		stringBuilder.setLength(this.length);
		// setLength pads with '\0' characters, which are replaced by spaces here.
		this.value.setText(stringBuilder.toString().replace('\0', ' '));
	}

}
