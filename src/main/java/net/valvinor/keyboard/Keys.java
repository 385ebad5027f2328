package net.valvinor.keyboard;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Implementuje <tt>KeysPressed</tt> interface pre prácu s kláves na keyboarde.
 * 
 * Ak súbežne zadá viacero kláves tak nie je zaručené poradie
 * v akom sa bude vracať.
 */
public class Keys implements Iterable<Integer>, KeysPressed {
    
    //
    // FIELDS
    //

    /**
     * Obsahuje kódy stlačených kláves na keyboarde
     */
    private Set<Integer> keys;

    //
    // CONSTRUCTORS
    //

    public Keys(Set<Integer> keyCodes) {
        // Copies the set, so later changes to the caller's set do not show here. A null set throws
        // NullPointerException.
        keys = new HashSet<>(keyCodes);
    }
    
    //
    // PUBLIC METHODS
    //

    @Override
    public boolean contains(int keyCode) {
        return keys.contains(keyCode);
    }

    /**
     * Vráti like koľko je kláves.
     * 
     * @return koľko je kláves
     */
    @Override
    public int getCount() {
        return keys.size();
    }

    /**
     * Vráti či nemá zadanú klávesu.
     * 
     * @return true ak nemá zadanú klávesu inak false
     */
    @Override
    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public Iterator<Integer> iterator() {
        // The iterator runs over the internal set, so its remove changes this Keys. Order is
        // undefined.
        return keys.iterator();
    }

    @Override
    public String toString() {
        // Braces instead of brackets, for example "{37, 38}" rather than "[37, 38]".
        return keys.toString().replace('[', '{').replace(']', '}');
    }

} // class Keys
