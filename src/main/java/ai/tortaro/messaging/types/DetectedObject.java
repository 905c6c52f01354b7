/*
 * Describes one detected object: name, type, accuracy and index, plus a global image size, a 2D
 * geometry and tracking info, each of which packs itself. pack writes the four scalars and then
 * appends the image size, geometry and tracking fields. unpack reads the scalars and hands the
 * running index to each nested part in that same order, so the two methods must change together.
 * getSize derives an area from the geometry's size.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class DetectedObject extends Message {
	private String name;
	private String objectType;
	private double accuracy;
	private int objectIndex;
	private Vector2 globalImageSize;
	private Geometry2D geometry;
	private TrackingInfo trackingInfo;

	/**
	 * Delegates to the four-argument constructor, which builds fresh Vector2, Geometry2D and
	 * TrackingInfo instances.
	 */
	public DetectedObject() {
		this("", "", 0d, 0);
	}

	public DetectedObject(String name, String objectType, double accuracy, int objectIndex) {

		this.name = name;
		this.objectType = objectType;
		this.accuracy = accuracy;
		this.objectIndex = objectIndex;
		this.globalImageSize = new Vector2();
		geometry = new Geometry2D();
		// The nested parts are created here because unpack fills them in place. Values passed to
		// their setters must stay non-null for pack and unpack to work.
		trackingInfo = new TrackingInfo();
	}

	@Override
	public String[] pack() {
		String[] resultFields = new String[4];
		resultFields[0] = packField(this.name);
		resultFields[1] = packField(this.objectType);
		resultFields[2] = packField(this.accuracy);
		resultFields[3] = packField(this.objectIndex);

		String[] resultGlobalImageSize = this.globalImageSize.pack();
		String[] resultGeometry = this.geometry.pack();
		String[] resultTrackingInfo = this.trackingInfo.pack();

		String[] result = ArrayUtils.addAll(resultFields, resultGlobalImageSize);
		result = ArrayUtils.addAll(result, resultGeometry);
		result = ArrayUtils.addAll(result, resultTrackingInfo);

		return result;
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;

		this.name = unpackString(fields[index++]);
		this.objectType = unpackString(fields[index++]);
		this.accuracy = unpackDouble(fields[index++]);
		this.objectIndex = unpackInt(fields[index++]);

		// Each nested unpack returns where the next part starts. For example, if the image size
		// takes two fields starting at 4, the geometry begins at 6.
		index = this.globalImageSize.unpack(fields, index);
		index = this.geometry.unpack(fields, index);
		index = this.trackingInfo.unpack(fields, index);

		return index;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(double accuracy) {
		this.accuracy = accuracy;
	}

	public int getObjectIndex() {
		return objectIndex;
	}

	public void setObjectIndex(int objectIndex) {
		this.objectIndex = objectIndex;
	}

	public Vector2 getGlobalImageSize() {
		return globalImageSize;
	}

	public void setGlobalImageSize(Vector2 globalImageSize) {
		this.globalImageSize = globalImageSize;
	}

	public Geometry2D getGeometry() {
		return geometry;
	}

	public void setGeometry(Geometry2D geometry) {
		this.geometry = geometry;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}
	
	public TrackingInfo getTrackingInfo() {
		return trackingInfo;
	}

	public void setTrackingInfo(TrackingInfo trackingInfo) {
		this.trackingInfo = trackingInfo;
	}

	@Override
	public int hashCode() {
		return Objects.hash(accuracy, geometry, globalImageSize, name, objectIndex, objectType, trackingInfo);
	}
	
	/**
	 * Multiplies the X and Y of the geometry's size, so a size of 4 by 2.5 gives 10.0. The result
	 * is computed on each call and is neither stored nor packed.
	 */
	public double getSize() {
		return geometry.getSize().getX() * geometry.getSize().getY();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Exact-class check after Message.equals. accuracy is compared by bit pattern, so NaN
		// equals NaN while 0.0 and -0.0 differ, which matches how hashCode hashes the boxed
		// double.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		DetectedObject other = (DetectedObject) obj;
		return Double.doubleToLongBits(accuracy) == Double.doubleToLongBits(other.accuracy)
				&& Objects.equals(geometry, other.geometry) && Objects.equals(globalImageSize, other.globalImageSize)
				&& Objects.equals(name, other.name) && objectIndex == other.objectIndex
				&& Objects.equals(objectType, other.objectType) && Objects.equals(trackingInfo, other.trackingInfo);
	}
}
