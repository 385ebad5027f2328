package net.valvinor;

import java.awt.Color;
import java.awt.Graphics2D;

abstract class AbstractSingleColorComponent
		extends AbstractMovableRotatableComponent
{

	/**
	 * Used by subclass constructors that take no color, such as Ellipse.
	 */
	protected static final Color DEFAULT_COLOR = Color.BLACK;
	private Color foregroundColor;

	public AbstractSingleColorComponent(double centerX, double centerY,
			double angle, Color color)
	{
		super(centerX, centerY, angle);
		this.foregroundColor = color;
	}

	public void setColor(final Color color)
	{
		// The assignment and fireChanged run together inside one SyncGui.invokeAndWait task.
		SyncGui.invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
				AbstractSingleColorComponent.this.foregroundColor = color;
				fireChanged();
			}
		});
	}

	public Color getColor()
	{
		// Returns a new Color built from the ARGB value. Throws NullPointerException if the
		// component was built with a null color.
		return new Color(foregroundColor.getRGB(), true);
	}

	@Override
	void drawImpl(Graphics2D g2d)
	{
		super.drawImpl(g2d);
		// Sets the color after the superclass step. Circle and Ellipse fill or draw right after
		// calling this, so they use it.
		g2d.setColor(foregroundColor);
	}

	@Override
	public String toString()
	{
		return super.toString()
				+ ", color=" + StringFormatter.ColorToString(foregroundColor);
	}
}
