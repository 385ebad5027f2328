/*
 * Package-private top of the image chain that also exposes resizing. Its three constructors
 * forward the same arguments to AbstractMovableRotatableImage, with the image given as a String,
 * File or URL. It re-declares getResizeFactor and setResizeFactor as public methods that call the
 * superclass. It stores nothing itself; the resizeFactor passed at construction goes up the chain
 * like every other argument.
 */
package net.valvinor;

import java.io.File;
import java.net.URL;

abstract class AbstractMovableRotatableResizeableImage extends
		AbstractMovableRotatableImage
{

	public AbstractMovableRotatableResizeableImage(AbstractGroup parent,
			double positionX, double positionY, double angle,
			double resizeFactor, String imageFile, int imageReferencePointX,
			int imageReferencePointY)
	{
		super(parent, positionX, positionY, angle, resizeFactor, imageFile,
				imageReferencePointX, imageReferencePointY);
	}

	public AbstractMovableRotatableResizeableImage(AbstractGroup parent,
			double positionX, double positionY, double angle,
			double resizeFactor, File imageFile, int imageReferencePointX,
			int imageReferencePointY)
	{
		super(parent, positionX, positionY, angle, resizeFactor, imageFile,
				imageReferencePointX, imageReferencePointY);
	}

	public AbstractMovableRotatableResizeableImage(AbstractGroup parent,
			double positionX, double positionY, double angle,
			double resizeFactor, URL imageFile, int imageReferencePointX,
			int imageReferencePointY)
	{
		super(parent, positionX, positionY, angle, resizeFactor, imageFile,
				imageReferencePointX, imageReferencePointY);
	}

	@Override
	public double getResizeFactor()
	{
		return super.getResizeFactor();
	}

	/**
	 * No range check happens in this class; whatever validation applies to the new factor is done
	 * by the superclass.
	 */
	@Override
	public void setResizeFactor(double resizeFactor)
	{
		super.setResizeFactor(resizeFactor);
	}

}
