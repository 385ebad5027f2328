/*
 * Adds the rotation methods to the image chain without new state. The String, File and URL
 * constructors pass every argument, including the initial angle, unchanged to
 * AbstractMovableImage. moveForwards, rotate, setRotation and getRotation each call the superclass
 * method, while movement and position methods come from AbstractMovableImage;
 * AbstractMovableRotatableResizeableImage extends this class.
 */
package net.valvinor;

import java.io.File;
import java.net.URL;

public abstract class AbstractMovableRotatableImage extends
		AbstractMovableImage
{

	public AbstractMovableRotatableImage(AbstractGroup parent,
			double positionX, double positionY, double angle,
			double resizeFactor, String imageFile, int imageReferencePointX,
			int imageReferencePointY)
	{
		super(parent, positionX, positionY, angle, resizeFactor, imageFile,
				imageReferencePointX, imageReferencePointY);
	}

	public AbstractMovableRotatableImage(AbstractGroup parent,
			double positionX, double positionY, double angle,
			double resizeFactor, File imageFile, int imageReferencePointX,
			int imageReferencePointY)
	{
		super(parent, positionX, positionY, angle, resizeFactor, imageFile,
				imageReferencePointX, imageReferencePointY);
	}

	public AbstractMovableRotatableImage(AbstractGroup parent,
			double positionX, double positionY, double angle,
			double resizeFactor, URL imageFile, int imageReferencePointX,
			int imageReferencePointY)
	{
		super(parent, positionX, positionY, angle, resizeFactor, imageFile,
				imageReferencePointX, imageReferencePointY);
	}

	/**
	 * Only delegates, like the other three rotation methods below; no rotation value is stored in
	 * this class.
	 */
	@Override
	public void moveForwards(double length)
	{
		super.moveForwards(length);
	}

	@Override
	public void rotate(double deltaAngle)
	{
		super.rotate(deltaAngle);
	}

	@Override
	public void setRotation(double angle)
	{
		super.setRotation(angle);
	}

	@Override
	public double getRotation()
	{
		return super.getRotation();
	}

}
