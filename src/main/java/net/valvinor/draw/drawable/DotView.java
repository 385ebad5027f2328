package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;

import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;
import net.valvinor.util.StringFormatter;

/**
 * Bodka.
 */
public final class DotView extends AbstractDrawableMovableObject
{
	/** Farba. */
	private Color color;
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param position Pozicia.
	 */
	public DotView(GroupView parent, Position position)
	{
		// Defaults to black through the chained constructors.
		this(parent, position.getX(), position.getY());
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param position Pozicia.
	 * @param color Farba.
	 */
	public DotView(GroupView parent, Position position, Color color)
	{
		this(parent, position.getX(), position.getY(), color);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param positionX Pozicia x.
	 * @param positionY Pozicia y.
	 */
	public DotView(GroupView parent, double positionX, double positionY)
	{
		this(parent, positionX, positionY, Color.BLACK);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param parent Rodic.
	 * @param positionX Pozicia x.
	 * @param positionY Pozicia y.
	 * @param color Farba.
	 */
	public DotView(GroupView parent, double positionX, double positionY, Color color)
	{
		super(positionX, positionY);
		
		this.color = color;
		
		// Attached to the parent only after the color is set; a null parent leaves it unattached.
		setParent(parent);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param positionX Pozicia x.
	 * @param positionY Pozicia y.
	 * @param color Farba.
	 */
	public DotView(double positionX, double positionY, Color color)
	{
		this(null, positionX, positionY, color);
	}
	
	/**
	 * Vracia farbu.
	 * 
	 * @return Farba.<br>
	 * 
	 * @see #setColor(Color)
	 */
	public Color getColor()
	{
		// Returns the stored instance.
		return color;
	}
	
	/**
	 * Nastavi farbu.
	 * 
	 * @param color Nova farba.<br>
	 * 
	 * @see #getColor()
	 */
	public void setColor(final Color color)
	{
		/* SINCHRONIZOVANY MECHANIZMUS NASTAVOVANIA */
		SyncGui.invokeAndWait(new Runnable()
		{
			public void run()
			{
				DotView.this.color = color;
				fireChanged();
			}
		});
	}
	
	@Override
	public void draw(Graphics2D g2d)
	{
		super.draw(g2d);
		
		g2d.setColor(this.color);
		// A zero-length line draws a single dot at the local origin, which draw has already
		// translated to the position.
		g2d.drawLine(0, 0, 0, 0);
	}
	
	@Override
	public String toString()
	{
		return super.toString() + ", color=" + StringFormatter.toString(color);
	}
}
