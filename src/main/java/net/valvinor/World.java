package net.valvinor;

import java.util.LinkedList;
import java.util.List;

import net.valvinor.geom.Size;
import net.valvinor.keyboard.KeyboardListener;
import net.valvinor.keyboard.Keys;

/**
 * Predstavuje scénu, ktorá pozostáva z hlavného okna aplikacie a komponentov,
 * ktoré zobrazuje do hlavného okna vo vrstvách.
 * Poloha komponent je daná najskôr polohou rodičovskej grupy a potom svojou polohou relatívne k tomuto rodičovskému komponentu.
 */
public class World {
    
    //
    // CONSTANTS
    //
    
    private static final int MIN_WIDTH = 250;
    /**
     * Lower bounds for the scene size. Smaller or zero requests are raised to these.
     */
    private static final int MIN_HEIGHT = 200;
    
    //
    // INNER CLASSES
    //
    
    private class InnerDrawableChangedListener implements ComponentPropertyListener {
        @Override
        public void onPropertyChanged(ComponentPropertyEvent event) {
            // Any property change anywhere under the root group repaints the whole panel.
            mainFrame.getWindow2D().repaint();
        }
    } // InnerDrawableChangedListener class
    
    //
    // FIELDS
    //
    
    /**
     * rootná grupa ku ktorej sú pripojené všetky ostatné komponenty.
     */
    private Group rootGroup;
    /**
     * šírka pracovnej plochy
     */
    private final int width;
    /**
     * výška pracovnej plochy
     */
    private final int height;
    /**
     * pozadie
     */
    private Background canvas;
    /**
     * okno aplikácie
     */
    private MainFrame mainFrame;
    /**
     * vybrané komponenty
     */
    private List<AbstractDrawableObject> selected;
    /**
     * keyboard
     */
    private Keyboard keyboard;
    /**
     * keyboard
     */
    private KeyboardForGame keyboardForGame;
    
    private MouseManager mouseManager;
    
    //
    // CONSTRUCTORS
    //
    
    /**
     * vytvorí nové svet zadanou šírkou a výškou.
     * Ak šírka je menšia ako 250 <tt>width</tt> = <tt>World#MIN_WIDTH</tt> inak <tt>width</tt> = šírka okna
     * Ak výška je menšia ako 200 <tt>height</tt> = <tt>World#MIN_HEIGHT</tt> inak <tt>height</tt> = výška okna
     * @param name meno aplikácie
     */
    public World(String name) {
        // Width and height 0 are raised to the minimum, so this scene is always 250 by 200.
        this(name, 0, 0);
    }
    
    /**
     * vytvorí nové svet zadanou šírkou a výškou.
     * Ak šírka je menšia ako 250 <tt>width</tt> = <tt>World#MIN_WIDTH</tt> inak <tt>width</tt> = šírka okna
     * Ak výška je menšia ako 200 <tt>height</tt> = <tt>World#MIN_HEIGHT</tt> inak <tt>height</tt> = výška okna
     * @param name meno aplikácie
     * @param width šírka
     * @param height výška
     */
    public World(String name, int width, int height) {
        // Clamped with Math.max. For example, 100 becomes 250 and 500 stays 500. Negative values
        // also become the minimum.
        this.width = Math.max(width, MIN_WIDTH);
        this.height = Math.max(height, MIN_HEIGHT);
        //- model
        rootGroup = new Group(null, 0, 0);
        // The repaint listener is attached before any component can be added to the root group.
        rootGroup.addComponentPropertyListener(new InnerDrawableChangedListener());
        selected = new LinkedList<>();
        
        //- okno aplikácie
        mainFrame = new MainFrame(this, name, this.width, this.height);
        
        //- pozadie
        canvas = new Background(mainFrame.getWindow2D());

        //- listener keyboard-u pre jednoduchú prácu s klávesami
        keyboard = new Keyboard(mainFrame.getFrame());
        
        //- listener pre prácu s keyboardom
        keyboardForGame = new KeyboardForGame(this, mainFrame.getFrame());
        
        //- listener pre prácu s myšou
        mouseManager = new MouseManager(mainFrame.getWindow2D());
        
        // Runs last because mouseManager exists only after mainFrame and its Window2D exist.
        // Background, Keyboard and KeyboardForGame also depend on mainFrame, so mainFrame must be
        // created first.
        rootGroup.setMouseManager(mouseManager);
        
    } // konštruktor

    //
    // PUBLIC METHODS
    //
    
    /**
     * vráti výšku
     * @return výška
     */
    public int getHeight() {
        return height;
    }
    
    /**
     * vráti šírku
     * @return šírka
     */
    public int getWidth() {
        return width;
    }
    
    public Size getSize() {
        return new Size(width, height);
    }
    
    /**
     * vráti rootnú grupu
     * @return rootná grupa
     */
    public Group getRootGroup() {
        return rootGroup;
    }
    
    /**
     * vráti pozadie
     * @return pozadie
     */
    public Background getBackground() {
        return canvas;
    }
    
    /**
     * vráti či bol stlačený klávesu
     * @param keyCode kód klávesy
     * @return <tt>true</tt> ak bolo stlačená inak navráti <tt>false</tt>
     */
    public boolean isKeyDown(int keyCode) {
        // Same as isKeyPressed. Both read the state of keyboard.
        return isKeyPressed(keyCode);
    }
    
    /**
     * vráti či bola stlačená klávesa
     * @param keyCode kód klávesy
     * @return <tt>true</tt> ak bola stlačena <tt>false</tt> inak
     */
    public boolean isKeyPressed(int keyCode) {
        return keyboard.isKeyPressed(keyCode);
    }
    
    /**
     * Vráti stlačené klávesy.
     * @return stlačené klávesy
     */
    public Keys getKeysPressed() {
        return keyboard.getKeysPressed();
    }
    
    /**
     * Pridá listener pre stlačenie alebo uvoľnenie klávesy.
     * @param listener listener pre stlačenie alebo uvoľnenie klávesy
     */
    public void addKeyboardListener(KeyboardListener listener) {
        // Listeners go to keyboardForGame, a separate object from keyboard, which answers
        // isKeyPressed and getKeysPressed.
        keyboardForGame.addKeyboardListener(listener);
    }
    
    /**
     * Odstráni listener pre stlačenie alebo uvoľnenie klávesy.
     * @param listener listener pre stlačenie alebo uvoľnenie klávesy
     */
    public void removeKeyboardListener(KeyboardListener listener) {
        keyboardForGame.removeKeyboardListener(listener);
    }
    
    /**
     * Ukončí scénu a zatvorí okno aplikácie.
     */
    public void destroy() {
        // Disposal of the main frame is passed to SyncGui.invokeAndWait rather than called
        // directly.
        SyncGui.invokeAndWait(new Runnable() {
            @Override public void run() {
                mainFrame.dispose();
            }
        });
    }
    
    //
    // PACKAGE METHODS
    //
    
    MainFrame getMainFrame() {
        return mainFrame;
    }
    
} // class World
