/*
 * Builds and owns a non-resizable Swing frame holding a Window2D drawing area over a World2DModel,
 * with a status bar below it showing a size label and a mouse-position label. The constructor and
 * most mutators run through SyncGui.invokeAndWait. The size getters, input queries and several
 * listener methods call straight through on the caller's thread. Drawables added here go into the
 * model, and those that implement MouseEventDrawableSource also get the window's mouse manager;
 * remove clears it again. Keyboard state comes from two helpers attached to the frame: Keyboard
 * answers isKeyDown, and KeyboardForGame delivers multi-key listener events.
 */
package net.valvinor.frame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

import net.valvinor.draw.drawable.AbstractDrawableObject;
import net.valvinor.draw.drawable.GroupView;
import net.valvinor.geom.Position;
import net.valvinor.keyboard.Keyboard;
import net.valvinor.keyboard.KeyboardForGame;
import net.valvinor.keyboard.MultiKeyListener;
import net.valvinor.mouse.MouseButton;
import net.valvinor.mouse.MouseChangedListener;
import net.valvinor.mouse.MouseEventDrawableSource;
import net.valvinor.sync.RunnableWithResult;
import net.valvinor.sync.SyncGui;
import net.valvinor.window.Window2D;
import net.valvinor.window.World2DModel;

public class MainWindow {

    private JFrame frame;
    private World2DModel model;
    private Window2D window;
    private Keyboard keyboard;
    private KeyboardForGame keyboardMultiKey;

    public MainWindow(String title) {
        // Zero width and height are handed to World2DModel unchanged; the size that results is
        // decided there.
        this(title, 0, 0);
    }

    public MainWindow(final String title, final int width, final int height) {
        SyncGui.invokeAndWait(new Runnable() {

            @Override
            public void run() {
                frame = new JFrame(title);
                // EXIT_ON_CLOSE makes closing the frame end the whole JVM, not only this window.
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setResizable(false);
                model = new World2DModel(width, height);
                window = new Window2D(model);
                frame.setLayout(new BorderLayout());
                frame.add(window, BorderLayout.CENTER);
                JPanel statusPanel = new JPanel(
                    new FlowLayout(FlowLayout.LEFT, 0, 0));
                frame.add(statusPanel, BorderLayout.SOUTH);
                AttributeSizeLabel sizeLabel = new AttributeSizeLabel("size");
                // Both status labels listen to the drawing area rather than the frame. The size
                // label follows its component resizes, and the position label follows mouse and
                // motion events over it.
                window.addComponentListener(sizeLabel);
                statusPanel.add(sizeLabel);
                AttributeMousePositionLabel positionLabel = new AttributeMousePositionLabel("position");
                window.addMouseListener(positionLabel);
                window.addMouseMotionListener(positionLabel);
                statusPanel.add(positionLabel);
                // Both keyboard helpers register their listeners on the frame itself.
                keyboard = new Keyboard(frame);
                keyboardMultiKey = new KeyboardForGame(frame);
                // pack sizes the frame from the preferred sizes of the drawing area and status
                // panel before it is shown.
                frame.pack();
                frame.setVisible(true);
            }

        });
    }

    public void setVisible(final boolean b) {
        SyncGui.invokeAndWait(new Runnable() {

            @Override
            public void run() {
                frame.setVisible(b);
            }
        });
    }

    public void add(final AbstractDrawableObject drawable) {
        SyncGui.invokeAndWait(new Runnable() {

            @Override
            public void run() {
                model.add(drawable);
                // Only drawables that implement MouseEventDrawableSource get the mouse manager;
                // all others are just added to the model.
                if (drawable instanceof MouseEventDrawableSource) {
                    MouseEventDrawableSource source = (MouseEventDrawableSource) drawable;
                    source.setMouseManager(window.getMouseManager());
                }
            }
        });
    }

    public void remove(final AbstractDrawableObject drawable) {
        SyncGui.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                model.remove(drawable);
                if (drawable instanceof MouseEventDrawableSource) {
                    MouseEventDrawableSource source = (MouseEventDrawableSource) drawable;
                    // Setting null undoes the manager assignment made in add.
                    source.setMouseManager(null);
                }
            }
        });
    }

    public Window2D getDrawableSubwindow() {
        return window;
    }

    public GroupView getRootGroup() {
        // The root group is read on the same path as the mutators, and the RunnableWithResult
        // hands the value back to the caller.
        return SyncGui.invokeAndWait(new RunnableWithResult<GroupView>() {
            @Override
            public GroupView runAndReturnResult() {
                return model.getRootGroup();
            }
        });
    }

    public void dispose() {
        SyncGui.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                frame.dispose();
            }
        });
    }

    /**
     * The size getters read the model directly on the calling thread, not through invokeAndWait.
     */
    public int getInternalWidth() {
        return model.getWidth();
    }

    public int getInternalHeight() {
        return model.getHeight();
    }

    public void setBackground(Color color) {
        window.setBackground(color);
    }

    public boolean isKeyDown(int keyCode) {
        return keyboard.isKeyDown(keyCode);
    }

    public boolean isMouseButtonDown(MouseButton mouseButton) {
        return window.isMouseButtonDown(mouseButton);
    }

    public Position getMousePosition() {
        return window.getActualMousePosition();
    }

    /**
     * Passed to the event dispatch thread like the others.
     */
    public void addMultiKeyListener(final MultiKeyListener listener) {
        SyncGui.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                keyboardMultiKey.addMultiKeyListener(listener);
            }
        });
    }

    /**
     * Removal calls KeyboardForGame directly on the caller's thread, while addMultiKeyListener
     * goes through invokeAndWait.
     */
    public void removeMultiKeyListener(MultiKeyListener listener) {
        keyboardMultiKey.removeMultiKeyListener(listener);
    }

    public void addMouseChangedListener(MouseChangedListener listener) {
        window.addMouseChangedListener(listener);
    }

    public void removeMouseChangedListener(MouseChangedListener listener) {
        window.removeMouseChangedListener(listener);
    }
}
