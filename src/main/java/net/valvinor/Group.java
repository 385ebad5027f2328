/*
 * Concrete public container built on AbstractMovableRotatableGroup. It adds no state, passes its
 * five constructors through, and re-declares iterator, contains, add, remove and removeAll as
 * public methods that delegate to the superclass. Implementing Iterable lets callers loop over its
 * child objects with a for-each statement.
 */
package net.valvinor;

import java.util.Iterator;

import net.valvinor.geom.Position;

/**
 * Skupina prvkov (kontajner grafickych objektov), ktoru mozno posuvat a otacat
 */
public class Group extends AbstractMovableRotatableGroup
		implements Iterable<AbstractDrawableObject>
{

	public Group(AbstractGroup parent, Position position)
	{
		super(parent, position);
	}

	public Group(AbstractGroup parent, double positionX, double positionY)
	{
		super(parent, positionX, positionY);
	}

	public Group(AbstractGroup parent, Position position, double angle)
	{
		super(parent, position, angle);
	}

	public Group(AbstractGroup parent, double positionX, double positionY,
			double angle)
	{
		super(parent, positionX, positionY, angle);
	}

	public Group(double positionX, double positionY, double angle)
	{
		super(positionX, positionY, angle);
	}

	/**
	 * Iteration order, and any handling of changes made during a loop, come from the superclass
	 * iterator.
	 */
	@Override
	public Iterator<AbstractDrawableObject> iterator()
	{
		return super.iterator();
	}

	@Override
	public boolean contains(AbstractDrawableObject drawable)
	{
		return super.contains(drawable);
	}

	@Override
	public void removeAll()
	{
		super.removeAll();
	}

	@Override
	public void remove(AbstractDrawableObject drawable)
	{
		super.remove(drawable);
	}

	@Override
	public void add(AbstractDrawableObject drawable)
	{
		super.add(drawable);
	}

}
