/*
 * Adds a filled-or-outline flag and mouse support to single-color shapes. Subclasses read isFilled
 * while drawing to choose between filling and outlining, and they supply containsInternal for hit
 * testing. Mouse registration goes through one MouseMediator, created on first use with this
 * component as its source.
 */
package net.valvinor;

import java.awt.Color;

import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseListener;

abstract class AbstractSingleColorFillComponent
		extends AbstractSingleColorComponent implements MouseEventDrawableSource
{
	private boolean isFilled;
	/**
	 * Null until first needed; the methods below only reach it through getMouseMediator, so the
	 * manager and the listeners all end up on the same mediator.
	 */
	private MouseMediator mouseMediator;

	public AbstractSingleColorFillComponent(double centerX, double centerY,
			double angle, Color color, boolean isFilled)
	{
		super(centerX, centerY, angle, color);
		this.isFilled = isFilled;
	}

	/**
	 * The flag change and fireChanged run together inside the Runnable given to
	 * SyncGui.invokeAndWait.
	 */
	public void setFilled(final boolean filled)
	{
		SyncGui.invokeAndWait(new Runnable()
		{
			@Override
			public void run()
			{
				AbstractSingleColorFillComponent.this.isFilled = filled;
				fireChanged();
			}
		});
	}

	public boolean isFilled()
	{
		return this.isFilled;
	}

	@Override
	public String toString()
	{
		return super.toString()
				+ ", isFilled=" + isFilled;
	}

	@Override
	public void setMouseManager(MouseManager manager)
	{
		getMouseMediator().setMouseManager(manager);
	}

	private MouseMediator getMouseMediator()
	{
		if (this.mouseMediator == null)
		{
			this.mouseMediator = new MouseMediator(this);
		}
		return this.mouseMediator;
	}

	@Override
	public void addMouseListener(MouseListener listener)
	{
		getMouseMediator().addMouseChangedListener(listener);
	}

	@Override
	public void removeMouseListener(MouseListener listener)
	{
		getMouseMediator().removeMouseChangedListener(listener);
	}

	@Override
	public abstract boolean containsInternal(Position internalPosition);

}
