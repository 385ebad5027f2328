/*
 * Adds a mutable position to a drawable object. Drawing translates the graphics context by that
 * position, and the coordinate conversions subtract or add it. After construction, every position
 * change ends in setPosition(double, double), which stores the new coordinates and calls
 * fireChanged inside a runnable passed to SyncGui.invokeAndWait. The movement helpers take a copy
 * from getPosition, change the copy and write it back through setPosition, so listeners are told
 * of each move.
 */
package net.valvinor;

import java.awt.Graphics2D;

import net.valvinor.geom.Position;
import net.valvinor.geom.Vector;

abstract class  AbstractDrawableMovableObject 
                   extends AbstractDrawableObject
{
   private Position position;

   public AbstractDrawableMovableObject(double positionX,
                                        double positionY) 
   {
      super();
      position = new Position(positionX, positionY);    
   }

   public AbstractDrawableMovableObject(Position position) 
   { 
      this(position.getX(), position.getY());
   }

   @Override void drawImpl(Graphics2D g2d) 
   {
      g2d.translate(getPositionX(), getPositionY());
   }

   protected void setPosition(double x, double y) 
   {
      // Storing the coordinates and notifying listeners happen together in one runnable, so a
      // listener that redraws only runs after the new values are stored.
      SyncGui.invokeAndWait(new Runnable() {
         @Override public void run() {
            position.set(x, y); fireChanged();
         }
      });
   }

   protected void setPosition(Position position) 
   { setPosition(position.getX(), position.getY()); }

   protected void setPositionX(double x) 
   { setPosition(x, getPositionY());}

   protected void setPositionY(double y) 
   { setPosition(getPositionX(), y);}
    
   /**
    * Returns a new Position built from the field, so a caller editing the result does not move the
    * object until it calls setPosition.
    */
   protected Position getPosition() { return new Position(position); }
    
   protected double getPositionX() { return position.getX(); }
   protected double getPositionY() { return position.getY(); }
   protected int getRoundedPositionX() { return position.getRoundedX(); }
   protected int getRoundedPositionY() { return position.getRoundedY(); }

	protected void move(double offsetX, double offsetY)
	{ setPosition(position.getX() + offsetX, position.getY() + offsetY); }

	protected void move(Vector offset) 
	{
	   move(offset.getX(), offset.getY());
	}

	/**
	 * Presunie objekt smerom k hodnote pozicie {@code towards}
	 * 
	 * @param  length   vzdialenost o kolko sa presunie
	 * @param  towards  bod v ktorom smere sa chce presunut
	 */
	protected void moveTowards(double length, Position towards)
	{
		// The local variable shadows the field, and the change only takes effect through
		// setPosition, which also fires the change event.
		Position position = getPosition();
		position.moveTowards(length, towards);
		setPosition(position);
	}
	
	protected void moveInDirection(double length, double angle)
	{
		Position position = getPosition();
		position.moveInDirection(length, angle);
		setPosition(position);
	}

	/**
	 * The base conversion is applied first, then the position is subtracted; for example, at
	 * position (10, 5) the external point (12, 8) becomes internal (2, 3).
	 */
	@Override Position externalToInternalCoordinates(Position externalPosition)
	{
		Position internal = super.externalToInternalCoordinates(externalPosition);
		internal.add(-getPositionX(), -getPositionY());
		return internal;
	}

	@Override Position internalToExternalCoordinates(Position internalPosition)
	{
		Position external = new Position(internalPosition);
		external.add(getPositionX(), getPositionY());
		return external;
	}

	Position getPositionInRootGroup()
	{
		// Maps this object's own origin (0, 0) outward through each ancestor group up to the root.
		return internalToGlobalCoordinates(new Position(0.0, 0.0));
	}

   @Override
   public String toString()
   {
      return "position=" + position;
   }
}
