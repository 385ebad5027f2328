/*
 * Demo that opens a 500 by 400 World and adds one filled and one outline example of most basic
 * shapes, plus dots, coloured texts and an image, to the root group. Most examples are labelled by
 * a Text at x 150.
 */
package net.valvinor.intro;

import java.awt.Color;

import net.valvinor.AbstractGroup;
import net.valvinor.Circle;
import net.valvinor.Dot;
import net.valvinor.Ellipse;
import net.valvinor.Image;
import net.valvinor.Line;
import net.valvinor.Polygon;
import net.valvinor.Rectangle;
import net.valvinor.Text;
import net.valvinor.World;

/**
 * Ukážka základných komponentov.
 */
class MainIntro {

    /**
     * Spustí ukážku.
     */
    public static void main(String[] args) {
        // The World constructor builds the main window; a width below 250 or a height below 200
        // would be raised to that minimum.
        World w = new World(World.class.getSimpleName(), 500, 400);
        // Every component below gets this root group as parent, and Window2D.paintComponent draws
        // the scene starting from this group.
        AbstractGroup group = w.getRootGroup();
        
        //- Rectangle 
        Rectangle r1 = new Rectangle(group, 40, 50, 50, 20, 0, Color.BLUE);
        // The outline version sits left of the filled one at x 100.
        r1.setFilled(false);
        new Rectangle(group, 100, 50, 50, 20, 0, Color.BLUE);
        new Text(group, "Rectangle", 150, 50);
        
        //- Circle 
        Circle c1 = new Circle(group, 50, 100, 20, Color.RED);
        c1.setFilled(false);
        new Circle(group, 100, 100, 20, Color.RED);
        new Text(group, "Circle", 150, 100);
        
        //- Ellipse 
        Ellipse e1 = new Ellipse(group, 50, 150, 40, 15, 0, Color.RED);
        e1.setFilled(false);
        new Ellipse(group, 100, 150, 40, 15, 0, Color.RED);
        new Text(group, "Ellipse", 150, 150);
        
        //- Line 
        new Line(group, 100, 200, Math.PI / 4, Color.GREEN, 50);
        new Text(group, "Line", 150, 200);
        
        //- Polygon 
        Polygon p1 = new Polygon(group, 50, 250, 20, 20, -20, 20, 0, -20);
        // This Polygon constructor takes no color, so the color is set afterwards.
        p1.setColor(Color.ORANGE);
        p1.setFilled(false);
        Polygon p = new Polygon(group, 100, 250, 20, 20, -20, 20, 0, -20);
        p.setColor(Color.YELLOW);
        new Text(group, "Polygon", 150, 250);
        
        //- Dot 
        new Dot(group,  85, 300);
        // The first dot keeps its default color, and these three pass explicit ones.
        new Dot(group,  90, 300, Color.CYAN);
        new Dot(group,  95, 300, Color.MAGENTA);
        new Dot(group, 100, 300, Color.BLUE);
        new Text(group, "Dot", 150, 300);
        
        //- Text 
        new Text(group, "Text", 350,  50, 0, Color.BLUE);
        new Text(group, "Text", 380,  60, 0, Color.GREEN);
        new Text(group, "Text", 410,  70, 0, Color.RED);
        
        //- Image 
        new Image(group, 350, 200, 0, 1, w.getClass().getResource("/net/valvinor/intro/images/zapad_slnka.png"), 50, 50);
        // This label sits above the image rather than at x 150.
        new Text(group, "Image", 350, 145);
    }
    
} // class MainIntro
