/*
 * Builds and shows the main Swing window: a non-resizable JFrame with a Window2D drawing canvas in
 * the centre and a status row below that shows the canvas size and mouse position. The
 * constructor, setVisible and dispose pass their Swing work to SyncGui.invokeAndWait, while the
 * two getters return the stored frame and canvas directly.
 */
package net.valvinor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Hlavní okno s kreslicím plátnem a stavovým řádkem.
 */
class MainFrame {

	private JFrame frame;
	private Window2D window;

	public MainFrame(World world, String title) {
		// Passes 0 as both width and height, and the full constructor hands them to Window2D
		// unchanged.
		this(world, title, 0, 0);
	}

	public MainFrame(final World world, final String title, final int width, final int height) {

		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				frame = new JFrame(title);
				// Closing this window ends the whole Java process, not just this frame.
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setResizable(false);
				window = new Window2D(world, width, height);
				frame.setLayout(new BorderLayout());
				frame.add(window, BorderLayout.CENTER);

				JPanel statusPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
				frame.add(statusPanel, BorderLayout.SOUTH);

				// The size label is added as a component listener of the canvas, so it receives
				// the canvas's component events, not the frame's.
				MainFrameAttributeSizeLabel sizeLabel = new MainFrameAttributeSizeLabel("size");
				window.addComponentListener(sizeLabel);
				statusPanel.add(sizeLabel);

				MainFrameAttributeMousePositionLabel positionLabel = new MainFrameAttributeMousePositionLabel(
						"position");
				window.addMouseListener(positionLabel);
				window.addMouseMotionListener(positionLabel);
				statusPanel.add(positionLabel);

				// pack runs before setVisible so the frame opens at the preferred size of the
				// canvas and status row, and since resizing is off, it keeps that size.
				frame.pack();
				frame.setVisible(true);
			}
		});
	}

	public void setVisible(final boolean is) {
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				frame.setVisible(is);
			}
		});
	}

	/**
	 * Vrací plátno 2D grafiky.
	 */
	public Window2D getWindow2D() {
		return this.window;
	}

	/**
	 * Vrací okno.
	 */
	public JFrame getFrame() {
		return this.frame;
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
	 * Listener okna, který vypisuje události okna; při zavírání okno uvolní.
	 */
	private class InnerWindowListener implements WindowListener {

		@Override
		public void windowOpened(WindowEvent e) {
			System.out.println("windowOpened");
		}

		@Override
		public void windowClosing(WindowEvent e) {
			System.out.println("windowClosing " + frame.getTitle());
			dispose();
		}

		@Override
		public void windowClosed(WindowEvent e) {
			System.out.println("windowClosed " + frame.getTitle());
		}

		@Override
		public void windowIconified(WindowEvent e) {
			System.out.println("windowIconified");
		}

		@Override
		public void windowDeiconified(WindowEvent e) {
			System.out.println("windowDeiconified");
		}

		@Override
		public void windowActivated(WindowEvent e) {
			System.out.println("windowActivated");
		}

		@Override
		public void windowDeactivated(WindowEvent e) {
			System.out.println("windowDeactivated");
		}
	}
}
