/*
 * Adds a uniform scale factor on top of translation and rotation. Drawing scales the context after
 * it has been rotated. The coordinate conversions divide by the factor going inward and multiply
 * by it going outward. Constructors that take no factor end with 1.0. setResizeFactor stores the
 * new factor and fires a change through SyncGui.invokeAndWait.
 */
package net.valvinor;

import java.awt.Graphics2D;
import java.awt.Point;

import net.valvinor.geom.Position;

abstract class  AbstractDrawableMovableRotatableResizeableObject
                        extends AbstractDrawableMovableRotatableObject
{
    private double resize;

    public AbstractDrawableMovableRotatableResizeableObject(Position position) 
    {
       this(position.getX(), position.getY());
    }
    
    public AbstractDrawableMovableRotatableResizeableObject(
        double positionX,double positionY) 
    { this(positionX, positionY, 0.0);}

    public AbstractDrawableMovableRotatableResizeableObject(Point position,
            double angle) 
    { this(position.getX(), position.getY(), angle); }

    public AbstractDrawableMovableRotatableResizeableObject(double positionX,
            double positionY, double angle) 
    {
       this(positionX, positionY, angle, 1.0);
    }

    public AbstractDrawableMovableRotatableResizeableObject(Position position,
          double angle, double resizeFactor) 
    {  
       // The chained constructor sets the factor to 1.0, and the next line overwrites it with the
       // given value.
       this(position.getX(), position.getY(), angle);
       this.resize = resizeFactor;
    }
    
    public AbstractDrawableMovableRotatableResizeableObject(double positionX,
            double positionY, double angle, double resizeFactor) 
    {  
        super(positionX, positionY, angle);
        this.resize = resizeFactor;
    }
    
    @Override void drawImpl(Graphics2D g2d) 
    {
       super.drawImpl(g2d);
       // The same factor is used on both axes; because it is applied last, the scaling happens
       // around the object's position in its rotated frame.
       g2d.scale(getResizeFactor(), getResizeFactor());
    }

    protected void setResizeFactor(final double resizeFactor) 
    { 
       SyncGui.invokeAndWait(new Runnable() {
          @Override public void run() {
              AbstractDrawableMovableRotatableResizeableObject.this.resize =
                 resizeFactor;
              fireChanged();
          }
       });
    }

    protected double getResizeFactor() { return resize; }

	@Override Position externalToInternalCoordinates(Position externalPosition)
	{
		Position internal = super.externalToInternalCoordinates(externalPosition);
		// Dividing after super undoes the scale once translation and rotation are removed; for
		// example, with a factor of 2, the point (4, 0) becomes (2, 0). A factor of 0 gives
		// infinite or NaN coordinates under double arithmetic.
		double x = internal.getX() / getResizeFactor();
		double y = internal.getY() / getResizeFactor();
		internal.set(x, y);
		return internal;
	}

	@Override Position internalToExternalCoordinates(Position internalPosition)
	{
		// The scale is applied before super rotates and translates, which mirrors the inward
		// order.
		double x = internalPosition.getX() * getResizeFactor();
		double y = internalPosition.getY() * getResizeFactor();
		Position external = new Position(x, y);
		external = super.internalToExternalCoordinates(external);
		return external;
	}

   @Override
   public String toString()
   {
      return super.toString() + ", resize=" + resize;
   }
}
