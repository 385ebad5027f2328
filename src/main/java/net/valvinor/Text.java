package net.valvinor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.UIManager;

/**
 * Textový komponent 
 */
public final class Text extends AbstractSingleColorComponent {
    
    /**
     * Always a copy made by deriveFont in the constructor, never the Font object the caller passed
     * in.
     */
    private Font font;
    private String text;

    /**
     * Vytvorí nový textový komponent.
     * 
     * @param parent rodičovská grupa
     * @param text text komponentu
     * @param positionX x-ová súrdnica pozície komponentu
     * @param positionY y-ová súrdnica pozície komponentu
     */
    public Text(
            final AbstractGroup parent, 
            final String text, 
            final double positionX,
            final double positionY) {
        // Angle 0 means the text is drawn without rotation.
        this(parent, text, positionX, positionY, 0);
    }
    
    /**
     * Vytvorí nový textový komponent.
     * 
     * @param parent rodičovská grupa
     * @param text text komponentu
     * @param positionX x-ová súrdnica pozície komponentu
     * @param positionY y-ová súrdnica pozície komponentu
     * @param angle uhol natočenia v rádianoch
     */
    public Text(
            final AbstractGroup parent, 
            final String text, 
            final double positionX,
            final double positionY,
            final double angle) {
        // The default font is read from UIManager under "TextArea.font" each time a Text is
        // created.
        this(parent, text, positionX, positionY, angle, UIManager.getDefaults().getFont("TextArea.font"));
    }

    /**
     * Vytvorí nový textový komponent s farbou komponentu čiernou
     * 
     * @param parent rodičovská grupa
     * @param text text komponentu
     * @param positionX x-ová súrdnica pozície komponentu
     * @param positionY y-ová súrdnica pozície komponentu
     * @param angle uhol natočenia v rádianoch
     * @param font font textu
     */
    public Text(
            final AbstractGroup parent, 
            final String text, 
            final double positionX,
            final double positionY,
            final double angle,
            final Font font) {
        this(parent, text, positionX, positionY, angle, Color.BLACK, font);
    }

    /**
     * Vytvorí nový textový komponent s defaultným fontom "TextArea.font"
     * 
     * @param parent rodičovská grupa
     * @param text text komponentu
     * @param positionX x-ová súrdnica pozície komponentu
     * @param positionY y-ová súrdnica pozície komponentu
     * @param angle uhol natočenia v rádianoch
     * @param color farba komponentu
     */
    public Text(
            final AbstractGroup parent, 
            final String text, 
            final double positionX,
            final double positionY,
            final double angle,
            final Color color) {
        this(parent, text, positionX, positionY, angle, color, UIManager.getDefaults().getFont("TextArea.font"));
    }

    /**
     * Every constructor ends here. The parentless constructors pass null as parent.
     */
    private Text(
            final AbstractGroup parent, 
            final String text, 
            final double positionX,
            final double positionY,
            final double angle,
            final Color color,
            final Font font) {
        super(positionX, positionY, angle, color);
        this.text = text;
        // deriveFont with the font's own style builds a new Font, so the text keeps its own
        // instance. A null font throws NullPointerException here.
        this.font = font.deriveFont(font.getStyle());
        // setParent runs last, so text, font, color and position are already set when the
        // component is attached.
        setParent(parent);
    }
    
    /**
     * Vytvorí nový textový komponent, ktorý nemá rodičovskú grupu
     * 
     * @param text text komponentu
     * @param positionX x-ová súrdnica pozície komponentu
     * @param positionY y-ová súrdnica pozície komponentu
     * @param angle uhol natočenia v rádianoch
     * @param color farba komponentu
     * @param font font textu
     */
    public Text(
            final String text, 
            final double positionX,
            final double positionY,
            final double angle,
            final Color color,
            final Font font) {
        this(null, text, positionX, positionY, angle, color, font);
    }

    /**
     * Vytvorí nový textový komponent, ktorý nemá rodičovskú grupu
     * 
     * @param text text komponentu
     * @param positionX x-ová súrdnica pozície komponentu
     * @param positionY y-ová súrdnica pozície komponentu
     * @param angle uhol natočenia v rádianoch
     * @param color farba komponentu
     */
    public Text(
            final String text, 
            final double positionX,
            final double positionY,
            final double angle,
            final Color color) {
        this(null, text, positionX, positionY, angle, color, UIManager.getDefaults().getFont("TextArea.font"));
    }
    
    public void setText(final String newText) {
        // The assignment and fireChanged run in the same runnable, so listeners always see the new
        // text.
        SyncGui.invokeAndWait(new Runnable() {
            @Override public void run() {
                text = newText;
                fireChanged();
            }
        });
    }
    
    public String getText() {
        return text;
    }

    @Override
    void drawImpl(final Graphics2D g2d) {
        super.drawImpl(g2d);
        g2d.setFont(font);
        // super.drawImpl must run first. Drawing at 0,0 puts the baseline start at the component's
        // local origin. A null text makes drawString throw NullPointerException.
        g2d.drawString(text, 0, 0);
    }
    
    @Override
    public String toString() {
        return super.toString() 
                + ", font=" + font
                + ", text=\"" + text + "\"";
    }

} // class Text
