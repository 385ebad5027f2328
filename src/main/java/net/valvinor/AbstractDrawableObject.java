/*
 * Base of each drawable here: it holds a visibility flag, an optional parent group and a set of
 * change listeners. draw skips drawImpl while the object is invisible. State changes call
 * fireChanged, which passes a new ComponentPropertyEvent to each listener; a group registers
 * itself as a listener on its children, so changes travel upward. At this level the internal and
 * external coordinate conversions only copy the point. The global conversions walk the parent
 * chain recursively and use whatever each level overrides.
 */
package net.valvinor;

import java.awt.Graphics2D;
import java.util.HashSet;
import java.util.Set;

import net.valvinor.geom.Position;

abstract class   AbstractDrawableObject
{
	private AbstractGroup parent = null;
   /**
    * Because this is a set, registering the same listener twice still produces only one
    * notification per change.
    */
   private Set<ComponentPropertyListener> changeListeners = 
      new HashSet<ComponentPropertyListener>();
   
   private boolean visible = true;

   public AbstractDrawableObject() { }

   void throwIfNegative(double argument, String message)
   {
     if(argument < 0.0)
       throw new IllegalArgumentException(message + ": " + argument);
   }

   void draw(Graphics2D g2d) 
   {
		if(visible)
			drawImpl(g2d);
   }
   
   abstract void drawImpl(Graphics2D g2d);

   public void setVisible(final boolean visible)
   {
	   SyncGui.invokeAndWait(new Runnable()
	   {
		   @Override public void run()
		   {
			   // Fires a change only when the value actually differs.
			   if(AbstractDrawableObject.this.visible != visible)
			   {
					AbstractDrawableObject.this.visible = visible;
					fireChanged();
			   }
		   }
	   });
   }

	public boolean isVisible()
	{
		return visible;
	}

   void addComponentPropertyListener(ComponentPropertyListener listener)
   {
     changeListeners.add(listener);
   }

   void removeComponentPropertyListener(ComponentPropertyListener listener)
   {
     changeListeners.remove(listener);
   }

  void fireChanged()
  {
    for(ComponentPropertyListener listener : changeListeners)
    {
      listener.onPropertyChanged(new ComponentPropertyEvent());
    }
  }

  public AbstractGroup getParent() { return parent; }
  
  final void setParent(AbstractGroup parent) 
  { 
  	  // The identity check ends the call cycle: AbstractGroup.add calls setParent back with the
  	  // same group, and then nothing happens. The contains checks below keep the group's item list
  	  // and this link in step without adding twice.
  	  if(this.parent != parent)
  	  {
		  // Ak som mal predtym iny parent, tak ma odstran
		  if(this.parent != null && this.parent.contains(this)) 
			  this.parent.remove(this);
		  
		  // Pridaj daneho parenta ako meho
		  // -Ak to je root (teda null), tak nepridava
		  // -Ak som uz pridany, tak nepridava
		  this.parent = parent;
		  
		  if(this.parent != null && !this.parent.contains(this)) 
			  this.parent.add(this);

		  fireChanged();
  	  }
  }

	Position externalToInternalCoordinates(Position externalPosition) 
		{ return new Position(externalPosition); }
	Position internalToExternalCoordinates(Position internalPosition) 
		{ return new Position(internalPosition); }

	/**
	 * Converts one level outward, then lets each ancestor do the same until a level with a null
	 * parent, the root, is reached.
	 */
	Position internalToGlobalCoordinates(Position internalPosition)
	{ 
		Position position = internalToExternalCoordinates(internalPosition); 
		if(getParent() != null)
			position = getParent().internalToGlobalCoordinates(position);
		return position;
	}
	
	/**
	 * This runs in the reverse order: the ancestors convert first, from the root down, and this
	 * level's inward conversion is applied last.
	 */
	Position globalToInternalCoordinates(Position globalPosition)
	{
		Position position = null;
		if(getParent() != null)
			position = getParent().globalToInternalCoordinates(globalPosition);
		else
			position = globalPosition; 
		position = externalToInternalCoordinates(position);
		return position;
	}
}
