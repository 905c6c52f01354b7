/*
 * Describes an image box as two nested Vector2 messages flattened into four fields, position x and
 * y, then size x and y, with unpack threading the index from one vector to the next.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

/**
 * A detected object's box in the image with no header: the packed position, then the packed size.
 */
public class Geometry2D extends Message {

	private Vector2 position;
	private Vector2 size;

	public Geometry2D() {
		this(new Vector2(), new Vector2());
	}

	public Geometry2D(Vector2 position, Vector2 size) {
		this.position = position;
		this.size = size;
	}

	@Override
	public String[] pack() {
		return ArrayUtils.addAll(position.pack(), size.pack());
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		// For ((10, 20), (4, 3)) from index 0, position reads fields 0 and 1, size reads 2 and 3,
		// and 4 is returned; both vectors are filled in place and must be non-null.
		int index = startingIndex;
		index = position.unpack(fields, index);
		index = size.unpack(fields, index);
		return index;
	}

	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public Vector2 getSize() {
		return size;
	}

	public void setSize(Vector2 size) {
		this.size = size;
	}

	@Override
	public int hashCode() {
		return Objects.hash(position, size);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Geometry2D other = (Geometry2D) obj;
		return Objects.equals(position, other.position) && Objects.equals(size, other.size);
	}
}
