package net.valvinor;

/**
 * Hlavní aktivita aplikace.
 */
public interface MainActivity {

    /**
     * Inicializace aplikace.
     */
    void onInit();
}
