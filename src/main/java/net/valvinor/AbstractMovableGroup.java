/*
 * Group whose movement and position members are public, so outside code can move a whole group;
 * its items follow because they are drawn in the group's translated context. Each override here
 * only forwards to the superclass. Rotation and the adding or removing of items stay protected.
 */
package net.valvinor;

import net.valvinor.geom.Position;
import net.valvinor.geom.Vector;

public abstract class AbstractMovableGroup extends AbstractGroup
{
	public AbstractMovableGroup(AbstractGroup parent, Position position) 
	{
		super(parent, position);
	}
	
	/**
	 * A non-null parent adds this group to that parent's list during construction.
	 */
	public AbstractMovableGroup(AbstractGroup parent, 
			               double positionX, double positionY) 
	{
		super(parent, positionX, positionY);
	}
	
	public AbstractMovableGroup(AbstractGroup parent, Position position, double angle) 
	{
		  super(parent, position, angle);
	}
	
	public AbstractMovableGroup(AbstractGroup parent, 
			   double positionX, double positionY, double angle) 
	{
		  super(parent, positionX, positionY, angle);
	}
	
	/**
	 * No parent is given, so the group starts as a root.
	 */
	public AbstractMovableGroup(double positionX, double positionY, 
			                                                  double angle) 
	{ 
		  super(positionX, positionY, angle);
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
     * override, so overriding it in a subclass captures every position change.
     */
    @Override
	public void setPosition(double x, double y) {super.setPosition(x, y); }
}
