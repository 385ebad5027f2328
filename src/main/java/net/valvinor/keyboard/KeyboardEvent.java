package net.valvinor.keyboard;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.valvinor.World;

/**
 * Holds its own copy of the key codes. Callers get copies or new objects, so an event cannot be
 * changed after creation.
 */
public class KeyboardEvent {
    
    //
    // FIELDS
    //
    
    private World source;
    
    /** pole stlačených kláves */
    private int[] keyCodes;
    
    //
    // CONSTRUCTORS
    //

    /**
     * Vytvorí nový event pre <tt>KeyboardListener</tt>-a klávesnice.
     * @param world source eventu
     * @param keyCodeSet množina ktorá obdodok obsahuje všetky stlačené klávesy
     */
    public KeyboardEvent(World world, Set<Integer> keyCodeSet) {
        // Array order follows the set's iteration order, which for a HashSet is undefined.
        this(world, setToArray(keyCodeSet));
    }
    
    /**
     * Vytvorí nový event pre <tt>KeyboardListener</tt>-a klávesnice.
     * @param world source eventu
     * @param keyCodes pole tykajúcich sa kláves
     */
    public KeyboardEvent(World world, int[] keyCodes) {
        this.source = world;
        // A copy, so later changes to the caller's array do not show in the event. A null array
        // throws NullPointerException.
        this.keyCodes = Arrays.copyOf(keyCodes, keyCodes.length);
    }

    //
    // PUBLIC METHODS
    //
    
    /**
     * Vráti generátor eventu.
     * @return generátor eventu
     */
    public World getSource() {
        return source;
    }
    
    /**
     * Skonvertuje množinu kódov stlačených kláves na pole.
     * @param keyCodeSet množina kódov stlačených kláves
     * @return pole kódov stlačených kláves
     */
    private static int[] setToArray(Set<Integer> keyCodeSet) {
        // A null element in the set throws NullPointerException when unboxed.
        int[] array = new int[keyCodeSet.size()];
        int index = 0;
        for(Integer key : keyCodeSet) {
            array[index] = key;
            ++index;
        }
        
        return array;
    }
    
    /**
     * Skonvertuje pole kódov stlačených kláves na množinu.
     * @param keyCodeArray pole kódov stlačených kláves
     * @return množina kódov stlačených kláves
     */
    private static Set<Integer> arrayToSet(int[] keyCodeArray) {
        // Duplicate codes in the array collapse into one entry.
        Set<Integer> set = new HashSet<>();
        for(int i : keyCodeArray) {
            set.add(i);
        }
        
        return set;
    }
    
    /**
     * Vráti stlačené klávesy.
     * @return stlačené klávesy
     */
    public Keys getKeys() {
        // Builds a new Keys on every call.
        return new Keys(arrayToSet(keyCodes));
    }
    
    /**
     * Vráti kódy stlačených kláves v poli.
     * @return kódy stlačených kláves v poli
     */
    public int[] getKeyCodes() {
        // Returns a copy, so changing the result does not change the event.
        return Arrays.copyOf(keyCodes, keyCodes.length);
    }
    
    /**
     * Vráti či event obsahuje konkrétnu klávesu.
     * @param keyCode kód klávesy
     * @return true ak event obsahuje konkrétnu klávesu inak false
     */
    public boolean contains(int keyCode) {
        // Linear scan. Duplicates in the array do not change the result.
        for(int key : keyCodes) {
            if(key == keyCode) {
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public String toString() {
        // Codes in stored order, for example "[37, 38]".
        return Arrays.toString(getKeyCodes());
    }

} // class KeyboardEvent
