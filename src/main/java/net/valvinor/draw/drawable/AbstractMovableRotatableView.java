package net.valvinor.draw.drawable;

import net.valvinor.geom.Position;

/**
 * Abstraktna skupina pre objekty, ktora moze byt posuvana a rotovana.<br>
 * <br>
 */
public abstract class AbstractMovableRotatableView extends AbstractMovableView
{
	/**
	 * Konstruktor abstraktnej komponenty na zadanych suradniciach x a y s danym natocenim.
	 *
	 * @param parent Rodic objektu.
	 * @param positionX Suradnica x pozicie.
	 * @param positionY Suradnica y pozicie.
	 * @param rotation Natocenie objektu.
	 */
	public AbstractMovableRotatableView(GroupView parent, double positionX, double positionY, double rotation)
	{
		super(parent, positionX, positionY, rotation);
	}
	
	/**
	 * Konstruktor abstraktnej komponenty na zadanej pozicii s danym natocenim.
	 *
	 * @param parent Rodic objektu.
	 * @param position Pozicia objektu.
	 * @param rotation Natocenie objektu.
	 */
	public AbstractMovableRotatableView(GroupView parent, Position position,
			double rotation)
	{
		super(parent, position, rotation);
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
		// Rotation lives in the base group, not in this view; everything added to the group
		// rotates with it.
		return getBaseGroup().getRotation();
	}
	
	/**
	 * Nastavi novy uhol, o ktory je objekt otoceny, v radianoch.
	 * 
	 * @param rotationAngle Novy uhol, o ktory je objekt otoceny.<br>
	 * 
	 * @see #getRotation()
	 */
	public void setRotation(double rotationAngle)
	{
		getBaseGroup().setRotation(rotationAngle);
	}
	
	/**
	 * Otoci komponentu o dany uhol.
	 * 
	 * @param diffRotationAngle Uhol, o ktory sa ma komponenta otocit.<br>
	 * 
	 * @see #setRotation(double)
	 */
	public void rotate(double diffRotationAngle)
	{
		// Forwards the relative change to the group rather than reading and setting the angle
		// here.
		getBaseGroup().rotate(diffRotationAngle);
	}
	
	/**
	 * Posunie objekt dopredu, v smere rotacie, o vzdialenost dlzky length.<br>
	 * <br>
	 * 
	 * @param length Vzdialenost posunu objektu.
	 */
	public void moveForwards(double length)
	{
		// Moves along the base group's rotation; the view itself stores no position or angle.
		getBaseGroup().moveForwards(length);
	}
}
