/*
 * Circle shape defined by a radius around the component position. Constructors fill in black,
 * filled and angle 0 as defaults. drawImpl fills or outlines an Ellipse2D centered on the local
 * origin, and containsInternal tests points in that same local frame. Radius changes go through
 * setRadius, which passes the value to throwIfNegative before storing it and calling fireChanged.
 */
package net.valvinor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import net.valvinor.geom.Position;

public final class Circle
		extends AbstractSingleColorFillComponent
{

	private double radius;

	public Circle(AbstractGroup parent, Position center, double radius)
	{
		this(parent, center.getX(), center.getY(), radius, Color.BLACK);
	}

	public Circle(AbstractGroup parent, Position center, double radius,
			Color color)
	{
		this(parent, center.getX(), center.getY(), radius, color);
	}

	public Circle(AbstractGroup parent, Position center, double radius,
			Color color, boolean fill)
	{
		this(parent, center.getX(), center.getY(), radius, color, fill);
	}

	public Circle(AbstractGroup parent, double centerX, double centerY,
			double radius)
	{
		this(parent, centerX, centerY, radius, Color.BLACK);
	}

	public Circle(AbstractGroup parent, double centerX, double centerY,
			double radius, Color color)
	{
		this(parent, centerX, centerY, radius, color, true);
	}

	public Circle(AbstractGroup parent, double centerX, double centerY,
			double radius, Color color, boolean fill)
	{
		// The radius is assigned before setParent, so the object is complete when it is attached;
		// the parentless constructor passes null here.
		super(centerX, centerY, 0, color, fill);
		this.radius = radius;
		setParent(parent);
	}

	public Circle(double centerX, double centerY, double radius, Color color,
			boolean fill)
	{
		this(null, centerX, centerY, radius, color, fill);
	}

	@Override
	void drawImpl(Graphics2D g2d)
	{
		super.drawImpl(g2d);
		if (isFilled())
		{
			g2d.fill(getEllipse());
		}
		else
		{
			g2d.draw(getEllipse());
		}
	}

	private Ellipse2D.Double getEllipse()
	{
		// Bounding box from (-r, -r) with side 2r; a radius of 5 gives a box from (-5, -5) to (5,
		// 5).
		return new Ellipse2D.Double(-radius, -radius, 2 * radius, 2 * radius);
	}

	public double getRadius()
	{
		return radius;
	}

	public void setRadius(final double newRadius)
	{
		throwIfNegative(newRadius, "zaporny polomer");
		SyncGui.invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
				Circle.this.radius = newRadius;
				fireChanged();
			}
		});
	}

	@Override
	public boolean containsInternal(Position internalPosition)
	{
		double x = internalPosition.getX();
		double y = internalPosition.getY();
		// The boundary counts as inside: with radius 5, the point (3, 4) gives 9 + 16 = 25 <= 25,
		// so the result is true.
		return x * x + y * y <= radius * radius;
	}

	@Override
	public String toString()
	{
		return super.toString()
				+ ", radius=" + this.radius;
	}

}
