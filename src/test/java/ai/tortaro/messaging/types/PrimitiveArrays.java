package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

/**
 * Test-only message in the types package, so that Message.decode finds it: one field for each kind
 * of array that Message packs besides arrays of messages.
 */
public class PrimitiveArrays extends Message {
	public String[] strings;
	public boolean[] booleans;
	public int[] ints;
	public long[] longs;
	public float[] floats;
	public double[] doubles;

	@Override
	public String[] pack() {
		return new String[] { packArray(strings), packArray(booleans), packArray(ints), packArray(longs),
				packArray(floats), packArray(doubles) };
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;
		strings = unpackStringArray(fields[index++]);
		booleans = unpackBooleanArray(fields[index++]);
		ints = unpackIntArray(fields[index++]);
		longs = unpackLongArray(fields[index++]);
		floats = unpackFloatArray(fields[index++]);
		doubles = unpackDoubleArray(fields[index++]);
		return index;
	}
}
