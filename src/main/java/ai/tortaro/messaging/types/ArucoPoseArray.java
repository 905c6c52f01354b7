/*
 * Carries a header plus a list of ArucoPose entries as one message, flattened to a string array
 * and rebuilt from one. pack emits the header's fields and then a single field holding the whole
 * packed pose array. unpack reads them back in that same order and returns the index after the
 * array field, so the two methods must change together.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Arrays;
import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class ArucoPoseArray extends Message {
	private Header header;
	private ArucoPose[] arucos;

	/**
	 * Resolves to the header-plus-varargs constructor with zero poses, so arucos starts as an
	 * empty array rather than null.
	 */
	public ArucoPoseArray() {
		this(new Header());
	}

	public ArucoPoseArray(ArucoPose... arucos) {
		this(new Header(), arucos);
	}

	public ArucoPoseArray(Header header, ArucoPose... arucos) {
		this.header = header;
		this.arucos = arucos;
	}

	@Override
	public String[] pack() {
		// first set of elements from the header
		String[] ret = header.pack();

		// now the array of arucos
		String arucoArray = packArray(this.arucos);

		// ArrayUtils.add returns a new array one element longer, so all poses occupy exactly one
		// field after the header's fields.
		return ArrayUtils.add(ret, arucoArray);
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;

		index = header.unpack(fields, index);

		this.arucos = unpackArray(fields[index++], ArucoPose.class);

		return index;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public ArucoPose[] getArucos() {
		return arucos;
	}

	public void setArucos(ArucoPose[] arucos) {
		this.arucos = arucos;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Arrays.hashCode(arucos);
		result = prime * result + Objects.hash(header);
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
		ArucoPoseArray other = (ArucoPoseArray) obj;
		return Arrays.equals(arucos, other.arucos) && Objects.equals(header, other.header);
	}
}
