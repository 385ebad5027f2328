/*
 * Ellipse shape with separate horizontal and vertical radii and an initial angle, whereas Circle
 * always starts at angle 0. Constructors chain toward the eight-argument one, which stores both
 * radii and then sets the parent. drawImpl fills or outlines an Ellipse2D centered on the local
 * origin, and containsInternal applies the ellipse equation in that same local frame. The radius
 * setters pass each new value to throwIfNegative before updating it inside SyncGui.invokeAndWait.
 */
package net.valvinor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import net.valvinor.geom.Position;

public final class Ellipse
		extends AbstractSingleColorFillComponent
{

	private double radiusX;
	private double radiusY;

	public Ellipse(AbstractGroup parent, double centerX, double centerY,
			double radiusX, double radiusY, double angle, Color color,
			boolean fill)
	{
		super(centerX, centerY, angle, color, fill);
		this.radiusX = radiusX;
		this.radiusY = radiusY;
		setParent(parent);
	}

	public Ellipse(double centerX, double centerY, double radiusX,
			double radiusY, double angle, Color color, boolean fill)
	{
		this(null, centerX, centerY, radiusX, radiusY, angle, color, fill);
	}

	public Ellipse(AbstractGroup parent, double centerX, double centerY,
			double radiusX, double radiusY, double angle, Color color)
	{
		this(parent, centerX, centerY, radiusX, radiusY, angle, color, true);
	}

	/**
	 * Defaults: angle 0 and DEFAULT_COLOR, and filled through the seven-argument constructor.
	 */
	public Ellipse(AbstractGroup parent, double centerX, double centerY,
			double radiusX, double radiusY)
	{
		this(parent, centerX, centerY, radiusX, radiusY, 0, DEFAULT_COLOR);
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
		return new Ellipse2D.Double(-radiusX, -radiusY, 2 * radiusX,
				2 * radiusY);
	}

	public double getRadiusX()
	{
		return radiusX;
	}

	public double getRadiusY()
	{
		return radiusY;
	}

	public void setRadiusX(final double newRadiusX)
	{
		throwIfNegative(newRadiusX, "zaporny polomer v smere osi x");
		SyncGui.invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
				Ellipse.this.radiusX = newRadiusX;
				fireChanged();
			}
		});
	}

	public void setRadiusY(final double newRadiusY)
	{
		throwIfNegative(newRadiusY, "zaporny polomer v smere osi y");
		SyncGui.invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
				Ellipse.this.radiusY = newRadiusY;
				fireChanged();
			}
		});
	}

	/**
	 * Both values are checked before either is stored, and one fireChanged covers the pair.
	 */
	public void setRadiuses(final double newRadiusX, final double newRadiusY)
	{
		throwIfNegative(newRadiusX, "zaporny polomer v smere osi x");
		throwIfNegative(newRadiusY, "zaporny polomer v smere osi y");
		SyncGui.invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
				Ellipse.this.radiusX = newRadiusX;
				Ellipse.this.radiusY = newRadiusY;
				fireChanged();
			}
		});
	}

	@Override
	public boolean containsInternal(Position internalPosition)
	{
		double x = internalPosition.getX();
		double y = internalPosition.getY();
		double x2 = x * x;
		double y2 = y * y;
		double rx2 = radiusX * radiusX;
		double ry2 = radiusY * radiusY;

		// A zero radius makes the ellipse degenerate; returning false avoids dividing by zero
		// below.
		if (rx2 == 0 || ry2 == 0)
		{
			return false;
		}

		// With radiusX 4 and radiusY 2, the point (2, 1) gives 4/16 + 1/4 = 0.5, which is inside;
		// the point (4, 1) gives 1 + 0.25, which is outside.
		return x2 / rx2 + y2 / ry2 <= 1;
	}

	@Override
	public String toString()
	{
		return super.toString()
				+ ", radiusX=" + this.radiusX
				+ ", radiusY=" + this.radiusY;
	}

}
