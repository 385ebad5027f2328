package net.valvinor.mouse;

/**
 * Implemented by objects that report mouse events to registered listeners.
 */
public interface MouseChangedEventSource {

    void addMouseChangedListener(MouseChangedListener listener);

    void removeMouseChangedListener(MouseChangedListener listener);


}
