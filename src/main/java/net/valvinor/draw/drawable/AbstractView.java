package net.valvinor.draw.drawable;

import java.awt.Graphics2D;

import net.valvinor.draw.event.DrawableChangeListener;
import net.valvinor.geom.Position;

/**
 * Abstraktna skupina pre objekty. Spaja viacero objektov dokopy.<br>
 * <br>
 */
public abstract class AbstractView extends AbstractDrawableObject
{
	/** Zakladna skupina, do ktorej sa pridavaju objekty tohoto pohladu. */
	private GroupView baseGroup;
	
	/**
	 * Konstruktor abstraktnej komponenty na zadanych suradniciach x a y s danym natocenim.
	 *
	 * @param positionX Suradnica x pozicie.
	 * @param positionY Suradnica y pozicie.
	 * @param rotation Natocenie objektu.
	 */
	public AbstractView(double positionX, double positionY, double rotation)
	{
		// A view created this way has no parent; its base group starts unattached.
		this(null, positionX, positionY, rotation);
	}
	
	/**
	 * Konstruktor abstraktnej komponenty na zadanych suradniciach x a y s danym natocenim.
	 *
	 * @param parent Rodic objektu.
	 * @param positionX Suradnica x pozicie.
	 * @param positionY Suradnica y pozicie.
	 * @param rotation Natocenie objektu.
	 */
	public AbstractView(GroupView parent, double positionX, double positionY, double rotation)
	{
		super();
		
		// The base group, not this view, is attached to the parent and carries position and
		// rotation; this constructor never sets the parent field inherited from
		// AbstractDrawableObject.
		baseGroup = new GroupView(parent, positionX, positionY, rotation);
	}
	
	/**
	 * Konstruktor abstraktnej komponenty na zadanej pozicii s danym natocenim.
	 *
	 * @param parent Rodic objektu.
	 * @param position Pozicia objektu.
	 * @param rotation Natocenie objektu.
	 */
	public AbstractView(GroupView parent, Position position, double rotation)
	{
		this(parent, position.getX(), position.getY(), rotation);
	}
	
	/**
	 * Vrati zakladnu skupinu tohoto objektu.
	 * 
	 * @return Zakladna skupina tohoto objektu.<br>
	 */
	protected GroupView getBaseGroup()
	{
		return baseGroup;
	}
	
	/**
	 * Prida dany objekt do baseGroup tohoto objektu.
	 * 
	 * @param view Objekt, ktory sa prida.
	 * 
	 * @see #add(AbstractView)
	 * @see #remove(AbstractDrawableObject)
	 * @see #remove(AbstractView)
	 */
	protected void add(AbstractDrawableObject view)
	{
		// Children go into the base group, so they are drawn in its coordinate system and move
		// with it.
		baseGroup.add(view);
	}
	
	/**
	 * Prida dany objekt do baseGroup tohoto objektu.
	 * 
	 * @param view Objekt, ktory sa prida.
	 * 
	 * @see #add(AbstractDrawableObject)
	 * @see #remove(AbstractDrawableObject)
	 * @see #remove(AbstractView)
	 */
	protected void add(AbstractView view)
	{
		baseGroup.add(view);
	}
	
	/**
	 * Odstrani dany objekt z baseGroup tohoto objektu.
	 * 
	 * @param view Objekt, ktory sa odstrani.
	 * 
	 * @see #add(AbstractDrawableObject)
	 * @see #add(AbstractView)
	 * @see #remove(AbstractView)
	 */
	protected void remove(AbstractDrawableObject view)
	{
		baseGroup.remove(view);
	}
	
	/**
	 * Odstrani dany objekt z baseGroup tohoto objektu.
	 * 
	 * @param view Objekt, ktory sa odstrani.
	 * 
	 * @see #add(AbstractDrawableObject)
	 * @see #add(AbstractView)
	 * @see #remove(AbstractDrawableObject)
	 */
	protected void remove(AbstractView view)
	{
		baseGroup.remove(view);
	}
	
	@Override
	public void addDrawableChangeListener(DrawableChangeListener listener)
	{
		// Listeners are registered on the base group and hear its change events; the listener set
		// inherited from AbstractDrawableObject is not touched by these methods.
		baseGroup.addDrawableChangeListener(listener);
	}
	
	@Override
	public void removeDrawableChangeListener(DrawableChangeListener listener)
	{
		baseGroup.removeDrawableChangeListener(listener);
	}
	
	@Override
	public void draw(Graphics2D g2d)
	{
		// Drawing is fully delegated to the base group.
		baseGroup.draw(g2d);
	}
	
	@Override
	public String toString()
	{
		// Describes the base group, so it shows the group's state rather than any fields of the
		// subclass.
		return baseGroup.toString();
	}
}
