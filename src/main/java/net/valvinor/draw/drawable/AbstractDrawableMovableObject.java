package net.valvinor.draw.drawable;

import java.awt.Graphics2D;

import net.valvinor.geom.Position;
import net.valvinor.sync.SyncGui;

/**
 * Vseobecny abstraktny objekt, ktory moze byt posunuty do nejakej pozicie.
 */
abstract class AbstractDrawableMovableObject extends AbstractDrawableObject
{
	/** Pozicia objektu. */
	private Position position;
	
	/**
	 * Konstruktor.
	 * 
	 * @param positionX Suradnica x pozicie tohoto objektu.
	 * @param positionY Suradnica y pozicie tohoto objektu.
	 */
	public AbstractDrawableMovableObject(double positionX, double positionY)
	{
		// The position is kept in its own Position object; getPosition hands out a new one, so
		// callers never hold this field.
		this.position = new Position(positionX, positionY);
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param position Pozicia tohoto objektu.
	 */
	public AbstractDrawableMovableObject(Position position)
	{
		this(position.getX(), position.getY());
	}
	
	/**
	 * Leaves g2d translated to this object's position, so subclasses draw around their own origin.
	 * The transform is not restored here, so callers must save and restore it around draw.
	 */
	@Override
	public void draw(Graphics2D g2d)
	{
		g2d.translate(getPositionX(), getPositionY());
	}
	
	/**
	 * Nastavi poziciu suradnic vykreslovanej casti.
	 * 
	 * @param x
	 *                Nova pozicia <code>x</code>.
	 * @param y
	 *                Nova pozicia <code>y</code>.
	 */
	public void setPosition(double x, double y)
	{
		/* SINCHRONIZOVANY MECHANIZMUS NASTAVOVANIA */
		SyncGui.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The value is stored before fireChanged, so listeners already read the new
				// position when notified. Both steps run inside SyncGui.invokeAndWait.
				position.set(x, y);
				fireChanged();
			}
		});
	}
	
	/**
	 * Nastavi poziciu suradnic vykreslovanej casti podla objektu {@link Position}.
	 * 
	 * @param position
	 *                Nova pozicia.<br>
	 * 
	 * @see #setPosition(double, double)
	 * @see Position
	 */
	public void setPosition(Position position)
	{
		setPosition(position.getX(), position.getY());
	}
	
	/**
	 * Nastavi novu poziciu suradnice <code>x</code>.
	 * 
	 * @param x
	 */
	public void setPositionX(double x)
	{
		setPosition(x, getPositionY());
	}
	
	/**
	 * Nastavi novu poziciu suradnice <code>y</code>.
	 * 
	 * @param y
	 */
	public void setPositionY(double y)
	{
		setPosition(getPositionX(), y);
	}
	
	/**
	 * Vrati poziciu aktualne zobrazenej casti.
	 * 
	 * @return Pozicia aktualne zobrazenej casti.<br>
	 * 
	 * @see Position
	 */
	public Position getPosition()
	{
		// Returns a new Position rather than the field, so changing the returned object does not
		// move this one.
		return new Position(position);
	}
	
	/**
	 * Vrati poziciu suradnice <code>x</code> tohoto objektu.
	 * 
	 * @return Pozicia suradnice <code>x</code> tohoto objektu.<br>
	 * 
	 * @see #getPosition()
	 */
	public double getPositionX()
	{
		return position.getX();
	}
	
	/**
	 * Vrati poziciu suradnice <code>y</code> tohoto objektu.
	 * 
	 * @return Pozicia suradnice <code>y</code> tohoto objektu.<br>
	 * 
	 * @see #getPosition()
	 */
	public double getPositionY()
	{
		return position.getY();
	}
	
	/**
	 * Vrati celociselnu suradnicu <code>x</code> tohoto objektu.
	 * 
	 * @return Celociselna suradnica <code>x</code> tohoto objektu.<br>
	 * 
	 * @see #getPosition()
	 */
	public int getRoundedPositionX()
	{
		return position.getRoundedX();
	}
	
	/**
	 * Vrati celociselnu suradnicu <code>y</code> tohoto objektu.
	 * 
	 * @return Celociselna suradnica <code>y</code> tohoto objektu.<br>
	 * 
	 * @see #getPosition()
	 */
	public int getRoundedPositionY()
	{
		return position.getRoundedY();
	}
	
	/**
	 * Posunie danu komponentu o danu vzdialenost v smere x a y.
	 * 
	 * @param deltaX Vzdialenost o ktoru posunut komponentu v smere x.
	 * @param deltaY Vzdialenost o ktoru posunut komponentu v smere y.
	 */
	public void move(double deltaX, double deltaY)
	{
		// Relative move; e.g. position (10, 20) with move(3, -5) ends at (13, 15).
		setPosition(position.getX() + deltaX, position.getY() + deltaY);
	}
	
	/**
	 * Posunie dany objekt v smere ku danemu bodu o zadanu dlzku.<br>
	 * <br>
	 * 
	 * @param length
	 *                Dlzka, ktoru ma objekt spravit v danom smere.
	 * @param towards
	 *                Bod, ku ktoremu sa objekt posuva.<br>
	 * 
	 * @see #moveInDirection(double, double)
	 */
	public void moveTowards(double length, Position towards)
	{
		// Works on a new Position from getPosition, then commits it with one setPosition, so only
		// a single change event fires.
		Position position = getPosition();
		position.moveTowards(length, towards);
		setPosition(position);
	}
	
	/**
	 * Posunie objekt v danom smere o vzdialenost dlzky length.<br>
	 * <br>
	 * 
	 * @param length Vzdialenost posunu objektu.
	 * @param angle Uhol v radianoch v smere ktoreho sa ma objekt posunut.
	 * 
	 * @see #moveTowards(double, Position)
	 */
	public void moveInDirection(double length, double angle)
	{
		Position position = getPosition();
		position.moveInDirection(length, angle);
		setPosition(position);
	}
	
	/**
	 * The parent mapping returns a new Position, so subtracting this object's position from it
	 * leaves the caller's argument untouched. Example: position (10, 20) maps external (12, 25) to
	 * internal (2, 5).
	 */
	@Override
	public Position externalToInternalCoordinates(Position externalPosition)
	{
		Position internal = super.externalToInternalCoordinates(externalPosition);
		
		/* Odpocitame poziciu tohoto objektu. */
		internal.add(-getPositionX(), -getPositionY());
		
		return internal;
	}
	
	@Override
	public Position internalToExternalCoordinates(Position internalPosition)
	{
		// Adds the position to a new Position, never to the argument; this is the inverse of
		// externalToInternalCoordinates.
		Position external = new Position(internalPosition);
		
		external.add(getPositionX(), getPositionY());
		
		return external;
	}
	
	/**
	 * Vrati poziciu tohoto objektu v koordinatnom systeme korena/roota danej
	 * skupiny, do ktorej objekt vykresluje.
	 * 
	 * @return Pozicia tohoto objektu v koordinatnom systeme korena/roota danej
	 *         skupiny, do ktorej objekt vykresluje.<br>
	 * 
	 * @see #getPosition()
	 * @see #internalToGlobalCoordinates(Position)
	 * @see #globalToInternalCoordinates(Position)
	 * @see #externalToInternalCoordinates(Position)
	 * @see #internalToExternalCoordinates(Position)
	 */
	public Position getPositionInRootGroup()
	{
		// The internal origin (0, 0) is this object's own anchor, so mapping it up through all
		// parents gives where the object sits in the root group.
		return this.internalToGlobalCoordinates(new Position(0.0, 0.0));
	}
	
	@Override
	public String toString()
	{
		return "position=" + position;
	}
}
