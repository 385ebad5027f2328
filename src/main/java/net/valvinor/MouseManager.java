/*
 * Fans AWT mouse events from one window out to every registered MouseMediator. The constructor
 * subscribes the manager to the window's click, motion and wheel events, so creating it is enough
 * to start delivery. Each handler loops over an array snapshot of the list, so a mediator that
 * adds or removes itself during dispatch does not disturb the loop.
 */
package net.valvinor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;
import java.util.List;

class MouseManager implements MouseListener, MouseMotionListener, MouseWheelListener
{
   private Window2D window;
   private List<MouseMediator> mediatorsList;

   public MouseManager(Window2D window)
   {
      this.window = window;
      this.mediatorsList = new ArrayList<MouseMediator>();

      window.addMouseListener(this);
      window.addMouseMotionListener(this);
      window.addMouseWheelListener(this);
   }

   public Window2D getWindow()
   {
      return window;
   }

   public void addMouseMediator(MouseMediator mediator)
   {
      // Duplicates are refused, so a mediator that both setMouseManager and
      // addMouseChangedListener try to register still receives each event once.
      if ( ! mediatorsList.contains(mediator) )
      {
         mediatorsList.add(mediator);
      }
   }

   public void removeMouseMediator(MouseMediator mediator)
   {
      mediatorsList.remove(mediator);
   }

   public boolean containMouseMediator(MouseMediator mediator)
   {
      for ( MouseMediator med : mediatorsList )
      {
         // Compares by identity; MouseMediator does not override equals, so this agrees with the
         // contains check in addMouseMediator.
         if ( med == mediator ) return true;
      }
      return false;
   }

   @Override
   public void mouseClicked(MouseEvent e)
   {
      for ( MouseMediator mediator : mediatorsList.toArray(new MouseMediator[0]) )  mediator.fireMouseClicked(e);
   }

   @Override
   public void mousePressed(MouseEvent e)
   {
      for ( MouseMediator mediator : mediatorsList.toArray(new MouseMediator[0]) )  mediator.fireMousePressed(e);
   }

   @Override
   public void mouseReleased(MouseEvent e)
   {
      for ( MouseMediator mediator : mediatorsList.toArray(new MouseMediator[0]) )  mediator.fireMouseReleased(e);
   }

   @Override
   public void mouseEntered(MouseEvent e)
   {
      // Window enter and exit both go through fireEnteredExited, which works out from the pointer
      // position whether each view was entered or left, rather than relying on the event type
      // alone.
      for ( MouseMediator mediator : mediatorsList.toArray(new MouseMediator[0]) )  mediator.fireEnteredExited(e);
   }

   @Override
   public void mouseExited(MouseEvent e)
   {
      for ( MouseMediator mediator : mediatorsList.toArray(new MouseMediator[0]) )  mediator.fireEnteredExited(e);
   }

   @Override
   public void mouseDragged(MouseEvent e)
   {
      for ( MouseMediator mediator : mediatorsList.toArray(new MouseMediator[0]) )
      {
         // Enter or exit is resolved before the motion itself, so listeners get onMouseEntered
         // before the first onMouseMoved or onMouseDragged inside a view.
         mediator.fireEnteredExited(e);
         mediator.fireMouseDragged(e);
      }
   }

   @Override
   public void mouseMoved(MouseEvent e)
   {
      for ( MouseMediator mediator : mediatorsList.toArray(new MouseMediator[0]) )
      {
         mediator.fireEnteredExited(e);
         mediator.fireMouseMoved(e);
      }
   }

   @Override
   public void mouseWheelMoved(MouseWheelEvent e)
   {
      for ( MouseMediator mediator : mediatorsList.toArray(new MouseMediator[0]) )  mediator.fireMouseWheelMoved(e);
   }
}
