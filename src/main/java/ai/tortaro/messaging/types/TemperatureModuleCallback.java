/*
 * Carries a status code, a distance with its minimum and maximum detection bounds, and two
 * temperatures behind a Header, and converts them to and from a flat string array. Every
 * constructor funnels into the six-argument one, filling unspecified distances with -1 and
 * unspecified temperatures with 0, while the header always starts as a new Header. pack emits the
 * header's entries followed by six fields, and unpack reads them back in the same order, returning
 * the index just past them.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class TemperatureModuleCallback extends Message {

	/**
	 * The four status codes run from 1 to 4; the no-argument constructor uses 0, which matches
	 * none of them.
	 */
	public static final byte STATUS_DEACTIVATED = 1;
	public static final byte STATUS_DETECTION_WAITING = 2;
	public static final byte STATUS_DETECTING = 3;
	public static final byte STATUS_DETECTION_DONE = 4;

	private Header header = new Header();

	private byte status;
	private int distance;
	private int minDetectionDistance;
	private int maxDetectionDistance;

	private float personTemperature;
	private float environmentTemperature;

	/**
	 * Yields status 0, all three distances -1 and both temperatures 0.
	 */
	public TemperatureModuleCallback() {
		this((byte) 0, -1, -1, -1, 0, 0);
	}

	public TemperatureModuleCallback(byte status) {
		this(status, -1, -1, -1, 0, 0);
	}

	public TemperatureModuleCallback(byte status, float personTemperature, float environmentTemperature) {
		this(status, -1, -1, -1, personTemperature, environmentTemperature);
	}

	public TemperatureModuleCallback(byte status, int distance, int minDetectionDistance, int maxDetectionDistance) {
		this(status, distance, minDetectionDistance, maxDetectionDistance, 0, 0);
	}

	public TemperatureModuleCallback(byte status, int distance, int minDetectionDistance, int maxDetectionDistance,
			float personTemperature, float environmentTemperature) {
		this.status = status;
		this.distance = distance;
		this.minDetectionDistance = minDetectionDistance;
		this.maxDetectionDistance = maxDetectionDistance;
		this.personTemperature = personTemperature;
		this.environmentTemperature = environmentTemperature;
	}

	@Override
	public String[] pack() {
		String[] headerData = header.pack();
		// Field order here must mirror the reads in unpack: status, distance, minimum, maximum,
		// person temperature, environment temperature.
		String[] data = { packField(status),
				packField(distance), packField(minDetectionDistance), packField(maxDetectionDistance),
				packField(personTemperature), packField(environmentTemperature) };
		return ArrayUtils.addAll(headerData, data);
	}

	@Override
	public int unpack(String[] data, int startingIndex) {
		int index = startingIndex;
		// For example, if the header ends at index 4, status comes from data[4], the three
		// distances from data[5] to data[7] and the temperatures from data[8] and data[9], and the
		// method returns 10.
		index = header.unpack(data, index);
		status = unpackByte(data[index++]);

		distance = unpackInt(data[index++]);
		minDetectionDistance = unpackInt(data[index++]);
		maxDetectionDistance = unpackInt(data[index++]);

		personTemperature = unpackFloat(data[index++]);
		environmentTemperature = unpackFloat(data[index++]);

		return index;
	}

	/*
	 *     [ GETTER / SETTER ]
	 */
	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public byte getStatus() {
		return status;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getMinDetectionDistance() {
		return minDetectionDistance;
	}

	public void setMinDetectionDistance(int minDetectionDistance) {
		this.minDetectionDistance = minDetectionDistance;
	}

	public int getMaxDetectionDistance() {
		return maxDetectionDistance;
	}

	public void setMaxDetectionDistance(int maxDetectionDistance) {
		this.maxDetectionDistance = maxDetectionDistance;
	}

	public float getPersonTemperature() {
		return personTemperature;
	}

	public void setPersonTemperature(float personTemperature) {
		this.personTemperature = personTemperature;
	}

	public float getEnvironmentTemperature() {
		return environmentTemperature;
	}

	public void setEnvironmentTemperature(float environmentTemperature) {
		this.environmentTemperature = environmentTemperature;
	}

	@Override
	public int hashCode() {
		// Mixes the superclass hash in as 31 times its value plus the field hash, in line with
		// equals, which also consults the superclass.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ Objects.hash(distance, environmentTemperature, header, maxDetectionDistance, minDetectionDistance,
						personTemperature, status);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Requires an exact class match, so a subclass instance never compares equal to this type;
		// the float fields are then compared by bit pattern.
		if (getClass() != obj.getClass())
			return false;
		TemperatureModuleCallback other = (TemperatureModuleCallback) obj;
		return distance == other.distance
				&& Float.floatToIntBits(environmentTemperature) == Float.floatToIntBits(other.environmentTemperature)
				&& Objects.equals(header, other.header) && maxDetectionDistance == other.maxDetectionDistance
				&& minDetectionDistance == other.minDetectionDistance
				&& Float.floatToIntBits(personTemperature) == Float.floatToIntBits(other.personTemperature)
				&& status == other.status;
	}
}
