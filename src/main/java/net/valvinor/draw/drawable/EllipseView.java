package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;

/**
 * Elipsa.
 */
public final class EllipseView extends AbstractSingleColorFillView
{
	/** Polomer elipsy v smere x. */
	private double radiusX;
	
	/** Polomer elipsy v smere y. */
	private double radiusY;
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param centerX Pozicia stredu x.
	 * @param centerY Pozicia stredu y.
	 * @param radiusX Polomer elipsy v smere x.
	 * @param radiusY Polomer elipsy v smere y.
	 * @param angle Uhol rotacie v radianoch.
	 * @param color Farba.
	 * @param fill Boolean, ci je elipsa vyplnena.
	 */
	public EllipseView(GroupView parent, double centerX,
			double centerY, double radiusX, double radiusY, double angle,
			Color color, boolean fill)
	{
		// Unlike CircleView, the ellipse keeps the given angle, so radiusX and radiusY lie along
		// the rotated axes.
		super(centerX, centerY, angle, color, fill);
		
		this.radiusX = radiusX;
		this.radiusY = radiusY;
		
		// Attached last, after both radii are set; a null parent leaves it unattached.
		setParent(parent);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param centerX Pozicia stredu x.
	 * @param centerY Pozicia stredu y.
	 * @param radiusX Polomer elipsy v smere x.
	 * @param radiusY Polomer elipsy v smere y.
	 * @param angle Uhol rotacie v radianoch.
	 * @param color Farba.
	 * @param fill Boolean, ci je elipsa vyplnena.
	 */
	public EllipseView(double centerX, double centerY, double radiusX,
			double radiusY, double angle, Color color, boolean fill)
	{
		this(null, centerX, centerY, radiusX, radiusY, angle, color, fill);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param centerX Pozicia stredu x.
	 * @param centerY Pozicia stredu y.
	 * @param radiusX Polomer elipsy v smere x.
	 * @param radiusY Polomer elipsy v smere y.
	 * @param angle Uhol rotacie v radianoch.
	 * @param color Farba.
	 */
	public EllipseView(GroupView parent, double centerX,
			double centerY, double radiusX, double radiusY,
			double angle, Color color)
	{
		this(parent, centerX, centerY, radiusX, radiusY, angle, color, true);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param centerX Pozicia stredu x.
	 * @param centerY Pozicia stredu y.
	 * @param radiusX Polomer elipsy v smere x.
	 * @param radiusY Polomer elipsy v smere y.
	 */
	public EllipseView(GroupView parent, double centerX,
			double centerY, double radiusX, double radiusY)
	{
		// Defaults: no rotation, DEFAULT_COLOR, and filled through the seven-argument constructor.
		this(parent, centerX, centerY, radiusX, radiusY,
				0, DEFAULT_COLOR);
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
	 * Vrati elipsu opisujucu tento objekt.
	 */
	protected Ellipse2D.Double getEllipse()
	{
		// Bounding box centered on the local origin; e.g. radii 4 and 2 give x = -4, y = -2, width
		// 8, height 4.
		return new Ellipse2D.Double(-radiusX, -radiusY,
				2.0 * radiusX, 2.0 * radiusY);
	}
	
	/**
	 * Vracia polomer elipsy v smere x.
	 * 
	 * @return Polomer elipsy v smere x.<br>
	 * 
	 * @see #setRadiusX(double)
	 */
	public double getRadiusX()
	{
		return radiusX;
	}
	
	/**
	 * Vracia polomer elipsy v smere y.
	 * 
	 * @return Polomer elipsy v smere y.<br>
	 * 
	 * @see #setRadiusY(double)
	 */
	public double getRadiusY()
	{
		return radiusY;
	}
	
	/**
	 * Nastavi polomer elipsy v smere x.
	 * 
	 * @param newRadiusX Novy polomer.<br>
	 * 
	 * @see #getRadiusX()
	 */
	public void setRadiusX(final double newRadiusX)
	{
		// Validated before the synchronized block, so a negative value throws in the caller and
		// nothing changes or fires.
		throwIfNegative(newRadiusX, "zaporny polomer v smere osi x");
		
		/* SINCHRONIZOVANY MECHANIZMUS NASTAVOVANIA */
		SyncGui.invokeAndWait(new Runnable()
		{
			public void run()
			{
				EllipseView.this.radiusX = newRadiusX;
				EllipseView.this.fireChanged();
			}
		});
	}
	
	/**
	 * Nastavi polomer elipsy v smere y.
	 * 
	 * @param newRadiusY Novy polomer elipsy v smere y.<br>
	 * 
	 * @see #getRadiusY()
	 */
	public void setRadiusY(final double newRadiusY)
	{
		throwIfNegative(newRadiusY, "zaporny polomer v smere osi y");
		
		/* SINCHRONIZOVANY MECHANIZMUS NASTAVOVANIA */
		SyncGui.invokeAndWait(new Runnable()
		{
			public void run()
			{
				EllipseView.this.radiusY = newRadiusY;
				EllipseView.this.fireChanged();
			}
		});
	}
	
	/**
	 * Nastavi polomer elipsy v smere x a y.
	 * 
	 * @param newRadiusX Novy polomer elipsy v smere x.
	 * @param newRadiusY Novy polomer elipsy v smere y.<br>
	 * 
	 * @see #setRadiusX(double)
	 * @see #setRadiusY(double)
	 */
	public void setRadiuses(final double newRadiusX, final double newRadiusY)
	{
		// Both values are checked before either is stored, so one bad radius leaves both
		// unchanged; on success a single change event covers both.
		throwIfNegative(newRadiusX, "zaporny polomer v smere osi x");
		throwIfNegative(newRadiusY, "zaporny polomer v smere osi y");
		
		/* SINCHRONIZOVANY MECHANIZMUS NASTAVOVANIA */
		SyncGui.invokeAndWait(new Runnable()
		{
			public void run()
			{
				EllipseView.this.radiusX = newRadiusX;
				EllipseView.this.radiusY = newRadiusY;
				EllipseView.this.fireChanged();
			}
		});
	}
	
	@Override
	public boolean containsInternal(Position pos)
	{
		// Works in internal coordinates, so position and rotation are already removed. Example
		// with radii 4 and 2: (2, 1) gives 4/16 + 1/4 = 0.5 <= 1, inside; the edge itself counts
		// as inside.
		double x = pos.getX();
		double y = pos.getY();
		double x2 = x*x;
		double y2 = y*y;
		// A zero radius would make the divisions below infinite or NaN, hence the check that
		// follows.
		double a2 = radiusX*radiusX;
		double b2 = radiusY*radiusY;
		
		/* Zdegenerovana elipsa neobsahuje ziaden bod. */
		if (a2 == 0 || b2 == 0) return false;
		else return x2/a2 + y2/b2 <= 1;
	}
	
	@Override
	public String toString()
	{
		return super.toString() + ", radiusX=" + radiusX + ", radiusY=" + radiusY;
	}
}
