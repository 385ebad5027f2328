/*
 * Immutable x and y offset, both final and set only by the constructor.
 */
package net.valvinor.geom;

/**
 * Posun o x a y.
 */
public class Vector
{
   private final double x;
   private final double y;

   public Vector(double x, double y)
   {
      this.x = x;
      this.y = y;
   }

   public double getX() { return x; }
   public double getY() { return y; }
}
