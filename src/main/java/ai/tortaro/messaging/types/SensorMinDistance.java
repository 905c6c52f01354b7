/*
 * Carries one sensor reading of the closest point and converts it to and from a flat array of
 * strings. pack writes the header's fields, then sensor type, point count, dense flag and
 * distance, then the angle's fields and the point's fields. unpack reads the same order from a
 * start index and returns the index just past what it consumed, so pack and unpack must change
 * together.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class SensorMinDistance extends Message {
	
	/**
	 * Set here rather than in a constructor, so every instance starts with its own Header
	 * whichever constructor is used.
	 */
	private Header header = new Header();
	
	// sensor type
	private String sensorType;
	
	// number of points computed
	private int pointsNumber;
	
	// is the point cloud dense
	private boolean dense;
	
	// distance from the sensor
	private double distance;
	
	// angle with respect to the vertical and horizontal planes
	private Vector2 angle;
	
	// coordinates of the point with minimum distance
	private Vector3 point;
	
	public SensorMinDistance() {
		// The defaults give an empty sensor type, zero count and distance, and fresh vectors, so a
		// default instance has non-null angle and point for pack and unpack.
		this("", 0, false, 0.0, new Vector2(), new Vector3());
	}
	
	public SensorMinDistance(String sensorType, int pointsNumber, boolean dense, double distance, Vector2 angle, Vector3 point) {
		this.sensorType = sensorType;
		this.pointsNumber = pointsNumber;
		this.dense = dense;
		this.distance = distance;
		this.angle = angle;
		this.point = point;
	}
	
	@Override
	public String[] pack() {
		String[] packedHeader = header.pack();
		// These four come right after the header, and unpack reads them back in exactly this
		// sequence.
		String[] packedFields = { packField(this.sensorType), packField(this.pointsNumber), 
								  packField(this.dense), packField(this.distance) };
		String[] packedAngle = angle.pack();
		String[] packedPoint = point.pack();
		String[] result = ArrayUtils.addAll(packedHeader, packedFields);
		result = ArrayUtils.addAll(result, packedAngle);
		result = ArrayUtils.addAll(result, packedPoint);
		return result;
	}
	
	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;
		// Each nested unpack returns the index after its own fields, so the next read starts where
		// it stopped. A scalar read past the end of fields throws ArrayIndexOutOfBoundsException.
		index = header.unpack(fields, index);
		this.sensorType = unpackString(fields[index++]);
		this.pointsNumber = unpackInt(fields[index++]);
		this.dense = unpackBoolean(fields[index++]);
		this.distance = unpackDouble(fields[index++]);
		// angle and point are filled in place, so both must be non-null before unpack is called.
		index = angle.unpack(fields, index);
		index = point.unpack(fields, index);
		return index;
	}
	
	public Header getHeader() {
		return header;
	}
	
	public void setHeader(Header header) {
		this.header = header;
	}
	
	public String getSensorType() {
		return sensorType;
	}

	public void setSensorType(String sensorType) {
		this.sensorType = sensorType;
	}

	public int getPointsNumber() {
		return pointsNumber;
	}

	public void setPointsNumber(int pointsNumber) {
		this.pointsNumber = pointsNumber;
	}

	public boolean isDense() {
		return dense;
	}

	public void setDense(boolean dense) {
		this.dense = dense;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}
	
	public Vector2 getAngle() {
		return angle;
	}

	public void setAngle(Vector2 angle) {
		this.angle = angle;
	}

	public Vector3 getPoint() {
		return point;
	}

	public void setPoint(Vector3 point) {
		this.point = point;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Mixes the same seven fields that equals compares into the superclass hash, keeping equal
		// objects at equal hashes.
		result = prime * result + Objects.hash(angle, dense, distance, header, point, pointsNumber, sensorType);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		SensorMinDistance other = (SensorMinDistance) obj;
		// The bit comparison of distance makes NaN equal NaN but 0.0 differ from -0.0, unlike ==.
		return Objects.equals(angle, other.angle) && dense == other.dense
				&& Double.doubleToLongBits(distance) == Double.doubleToLongBits(other.distance)
				&& Objects.equals(header, other.header) && Objects.equals(point, other.point)
				&& pointsNumber == other.pointsNumber && Objects.equals(sensorType, other.sensorType);
	}
}
