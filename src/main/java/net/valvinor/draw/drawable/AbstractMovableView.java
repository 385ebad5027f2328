package net.valvinor.draw.drawable;

import net.valvinor.geom.Position;

/**
 * Abstraktna skupina pre objekty, ktora moze byt posuvana.<br>
 * <br>
 */
public abstract class AbstractMovableView extends AbstractView
{
	/**
	 * Konstruktor abstraktnej komponenty na zadanych suradniciach x a y s danym natocenim.
	 *
	 * @param parent Rodic objektu.
	 * @param positionX Suradnica x pozicie.
	 * @param positionY Suradnica y pozicie.
	 * @param rotation Natocenie objektu.
	 */
	public AbstractMovableView(GroupView parent, double positionX, double positionY, double rotation)
	{
		// Position and rotation go to the base group built by AbstractView; this class only
		// forwards to it.
		super(parent, positionX, positionY, rotation);
	}
	
	/**
	 * Konstruktor abstraktnej komponenty na zadanej pozicii s danym natocenim.
	 *
	 * @param parent Rodic objektu.
	 * @param position Pozicia objektu.
	 * @param rotation Natocenie objektu.
	 */
	public AbstractMovableView(GroupView parent, Position position, double rotation)
	{
		// The position argument is read once, so later changes to it do not move this view.
		super(parent, position, rotation);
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
		// All position state belongs to the base group. These getters and setters forward to it,
		// so the view and its children move together as one unit.
		return getBaseGroup().getPosition();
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
		return getBaseGroup().getPositionX();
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
		return getBaseGroup().getPositionY();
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
		// Each setter is one forwarding call; validation and change events are whatever the
		// group's own method does.
		getBaseGroup().setPosition(position);
	}
	
	/**
	 * Nastavi poziciu suradnic vykreslovanej casti.
	 * 
	 * @param x Nova pozicia <code>x</code>.
	 * @param y Nova pozicia <code>y</code>.
	 */
	public void setPosition(double x, double y)
	{
		getBaseGroup().setPosition(x, y);
	}
	
	/**
	 * Nastavi novu poziciu suradnice <code>x</code>.
	 * 
	 * @param x
	 */
	public void setPositionX(double x)
	{
		getBaseGroup().setPositionX(x);
	}
	
	/**
	 * Nastavi novu poziciu suradnice <code>y</code>.
	 * 
	 * @param y
	 */
	public void setPositionY(double y)
	{
		getBaseGroup().setPositionY(y);
	}
	
	/**
	 * Posunie danu komponentu o danu vzdialenost v smere x a y.
	 * 
	 * @param dx Vzdialenost o ktoru posunut komponentu v smere x.
	 * @param dy Vzdialenost o ktoru posunut komponentu v smere y.
	 */
	public void move(double dx, double dy)
	{
		// Relative move of the whole group; e.g. a group at (5, 5) with move(1, -2) ends at (6,
		// 3).
		getBaseGroup().move(dx, dy);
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
		getBaseGroup().moveTowards(length, towards);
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
		getBaseGroup().moveInDirection(length, angle);
	}
}
