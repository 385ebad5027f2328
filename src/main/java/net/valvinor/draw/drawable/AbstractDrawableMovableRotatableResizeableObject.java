package net.valvinor.draw.drawable;

import java.awt.Graphics2D;
import java.awt.Point;

import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;

/**
 * Vseobecny abstraktny objekt, ktory moze byt posunuty do nejakej pozicie,
 * otoceny o urcity uhol a zvacseny o zadane mnozstvo.
 */
abstract class AbstractDrawableMovableRotatableResizeableObject extends
		AbstractDrawableMovableRotatableObject
{
	/**
	 * Scale factor applied in draw after translation and rotation; 1.0 leaves the size unchanged.
	 */
	private double resize;
	
	public AbstractDrawableMovableRotatableResizeableObject(Position position)
	{
		this(position.getX(), position.getY());
	}
	
	public AbstractDrawableMovableRotatableResizeableObject(double centerX,
			double centerY)
	{
		// Delegates through the angle constructor, which sets the factor to 1.0.
		this(centerX, centerY, 0);
	}
	
	public AbstractDrawableMovableRotatableResizeableObject(Point point,
			double angle)
	{
		this(point.getX(), point.getY(), angle);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param centerX Pozicia stredu x.
	 * @param centerY Pozicia stredu y.
	 * @param angle Uhol rotacie v radianoch.
	 */
	public AbstractDrawableMovableRotatableResizeableObject(double centerX,
			double centerY, double angle)
	{
		this(centerX, centerY, angle, 1.0);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param center Pozicia stredu.
	 * @param angle Uhol rotacie v radianoch.
	 * @param resizeFactor Faktor roztiahnutia obrazca.
	 */
	public AbstractDrawableMovableRotatableResizeableObject(Position center,
			double angle, double resizeFactor)
	{
		this(center.getX(), center.getY(), angle);
		// The chained constructor already set 1.0; this overwrites it with the given factor.
		this.resize = resizeFactor;
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param centerX Pozicia stredu x.
	 * @param centerY Pozicia stredu y.
	 * @param angle Uhol rotacie v radianoch.
	 * @param resizeFactor Faktor roztiahnutia obrazca.
	 */
	public AbstractDrawableMovableRotatableResizeableObject(double centerX,
			double centerY, double angle, double resizeFactor)
	{
		super(centerX, centerY, angle);
		
		this.resize = resizeFactor;
	}
	
	@Override
	public void draw(Graphics2D g2d)
	{
		super.draw(g2d);
		
		// Scaling last means the shape scales about its own position and along its rotated axes.
		g2d.scale(getResizeFactor(), getResizeFactor());
	}
	
	/**
	 * Nastavi novy faktor roztiahnutia objektu. Defaultne ma hodnotu 1. Hodnota
	 * vacsia ako 1 zvacsuje objekt, zatial co mensia ako 1, tak ho zmensuje.<br>
	 * <br>
	 * 
	 * @param resizeFactor Novy faktor roztiahnutia objektu.
	 * 
	 * @see #getResizeFactor()
	 */
	public void setResizeFactor(final double resizeFactor)
	{
		/* SINCHRONIZOVANY MECHANIZMUS NASTAVOVANIA */
		SyncGui.invokeAndWait(new Runnable()
		{
			public void run()
			{
				AbstractDrawableMovableRotatableResizeableObject.this.resize = resizeFactor;
				AbstractDrawableMovableRotatableResizeableObject.this.fireChanged();
			}
		});
	}
	
	/**
	 * Vrati faktor roztiahnutia objektu.
	 * 
	 * @return Faktor roztiahnutia objektu.<br>
	 * 
	 * @see #setResizeFactor(double)
	 */
	public double getResizeFactor()
	{
		return resize;
	}
	
	@Override
	public Position externalToInternalCoordinates(Position externalPosition)
	{
		// Reverse of draw: super removes translation and rotation, then the scale is divided out.
		// A factor of 0 gives infinite or NaN coordinates.
		Position internal = super.externalToInternalCoordinates(externalPosition);
		
		/* A uz len vlastne roztiahnutie/zmensenie. */
		double x = internal.getX() / getResizeFactor();
		double y = internal.getY() / getResizeFactor();
		internal.set(x, y);
		
		return internal;
	}
	
	@Override
	public Position internalToExternalCoordinates(Position internalPosition)
	{
		/* Vlastne roztiahnutie/zmensenie. */
		double x = internalPosition.getX() * getResizeFactor();
		double y = internalPosition.getY() * getResizeFactor();
		Position external = new Position(x, y);
		
		external = super.internalToExternalCoordinates(external);
		
		return external;
	}
	
	@Override
	public String toString()
	{
		return super.toString() + ", resize=" + resize;
	}
}
