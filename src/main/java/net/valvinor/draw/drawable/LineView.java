package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;

import net.valvinor.geom.Position;
import net.valvinor.sync.RunnableWithResult;
import net.valvinor.sync.SyncGui;

/**
 * Kreslí úsečku ktorá je zadaná stredom, otočením a dĺžkou.
 * Úsečka sa kreslí symetricky okolo stredu, na každú stranu polovicou dĺžky.
 */
public final class LineView extends AbstractSingleColorView {

	/**
	 * Full length. The line is drawn from -length/2 to +length/2 along the local x-axis.
	 */
	private double length;

	/**
	 * 
	 * @param parent rodič
	 * @param centerX súradnica x stredu úsečky
	 * @param centerY súradnica y stredu úsečky
	 * @param angle počiatočné otočenie v radiánoch
	 * @param color farba
	 * @param length počiatočná veľkosť
	 */
	public LineView(GroupView parent, double centerX, double centerY, double angle, Color color, double length) {
		super(centerX, centerY, angle, color);
		this.length = length;
		setParent(parent);
	}
	
	/**
	 * 
	 * @param centerX súradnica x stredu úsečky
	 * @param centerY súradnica y stredu úsečky
	 * @param angle počiatočné otočenie v radiánoch
	 * @param color farba
	 * @param length počiatočná veľkosť
	 */
	public LineView(double centerX, double centerY, double angle, Color color, double length) {
		this(null, centerX, centerY, angle, color, length);
	}

	public LineView(double startX, double startY, double endX, double endY, Color color) {
		this(null, startX, startY, endX, endY, color);
	}

	public LineView(GroupView parent, double startX, double startY, double endX, double endY, Color color) {
		// Starts with zero values, then derives centre, length and rotation from the two points.
		this(parent, 0, 0, 0, color, 0);
		setStartEndPositions(startX, startY, endX, endY);
	}

	/**
	 * použije sa predvolená farba
	 * 
	 * @param parent rodič
	 * @param startX počiatočná súradnica bodu x
	 * @param startY počiatočná súradnica bodu y
	 * @param endX koncová súradnica bodu x
	 * @param endY koncová súradnica bodu y
	 */
	public LineView(GroupView parent, double startX, double startY, double endX, double endY) {
		this(parent, startX, startY, endX, endY, DEFAULT_COLOR);
	}

	/**
	 * Example: (0,0) to (4,3) gives centre (2, 1.5) and length 5, with rotation set to the
	 * direction from start to end. Nothing is fired here; callers call fireChanged.
	 */
	private void setStartEndPositions(double startX, double startY, double endX, double endY) {
		double diffX = endX - startX;
		double diffY = endY - startY;
		super.setPosition(startX + diffX / 2, startY + diffY / 2);
		Position start = new Position(startX, startY);
		Position end = new Position(endX, endY);
		length = Position.distance(start, end);
		setRotation(Position.angle(start, end));
	}

	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		// The ends are cast to int with truncation toward zero. Length 5 draws from -2 to 2.
		g2d.drawLine((int) (-length / 2), 0, (int) (length / 2), 0);
	}
	
	/**
	 * vráti dĺžku úsečky
	 * 
	 * @return dĺžka úsečky
	 */
	public double getLength() {
		return SyncGui.invokeAndWait(new RunnableWithResult<Double>() {
			@Override
			public Double runAndReturnResult() {
				return length;
			}
		});
		
	}
	
	/**
	 * Vráti súradnice bodu z ktorého začína úsečka
	 * 
	 * @return súradnice bodu z pohľadu virtuálnej plochy
	 */
	public Position getStartPosition() {
		return SyncGui.invokeAndWait(new RunnableWithResult<Position>() {
			@Override
			public Position runAndReturnResult() {
				// Start is the centre minus half the length along the rotation. Example: centre
				// (2, 1.5), length 5, cos 0.8, sin 0.6 gives (2 - 2.0, 1.5 - 1.5) = (0, 0).
				double x = getPositionX() - Math.cos(getRotation()) * length / 2;
				double y = getPositionY() - Math.sin(getRotation()) * length / 2;
				return new Position(x, y);
			}
		});
	}

	/**
	 * Vráti súradnice bodu v ktorom končí úsečka
	 * 
	 * @return súradnice bodu z pohľadu virtuálnej plochy
	 */
	public Position getEndPosition() {
		return SyncGui.invokeAndWait(new RunnableWithResult<Position>() {
			@Override
			public Position runAndReturnResult() {
				double x = getPositionX() + Math.cos(getRotation()) * length / 2;
				double y = getPositionY() + Math.sin(getRotation()) * length / 2;
				return new Position(x, y);
			}
		});
	}

	/**
	 * metóda nastaví súradnice bodu v ktorom úsečka začína. to spôsobí zmenu smeru orotania a veľkosti
	 * úsečky
	 * 
	 * @param startX x-ová súradnica bodu z pohľadu virutálnej plochy
	 * @param startY y-ová súradnica bodu z pohľadu virutálnej plochy
	 */
	public void setStartPosition(final double startX, final double startY) {
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				// The end is read before setStartEndPositions changes centre and rotation, because
				// arguments are evaluated first. It is recomputed through trigonometry, so it may
				// differ slightly from the value originally set.
				setStartEndPositions(startX, startY, getEndPosition().getX(), getEndPosition().getY());
				fireChanged();
			}
		});
	}

	/**
	 * metóda nastaví súradnice bodu v ktorom úsečka končí. to spôsobí zmenu smeru orotania a veľkosti
	 * úsečky
	 *
	 * @param endX x-ová súradnica bodu z pohľadu virutálnej plochy
	 * @param endY y-ová súradnica bodu z pohľadu virutálnej plochy
	 */
	public void setEndPosition(final double endX, final double endY) {
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				// Same ordering as setStartPosition: the current start is read before anything is
				// updated.
				setStartEndPositions(getStartPosition().getX(), getStartPosition().getY(), endX, endY);
				fireChanged();
			}
		});
	}

	/**
	 * metóda nastaví súradnice bodu v ktorom úsečka začína. to spôsobí zmenu smeru orotania a veľkosti
	 * úsečky
	 *
	 * @param startPosition súradnice bodu z pohľadu virutálnej plochy
	 */
	public void setStartPosition(Position startPosition) {
		setStartPosition(startPosition.getX(), startPosition.getY());
	}

	/**
	 * metóda nastaví súradnice bodu v ktorom úsečka končí. to spôsobí zmenu smeru orotania a veľkosti
	 * úsečky
	 *
	 * @param endPosition súradnice bodu z pohľadu virutálnej plochy
	 */
	public void setEndPosition(Position endPosition) {
		setEndPosition(endPosition.getX(), endPosition.getY());
	}
	
	@Override
	public String toString() {
		return super.toString() + ", length=" + length;
	}
	
}
