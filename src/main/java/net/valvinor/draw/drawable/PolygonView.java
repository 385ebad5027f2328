/*
 * Stores a closed polygon whose vertices come as flat x,y integer pairs, draws it filled or as an
 * outline, and answers point hit tests in local coordinates. The constructor splits the pairs into
 * two parallel arrays. containsInternal first requires isConvex, then takes a reference turn
 * direction from signumForConvex and checks that the point lies on that same side of every edge.
 */
package net.valvinor.draw.drawable;

import java.awt.Color;
import java.awt.Graphics2D;

import net.valvinor.geom.Position;

/**
 * Reprezentuje uzatvorenú lomenú čiaru v rovine
 */
public final class PolygonView extends AbstractSingleColorFillView {
	
	private int[] xPoints;
	
	private int[] yPoints;
	
	public PolygonView(GroupView parent, double positionX, double positionY, int... points) {
		this(parent, positionX, positionY, Color.BLACK, true, points);
	}
	
	public PolygonView(GroupView parent, double positionX, double positionY, Color color, boolean fill, int... points) {
		super(positionX, positionY, 0, color, fill);
		// An odd count is rejected before the vertex-count check. Fewer than six values, meaning
		// three vertices, are also rejected.
		if (points.length % 2 != 0) {
			throw new IllegalArgumentException("neparny pocet suradnic x a y");
		}
		if (points.length < 3 * 2) {
			throw new IllegalArgumentException("polygon musi mat minimalne 3 vrcholy");
		}
		// The length is already even here, so max equals points.length. For example, {0,0, 10,0,
		// 0,10} gives xPoints {0,10,0} and yPoints {0,0,10}.
		int max = points.length - points.length % 2;
		xPoints = new int[max / 2];
		yPoints = new int[max / 2];
		for (int i = 0; i < max; i +=2) {
			int j = i/2;
			xPoints[j] = points[i];
			yPoints[j] = points[i+1];
		}
		setParent(parent);
	}
	
	public PolygonView(double positionX, double positionY, Color color, boolean fill, int... points) {
		this(null, positionX, positionY, color, fill, points);
	}

	@Override
	public void draw(Graphics2D g2d) {
		super.draw(g2d);
		if (isFilled()) {
			g2d.fillPolygon(xPoints, yPoints, xPoints.length);
		} else {
			g2d.drawPolygon(xPoints, yPoints, xPoints.length);
		}
	}
	
	@Override
	public boolean containsInternal(final Position internalPosition) {
			//signum sa urci podla smeru obchadzania konvexneho polygonu a porovnava sa s nim;
			//opacne znamienko voci niektorej hrane znamena bod mimo obrazca, bod na priamke hrany sa preskoci
			if (!isConvex()) {
				throw new UnsupportedOperationException("udalosti mysi moze polygon generovat iba ak je konvexny (vsetky vnutorne uhly mensia alebo rovne 180 stupnov");
			}
			double posX = internalPosition.getX();
			double posY = internalPosition.getY();
			int sig = signumForConvex();
			// Edges wrap from the last vertex back to vertex 0 through the modulo.
			for (int i = 0; i < xPoints.length; ++i) {
				int next = (i + 1) % xPoints.length;
				int xDiff = xPoints[next] - xPoints[i];
				int yDiff = yPoints[next] - yPoints[i];
				double xx = posX - xPoints[next];
				double yy = posY - yPoints[next];
				// This is the cross product of the edge with the vector from its end vertex to the
				// point. A zero means the point lies on the edge's line, so that edge is skipped
				// and boundary points count as inside. With the triangle above, the reference sign
				// is -1 and point (2,2) gives -20, -60 and -20, so the result is true.
				double cosAngleProportion = yDiff * xx - xDiff * yy;
				if (cosAngleProportion != 0) {
					double signumCosAngleProportion = Math.signum(cosAngleProportion);
					if (sig != signumCosAngleProportion) {
						return false; 
					}
				}
			}
			return true; 
	}
	
		//vráti signum prvého neplocného uhla
	private int signumForConvex() {
		for (int i = 0; i < xPoints.length; ++i) {
			int next = (i + 1) % xPoints.length;
			int afterNext = (i + 2) % xPoints.length;
			int xDiff = xPoints[next] - xPoints[i];
			int yDiff = yPoints[next] - yPoints[i];
			int xx = xPoints[afterNext] - xPoints[next];
			int yy = yPoints[afterNext] - yPoints[next];
			int cosAngleProportion = yDiff * xx - xDiff * yy;
			if (cosAngleProportion != 0) {
				return (int)Math.signum(cosAngleProportion);
			}
		}
		return 0;
	}
	
	private boolean isConvex() {
		int lastSignum = 0;
		for (int i = 0; i < xPoints.length; ++i) {
			int next = (i + 1) % xPoints.length;
			int afterNext = (i + 2) % xPoints.length;
			int xDiff = xPoints[next] - xPoints[i];
			int yDiff = yPoints[next] - yPoints[i];
			int xx = xPoints[afterNext] - xPoints[next];
			int yy = yPoints[afterNext] - yPoints[next];
			int cosAngleProportion = yDiff * xx - xDiff * yy;
			// Collinear turns give zero and are ignored. Only the nonzero turn signs must all
			// agree.
			if (cosAngleProportion != 0) {
				int signumCosAngleProportion = (int) Math.signum(cosAngleProportion);
				if (lastSignum != 0) {
					if (lastSignum != signumCosAngleProportion) {
						return false;
					}
				}
				lastSignum = signumCosAngleProportion;
			}
		}
		return true;
	}
	
	@Override
	public String toString() {
		String result = super.toString() + ", points=[";
		for (int i = 0; i < xPoints.length; ++i) {
			result += "[" + xPoints[i] + "," + yPoints[i] + "], ";
		}
		// Strips the trailing ", " left by the loop.
		result = result.replaceAll(", $", "") + "]";
		return result;
	}

}
