/*
 * Adapts window-level AWT mouse events to one view: it translates window coordinates into the
 * view's internal coordinates and delivers library MouseEvent objects to the view's listeners. It
 * joins its MouseManager only while it has at least one listener, and leaves it when the last one
 * is removed. Two pieces of state shape delivery. mouseInside is compared with each new pointer
 * position to produce enter and exit events. pressedButtons lets a press that began inside the
 * view keep producing drag and release events after the pointer leaves it.
 */
package net.valvinor;

import java.awt.Point;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseEvent;
import net.valvinor.mouse.MouseListener;

class MouseMediator
{
   private MouseEventDrawableSource view;
   private MouseManager manager;
   private List<MouseListener> mouseChangedListenerList;
   /**
    * Last known inside or outside state; only fireEnteredExited and registration update it.
    */
   private boolean mouseInside;
   /**
    * AWT button codes whose press was delivered to listeners.
    */
   private List<Integer> pressedButtons;
   private boolean ownMouse;

   public MouseMediator(MouseEventDrawableSource view)
   {
      this.view = view;
      this.mouseChangedListenerList = new ArrayList<MouseListener>();
      this.pressedButtons = new ArrayList<>();
      this.ownMouse = false;
   }

   public void setMouseManager(MouseManager manager)
   {
      // Setting the same manager again does nothing, so the tracked state is not reset.
      if ( this.manager != manager )
      {
         if ( this.manager != null )  this.manager.removeMouseMediator(this);

         this.manager = manager;

         // Registration waits while there are no listeners; addMouseChangedListener registers
         // later.
         if ( this.manager != null && ! mouseChangedListenerList.isEmpty() )
         {
            manager.addMouseMediator(this);
            // Seeded from the current pointer position, so the first motion event does not report
            // a false enter; presses tracked under the old manager are discarded.
            this.mouseInside = isMouseInside();
            this.pressedButtons.clear();
         }

      }
   }

   public MouseManager getMouseManager()
   {
      return this.manager;
   }

   public void addMouseChangedListener(final MouseListener listener)
   {
      // Runs on the event dispatch thread, whatever thread calls it.
      SyncGui.invokeAndWait(new Runnable()
      {
         @Override
         public void run()
         {
            mouseChangedListenerList.add(listener);
            // Registers on the first listener, or after removing every listener has unregistered
            // it; the same state reset as in setMouseManager then applies.
            if ( manager != null && ! manager.containMouseMediator(MouseMediator.this) )
            {
               manager.addMouseMediator(MouseMediator.this);
               mouseInside = isMouseInside();
               pressedButtons.clear();
            }
         }
      });
   }

   public void removeMouseChangedListener(MouseListener listener)
   {
      // Removes one occurrence; a listener added twice is called twice per event until it is
      // removed twice.
      mouseChangedListenerList.remove(listener);
      if ( mouseChangedListenerList.isEmpty() )
      {
         if ( manager != null ) manager.removeMouseMediator(this);
      }
   }

   private boolean isMouseInside()
   {
      // Requires a non-null manager. getMousePosition returns null when the pointer is not over
      // the window, which counts as outside.
      Point mousePosition = this.manager.getWindow().getMousePosition();
      if ( mousePosition == null ) return false;
      else
         return isInInternal(mousePosition.x, mousePosition.y);
   }

   private Position globalToInternal(int x, int y)
   {
      // The view must also be an AbstractDrawableObject, or this cast throws ClassCastException.
      return ((AbstractDrawableObject)this.view).globalToInternalCoordinates(new Position(x, y));
   }

   private boolean isInInternal(int x, int y)
   {
      Position internal = globalToInternal(x, y);
      return view.containsInternal( internal );
   }

   private MouseEvent  createInternalMouseEvent(java.awt.event.MouseEvent original, int x, int y)
   {
      // Wheel rotation is 0 for non-wheel events. The coordinates are the rounded internal ones
      // passed in, while the screen coordinates come unchanged from the AWT event.
      return new MouseEvent(view, MouseEventDataConverter.convertStandardMouseEventType(original.getID()), x, y, original.getXOnScreen(), original.getYOnScreen(), MouseEventDataConverter.convertStandardButtonCode(original.getButton()), 0, original.getWhen() );
   }

   private java.awt.event.MouseEvent createMouseEventAndChangeType(java.awt.event.MouseEvent original, int type)
   {
      // Copies every field except the event ID, so the new event is converted as enter or exit
      // rather than as the motion that triggered it.
      return new java.awt.event.MouseEvent(original.getComponent(), type, original.getWhen() , original.getModifiersEx(), original.getX(), original.getY(), original.getXOnScreen(), original.getYOnScreen(), original.getClickCount(), original.isPopupTrigger(), original.getButton());
   }

   private MouseEvent  createInternalMouseWheelEvent(MouseWheelEvent original, int x, int y)
   {
      return new MouseEvent(view, MouseEventDataConverter.convertStandardMouseEventType(original.getID()), x, y, original.getXOnScreen(), original.getYOnScreen(), MouseEventDataConverter.convertStandardButtonCode(original.getButton()), original.getWheelRotation(), original.getWhen() );
   }

   private MouseEvent createInternalMouseEventIfInside(java.awt.event.MouseEvent mouseEvent)
   {
      Position internalPosition = globalToInternal(mouseEvent.getX(), mouseEvent.getY());
      if ( view.containsInternal( internalPosition ) )
      {
         return createInternalMouseEvent(mouseEvent, internalPosition.getRoundedX(), internalPosition.getRoundedY());
      }
      else
      {
         return null;
      }
   }

   private static interface Firing<T>
   {
      void execute(T listener, MouseEvent newEvent);
   }

   private void fire(List<MouseListener> list, java.awt.event.MouseEvent e, Firing<MouseListener> f)
   {
      // Nothing is delivered when there are no listeners or when the point falls outside the view.
      if ( !list.isEmpty() )
      {
         MouseEvent newEvent = this.createInternalMouseEventIfInside(e);
         if ( newEvent != null )
         {
            for ( MouseListener listener : list.toArray(new MouseListener[0]) )
            {
               f.execute(listener, newEvent);
            }
         }
      }
   }

   void fireMouseClicked(java.awt.event.MouseEvent e)
   {
      this.fire(this.mouseChangedListenerList, e, new Firing<MouseListener>()
      {
         @Override
         public void execute(MouseListener listener, MouseEvent newEvent)
         {
            listener.onMouseClicked(newEvent);
         }
      });
   }

   void fireMousePressed(java.awt.event.MouseEvent e)
   {
      if ( ! this.mouseChangedListenerList.isEmpty() )
      {
         // vypocet pozicie sa robi kvoli kontrole ci sa robi drag z vnutra do vonku
         Position internalPosition = globalToInternal(e.getX(), e.getY());

         // A press is accepted inside the view, or anywhere while another accepted button is still
         // held. Example: left pressed inside stores 1; right pressed outside while left is down
         // is also delivered and stores 3.
         if ( this.view.containsInternal( internalPosition ) || ! this.pressedButtons.isEmpty() )
         {
            this.pressedButtons.add(e.getButton());

            // When the press is accepted because a button is held, these coordinates may lie
            // outside the view's bounds, for example negative.
            MouseEvent newEvent = createInternalMouseEvent(e, internalPosition.getRoundedX(), internalPosition.getRoundedY());

            for ( MouseListener listener : this.mouseChangedListenerList.toArray(new MouseListener[0]) )
            {
               listener.onMousePressed( newEvent);
            }
         }
      }
   }

   void fireMouseReleased(java.awt.event.MouseEvent e)
   {
      // Only releases of buttons whose press was delivered are forwarded, wherever the pointer now
      // is.
      if ( ! this.mouseChangedListenerList.isEmpty() && this.pressedButtons.contains(e.getButton()) )
      {
         // The cast selects remove(Object); without it, remove(int) would treat the button code as
         // a list index.
         this.pressedButtons.remove((Integer)e.getButton());

         // vypocet pozicie sa robi kvoli kontrole ci sa robi drop z vnutra do vonku
         Position internalPosition = globalToInternal(e.getX(), e.getY());
         MouseEvent newEvent = createInternalMouseEvent(e, internalPosition.getRoundedX(), internalPosition.getRoundedY() );

         for ( MouseListener listener : this.mouseChangedListenerList.toArray(new MouseListener[0]) ) listener.onMouseReleased(newEvent);
      }
   }

   private void fireMouseEntered(java.awt.event.MouseEvent e)
   {
      this.fire(this.mouseChangedListenerList, e, new Firing<MouseListener>()
      {
         @Override
         public void execute(MouseListener listener, MouseEvent newEvent)
         {
            listener.onMouseEntered(newEvent);
         }
      });
   }

   private void fireMouseExited(java.awt.event.MouseEvent e)
   {
      if ( !this.mouseChangedListenerList.isEmpty() )
      {
         // There is no containment check, because at exit the pointer is already outside and the
         // event carries coordinates beyond the view.
         Position internal = this.globalToInternal(e.getX(), e.getY());
         MouseEvent newEvent = this.createInternalMouseEvent(e, internal.getRoundedX(), internal.getRoundedY() );

         for ( MouseListener listener : this.mouseChangedListenerList.toArray(new MouseListener[0]) )
         {
            listener.onMouseExited(newEvent);
         }
      }
   }

   void fireEnteredExited(java.awt.event.MouseEvent e)
   {
      boolean isIn = this.isInInternal(e.getX(), e.getY());
      // A window exit always counts as leaving, even if the last point still maps inside the view
      // near the window edge.
      if ( e.getID() == java.awt.event.MouseEvent.MOUSE_EXITED ) isIn = false;
      // Listeners hear only about a change of state, so repeated moves inside produce a single
      // enter.
      if ( this.mouseInside != isIn )
      {
         if ( isIn )
         {
            this.fireMouseEntered(createMouseEventAndChangeType(e, java.awt.event.MouseEvent.MOUSE_ENTERED));
         }
         else
         {
            this.fireMouseExited(createMouseEventAndChangeType(e, java.awt.event.MouseEvent.MOUSE_EXITED));
         }
         this.mouseInside = isIn;
      }
   }

   void fireMouseDragged(java.awt.event.MouseEvent e)
   {
      if ( ! this.mouseChangedListenerList.isEmpty() )
      {
         // vypocet pozicie sa robi kvoli kontrole ci sa robi drag z vnutra do vonku
         Position internalPosition = globalToInternal(e.getX(), e.getY());
         MouseEvent newEvent = createInternalMouseEvent(e, internalPosition.getRoundedX(), internalPosition.getRoundedY() );

         // Drags go out only while a delivered press is held, including after the pointer leaves
         // the view; drags that began outside are dropped.
         if ( ! this.pressedButtons.isEmpty() )
         {
            for ( MouseListener listener : this.mouseChangedListenerList.toArray(new MouseListener[0]) ) listener.onMouseDragged(newEvent);
         }
      }
   }

   void fireMouseMoved(java.awt.event.MouseEvent e)
   {
      this.fire(this.mouseChangedListenerList, e, new Firing<MouseListener>()
      {
         @Override
         public void execute(MouseListener listener, MouseEvent newEvent)
         {
            listener.onMouseMoved(newEvent);
         }
      });
   }

   void fireMouseWheelMoved(MouseWheelEvent e)
   {
      if ( ! this.mouseChangedListenerList.isEmpty() )
      {
         Position internal = this.globalToInternal(e.getX(), e.getY());
         // Like moves and clicks, wheel events are delivered only inside the view.
         if ( this.view.containsInternal(internal) )
         {
            MouseEvent newEvent = this.createInternalMouseWheelEvent(e, internal.getRoundedX(), internal.getRoundedY() );
            for ( MouseListener item : this.mouseChangedListenerList.toArray(new MouseListener[0]) )
            {
               item.onMouseWheelMoved( newEvent);
            }
         }
      }
   }
}
