/*
 * Holds an angle and a distance measured from a camera and converts them to and from two strings,
 * with no header. pack always produces exactly two entries and unpack consumes exactly two.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

public class TrackingInfo extends Message {

	private float angleFromCamera;
	private float distanceFromCamera;

	/**
	 * Leaves both values at 0.0f until they are set or unpacked.
	 */
	public TrackingInfo() {
	}

	public TrackingInfo(float angleFromCamera, float distanceFromCamera) {
		this.angleFromCamera = angleFromCamera;
		this.distanceFromCamera = distanceFromCamera;
	}

	@Override
	public String[] pack() {
		return new String[] {
				packField(angleFromCamera),
				packField(distanceFromCamera) };
	}

	@Override
	public int unpack(String[] data, int startingIndex) {
		// For example, starting at 3, the angle is read from data[3] and the distance from
		// data[4], and 5 is returned.
		int index = startingIndex;
		angleFromCamera = unpackFloat(data[index++]);
		distanceFromCamera = unpackFloat(data[index++]);
		return index;
	}

	/*
	 *     [ GETTER / SETTER ]
	 */
	public float getAngleFromCamera() {
		return angleFromCamera;
	}

	public void setAngleFromCamera(float angleFromCamera) {
		this.angleFromCamera = angleFromCamera;
	}

	public float getDistanceFromCamera() {
		return distanceFromCamera;
	}

	public void setDistanceFromCamera(float distanceFromCamera) {
		this.distanceFromCamera = distanceFromCamera;
	}

	/*
	 *     [ hash code / equals ]
	 */
	@Override
	public int hashCode() {
		return Objects.hash(angleFromCamera, distanceFromCamera);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		// Uses instanceof, so a subclass instance can compare equal to a TrackingInfo; the
		// superclass equals is not consulted.
		if (!(o instanceof TrackingInfo))
			return false;
		TrackingInfo trackingInfo = (TrackingInfo) o;
		// Compares bit patterns, like the boxed Float hashing in hashCode: NaN equals NaN, and 0.0
		// and -0.0 differ.
		return Float.floatToIntBits(angleFromCamera) == Float.floatToIntBits(trackingInfo.angleFromCamera)
				&& Float.floatToIntBits(distanceFromCamera) == Float.floatToIntBits(trackingInfo.distanceFromCamera);
	}
}
