/*
 * Image layer with no state or behavior of its own. Its three constructors forward every argument
 * unchanged to AbstractImage; they differ only in whether the picture is given as a String, File
 * or URL. Each movement and position method simply calls the superclass version. As a result,
 * these methods are declared public at this level for code holding an AbstractMovableImage or one
 * of the rotatable image subclasses built on it.
 */
package net.valvinor;

import java.io.File;
import java.net.URL;

import net.valvinor.geom.Position;
import net.valvinor.geom.Vector;

public abstract class AbstractMovableImage extends AbstractImage
{

	/**
	 * This class keeps no copy of any argument; all of them, including the reference point
	 * coordinates, go to the superclass constructor.
	 */
	public AbstractMovableImage(AbstractGroup parent, double positionX,
			double positionY, double angle, double resizeFactor,
			String imageFile, int imageReferencePointX, int imageReferencePointY)
	{
		super(parent, positionX, positionY, angle, resizeFactor, imageFile,
				imageReferencePointX, imageReferencePointY);
	}

	public AbstractMovableImage(AbstractGroup parent, double positionX,
			double positionY, double angle, double resizeFactor,
			File imageFile, int imageReferencePointX, int imageReferencePointY)
	{
		super(parent, positionX, positionY, angle, resizeFactor, imageFile,
				imageReferencePointX, imageReferencePointY);
	}

	public AbstractMovableImage(AbstractGroup parent, double positionX,
			double positionY, double angle, double resizeFactor, URL imageFile,
			int imageReferencePointX, int imageReferencePointY)
	{
		super(parent, positionX, positionY, angle, resizeFactor, imageFile,
				imageReferencePointX, imageReferencePointY);
	}

	/**
	 * Like every override in this class, it calls the superclass method with the same arguments
	 * and returns its result unchanged, so movement behavior is defined entirely above this class.
	 */
	@Override
	public void moveInDirection(double length, double angle)
	{
		super.moveInDirection(length, angle);
	}

	@Override
	public void moveTowards(double length, Position towards)
	{
		super.moveTowards(length, towards);
	}

	@Override
	public void move(double offsetX, double offsetY)
	{
		super.move(offsetX, offsetY);
	}

	@Override
	public void move(Vector offset)
	{
		super.move(offset);
	}

	@Override
	public int getRoundedPositionY()
	{
		return super.getRoundedPositionY();
	}

	@Override
	public int getRoundedPositionX()
	{
		return super.getRoundedPositionX();
	}

	@Override
	public double getPositionY()
	{
		return super.getPositionY();
	}

	@Override
	public double getPositionX()
	{
		return super.getPositionX();
	}

	@Override
	public Position getPosition()
	{
		return super.getPosition();
	}

	@Override
	public void setPositionY(double y)
	{
		super.setPositionY(y);
	}

	@Override
	public void setPositionX(double x)
	{
		super.setPositionX(x);
	}

	@Override
	public void setPosition(Position position)
	{
		super.setPosition(position);
	}

	@Override
	public void setPosition(double x, double y)
	{
		super.setPosition(x, y);
	}

}
