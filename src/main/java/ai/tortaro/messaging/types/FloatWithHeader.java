package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

/**
 * A generic structure for passing a float value with header
 */
public class FloatWithHeader extends Message {
	/**
	 * The header is used for storing information encapsulated by {@link ai.tortaro.messaging.Message}
	 */
	private Header header;

	/**
	 * The data type can be replaced with any other data type of interest including Java primitive types, String or even another {@link ai.tortaro.messaging.Message} subclass
	 */
	private float data;

	/**
	 * The default header and a value of 0.0f keep pack from meeting a null header.
	 */
	public FloatWithHeader() {
		this(new Header(), 0.0f);
	}


	public FloatWithHeader(Header header, float data) {
		this.header = header;
		this.data = data;
	}

	/**
	 * The header comes first, with the float appended as the last field. unpack reads them in this
	 * same order.
	 */
	@Override
	public String[] pack() {
		String[] result = header.pack();
		result = ArrayUtils.add(result, packField(data));
		return result;
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;
		index = header.unpack(fields, index);
		data = unpackFloat(fields[index++]);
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
	 * @return the data
	 */
	public float getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(float data) {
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
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		FloatWithHeader other = (FloatWithHeader) obj;
		// Bitwise float comparison keeps equals consistent with hashCode, including for NaN.
		return Float.floatToIntBits(data) == Float.floatToIntBits(other.data)
				&& Objects.equals(header, other.header);
	}

}
