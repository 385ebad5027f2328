/*
 * Facade over a Window2D for the surface behind all shapes. Size, color and mouse-button queries
 * go straight to the window. Listeners go to a MouseEventConventer built with the window and this
 * Background as the event source.
 */
package net.valvinor;

import java.awt.Color;

import net.valvinor.geom.Position;
import net.valvinor.geom.Size;
import net.valvinor.mouse.MouseButton;
import net.valvinor.mouse.MouseEventSource;
import net.valvinor.mouse.MouseListener;

public class Background implements MouseEventSource
{

	private Window2D window;
	private MouseEventConventer mouseEventConventor;

	/**
	 * Package-private, so only code in this package creates the background for a window.
	 */
	Background(Window2D window)
	{
		this.window = window;
		this.mouseEventConventor = new MouseEventConventer(window, this);
	}

	public boolean isMouseButtonDown(MouseButton mouseButton)
	{
		return window.isMouseButtonDown(mouseButton);
	}

	public Position getMousePosition()
	{
		return this.window.getActualMousePosition();
	}

	@Override
	public void addMouseListener(MouseListener listener)
	{
		this.mouseEventConventor.addMouseChangedListener(listener);
	}

	@Override
	public void removeMouseListener(MouseListener listener)
	{
		this.mouseEventConventor.removeMouseChangedListener(listener);
	}

	public void setColor(Color backgroundColor)
	{
		window.setBackground(backgroundColor);
	}

	public int getHeight()
	{
		return window.getHeight();
	}

	public int getWidth()
	{
		return window.getWidth();
	}

	/**
	 * Builds a new Size from the current width and height on each call; a 640 by 480 window gives
	 * Size(640, 480).
	 */
	public Size getSize()
	{
		return new Size(getWidth(), getHeight());
	}

}
