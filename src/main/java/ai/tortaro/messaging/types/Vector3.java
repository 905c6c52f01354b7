/*
 * Holds three doubles, x, y and z, and maps them to three consecutive fields in that order; other
 * messages such as ArucoPose nest it inside their own fields.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

/**
 * Three doubles with no header, packed as x, y then z.
 */
public class Vector3 extends Message {

	private double x;
	private double y;
	private double z;

	public Vector3() {
	}

	public Vector3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String[] pack() {
		return new String[] { packField(x), packField(y), packField(z) };
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		// Reads three fields: from index 5 it takes 5, 6 and 7 and returns 8, which the enclosing
		// message uses as the start of its next field.
		int index = startingIndex;
		x = unpackDouble(fields[index++]);
		y = unpackDouble(fields[index++]);
		z = unpackDouble(fields[index++]);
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

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y, z);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Vector3 other = (Vector3) obj;
		// Bit-pattern comparison treats NaN as equal to itself and 0.0 as different from -0.0, in
		// line with hashCode over boxed Doubles.
		return Double.doubleToLongBits(x) == Double.doubleToLongBits(other.x)
				&& Double.doubleToLongBits(y) == Double.doubleToLongBits(other.y)
				&& Double.doubleToLongBits(z) == Double.doubleToLongBits(other.z);
	}
}
