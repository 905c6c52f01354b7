/*
 * Holds a pair of doubles and maps them to two consecutive fields, x then y; NavigationPoint
 * reuses it as a map position.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

/**
 * Two doubles with no header, packed as x then y.
 */
public class Vector2 extends Message {

	private double x;
	private double y;

	public Vector2() {
	}

	public Vector2(double x, double y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public String[] pack() {
		return new String[] { packField(x), packField(y) };
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;
		x = unpackDouble(fields[index++]);
		y = unpackDouble(fields[index++]);
		return index;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Because of the exact class check, a NavigationPoint never equals a plain Vector2 that
		// holds the same x and y.
		if (getClass() != obj.getClass())
			return false;
		Vector2 other = (Vector2) obj;
		// Comparing bit patterns makes NaN equal NaN and makes 0.0 differ from -0.0, which stays
		// consistent with Objects.hash over boxed Doubles.
		return Double.doubleToLongBits(x) == Double.doubleToLongBits(other.x)
				&& Double.doubleToLongBits(y) == Double.doubleToLongBits(other.y);
	}
}
