package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;

import net.valvinor.sync.SyncGui;
import net.valvinor.util.StringFormatter;

/**
 * Vseobecny objekt s iba jednou farbou vykreslovania.
 */
abstract class AbstractSingleColorView extends AbstractDrawableMovableRotatableObject
{	
	/** Predvolena farba vykreslovania. */
	protected static final Color DEFAULT_COLOR = Color.BLACK;
	
	/** Aktualna farba komponenty. */
	private Color foregroundColor;
	
	/**
	 * Konstruktor.
	 * 
	 * @param centerX Stred x.
	 * @param centerY Stred y.
	 * @param angle Uhol v radianoch.
	 * @param color Farba vykreslovania.
	 */
	public AbstractSingleColorView(double centerX, double centerY, double angle, Color color)
	{
		super(centerX, centerY, angle);
		
		foregroundColor = color;
	}
	
	/**
	 * Nastavi farbu vykreslovania.
	 * 
	 * @param color Nova farba vykreslovania.
	 */
	public void setColor(final Color color)
	{
		/* SINCHRONIZOVANY MECHANIZMUS NASTAVOVANIA */
		SyncGui.invokeAndWait(new Runnable()
		{		
			public void run()
			{
				AbstractSingleColorView.this.foregroundColor = color;
				// Value before event, inside SyncGui.invokeAndWait like the other setters.
				AbstractSingleColorView.this.fireChanged();
			}
		});
	}
	
	/**
	 * Vrati farbu vykreslovania.
	 * 
	 * @return Farba vykreslovania.<br>
	 * 
	 * @see #setColor(Color)
	 */
	public Color getColor()
	{
		// Returns a new Color built from the stored ARGB value, not the stored instance.
		return new Color(foregroundColor.getRGB(), true);
	}
	
	@Override
	public void draw(Graphics2D g2d)
	{
		super.draw(g2d);
		// Set after the transform so the subclass drawing that follows uses it; the caller's g2d
		// keeps this color afterwards.
		g2d.setColor(foregroundColor);
	}
	
	@Override
	public String toString()
	{
		return super.toString() + ", color=" + StringFormatter.toString(foregroundColor);
	}
}
