/*
 * Callback notified through onPropertyChanged with a ComponentPropertyEvent.
 */
package net.valvinor;

interface ComponentPropertyListener
{
	void onPropertyChanged(ComponentPropertyEvent event);
}
