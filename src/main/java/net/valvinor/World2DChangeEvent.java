/*
 * Event that World2DModel.fireChanged creates for each listener, with the model as source.
 */
package net.valvinor;

import java.util.EventObject;

class World2DChangeEvent extends EventObject {

    //
    // CONSTRUCTORS
    //

    public World2DChangeEvent(Object source) {
        super(source);
    }

} // class World2DChangeEvent
