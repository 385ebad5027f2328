/*
 * Event object with no fields, handed to ComponentPropertyListener.onPropertyChanged.
 */
package net.valvinor;

class ComponentPropertyEvent
{
}
