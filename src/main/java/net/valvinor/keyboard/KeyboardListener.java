package net.valvinor.keyboard;

/**
 * KeyboardAdapter gives empty versions of both methods.
 */
public interface KeyboardListener {

    /**
     * Volá sa keď niekde v scéne je stlačená klávesa.
     * @param event event pre klávesnicu
     */
    void onKeyPressed(KeyboardEvent event);
    
    /**
     * Volá sa keď niekde v scéne je uvoľnená klávesa.
     * @param event event pre klávesnicu
     */
    void onKeyReleased(KeyboardEvent event);

    
}
