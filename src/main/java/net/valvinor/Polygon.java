/*
 * Draws a polygon from integer vertex coordinates and tests points against it for mouse handling.
 * The constructor splits the interleaved x,y arguments into two parallel arrays, which drawing,
 * the containment test and toString all read. The containment test works only for convex shapes:
 * edge by edge, it checks that the point lies on the side matching the polygon's winding
 * direction.
 */
package net.valvinor;

import java.awt.Color;
import java.awt.Graphics2D;

import net.valvinor.geom.Position;

public final class Polygon extends AbstractSingleColorFillComponent
{
   private int[] xPoints;
   private int[] yPoints;

   public Polygon(AbstractGroup parent, double positionX, double positionY, int... points)
   {
      this(parent, positionX, positionY, Color.BLACK, true, points);
   }

   public Polygon(AbstractGroup parent, double positionX, double positionY, Color color, boolean fill, int... points)
   {
      super(positionX, positionY, 0.0, color, fill);

      // Example: 0,0, 10,0, 0,10 gives xPoints [0,10,0] and yPoints [0,0,10]; five numbers, or
      // four, are rejected.
      if ( points.length % 2 != 0 ) throw new IllegalArgumentException("neparny pocet suradnic x a y");
      if ( points.length < 3*2 ) throw new IllegalArgumentException("polygon musi mat minimalne 3 vrcholy");

      int max = points.length - points.length % 2;
      xPoints = new int[max/2];
      yPoints = new int[max/2];
      for ( int i=0; i<max; i+=2 )
      {
         int j = i/2;
         xPoints[j] = points[i];
         yPoints[j] = points[i + 1];
      }
      setParent(parent);
   }

   public Polygon(double positionX, double positionY, Color color, boolean fill, int... points)
   {
      this(null, positionX, positionY, color, fill, points);
   }

   @Override
   void drawImpl(Graphics2D g2d)
   {
      super.drawImpl(g2d);

      if ( isFilled() ) g2d.fillPolygon(xPoints, yPoints, xPoints.length );
      else g2d.drawPolygon(xPoints, yPoints, xPoints.length);
   }

   @Override
   public boolean containsInternal(Position internalPosition)
   {
      if ( !isConvex() ) throw new UnsupportedOperationException("udalosti mysi moze polygon generovat iba ak je konvexny (vsetky vnutorne uhly mensia alebo rovne 180 stupnov");

      double posX = internalPosition.getX();
      double posY = internalPosition.getY();
      // The winding sign comes from the first non-collinear turn. For the triangle
      // (0,0),(10,0),(0,10), c = 0*(-10) - 10*10 = -100, so sig is -1.
      int sig = signumForConvex();

      for ( int i=0; i<xPoints.length; i++ )
      {
         int next = (i + 1) % xPoints.length;

         int xx = xPoints[next] - xPoints[i];
         int yy = yPoints[next] - yPoints[i];

         double xp = posX - xPoints[next];
         double yp = posY - yPoints[next];

         // Cross product of the edge with the vector from its end vertex to the point; zero means
         // the point lies on the edge's line and is accepted. For (20,0) in that triangle, the
         // edge from (10,0) to (0,10) gives 10*20 - (-10)*(-10) = 100, sign +1, so the point is
         // outside.
         double tx = yy*xp - xx*yp;
         if ( tx != 0.0 && sig != Math.signum(tx) ) return false;         
      }
      
      return true;
   }

   private int signumForConvex()
   {
      for ( int i=0; i<xPoints.length; i++ )
      {
         int i0 = i;
         int i1 = (i + 1) % xPoints.length;
         int i2 = (i + 2) % xPoints.length;

         int ax = xPoints[i1] - xPoints[i0];
         int ay = yPoints[i1] - yPoints[i0];

         int bx = xPoints[i2] - xPoints[i1];
         int by = yPoints[i2] - yPoints[i1];

         final int c = ay*bx - ax*by;
         if ( c != 0 ) return (int)Math.signum(c);  // nie je kolinearny
      }
      // Zero only when all vertices are collinear; containsInternal then accepts only points on
      // that line.
      return 0;
   }

   private boolean isConvex()
   {
      int lastSignum = 0;
      for ( int i=0; i<xPoints.length; i++ )
      {
         int i0 = i;
         int i1 = (i+1) % xPoints.length;
         int i2 = (i+2) % xPoints.length;

         int ax = xPoints[i1] - xPoints[i0];
         int ay = yPoints[i1] - yPoints[i0];

         int bx = xPoints[i2] - xPoints[i1];
         int by = yPoints[i2] - yPoints[i1];

         int tx = ay*bx - ax*by;
         if ( tx != 0 )
         {
            int signumCosAngleProportion = (int)Math.signum(tx);
            // Collinear vertices are skipped. The first nonzero turn fixes the direction, and any
            // later opposite turn returns false.
            if ( lastSignum != 0 && lastSignum != signumCosAngleProportion ) return false;
            lastSignum = signumCosAngleProportion;
         }
      }
      return true;
   }

   @Override
   public String toString()
   {
      String result = super.toString();
      result += ", points=[";

      for ( int i=0; i<xPoints.length; i++ )
      {
         result += "[" + xPoints[i] + "," + yPoints[i] + "], ";
      }
      // Strips the separator left after the last vertex before closing the bracket.
      result = result.replaceAll(", $", "") + "]";

      return result;
   }
}
