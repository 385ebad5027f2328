package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;

/**
 * Kruh.
 */
public final class CircleView extends AbstractSingleColorFillView
{
	/** Polomer kruhu. */
	private double radius;
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param center Stred kruhu.
	 * @param radius Radius.
	 */
	public CircleView(GroupView parent, Position center, double radius)
	{
		// Defaults: black and, through the chained constructors, filled.
		this(parent, center.getX(), center.getY(), radius, Color.BLACK);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param center Stred kruhu.
	 * @param radius Radius.
	 * @param color Farba.
	 */
	public CircleView(GroupView parent, Position center, double radius, Color color)
	{
		this(parent, center.getX(), center.getY(), radius, color);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param center Stred kruhu.
	 * @param radius Radius.
	 * @param color Farba.
	 * @param fill Boolean, ci je kruh vyplneny.
	 */
	public CircleView(GroupView parent, Position center, double radius, Color color, boolean fill)
	{
		this(parent, center.getX(), center.getY(), radius, color, fill);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param centerX Stred x.
	 * @param centerY Stred y.
	 * @param radius Radius.
	 */
	public CircleView(GroupView parent, double centerX, double centerY, double radius)
	{
		this(parent, centerX, centerY, radius, Color.BLACK);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param centerX Stred x.
	 * @param centerY Stred y.
	 * @param radius Radius.
	 * @param color Farba.
	 */
	public CircleView(GroupView parent, double centerX, double centerY, double radius, Color color)
	{
		this(parent, centerX, centerY, radius, color, true);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param centerX Stred x.
	 * @param centerY Stred y.
	 * @param radius Radius.
	 * @param color Farba.
	 * @param fill Boolean, ci je kruh vyplneny.
	 */
	public CircleView(GroupView parent, double centerX, double centerY, double radius, Color color, boolean fill)
	{
		// Circles always start with rotation 0; rotating does not change the shape but still turns
		// the drawing transform.
		super(centerX, centerY, 0, color, fill);
		
		this.radius = radius;
		
		// Joining the parent is the last step, so the circle is fully initialized before the group
		// holds it. A null parent leaves it unattached.
		setParent(parent);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param centerX Stred x.
	 * @param centerY Stred y.
	 * @param radius Radius.
	 * @param color Farba.
	 * @param fill Boolean, ci je kruh vyplneny.
	 */
	public CircleView(double centerX, double centerY, double radius, Color color, boolean fill)
	{
		this(null, centerX, centerY, radius, color, fill);
	}
	
	@Override
	public void draw(Graphics2D g2d)
	{
		super.draw(g2d);
		
		if (isFilled())
		{
			g2d.fill(getEllipse());
		}
		else
		{
			g2d.draw(getEllipse());
		}
	}
	
	/**
	 * Vrati elipsu opisujucu tento kruh.
	 */
	protected Ellipse2D.Double getEllipse()
	{
		// Bounding box centered on the origin, which draw has already moved to the center; e.g.
		// radius 5 gives x = -5, y = -5, width 10, height 10.
		return new Ellipse2D.Double(-radius, -radius,
				radius * 2, radius * 2);
	}
	
	/**
	 * Vracia radius kruhu.
	 * 
	 * @return Radius kruhu.<br>
	 * 
	 * @see #setRadius(double)
	 */
	public double getRadius()
	{
		return radius;
	}
	
	/**
	 * Nastavi radius kruhu.
	 * 
	 * @param newRadius Radius kruhu.<br>
	 * 
	 * @see #getRadius()
	 */
	public void setRadius(final double newRadius)
	{
		// Checked before the synchronized block, so a negative radius throws in the caller and
		// nothing changes or fires. Zero is allowed.
		throwIfNegative(newRadius, "zaporny polomer");
		
		/* SINCHRONIZOVANY MECHANIZMUS NASTAVOVANIA */
		SyncGui.invokeAndWait(new Runnable()
		{
			public void run()
			{
				CircleView.this.radius = newRadius;
				CircleView.this.fireChanged();
			}
		});
	}
	
	/**
	 * Kontrola, ci dane suradnice v koordinatnom systeme tohoto objektu patria do
	 * tohoto objektu.
	 * 
	 * @param internalPosition
	 *                Suradnice v koordinatnom systeme tohoto objektu.
	 * @return Boolean, ci dane suradnice v koordinatnom systeme tohoto objektu
	 *         patria do tohoto objektu.<br>
	 * <br>
	 */
	@Override
	public boolean containsInternal(Position internalPosition)
	{
		double x = internalPosition.getX();
		double y = internalPosition.getY();
		// Compares squared distances, so no square root is needed. The edge counts as inside: with
		// radius 5, the point (3, 4) gives 25 <= 25.
		return x*x + y*y <= radius*radius;
	}

	@Override
	public String toString()
	{
		return super.toString() + ", radius=" + radius;
	}
}
