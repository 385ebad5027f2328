/*
 * Callback World2DModel calls on each change; Window2D's listener repaints in response.
 */
package net.valvinor;

interface World2DChangeListener {

    void world2DChanged(World2DChangeEvent event);

} // interface World2DChangeListener
