/*
 * Package-private contract for reading, setting and changing rotation, plus moveForwards.
 */
package net.valvinor;

interface IRotatable
{
	double getRotation();

	void setRotation(double angle);

	void rotate(double deltaAngle);

	void moveForwards(double length);
}
