package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

/**
 * A message for initiating autonomous navigation on the head navigation module
 * to a specific map checkpoint.
 */
public class GoToCheckpoint extends Message {
	/**
	 * The header is used for storing information encapsulated by
	 * {@link ai.tortaro.messaging.Message}
	 */
	private Header header;
	/**
	 * Checkpoint that will be used as a target to go to
	 */
	private Checkpoint checkpoint;

	/**
	 * Both parts are created fresh, so pack and unpack can run on a default instance.
	 */
	public GoToCheckpoint() {
		this(new Header(), new Checkpoint());
	}

	/**
	 * The header is always newly created here, and the checkpoint is stored by reference, not
	 * copied.
	 */
	public GoToCheckpoint(Checkpoint checkpoint) {
		header = new Header();
		this.checkpoint = checkpoint;
	}

	public GoToCheckpoint(Header header, Checkpoint checkpoint) {
		this.header = header;
		this.checkpoint = checkpoint;
	}

	@Override
	public String[] pack() {
		String[] resultHeader = header.pack();
		String[] resultCheckpoint = checkpoint.pack();
		return ArrayUtils.addAll(resultHeader, resultCheckpoint);
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;
		index = header.unpack(fields, index);
		index = checkpoint.unpack(fields, index);
		return index;
	}

	/**
	 * @return the header
	 */
	public Header getHeader() {
		return header;
	}

	/**
	 * @param header the header to set
	 */
	public void setHeader(Header header) {
		this.header = header;
	}

	/**
	 * @return the checkpoint
	 */
	public Checkpoint getCheckpoint() {
		return checkpoint;
	}

	/**
	 * @param checkpoint the checkpoint to set
	 */
	public void setCheckpoint(Checkpoint checkpoint) {
		this.checkpoint = checkpoint;
	}

	@Override
	public int hashCode() {
		return Objects.hash(checkpoint, header);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		GoToCheckpoint other = (GoToCheckpoint) obj;
		return Objects.equals(checkpoint, other.checkpoint) && Objects.equals(header, other.header);
	}

}
