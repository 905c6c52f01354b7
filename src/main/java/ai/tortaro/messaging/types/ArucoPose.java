/*
 * Joins a marker id with two nested Vector3 messages as seven fields: the id, then position x, y,
 * z, then orientation x, y, z. unpack lets each Vector3 consume its three fields and return the
 * next index, so pack and unpack must list the vectors in the same order.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

/**
 * One detected aruco marker with no header: its id, then the packed position and orientation.
 */
public class ArucoPose extends Message {

	private String id;
	private Vector3 position;
	private Vector3 orientation;

	public ArucoPose() {
		this("", new Vector3(), new Vector3());
	}

	public ArucoPose(String id, Vector3 position, Vector3 orientation) {
		this.id = id;
		this.position = position;
		this.orientation = orientation;
	}

	@Override
	public String[] pack() {
		String[] result = ArrayUtils.addAll(new String[] { packField(id) }, position.pack());
		return ArrayUtils.addAll(result, orientation.pack());
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		// From index 4 the id is read at 4, position at 5 to 7 and orientation at 8 to 10, and 11
		// is returned. The existing Vector3 objects are filled in place, so both must be non-null,
		// and any vector given to the constructor or a setter is overwritten.
		int index = startingIndex;
		id = unpackString(fields[index++]);
		index = position.unpack(fields, index);
		index = orientation.unpack(fields, index);
		return index;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Vector3 getPosition() {
		return position;
	}

	public void setPosition(Vector3 position) {
		this.position = position;
	}

	public Vector3 getOrientation() {
		return orientation;
	}

	public void setOrientation(Vector3 orientation) {
		this.orientation = orientation;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, orientation, position);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ArucoPose other = (ArucoPose) obj;
		return Objects.equals(id, other.id) && Objects.equals(orientation, other.orientation)
				&& Objects.equals(position, other.position);
	}
}
