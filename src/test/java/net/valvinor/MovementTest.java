/*
 * Checks line geometry taken from end points, and where moves, turns and group offsets put shapes.
 * Coordinates are compared within 1e-9 because trigonometry leaves rounding errors.
 */
package net.valvinor;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

import net.valvinor.geom.Position;
import net.valvinor.geom.Vector;

public class MovementTest {

	private static void assertAt(double x, double y, Position position) {
		assertEquals(x, position.getX(), 1e-9);
		assertEquals(y, position.getY(), 1e-9);
	}

	@Test
	public void lineFromEndPointsGivesThemBackAndKeepsItsEnd() {
		Line line = new Line(0, 0, 6, 8, Color.BLACK);
		assertEquals(10, line.getLength(), 1e-9);
		// A line from 0,0 to 6,8 has length 10, and its position is the midpoint 3,4.
		assertAt(3, 4, line.getPosition());
		assertAt(0, 0, line.getStartPosition());
		assertAt(6, 8, line.getEndPosition());

		// Moving the start keeps the end, so 0,8 to 6,8 has length 6.
		line.setStartPosition(0, 8);
		assertAt(6, 8, line.getEndPosition());
		assertEquals(6, line.getLength(), 1e-9);
	}

	@Test
	public void movesLandWhereTheyShould() {
		Circle circle = new Circle(1, 1, 5, Color.RED, true);
		circle.move(new Vector(3, 4));
		assertAt(4, 5, circle.getPosition());

		circle.setPosition(0, 0);
		// Towards 30,40 the direction is 3:4, so 5 along it lands on 3,4.
		circle.moveTowards(5, new Position(30, 40));
		assertAt(3, 4, circle.getPosition());

		circle.moveInDirection(2, Math.PI / 2);
		assertAt(3, 6, circle.getPosition());

		circle.setRotation(Math.PI / 4);
		circle.rotate(Math.PI / 4);
		// The two rotations add up to pi/2, so moving forwards 2 goes along y from 3,6 to 3,8.
		circle.moveForwards(2);
		assertAt(3, 8, circle.getPosition());
	}

	@Test
	public void positionInRootGroupFollowsMovedAndRotatedGroups() {
		Group root = new Group(0, 0, 0);
		Group group = new Group(root, 100, 100, Math.PI / 2);
		Dot dot = new Dot(group, 20, 0);
		group.move(10, 0);
		// The moved group stands at 110,100; the dot's 20,0 turned by pi/2 is 0,20, giving
		// 110,120.
		assertAt(110, 120, dot.getPositionInRootGroup());
	}
}
