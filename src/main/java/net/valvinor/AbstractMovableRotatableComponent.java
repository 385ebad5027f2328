/*
 * Package-private base for drawable shapes that can be moved and rotated; it holds no fields, and
 * every method forwards to AbstractDrawableMovableRotatableObject. Its four constructors let a
 * subclass give the position as two doubles or as a Position, with or without an angle. The public
 * methods match those declared in IMovable and IRotatable, plus getPositionInRootGroup, so
 * subclasses such as the single-color components inherit a public movement and rotation API from
 * this one place.
 */
package net.valvinor;

import net.valvinor.geom.Position;
import net.valvinor.geom.Vector;

abstract class AbstractMovableRotatableComponent extends AbstractDrawableMovableRotatableObject
{

	public AbstractMovableRotatableComponent(double positionX, double positionY, double angle)
	{
		super(positionX, positionY, angle);
	}

	public AbstractMovableRotatableComponent(Position position, double angle)
	{
		super(position, angle);
	}

	/**
	 * Without an angle argument, the starting rotation is whatever the superclass constructor
	 * chooses.
	 */
	public AbstractMovableRotatableComponent(double positionX, double positionY)
	{
		super(positionX, positionY);
	}

	public AbstractMovableRotatableComponent(Position position)
	{
		super(position);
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

	/**
	 * This is the only method here not listed in IMovable or IRotatable; it too just returns the
	 * superclass result.
	 */
	@Override
	public Position getPositionInRootGroup()
	{
		return super.getPositionInRootGroup();
	}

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
	public void move(double deltaX, double deltaY)
	{
		super.move(deltaX, deltaY);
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
