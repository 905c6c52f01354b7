/*
 * Holds a header with a battery level and voltage, and converts them to and from a flat string
 * array. pack emits the header's fields followed by level and then voltage. unpack consumes them
 * in the same order from a given index and returns the index just past voltage, so a caller can
 * keep reading later fields from the same array.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class BatteryInfo extends Message {
	private Header header;
	private float level;
	private float voltage;

	/**
	 * Goes through the two-float constructor, which makes its own fresh Header, so the default
	 * instance starts at 0 and 0 with a non-null header.
	 */
	public BatteryInfo() {
		this(0f, 0f);
	}

	public BatteryInfo(float level, float voltage) {
		header = new Header();
		this.level = level;
		this.voltage = voltage;
	}

	public BatteryInfo(Header header, float level, float voltage) {
		this.header = header;
		this.level = level;
		this.voltage = voltage;
	}

	@Override
	public String[] pack() {
		String[] ret = header.pack();
		String[] component = new String[2];

		component[0] = packField(this.level);
		component[1] = packField(this.voltage);

		ret = ArrayUtils.addAll(ret, component);

		return ret;
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;

		// The header goes first, and its unpack returns where level starts. For example, if the
		// header spans fields 0 to 2, level is read from 3 and voltage from 4, and 5 is returned.
		index = header.unpack(fields, index);

		this.level = unpackFloat(fields[index++]);
		this.voltage = unpackFloat(fields[index++]);

		return index;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public float getLevel() {
		return level;
	}

	public void setLevel(float level) {
		this.level = level;
	}

	public float getVoltage() {
		return voltage;
	}

	public void setVoltage(float voltage) {
		this.voltage = voltage;
	}

	@Override
	public int hashCode() {
		return Objects.hash(header, level, voltage);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof BatteryInfo)) {
			return false;
		}
		BatteryInfo batteryInfo = (BatteryInfo) o;
		// Float fields are compared by their bit patterns, as hashCode hashes them: NaN equals NaN,
		// and 0.0f and -0.0f differ.
		return Objects.equals(header, batteryInfo.header)
				&& Float.floatToIntBits(level) == Float.floatToIntBits(batteryInfo.level)
				&& Float.floatToIntBits(voltage) == Float.floatToIntBits(batteryInfo.voltage);
	}

}
