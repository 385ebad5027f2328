/*
 * Group of drawables that is itself a movable, rotatable drawable. It keeps an ordered list of
 * items and draws each one on its own copy of the transformed graphics context. It fires a change
 * whenever any child reports one. Adding or removing an item keeps three things in step with the
 * list: the child's parent link, the group's listener registration on the child, and the child's
 * mouse manager. Mouse handling is delegated to a MouseMediator created on first use; a hit test
 * succeeds if any mouse-aware child contains the point after conversion into that child's
 * coordinates.
 */
package net.valvinor;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseListener;

public abstract class   AbstractGroup
                 extends AbstractDrawableMovableRotatableObject
				 implements ComponentPropertyListener,
				            MouseEventDrawableSource
{
   private List<AbstractDrawableObject> items =
            new ArrayList<AbstractDrawableObject>();
	
	public AbstractGroup(AbstractGroup parent, Position position) 
	{
	   this(parent, position.getX(), position.getY());
	}
	
	public AbstractGroup(AbstractGroup parent, double positionX,
			                                        double positionY) 
	{
	   this(parent, positionX, positionY, 0.0);
	}
	
	public AbstractGroup(AbstractGroup parent, 
			                    Position position, double angle) 
	{
		  this(parent, position.getX(), position.getY(), angle);
	}
	
	public AbstractGroup(AbstractGroup parent, double positionX, 
			                                     double positionY, double angle) 
	{
		  super(positionX, positionY, angle);
		  // setParent adds this group to the parent's list when it is not already there; a null
		  // parent leaves the group as a root.
		  setParent(parent);
	}
	
	public AbstractGroup(double positionX, double positionY,
			                              double angle) 
	{ 
		  this(null, positionX, positionY, angle); 
	}

	protected void add(final AbstractDrawableObject drawable)
	{
		SyncGui.invokeAndWait(new Runnable()
		{
			@Override public void run()
			{
				// The item is appended before setParent is called, so setParent's contains check
				// finds it and does not call add again.
				items.add(drawable);
				drawable.setParent(AbstractGroup.this);
				drawable.addComponentPropertyListener(AbstractGroup.this);
				// The child takes this group's current manager, which is null until the group
				// itself has been given one.
				if(drawable instanceof MouseEventDrawableSource)
					((MouseEventDrawableSource)drawable).setMouseManager(getMouseManager());
				fireChanged();
			}
		});
	}
	
	protected void remove(final AbstractDrawableObject drawable)
	{
		SyncGui.invokeAndWait(new Runnable()
		{
			@Override public void run()
			{
				items.remove(drawable);
				drawable.removeComponentPropertyListener(AbstractGroup.this);
				// Clears the parent link only if it still points to this group; an object that
				// belongs to another group keeps its link.
				if(drawable.getParent() == AbstractGroup.this)
					drawable.setParent(null);
				if(drawable instanceof MouseEventDrawableSource)
					((MouseEventDrawableSource)drawable).setMouseManager(null);
				fireChanged();
			}
		});
	}

	protected void removeAll()
	{
	   SyncGui.invokeAndWait(new Runnable()
	   {
	      @Override public void run()
	      {
	         // Each call removes the first item, because each remove shortens the list; walking
	         // the list with an iterator would run into the removals.
	         while(!items.isEmpty())
	            remove(items.get(0));
	      }
	   });
	}

   protected boolean contains(final AbstractDrawableObject drawable)
   {
	   return SyncGui.invokeAndWait(new SyncRunnableWithResult<Boolean>()
	   {
		   @Override public Boolean runAndReturnResult()
		   {
	          // Matches by identity, not by equals.
	          for(Iterator<AbstractDrawableObject> ii = items.iterator(); ii.hasNext();)
	          {
	             AbstractDrawableObject d = ii.next();
	             if(d == drawable)
	                return true;
	          }
	          return false;
		   }
	   }).booleanValue();
   }

  @Override 
  public void onPropertyChanged(ComponentPropertyEvent event) 
  { fireChanged(); }

  protected Iterator<AbstractDrawableObject> iterator() 
        {  return items.iterator(); }

  @Override 
  void drawImpl(Graphics2D g2d) 
  { 
  	  super.drawImpl(g2d);
  	  // Items are drawn in list order, so later items paint over earlier ones.
  	  for(AbstractDrawableObject item : items)
	  {
  		// kazdy prvok dostane vlastnu kopiu, aby sa transformacie neprenasali
  		Graphics2D copy = (Graphics2D)g2d.create();
  		item.draw(copy);
  		copy.dispose();
	  }
  }

	private MouseMediator mouseMediator;
	
	private MouseMediator getMouseMediator()
	{
		// Created on first use and given this group.
		if(mouseMediator == null)
			mouseMediator = new MouseMediator(this);
		return mouseMediator;
	}
	
	@Override 
	public void setMouseManager(MouseManager manager)
	{
		// 1) Nastav svoj mouse manager
		getMouseMediator().setMouseManager(manager);
		// 2) Daj ho dalsim objektom
		for(AbstractDrawableObject drawable : items)
		{
			if(drawable instanceof MouseEventDrawableSource)
				((MouseEventDrawableSource)drawable).setMouseManager(manager);
		}
	}
	
	private MouseManager getMouseManager()
	{
		return getMouseMediator().getMouseManager();
	}
	
	@Override 
	public boolean containsInternal(Position position)
	{
		for(AbstractDrawableObject drawable : items)
		{
			if(drawable instanceof MouseEventDrawableSource &&
			   drawable instanceof AbstractDrawableObject)
			{
				// The point is in this group's internal frame, which is the child's external
				// frame, so one conversion step gives the child's own coordinates.
				Position pos = drawable.externalToInternalCoordinates(position);
				if(((MouseEventDrawableSource)drawable).containsInternal(pos))
						return true;
			}
		}
		return false;
	}

	@Override
	public void addMouseListener(MouseListener listener)
	{
		getMouseMediator().addMouseChangedListener(listener);
	}
	
	@Override
	public void removeMouseListener(MouseListener listener)
	{
		getMouseMediator().removeMouseChangedListener(listener);
	}
	
	@Override 
	public String toString()
   {
		String res = "[";
		for(AbstractDrawableObject drawable : items)
      {
			res += drawable.toString();
			res += ", ";
      }
		// Drops the trailing separator, so items a and b give "[a, b]" and an empty group gives
		// "[]". Only the items are listed, not the group's own position or rotation.
		res = res.replaceAll(", $", "");
		res += "]";
		return res;
   }
}
