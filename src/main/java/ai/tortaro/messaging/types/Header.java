/*
 * Stores a message's creation time in milliseconds and carries it as one long field.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

/**
 * Packed first by every message that carries one: the time the message was made, in milliseconds,
 * as a single field.
 */
public class Header extends Message {

	private long timestamp;

	/**
	 * Stamps the current clock, so two default headers made at different moments are unequal; the
	 * tests pass a fixed value such as Header(42L) to get a predictable encoded line.
	 */
	public Header() {
		this(System.currentTimeMillis());
	}

	public Header(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String[] pack() {
		return new String[] { packField(timestamp) };
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		// Consumes one field and returns startingIndex + 1.
		int index = startingIndex;
		timestamp = unpackLong(fields[index++]);
		return index;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public int hashCode() {
		return Objects.hash(timestamp);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Header other = (Header) obj;
		return timestamp == other.timestamp;
	}
}
