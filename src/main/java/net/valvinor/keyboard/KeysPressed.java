package net.valvinor.keyboard;

/**
 * A read-only view: membership test, count, emptiness test and iteration over key codes.
 */
public interface KeysPressed extends Iterable<Integer> {

    /**
     * Vráti či je zadaná klávesa vrámci stlačených kláves.
     * 
     * @param keyCode kód klávesy
     * @return true ak je zadaná klávesa stlačená inak false
     */
    boolean contains(int keyCode);

    /**
     * Vráti like koľko je kláves.
     * 
     * @return koľko je kláves
     */
    int getCount();

    /**
     * Vráti či nemá zadanú klávesu.
     * 
     * @return true ak nemá zadanú klávesu inak false
     */
    boolean isEmpty();

} // interface KeysPressed
