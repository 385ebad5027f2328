/*
 * Lists eight mouse event kinds, each storing the id of the matching java.awt.event.MouseEvent
 * constant through its constructor.
 */
package net.valvinor.mouse;

import java.awt.event.MouseEvent;

public enum MouseEventType {

    CLICKED(MouseEvent.MOUSE_CLICKED),
    PRESSED(MouseEvent.MOUSE_PRESSED),
    RELEASED(MouseEvent.MOUSE_RELEASED),
    WHEEL(MouseEvent.MOUSE_WHEEL),
    DRAGGED(MouseEvent.MOUSE_DRAGGED),
    MOVED(MouseEvent.MOUSE_MOVED),
    ENTERED(MouseEvent.MOUSE_ENTERED),
    EXITED(MouseEvent.MOUSE_EXITED);

    // matching AWT MouseEvent id
    private int standardType;

    MouseEventType(int standardType) {
        this.standardType = standardType;
    }

    /**
     * Private, so the AWT id can be read only inside this enum.
     */
    private int getStandardType() {
        return standardType;
    }


}
