package net.valvinor;

import java.awt.Color;
import java.awt.Graphics2D;

import net.valvinor.geom.Position;

/**
 * Úsečka s danou barvou. Bod pozice je ve středu úsečky.
 */
public final class Line extends AbstractSingleColorComponent {

	/**
	 * Délka úsečky.
	 */
	private double length;

	/**
	 * Vytvoření objektu z délky a pozice
	 * 
	 * @param parent
	 *            rodič, např. grupa objektů
	 * @param centerX
	 *            střed úsečky na ose x
	 * @param centerY
	 *            střed úsečky na ose y
	 * @param angle
	 *            otočení kolem středu úsečky
	 * @param color
	 *            barva objektu
	 * @param length
	 *            délka čáry
	 */
	public Line(AbstractGroup parent, double centerX, double centerY, double angle, Color color, double length) {
		// The parent is set last, after length has been stored.
		super(centerX, centerY, angle, color);
		this.length = length;
		setParent(parent);
	}

	/**
	 * Creates a line with no parent.
	 */
	public Line(double centerX, double centerY, double angle, Color color, double length) {
		this(null, centerX, centerY, angle, color, length);
	}

	/**
	 * Vytvoření objektu bez rodiče.
	 * 
	 * @param startX
	 *            bod začátku úsečky, horizontální
	 * @param startY
	 *            bod začátku úsečky, vertikální
	 * @param endX
	 *            bod konce úsečky, horizontální
	 * @param endY
	 *            bod konce úsečky, vertikální
	 * @param color
	 *            barva úsečky
	 */
	public Line(double startX, double startY, double endX, double endY, Color color) {
		this(null, startX, startY, endX, endY, color);
	}

	/**
	 * Vytvoření objektu z bodů začátku a konce.
	 * 
	 * @param parent
	 *            rodič, tj. grupa objektů
	 * @param startX
	 *            bod začátku úsečky, horizontální
	 * @param startY
	 *            bod začátku úsečky, vertikální
	 * @param endX
	 *            bod konce úsečky, horizontální
	 * @param endY
	 *            bod konce úsečky, vertikální
	 * @param color
	 *            barva úsečky
	 */
	public Line(AbstractGroup parent, double startX, double startY, double endX, double endY, Color color) {
		// Builds a zero line first; setPosition then derives centre, length and rotation from the
		// two end points.
		this(parent, 0, 0, 0, color, 0);
		setPosition(startX, startY, endX, endY);
	}

	/**
	 * Vytvoření objektu s výchozí barvou.
	 * 
	 * @param parent
	 *            rodič, tj. grupa objektů
	 * @param startX
	 *            bod začátku úsečky, horizontální
	 * @param startY
	 *            bod začátku úsečky, vertikální
	 * @param endX
	 *            bod konce úsečky, horizontální
	 * @param endY
	 *            bod konce úsečky, vertikální
	 */
	public Line(AbstractGroup parent, double startX, double startY, double endX, double endY) {
		this(parent, startX, startY, endX, endY, DEFAULT_COLOR);
	}

	/**
	 * Nastavení pozice z bodů začátku a konce.
	 * 
	 * @param start
	 *            bod začátku úsečky
	 * @param end
	 *            bod konce úsečky
	 */
	public void setPosition(Position start, Position end) {
		setPosition(start.getX(), start.getY(), end.getX(), end.getY());
	}

	/**
	 * Nastavení pozice ze souřadnic konců úsečky.
	 * 
	 * @param startX
	 *            horizontální složka bodu počátku úsečky
	 * @param startY
	 *            vertikální složka bodu počátku úsečky
	 * @param endX
	 *            horizontální složka bodu konce úsečky
	 * @param endY
	 *            vertikální složka bodu konce úsečky
	 */
	public void setPosition(double startX, double startY, double endX, double endY) {
		// Example: start (0,0) and end (6,8) give centre (3,4) and length 10.
		double diffX = endX - startX;
		double diffY = endY - startY;

		// Calls the inherited two-argument setPosition, which places the centre, not this
		// four-argument overload.
		super.setPosition(startX + (diffX / 2), startY + (diffY / 2));

		Position start = new Position(startX, startY);
		Position end = new Position(endX, endY);
		this.length = Position.distance(start, end);
		// This angle is read back as radians by Math.cos and Math.sin in getStartPosition and
		// getEndPosition.
		setRotation(Position.angle(start, end));
	}

	@Override
	void drawImpl(Graphics2D g2d) {
		super.drawImpl(g2d);
		// Draws along the local x axis, centred on the position. The int cast truncates, so a
		// length of 5 draws from -2 to 2.
		g2d.drawLine((int) (-this.length / 2), 0, (int) (this.length / 2), 0);
	}

	/**
	 * @return délka úsečky
	 */
	public double getLength() {
		return SyncGui.invokeAndWait(new SyncRunnableWithResult<Double>() {
			@Override
			public Double runAndReturnResult() {
				return length;
			}
		});
	}

	/**
	 * Získání pozice bodu začátku úsečky.
	 * 
	 * @return bod začátku úsečky
	 */
	public Position getStartPosition() {
		return SyncGui.invokeAndWait(new SyncRunnableWithResult<Position>() {
			@Override
			public Position runAndReturnResult() {
				// Start point is the centre minus half the length along the rotation direction.
				// Example: centre (3,4), length 10 and rotation atan2(8,6) give (0,0).
				double x = getPositionX() - Math.cos(getRotation()) * length / 2;
				double y = getPositionY() - Math.sin(getRotation()) * length / 2;
				return new Position(x, y);
			}
		});
	}

	/**
	 * Získání pozice bodu konce úsečky.
	 * 
	 * @return bod konce úsečky
	 */
	public Position getEndPosition() {
		return SyncGui.invokeAndWait(new SyncRunnableWithResult<Position>() {
			@Override
			public Position runAndReturnResult() {
				// Mirror of getStartPosition: half the length forward from the centre.
				double x = getPositionX() + Math.cos(getRotation()) * length / 2;
				double y = getPositionY() + Math.sin(getRotation()) * length / 2;
				return new Position(x, y);
			}
		});
	}

	/**
	 * Nastavení bodu začátku úsečky zatímco konec ponechá stejný (čímž změní rotaci a délku).
	 * 
	 * @param startX
	 *            pozice bodu na ose x
	 * @param startY
	 *            pozice bodu na ose y
	 */
	public void setStartPosition(final double startX, final double startY) {
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				// Both end coordinates are read before setPosition changes the line, so the old
				// end point is kept.
				setPosition(startX, startY, getEndPosition().getX(), getEndPosition().getY());
				fireChanged();
			}
		});
	}

	/**
	 * Nastavení bodu konce úsečky zatímco začátek ponechá stejný (čímž změní rotaci a délku).
	 * 
	 * @param endX
	 *            pozice bodu na ose x
	 * @param endY
	 *            pozice bodu na ose y
	 */
	public void setEndPosition(final double endX, final double endY) {
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				// Both start coordinates are read before setPosition changes the line, so the old
				// start point is kept.
				setPosition(getStartPosition().getX(), getStartPosition().getY(), endX, endY);
				fireChanged();
			}
		});
	}

	/**
	 * Nastavení bodu začátku úsečky zatímco konec ponechá stejný (čímž změní rotaci a délku).
	 * 
	 * @param startPosition
	 *            pozice bodu, v kterém bude začátek úsečky
	 */
	public void setStartPosition(Position startPosition) {
		setStartPosition(startPosition.getX(), startPosition.getY());
	}

	/**
	 * Nastavení bodu konce úsečky zatímco začátek ponechá stejný (čímž změní rotaci a délku).
	 * 
	 * @param endPosition
	 *            pozice bodu, v kterém bude konec úsečky
	 */
	public void setEndPosition(Position endPosition) {
		setEndPosition(endPosition.getX(), endPosition.getY());
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder(super.toString());
		result.append(", length=");
		result.append(this.length);
		return result.toString();
	}
}
