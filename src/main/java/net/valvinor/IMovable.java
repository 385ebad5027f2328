/*
 * Package-private contract for positioning: absolute setters, exact and rounded getters, and
 * relative moves by an offset, toward a target position or by length and angle.
 */
package net.valvinor;

import net.valvinor.geom.Position;
import net.valvinor.geom.Vector;

interface IMovable
{
	void setPosition(double x, double y);

	void setPosition(Position position);

	void setPositionX(double x);

	void setPositionY(double y);

	Position getPosition();

	double getPositionX();

	double getPositionY();

	int getRoundedPositionX();

	int getRoundedPositionY();

	void move(double deltaX, double deltaY);

	void move(Vector offset);

	void moveTowards(double length, Position towards);

	void moveInDirection(double length, double angle);
}
