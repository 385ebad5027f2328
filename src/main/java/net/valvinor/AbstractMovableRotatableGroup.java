/*
 * Group base that forwards everything to AbstractMovableGroup. Its five constructors pass parent,
 * position and optional angle straight through. The four rotation methods only call the
 * superclass, which declares rotation publicly at this level; Group builds directly on this class.
 */
package net.valvinor;

import net.valvinor.geom.Position;

public abstract class AbstractMovableRotatableGroup extends AbstractMovableGroup
{

	public AbstractMovableRotatableGroup(AbstractGroup parent,
			Position position)
	{
		super(parent, position);
	}

	public AbstractMovableRotatableGroup(AbstractGroup parent,
			double positionX, double positionY)
	{
		super(parent, positionX, positionY);
	}

	public AbstractMovableRotatableGroup(AbstractGroup parent,
			Position position, double angle)
	{
		super(parent, position, angle);
	}

	public AbstractMovableRotatableGroup(AbstractGroup parent,
			double positionX, double positionY, double angle)
	{
		super(parent, positionX, positionY, angle);
	}

	/**
	 * Unlike every other constructor in this class, this one passes no parent argument.
	 */
	public AbstractMovableRotatableGroup(double positionX, double positionY,
			double angle)
	{
		super(positionX, positionY, angle);
	}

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
