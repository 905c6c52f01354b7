/*
 * Converts a header plus an array of WifiAccessPoint entries to a flat String array and back, as a
 * Message subclass. pack writes the header's fields first and then one more field that holds the
 * whole packed array. unpack has to read them in that same order: the header fields, then exactly
 * one array field.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Arrays;
import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class WifiArray extends Message {
	
	private Header header = new Header();
	
	private WifiAccessPoint[] array;

	
	public WifiArray() {
		this(null);
	}
	
	public WifiArray(WifiAccessPoint[] array) {
		this.array = array;
	}

	@Override
	public String[] pack() {
		String[] packedHeader = header.pack();
		String packedObjects = packArray(array);
		// The whole array travels as one trailing field, so the output length is the header's
		// field count plus one.
		String[] result = ArrayUtils.add(packedHeader, packedObjects);
		return result;
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;
		index = header.unpack(fields, index);
		// The post-increment moves past the array field, so the returned index points at whatever
		// comes next; fields must hold at least one entry after the header or the access throws.
		array = unpackArray(fields[index++], WifiAccessPoint.class);
		return index;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public WifiAccessPoint[] getArray() {
		return array;
	}

	public void setArray(WifiAccessPoint[] array) {
		this.array = array;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Objects.hash(header);
		result = prime * result + Arrays.hashCode(array);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		WifiArray other = (WifiArray) obj;
		// Arrays.equals compares element by element, so two messages with equal entries match even
		// when they hold different array objects.
		return Arrays.equals(array, other.array) && Objects.equals(header, other.header);
	}

}
