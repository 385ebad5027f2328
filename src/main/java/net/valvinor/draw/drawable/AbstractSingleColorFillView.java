package net.valvinor.draw.drawable;

import java.awt.Color;

import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseChangedListener;
import net.valvinor.mouse.MouseEventDrawableSource;
import net.valvinor.mouse.MouseManager;
import net.valvinor.mouse.MouseMediator;
import net.valvinor.sync.SyncGui;

/**
 * Vseobecny objekt s iba jednou farbou vykreslovania, moze byt vyplneny a je zdrojom udalosti mysi.
 */
abstract class AbstractSingleColorFillView extends AbstractSingleColorView implements MouseEventDrawableSource
{
	/** Boolean, ci je objekt vyplneny. */
	private boolean isFilled;
	
	/** Sprostredkovatel udalosti mysi. */
	private MouseMediator mouseMediator;
	
	/**
	 * Konstruktor.
	 * 
	 * @param centerX Stred x.
	 * @param centerY Stred y.
	 * @param angle Uhol v radianoch.
	 * @param color Farba vykreslovania.
	 * @param isFilled Boolean, ci je objekt vyplneny alebo nie.
	 */
	public AbstractSingleColorFillView(double centerX, double centerY, double angle, Color color, boolean isFilled)
	{
		// Fill state is set here and changed only through setFilled; subclasses choose fill or
		// outline in draw.
		super(centerX, centerY, angle, color);
		
		this.isFilled = isFilled;
	}
	
	/**
	 * Nastavi vyplnanie na hodnotu filled.
	 * 
	 * @param filled Boolean, ci mame vyplnat objekt alebo nie.
	 */
	public void setFilled(final boolean filled)
	{
		/* SINCHRONIZOVANY MECHANIZMUS NASTAVOVANIA */
		SyncGui.invokeAndWait(new Runnable()
		{		
			public void run()
			{
				// Value first, then fireChanged, so listeners see the new fill state.
				AbstractSingleColorFillView.this.isFilled = filled;
				AbstractSingleColorFillView.this.fireChanged();
			}
		});
	}
	
	/**
	 * Vrati boolean, ci je objekt vyplneny.
	 * 
	 * @return Boolean, ci je objekt vyplneny.<br>
	 * 
	 * @see #setFilled(boolean)
	 */
	public boolean isFilled()
	{
		return isFilled;
	}
	
	@Override
	public String toString()
	{
		return super.toString() + ", isFilled=" + isFilled;
	}
	
	/**
	 * Re-declared abstract so every shape supplies its own hit test, given a point already in the
	 * shape's own coordinates.
	 */
	@Override
	abstract public boolean containsInternal(Position internalPosition);
	
	/**
	 * Vrati {@link MouseMediator} daneho objektu a ak este nie je vytvoreny, tak ho vytvori.
	 * 
	 * @return {@link MouseMediator} daneho objektu.<br>
	 * <br>
	 */
	private MouseMediator getMouseMediator()
	{
		// The mediator is created on first use, so shapes that never get mouse listeners or a
		// manager never build one.
		if (mouseMediator == null)
		{
			mouseMediator = new MouseMediator(this);
		}
		
		return mouseMediator;
	}
	
	@Override
	public void setMouseManager(MouseManager manager)
	{
		// All mouse calls go through getMouseMediator, never the field directly, so the lazy
		// creation cannot be skipped.
		getMouseMediator().setMouseManager(manager);
	}
	
	@Override
	public void addMouseChangedListener(MouseChangedListener listener)
	{
		getMouseMediator().addMouseChangedListener(listener);
	}
	
	@Override
	public void removeMouseChangedListener(MouseChangedListener listener)
	{
		getMouseMediator().removeMouseChangedListener(listener);
	}
}
