/*
 * Single-point shape with its own color field. The constructors default to black and attach to the
 * parent last. setColor stores the color and calls fireChanged inside SyncGui.invokeAndWait.
 * drawImpl calls super.drawImpl and then draws at the local origin.
 */
package net.valvinor;

import java.awt.Color;
import java.awt.Graphics2D;

import net.valvinor.geom.Position;

public final class Dot extends AbstractMovableComponent
{

	private Color color;

	/**
	 * @param position
	 *            pozicia bodu v aktivnej skupine
	 */
	public Dot(AbstractGroup parent, Position position)
	{
		this(parent, position.getX(), position.getY());
	}

	public Dot(AbstractGroup parent, Position position, Color color)
	{
		this(parent, position.getX(), position.getY(), color);
	}

	/**
	 * @param positionX
	 *            x-ova suradnica bodu v aktivnej skupine
	 * @param positionY
	 *            y-ova suradnica bodu v aktivnej skupine
	 */
	public Dot(AbstractGroup parent, double positionX, double positionY)
	{
		this(parent, positionX, positionY, Color.BLACK);
	}

	public Dot(AbstractGroup parent, double positionX, double positionY,
			Color color)
	{
		super(positionX, positionY);
		this.color = color;
		setParent(parent);
	}

	public Dot(double positionX, double positionY, Color color)
	{
		this(null, positionX, positionY, color);
	}

	/**
	 * Returns the stored Color instance itself, which is null if null was passed in.
	 */
	public Color getColor()
	{
		return color;
	}

	public void setColor(final Color color)
	{
		SyncGui.invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
				Dot.this.color = color;
				fireChanged();
			}
		});
	}

	@Override
	void drawImpl(Graphics2D g2d)
	{
		super.drawImpl(g2d);
		g2d.setColor(color);
		// A zero-length line from (0, 0) to (0, 0) marks the point at the local origin.
		g2d.drawLine(0, 0, 0, 0);
	}

	@Override
	public String toString()
	{
		return super.toString()
				+ ", color=" + StringFormatter.ColorToString(this.color);
	}

}
