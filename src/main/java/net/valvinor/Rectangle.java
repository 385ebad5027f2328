/*
 * Draws a rectangle centered on the component position and tests points for mouse hits in the same
 * internal coordinate frame. Drawing and the hit test both read the width and height fields. Each
 * setter validates on the caller's thread, then assigns the value and calls fireChanged on the
 * event dispatch thread.
 */
package net.valvinor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import net.valvinor.geom.Position;
import net.valvinor.geom.Size;

public final class Rectangle extends AbstractSingleColorFillComponent
{
   private double width;
   private double height;

   public Rectangle(AbstractGroup parent, double centerX, double centerY, double width, double height, double angle, Color color, boolean fill)
   {
      super(centerX, centerY, angle, color, fill);
      this.width = width;
      this.height = height;
      setParent(parent);
   }

   public Rectangle(double centerX, double centerY, double width, double height, double angle, Color color, boolean fill)
   {
      this(null, centerX, centerY, width, height, angle, color, fill);
   }

   public Rectangle(AbstractGroup parent, double centerX, double centerY, double width, double height, double angle, Color color)
   {
      this(parent, centerX, centerY, width, height, angle, color, true);
   }

   public Rectangle(AbstractGroup parent, double centerX, double centerY, double width, double height)
   {
      this(parent, centerX, centerY, width, height, 0, DEFAULT_COLOR);
   }

   public double getWidth()
   {
      return width;
   }

   public double getHeight()
   {
      return height;
   }

   public void setWidth(double newWidth)
   {
      // Validation runs before the hand-off, so the exception is raised on the caller's thread and
      // nothing changes.
      throwIfNegative(newWidth, "zaporna sirka");

      SyncGui.invokeAndWait(new Runnable()
      {
         @Override
         public void run()
         {
            width = newWidth;
            fireChanged();
         }
      });
   }

   public void setHeight(double newHeight)
   {
      throwIfNegative(newHeight, "zaporna vyska");

      SyncGui.invokeAndWait(new Runnable()
      {
         @Override
         public void run()
         {
            height = newHeight;
            fireChanged();
         }
      });
   }

   public void setSize(double newWidth, double newHeight)
   {
      throwIfNegative(newWidth, "zaporna sirka");
      throwIfNegative(newHeight, "zaporna vyska");

      SyncGui.invokeAndWait(new Runnable()
      {
         @Override
         public void run()
         {
            // Both sizes change inside one task, so a single fireChanged covers both.
            width = newWidth;
            height = newHeight;
            fireChanged();
         }
      });
   }

   public void setSize(Size newSize)
   {
      setSize( newSize.getWidth(), newSize.getHeight() );
   }

   @Override
   void drawImpl(Graphics2D g2d)
   {
      super.drawImpl(g2d);

      if ( isFilled() ) g2d.fill( getRectangle() );
      else g2d.draw( getRectangle() );
   }

   private Rectangle2D.Double getRectangle()
   {
      // The origin sits at the rectangle's center, so the component position marks its center, not
      // its corner.
      return new Rectangle2D.Double(-width/2.0, -height/2.0, width, height);
   }

   private Position[] getTransformed()
   {
      Position[] result = new Position[4];
      return result;
   }

   @Override
   public boolean containsInternal(Position internalPosition)
   {
      double x = internalPosition.getX();
      double y = internalPosition.getY();
      double w = this.width/2.0;
      double h = this.height/2.0;

      // The bounds are half-open: left and top edges are inside, right and bottom edges are not.
      // Example: width 10 and height 4 accept x in [-5, 5) and y in [-2, 2), so (5, 0) is outside.
      return x >= -w && x < w && y >= -h && y < h;
   }

   @Override
   public String toString()
   {
      String result = super.toString();
      result += ", size=[" + this.width + " x " + this.height + ']';

      return result;
   }
}
