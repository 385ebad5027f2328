/*
 * Adds a rotation angle to the movable object. Drawing applies the angle after the inherited
 * translation, so the object turns around its own position. Converting inward first undoes the
 * translation through super and then rotates by the negative angle. Converting outward rotates
 * first and then adds the translation, which reverses the inward steps in the opposite order.
 * setRotation stores the angle and fires a change on the same SyncGui path as setPosition.
 */
package net.valvinor;

import java.awt.Graphics2D;

import net.valvinor.geom.Position;

abstract class  AbstractDrawableMovableRotatableObject
                     extends AbstractDrawableMovableObject

{
    private double angle;

    public AbstractDrawableMovableRotatableObject(double positionX,
            double positionY, double angle) 
    {
        super(positionX, positionY);

        this.angle = angle;
    }

    public AbstractDrawableMovableRotatableObject(Position position, double angle) 
    { 
        this(position.getX(), position.getY(), angle);
    }

    public AbstractDrawableMovableRotatableObject(double positionX,
        double positionY) 
    { this(positionX, positionY, 0.0); }

    public AbstractDrawableMovableRotatableObject(Position position) 
    { this(position.getX(), position.getY()); }

	@Override void drawImpl(Graphics2D g2d) 
	{
		super.drawImpl(g2d);
		// Graphics2D.rotate takes radians, so the stored angle is in radians. Because the rotation
		// follows the translate in super, it happens around the object's position and not around
		// the parent's origin.
		g2d.rotate(getRotation());
	}
	
    protected double getRotation() { return angle; }
    
    protected void setRotation(final double angle)
    { 
       SyncGui.invokeAndWait(new Runnable() {
           @Override public void run() {
              AbstractDrawableMovableRotatableObject.this.angle = angle;
              fireChanged();
           }
        });
    }

    protected void rotate(double deltaAngle) 
    { setRotation(getRotation() + deltaAngle); }

	/**
	 * Moves along the current heading by passing the rotation angle to Position.moveInDirection,
	 * then commits the result through setPosition.
	 */
	protected void moveForwards(double length)
	{
		Position position = getPosition();
		position.moveInDirection(length, getRotation());
		setPosition(position);
	}

	@Override Position externalToInternalCoordinates(Position externalPosition)
	{
		Position internal = super.externalToInternalCoordinates(externalPosition);
		
		// rotacia o -theta (rotacna matica)
		double theta = -getRotation();
		double x = internal.getX();
		double y = internal.getY();
		double xx, yy;
		
		// Worked example: with a rotation of π/2, theta is -π/2, so the internal point (0, 1)
		// becomes (1, 0).
		xx = x * Math.cos(theta) - y * Math.sin(theta);
		yy = x * Math.sin(theta) + y * Math.cos(theta);
		internal.set(xx, yy);
		
		return internal;
	}

	@Override Position internalToExternalCoordinates(Position internalPosition)
	{
		double theta = getRotation();
		double x = internalPosition.getX();
		double y = internalPosition.getY();
		double xx, yy;
		
		// Rotates by +theta before super adds the position, which is the reverse of the order in
		// externalToInternalCoordinates.
		xx = x * Math.cos(theta) - y * Math.sin(theta);
		yy = x * Math.sin(theta) + y * Math.cos(theta);
		Position external = new Position(xx, yy);
		external = super.internalToExternalCoordinates(external);
		
		return external;
	}

   @Override
   public String toString()
   {
       return super.toString() + ", rotation=" + angle;
   }
}
