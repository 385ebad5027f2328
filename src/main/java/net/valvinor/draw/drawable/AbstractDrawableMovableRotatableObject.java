package net.valvinor.draw.drawable;

import java.awt.Graphics2D;

import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;

/**
 * Vseobecny abstraktny objekt, ktory moze byt posunuty do nejakej pozicie a
 * otoceny o urcity uhol.
 */
abstract class AbstractDrawableMovableRotatableObject extends
		AbstractDrawableMovableObject
{
	/** Rotacia = smer, v ktorom sa vykreslovany objekt pozera. */
	private double angle;
	
	/**
	 * Konstruktor.
	 * 
	 * @param positionX Suradnica x pozicie tohoto objektu.
	 * @param positionY Suradnica y pozicie tohoto objektu.
	 * @param angle Uhol v radianoch, o ktory je objekt otoceny.
	 */
	public AbstractDrawableMovableRotatableObject(double positionX,
			double positionY, double angle)
	{
		super(positionX, positionY);
		this.angle = angle;
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param position Pozicia tohoto objektu.
	 * @param angle Uhol v radianoch, o ktory je objekt otoceny.
	 */
	public AbstractDrawableMovableRotatableObject(Position position,
			double angle)
	{
		this(position.getX(), position.getY(), angle);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param positionX Suradnica x pozicie tohoto objektu.
	 * @param positionY Suradnica y pozicie tohoto objektu.
	 */
	public AbstractDrawableMovableRotatableObject(double positionX,
			double positionY)
	{
		// Without an angle the object starts unrotated, at 0 radians.
		this(positionX, positionY, 0);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param position Pozicia tohoto objektu.
	 */
	public AbstractDrawableMovableRotatableObject(Position position)
	{
		this(position.getX(), position.getY());
	}
	
	@Override
	public void draw(Graphics2D g2d)
	{
		// Order matters: translate first (super), then rotate, so the object turns around its own
		// position and not around the group origin.
		super.draw(g2d);
		
		g2d.rotate(getRotation());
	}
	
	/**
	 * Vrati uhol, o ktory je objekt otoceny.
	 * 
	 * @return Uhol, o ktory je objekt otoceny.<br>
	 * 
	 * @see #setRotation(double)
	 */
	public double getRotation()
	{
		return angle;
	}
	
	/**
	 * Nastavi novy uhol, o ktory je objekt otoceny, v radianoch.
	 * 
	 * @param angle Novy uhol, o ktory je objekt otoceny.<br>
	 * 
	 * @see #getRotation()
	 */
	public void setRotation(final double angle)
	{
		/* SINCHRONIZOVANY MECHANIZMUS NASTAVOVANIA */
		SyncGui.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The angle is stored as given and never normalized; rotate(Math.PI / 2) four
				// times leaves 2π, not 0.
				AbstractDrawableMovableRotatableObject.this.angle = angle;
				AbstractDrawableMovableRotatableObject.this.fireChanged();
			}
		});
	}
	
	/**
	 * Otoci komponentu o dany uhol.
	 * 
	 * @param deltaAngle Uhol, o ktory sa ma komponenta otocit.<br>
	 * 
	 * @see #setRotation(double)
	 */
	public void rotate(double deltaAngle)
	{
		setRotation(getRotation() + deltaAngle);
	}
	
	/**
	 * Otoci komponentu o dany uhol.
	 * 
	 * @param deltaAngle Uhol, o ktory sa ma komponenta otocit.<br>
	 * 
	 * @see #rotate(double)
	 */
	public void addRotation(double deltaAngle)
	{
		// Same as rotate; both end in setRotation, so one change event fires.
		rotate(deltaAngle);
	}
	
	/**
	 * Posunie objekt dopredu, v smere rotacie, o vzdialenost dlzky length.<br>
	 * <br>
	 * 
	 * @param length Vzdialenost posunu objektu.
	 * 
	 * @see #moveForwards(double)
	 */
	public void move(double length)
	{
		// Overloads move(double, double) by arity: one argument moves along the current rotation,
		// two arguments shift by dx and dy.
		moveForwards(length);
	}
	
	/**
	 * Posunie objekt dopredu, v smere rotacie, o vzdialenost dlzky length.<br>
	 * <br>
	 * 
	 * @param length Vzdialenost posunu objektu.
	 * 
	 * @see #move(double)
	 */
	public void moveForwards(double length)
	{
		Position position = getPosition();
		// Moves along the current rotation; the new position is committed with a single
		// setPosition.
		position.moveInDirection(length, getRotation());
		setPosition(position);
	}
	
	@Override
	public Position externalToInternalCoordinates(Position externalPosition)
	{
		// Undoes draw in reverse order: super removes the translation first, then the rotation is
		// undone with the negative angle.
		Position internal = super.externalToInternalCoordinates(externalPosition);
		
		/* A uz len vlastna rotacia. */
		double theta = -getRotation();
		double x = internal.getX();
		double y = internal.getY();
		double xx = x * Math.cos(theta) - y * Math.sin(theta);
		double yy = x * Math.sin(theta) + y * Math.cos(theta);
		internal.set(xx, yy);
		
		return internal;
	}
	
	@Override
	public Position internalToExternalCoordinates(Position internalPosition)
	{
		/* Vlastna rotacia. */
		double theta = getRotation();
		// Standard 2D rotation by theta. Example with theta = π/2: internal (2, 0) becomes (0, 2).
		// Rotation comes before the translation added by super, mirroring draw.
		double x = internalPosition.getX();
		double y = internalPosition.getY();
		double xx = x * Math.cos(theta) - y * Math.sin(theta);
		double yy = x * Math.sin(theta) + y * Math.cos(theta);
		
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
