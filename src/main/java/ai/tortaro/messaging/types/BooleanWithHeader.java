/*
 * Wraps one boolean with a header as a message. pack appends the packed flag after the header's
 * fields, and unpack reads the header and then that one flag, returning the index after it.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class BooleanWithHeader extends Message {
	private Header header;
	private boolean data;

	public BooleanWithHeader() {
		this(new Header(), false);
	}

	public BooleanWithHeader(Header header, boolean data) {
		this.header = header;
		this.data = data;
	}

	@Override
	public String[] pack() {
		String[] result = header.pack();
		// ArrayUtils.add builds a new array, so the flag always sits in the single field right
		// after the header's fields.
		result = ArrayUtils.add(result, packField(data));
		return result;
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;

		index = header.unpack(fields, index);

		this.data = unpackBoolean(fields[index++]);

		return index;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public boolean isData() {
		return data;
	}

	public void setData(boolean data) {
		this.data = data;
	}

	@Override
	public int hashCode() {
		return Objects.hash(data, header);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Message's equality is checked first, then the exact runtime class, so an instance of a
		// subclass never equals a BooleanWithHeader.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		BooleanWithHeader other = (BooleanWithHeader) obj;
		return data == other.data && Objects.equals(header, other.header);
	}
}
