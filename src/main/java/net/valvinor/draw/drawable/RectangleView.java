/*
 * Draws an axis-aligned rectangle centred on the local origin and tests hits against it. Both
 * drawing and containsInternal assume the centred layout. The setters check their arguments on the
 * calling thread, then write the fields and fire a change event inside SyncGui.invokeAndWait.
 */
package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import net.valvinor.geom.Position;
import net.valvinor.geom.Size;
import net.valvinor.mouse.MouseMediator;
import net.valvinor.sync.SyncGui;

/**
 * Pravouhlý objekt zadaný šírkou a výškou
 * <P>
 * Pôvod súradníc stredu etalónu je na začiatku v strede obdĺznika
 * a šírka a výška sa natiahne do oboch strán (podľa stredu etalónu)
 */
public final class RectangleView extends AbstractSingleColorFillView {
		
	private double width;
	
	private double height;
	
	private MouseMediator mouseMediator;
	
	public RectangleView(GroupView parent, double centerX, double centerY, double width, double height, double angle, Color color, boolean fill) {
		super(centerX, centerY, angle, color, fill);
		this.width = width;
		this.height = height;
		setParent(parent);
	}
	
	public RectangleView(double centerX, double centerY, double width, double height, double angle, Color color, boolean fill) {
		this(null, centerX, centerY, width, height, angle, color, fill);
	}
	
	public RectangleView(GroupView parent, double centerX, double centerY, double width, double height, double angle, Color color) {
		this(parent, centerX, centerY, width, height, angle, color, true);
	}
	
	public RectangleView(GroupView parent, double centerX, double centerY, double width, double height) {
		this(parent, centerX, centerY, width, height, 0, AbstractSingleColorView.DEFAULT_COLOR);
	}
	
	/**
	 * vráti šírku obdĺžika
	 * 
	 * @return šírka obdĺžika
	 */
	public double getWidth() {
		return width;
	}
	
	/**
	 * vráti výšku obdĺžika
	 * 
	 * @return výška obdĺžika
	 */
	public double getHeigh() {
		return height;
	}
	
	/**
	 * vráti výšku obdĺžika
	 * 
	 * @return výška obdĺžika
	 */
	public double getHeight() {
		return height;
	}
	
	/**
	 * nastaví šírku obdĺžika
	 * 
	 * @param newWidth nová šírka, nesmie byť záporná
	 */
	public void setWidth(final double newWidth) {
		throwIfNegative(newWidth, "zaporna sirka");
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				width = newWidth;
				fireChanged();
			}
		});
	}
	
	public void setHeight(final double newHeight) {
		throwIfNegative(newHeight, "zaporna vyska");
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				height = newHeight;
				fireChanged();
			}
		});
	}
	
	/**
	 * Both values are checked before either field is written, so a bad height leaves the width
	 * unchanged too.
	 */
	public void setSize(final double newWidth, final double newHeight) {
		throwIfNegative(newWidth, "zaporna sirka");
		throwIfNegative(newHeight, "zaporna vyska");
		SyncGui.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				width = newWidth;
				height = newHeight;
				fireChanged();
			}
		});
	}
	
	public void setSize(Size newSize) {
		setSize(newSize.getWidth(), newSize.getHeight());
	}
	
	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		if (isFilled()) {
			g2d.fill(getRectangle());
		} else {
			g2d.draw(getRectangle());
		}
	}
	
	private Rectangle2D.Double getRectangle() {
		// The top-left corner sits at minus half the size. For example, width 10 and height 4 give
		// the rectangle (-5, -2, 10, 4), which is centred on the origin.
		return new Rectangle2D.Double(-width / 2.0, -height / 2.0, width, height);
	}
	
	private Position[] getTransformed() {
		Position[] result = new Position[4];
		
		return result;
	}
	
	@Override
	public boolean containsInternal(Position internalPosition) {
			double x = internalPosition.getX();
			double y = internalPosition.getY();
			double w = width / 2;
			double h = height / 2;
			// The test is half-open. With width 10 and height 4, x must lie in [-5, 5) and y in
			// [-2, 2). So (-5, 0) counts as inside, while (5, 0) is outside.
			return (x >= -w && x < w && y >= -h && y < h);
	}
	
		
	@Override
	public String toString() {
		return super.toString() + ", size=[" + width + " x " + height + ']';
	}
}
