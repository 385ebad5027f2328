package net.valvinor.geom;

/**
 * Bod v rovine. Je menitelny, volajuci si ho pred zmenou skopiruju cez {@code new Position(other)}.
 */
public class Position
{
   private double x;
   private double y;

   public Position(double x, double y)
   {
      this.x = x;
      this.y = y;
   }

   public Position(Position other)
   {
      this(other.x, other.y);
   }

   public double getX() { return x; }
   public double getY() { return y; }

   /**
    * Zaokruhli na najblizsie cele cislo.
    */
   public int getRoundedX() { return (int)Math.round(x); }
   public int getRoundedY() { return (int)Math.round(y); }

   public void set(double x, double y)
   {
      this.x = x;
      this.y = y;
   }

   public void add(double dx, double dy)
   {
      set(x + dx, y + dy);
   }

   /**
    * Posunie bod o {@code length} v smere {@code angle} (v radianoch).
    */
   public void moveInDirection(double length, double angle)
   {
      add(length * Math.cos(angle), length * Math.sin(angle));
   }

   /**
    * Posunie bod o {@code length} smerom k bodu {@code towards}.
    */
   public void moveTowards(double length, Position towards)
   {
      moveInDirection(length, angle(this, towards));
   }

   public static double distance(Position a, Position b)
   {
      return Math.hypot(b.x - a.x, b.y - a.y);
   }

   /**
    * Uhol v radianoch od bodu {@code from} k bodu {@code to}.
    */
   public static double angle(Position from, Position to)
   {
      return Math.atan2(to.y - from.y, to.x - from.x);
   }

   @Override
   public String toString()
   {
      return "[" + x + ", " + y + "]";
   }
}
