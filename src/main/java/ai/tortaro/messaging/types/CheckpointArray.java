/*
 * Bundles a header with an array of Checkpoint messages for transport as a flat string array. pack
 * writes the header's fields and then one field holding the packed array. unpack reads them back
 * in that order and returns the index after the array field.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Arrays;
import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class CheckpointArray extends Message {
	private Header header;
	private Checkpoint[] checkpoints;

	/**
	 * Picks the header-plus-varargs constructor with no checkpoints, so the array starts empty,
	 * not null.
	 */
	public CheckpointArray() {
		this(new Header());
	}

	public CheckpointArray(Checkpoint... checkpoints) {
		this(new Header(), checkpoints);
	}

	public CheckpointArray(Header header, Checkpoint... checkpoints) {
		this.header = header;
		this.checkpoints = checkpoints;
	}

	@Override
	public String[] pack() {
		// first set of elements from the header
		String[] ret = header.pack();

		// now the array of checkpoints
		String checkpointArray = packArray(this.checkpoints);

		return ArrayUtils.add(ret, checkpointArray);
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;

		index = header.unpack(fields, index);

		this.checkpoints = unpackArray(fields[index++], Checkpoint.class);

		return index;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public Checkpoint[] getCheckpoints() {
		return checkpoints;
	}

	public void setCheckpoints(Checkpoint[] checkpoints) {
		this.checkpoints = checkpoints;
	}

	@Override
	public int hashCode() {
		return Objects.hash(header, Arrays.hashCode(checkpoints));
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		// Uses instanceof rather than an exact-class check and skips Message.equals, so a subclass
		// instance with an equal header and checkpoints compares equal.
		if (!(o instanceof CheckpointArray)) {
			return false;
		}
		CheckpointArray checkpointArray = (CheckpointArray) o;
		return Objects.equals(header, checkpointArray.header)
				&& Arrays.equals(checkpoints, checkpointArray.checkpoints);
	}
}
