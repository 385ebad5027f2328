/*
 * Makes the movement and position members of AbstractDrawableMovableObject public, for components
 * that move but neither rotate nor scale. Every override here only calls the superclass version,
 * so position changes still go through the SyncGui update and change notification defined there.
 */
package net.valvinor;

import net.valvinor.geom.Position;
import net.valvinor.geom.Vector;

/**
 * Component with movable features only
 * 
 */
abstract class AbstractMovableComponent extends AbstractDrawableMovableObject
{
	public AbstractMovableComponent(double positionX, double positionY)
	{
		super(positionX, positionY);
	}
	
	public AbstractMovableComponent(Position position)
	{
		super(position);
	}

	//-----------------------------------------------------------------
    @Override
	public Position getPositionInRootGroup() { return super.getPositionInRootGroup();}
	@Override
	public void moveInDirection(double length, double angle) {super.moveInDirection(length, angle); }
	@Override
	public void moveTowards(double length, Position towards) {super.moveTowards(length, towards); }
	@Override
	public void move(double offsetX, double offsetY) {super.move(offsetX, offsetY); }
	@Override
	public void move(Vector offset) {super.move(offset); }
	@Override
	public int getRoundedPositionY() {return super.getRoundedPositionY(); }
    @Override
	public int getRoundedPositionX() {return super.getRoundedPositionX(); }
    @Override
	public double getPositionY() {return super.getPositionY(); }
    @Override
	public double getPositionX() {return super.getPositionX();}
    @Override
	public Position getPosition() {return super.getPosition();}
    @Override
	public void setPositionY(double y) {super.setPositionY(y); }
    @Override
	public void setPositionX(double x) {super.setPositionX(x); }
    @Override
	public void setPosition(Position position) {super.setPosition(position); }
    /**
     * Through dynamic dispatch, each other setter and move method in this class ends in this
     * override. A subclass that overrides it therefore sees every position change.
     */
    @Override
	public void setPosition(double x, double y) {super.setPosition(x, y); }
}
