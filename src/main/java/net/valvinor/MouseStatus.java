/*
 * Keeps a pollable record of the mouse: the last pointer position and the set of buttons held,
 * updated from AWT input callbacks. The position is null until the first motion event and again
 * after the pointer exits.
 */
package net.valvinor;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.event.MouseInputListener;

import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseButton;

class MouseStatus implements MouseInputListener
{
   private Position position;
   /**
    * Held buttons as library MouseButton values; in a set, a repeated press of one button is
    * stored once and a single release clears it.
    */
   private Set<MouseButton> buttons;

   public MouseStatus()
   {
      position = null;
      buttons = new HashSet<MouseButton>();
   }

   public Position getMousePosition()
   {
      if ( position == null ) return null;
      // Gives the caller a new Position on each call rather than the stored object, which later
      // motion updates in place.
      return new Position(position);
   }

   public boolean isMouseButtonDown(MouseButton mouseButton)
   {
      return buttons.contains(mouseButton);
   }

   private void processMouseMotion(MouseEvent e)
   {
      // Created on the first motion, and again after an exit has reset it to null.
      if ( position == null ) position = new Position(0.0, 0.0);
      Point point = e.getPoint();
      position.set(point.x, point.y);
   }

   @Override
   public void mouseClicked(MouseEvent e)
   {

   }

   @Override
   public void mousePressed(MouseEvent e)
   {
      buttons.add(MouseEventDataConverter.convertStandardButtonCode(e.getButton()));
   }

   @Override
   public void mouseReleased(MouseEvent e)
   {
      buttons.remove(MouseEventDataConverter.convertStandardButtonCode(e.getButton()));
   }

   @Override
   public void mouseEntered(MouseEvent e)
   {

   }

   @Override
   public void mouseExited(MouseEvent e)
   {
      position = null;
   }

   @Override
   public void mouseDragged(MouseEvent e)
   {
      processMouseMotion(e);
   }

   @Override
   public void mouseMoved(MouseEvent e)
   {
      processMouseMotion(e);
   }
}
