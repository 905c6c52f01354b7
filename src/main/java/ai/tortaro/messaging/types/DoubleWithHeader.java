package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

/**
 * A generic structure for passing a double value with header
 */
public class DoubleWithHeader extends Message {
	/**
	 * The header is used for storing information encapsulated by {@link ai.tortaro.messaging.Message}
	 */
	private Header header;

	/**
	 * The data type can be replaced with any other data type of interest including Java primitive types, String or even another {@link ai.tortaro.messaging.Message} subclass
	 */
	private double data;

	/**
	 * The default header and a data value of 0.0 ensure pack never meets a null header on a
	 * freshly built instance.
	 */
	public DoubleWithHeader() {
		this(new Header(), 0.0);
	}


	public DoubleWithHeader(Header header, double data) {
		this.header = header;
		this.data = data;
	}

	/**
	 * The header fields come first and the value is appended last. unpack reads them in this same
	 * order, so the header's field count decides where the value lands.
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
		data = unpackDouble(fields[index++]);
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
	public double getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(double data) {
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
		DoubleWithHeader other = (DoubleWithHeader) obj;
		// The value is compared by its bit pattern, so NaN equals NaN, which keeps equals
		// consistent with hashCode.
		return Double.doubleToLongBits(data) == Double.doubleToLongBits(other.data)
				&& Objects.equals(header, other.header);
	}

}
