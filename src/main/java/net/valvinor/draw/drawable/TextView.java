/*
 * Draws one string at its local origin in a stored font, after the single-colour base class has
 * drawn its own state. Every constructor chains down to the private one, which fills in the
 * defaults: zero angle, black, the look-and-feel's "TextArea.font", or a null parent. Later
 * changes go through setText, which replaces the string and calls fireChanged inside
 * SyncGui.invokeAndWait.
 */
package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.UIManager;

import net.valvinor.sync.SyncGui;

public final class TextView extends AbstractSingleColorView {

	private Font font;
	private String text;

	public TextView(GroupView parent, String text, double positionX, double positionY) {
		this(parent, text, positionX, positionY, 0);
	}

	public TextView(GroupView parent, String text, double positionX, double positionY, double angle) {
		this(parent, text, positionX, positionY, angle, UIManager.getDefaults().getFont("TextArea.font"));
	}

	public TextView(GroupView parent, String text, double positionX, double positionY, double angle, Font font) {
		this(parent, text, positionX, positionY, angle, Color.BLACK, font);
	}

	public TextView(GroupView parent, String text, double positionX, double positionY, double angle, Color color) {
		this(parent, text, positionX, positionY, angle, color, UIManager.getDefaults().getFont("TextArea.font"));
	}

	private TextView(GroupView parent, String text, double positionX, double positionY, double angle, Color color,
			Font font) {
		super(positionX, positionY, angle, color);
		this.text = text;
		// Font.deriveFont with the font's own style returns a new Font of the same size and style
		// for this view to keep; a null font throws here, before setParent runs.
		this.font = font.deriveFont(font.getStyle());
		// The parent is set last, once text and font are assigned; the parentless public
		// constructors pass null through to setParent as it stands.
		setParent(parent);
	}
	
	public TextView(String text, double positionX, double positionY, double angle, Color color, Font font) {
		this(null, text, positionX, positionY, angle, color, font);
	}
	
	public TextView(String text, double positionX, double positionY, double angle, Color color) {
		this(null, text, positionX, positionY, angle, color, UIManager.getDefaults().getFont("TextArea.font"));
	}

	public void setText(final String newText) {
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				text = newText;
				// fireChanged comes after the assignment, so anything it notifies already reads
				// the new text through getText.
				fireChanged();
			}
		});
	}

	public String getText() {
		return text;
	}

	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		g2d.setFont(font);
		// Graphics2D.drawString takes y as the baseline, so the text sits on the x axis of the
		// coordinates super.draw left on g2d and rises above it.
		g2d.drawString(text, 0, 0);
	}

	@Override
	public String toString() {
		return super.toString() + ", font=" + font + ", text=\"" + text + "\"";
	}
}
