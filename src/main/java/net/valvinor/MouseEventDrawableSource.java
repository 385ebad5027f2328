package net.valvinor;

import net.valvinor.geom.Position;
import net.valvinor.mouse.MouseEventSource;

/**
 * Zdroj událostí myši, který lze kreslit.
 */
interface MouseEventDrawableSource extends MouseEventSource {

    /**
     * @param mouseManager
     *            správce událostí myši
     */
    void setMouseManager(MouseManager mouseManager);

    /**
     * @param position
     *            testovaná pozice
     * @return true, pokud zdroj obsahuje danou pozici
     */
    boolean containsInternal(Position position);
}
