/*
 * Carries twenty-one double readings as one message with no header, turning them into a flat
 * string array and back. pack and unpack walk the fields in the same fixed declaration order, so a
 * value's position in the array is its only identity. Reordering, adding or removing a field in
 * one of them without the other shifts every later value. The getters and setters give plain
 * access with no checks. equals, hashCode and toString each cover all twenty-one fields.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

/**
 * A Data class for storing distance values from distance sensor readings
 */
public class DistanceSensors extends Message {
	
	/**
	 * Position 0 in the packed array; the thirteen obstacle distances declared from here on fill
	 * positions 0 to 12 in exactly this order.
	 */
	private double distanceForward;
	private double distanceHeadForward;
	private double distanceForwardLeft;
	private double distanceForwardRight;
	/**
	 * Positions 4 to 6 hold the three backward readings, and unpack assigns them back in the same
	 * order.
	 */
	private double distanceBackward1;
	private double distanceBakcward2;
	private double distanceBakcward3;
	/**
	 * Left and right readings alternate from here (left1, right1, left2, right2, left3, right3),
	 * filling positions 7 to 12; pack and unpack both follow this interleaving rather than
	 * grouping by side.
	 */
	private double distanceLeft1;
	private double distanceRight1;
	private double distanceLeft2;
	private double distanceRight2;
	private double distanceLeft3;
	private double distanceRight3;
	/**
	 * The eight ground distances take positions 13 to 20, after every obstacle distance.
	 */
	private double groundDistanceForwardLeft;
	private double groundDistanceForwardRight;
	private double groundDistanceLeft1;
	private double groundDistanceLeft2;
	private double groundDistanceRight1;
	private double groundDistanceRight2;
	private double groundDistanceBackwardLeft;
	/**
	 * Last field, position 20; a field added after it would become position 21 and has to be
	 * appended at the end of both pack and unpack to keep them aligned.
	 */
	private double groundDistanceBackwardRight;
	
	@Override
	public String[] pack() {
		// Building the array in one expression fixes its length at 21, with element i holding the
		// i-th declared field; packField does the per-value string conversion.
		return new String[] {packField(distanceForward), packField(distanceHeadForward), packField(distanceForwardLeft), packField(distanceForwardRight), packField(distanceBackward1), 
				packField(distanceBakcward2), packField(distanceBakcward3), packField(distanceLeft1), packField(distanceRight1), packField(distanceLeft2), packField(distanceRight2), 
				packField(distanceLeft3), packField(distanceRight3), packField(groundDistanceForwardLeft), packField(groundDistanceForwardRight), packField(groundDistanceLeft1), 
				packField(groundDistanceLeft2), packField(groundDistanceRight1), packField(groundDistanceRight2), packField(groundDistanceBackwardLeft), packField(groundDistanceBackwardRight)};
	}

	/**
	 * Consumes 21 consecutive entries starting at startingIndex and returns the index just past
	 * them, so a caller holding a longer array can carry on from there; for example startingIndex
	 * 5 reads fields[5] to fields[25] and returns 26.
	 */
	@Override
	public int unpack(String[] fields, int startingIndex) {
		// Each field is overwritten as soon as its entry is read. An array shorter than
		// startingIndex + 21 therefore throws ArrayIndexOutOfBoundsException partway through and
		// leaves the earlier fields already replaced.
		int index = startingIndex;
		// fields[index++] reads the current slot and then advances, so each line consumes exactly
		// one entry and the order of these lines is the wire order.
		distanceForward = unpackDouble(fields[index++]);
		distanceHeadForward = unpackDouble(fields[index++]);
		distanceForwardLeft = unpackDouble(fields[index++]);
		distanceForwardRight = unpackDouble(fields[index++]);
		distanceBackward1 = unpackDouble(fields[index++]);
		distanceBakcward2 = unpackDouble(fields[index++]);
		distanceBakcward3 = unpackDouble(fields[index++]);
		distanceLeft1 = unpackDouble(fields[index++]);
		distanceRight1 = unpackDouble(fields[index++]);
		distanceLeft2 = unpackDouble(fields[index++]);
		distanceRight2 = unpackDouble(fields[index++]);
		distanceLeft3 = unpackDouble(fields[index++]);
		distanceRight3 = unpackDouble(fields[index++]);
		// index is now startingIndex + 13, the first ground distance.
		groundDistanceForwardLeft = unpackDouble(fields[index++]);
		groundDistanceForwardRight = unpackDouble(fields[index++]);
		groundDistanceLeft1 = unpackDouble(fields[index++]);
		groundDistanceLeft2 = unpackDouble(fields[index++]);
		groundDistanceRight1 = unpackDouble(fields[index++]);
		groundDistanceRight2 = unpackDouble(fields[index++]);
		groundDistanceBackwardLeft = unpackDouble(fields[index++]);
		groundDistanceBackwardRight = unpackDouble(fields[index++]);
		// Equals startingIndex + 21 after a complete read, which is where the next reader should
		// begin.
		return index;
	}

	/**
	 * @return the distanceForward
	 */
	public double getDistanceForward() {
		return distanceForward;
	}

	/**
	 * @param distanceForward the distanceForward to set
	 */
	public void setDistanceForward(double distanceForward) {
		// Stores the value with no range check; negative, NaN or infinite readings are kept and
		// later handed to packField as they are, and the same holds for every setter below.
		this.distanceForward = distanceForward;
	}

	/**
	 * @return the distanceHeadForward
	 */
	public double getDistanceHeadForward() {
		return distanceHeadForward;
	}

	/**
	 * @param distanceHeadForward the distanceHeadForward to set
	 */
	public void setDistanceHeadForward(double distanceHeadForward) {
		this.distanceHeadForward = distanceHeadForward;
	}

	/**
	 * @return the distanceForwardLeft
	 */
	public double getDistanceForwardLeft() {
		return distanceForwardLeft;
	}

	/**
	 * @param distanceForwardLeft the distanceForwardLeft to set
	 */
	public void setDistanceForwardLeft(double distanceForwardLeft) {
		this.distanceForwardLeft = distanceForwardLeft;
	}

	/**
	 * @return the distanceForwardRight
	 */
	public double getDistanceForwardRight() {
		return distanceForwardRight;
	}

	/**
	 * @param distanceForwardRight the distanceForwardRight to set
	 */
	public void setDistanceForwardRight(double distanceForwardRight) {
		this.distanceForwardRight = distanceForwardRight;
	}

	/**
	 * @return the distanceBackward1
	 */
	public double getDistanceBackward1() {
		return distanceBackward1;
	}

	/**
	 * @param distanceBackward1 the distanceBackward1 to set
	 */
	public void setDistanceBackward1(double distanceBackward1) {
		this.distanceBackward1 = distanceBackward1;
	}

	/**
	 * @return the distanceBakcward2
	 */
	public double getDistanceBakcward2() {
		return distanceBakcward2;
	}

	/**
	 * @param distanceBakcward2 the distanceBakcward2 to set
	 */
	public void setDistanceBakcward2(double distanceBakcward2) {
		this.distanceBakcward2 = distanceBakcward2;
	}

	/**
	 * @return the distanceBakcward3
	 */
	public double getDistanceBakcward3() {
		return distanceBakcward3;
	}

	/**
	 * @param distanceBakcward3 the distanceBakcward3 to set
	 */
	public void setDistanceBakcward3(double distanceBakcward3) {
		this.distanceBakcward3 = distanceBakcward3;
	}

	/**
	 * @return the distanceLeft1
	 */
	public double getDistanceLeft1() {
		return distanceLeft1;
	}

	/**
	 * @param distanceLeft1 the distanceLeft1 to set
	 */
	public void setDistanceLeft1(double distanceLeft1) {
		this.distanceLeft1 = distanceLeft1;
	}

	/**
	 * @return the distanceRight1
	 */
	public double getDistanceRight1() {
		return distanceRight1;
	}

	/**
	 * @param distanceRight1 the distanceRight1 to set
	 */
	public void setDistanceRight1(double distanceRight1) {
		this.distanceRight1 = distanceRight1;
	}

	/**
	 * @return the distanceLeft2
	 */
	public double getDistanceLeft2() {
		return distanceLeft2;
	}

	/**
	 * @param distanceLeft2 the distanceLeft2 to set
	 */
	public void setDistanceLeft2(double distanceLeft2) {
		this.distanceLeft2 = distanceLeft2;
	}

	/**
	 * @return the distanceRight2
	 */
	public double getDistanceRight2() {
		return distanceRight2;
	}

	/**
	 * @param distanceRight2 the distanceRight2 to set
	 */
	public void setDistanceRight2(double distanceRight2) {
		this.distanceRight2 = distanceRight2;
	}

	/**
	 * @return the distanceLeft3
	 */
	public double getDistanceLeft3() {
		return distanceLeft3;
	}

	/**
	 * @param distanceLeft3 the distanceLeft3 to set
	 */
	public void setDistanceLeft3(double distanceLeft3) {
		this.distanceLeft3 = distanceLeft3;
	}

	/**
	 * @return the distanceRight3
	 */
	public double getDistanceRight3() {
		return distanceRight3;
	}

	/**
	 * @param distanceRight3 the distanceRight3 to set
	 */
	public void setDistanceRight3(double distanceRight3) {
		this.distanceRight3 = distanceRight3;
	}

	/**
	 * @return the groundDistanceForwardLeft
	 */
	public double getGroundDistanceForwardLeft() {
		return groundDistanceForwardLeft;
	}

	/**
	 * @param groundDistanceForwardLeft the groundDistanceForwardLeft to set
	 */
	public void setGroundDistanceForwardLeft(double groundDistanceForwardLeft) {
		this.groundDistanceForwardLeft = groundDistanceForwardLeft;
	}

	/**
	 * @return the groundDistanceForwardRight
	 */
	public double getGroundDistanceForwardRight() {
		return groundDistanceForwardRight;
	}

	/**
	 * @param groundDistanceForwardRight the groundDistanceForwardRight to set
	 */
	public void setGroundDistanceForwardRight(double groundDistanceForwardRight) {
		this.groundDistanceForwardRight = groundDistanceForwardRight;
	}

	/**
	 * @return the groundDistanceLeft1
	 */
	public double getGroundDistanceLeft1() {
		return groundDistanceLeft1;
	}

	/**
	 * @param groundDistanceLeft1 the groundDistanceLeft1 to set
	 */
	public void setGroundDistanceLeft1(double groundDistanceLeft1) {
		this.groundDistanceLeft1 = groundDistanceLeft1;
	}

	/**
	 * @return the groundDistanceLeft2
	 */
	public double getGroundDistanceLeft2() {
		return groundDistanceLeft2;
	}

	/**
	 * @param groundDistanceLeft2 the groundDistanceLeft2 to set
	 */
	public void setGroundDistanceLeft2(double groundDistanceLeft2) {
		this.groundDistanceLeft2 = groundDistanceLeft2;
	}

	/**
	 * @return the groundDistanceRight1
	 */
	public double getGroundDistanceRight1() {
		return groundDistanceRight1;
	}

	/**
	 * @param groundDistanceRight1 the groundDistanceRight1 to set
	 */
	public void setGroundDistanceRight1(double groundDistanceRight1) {
		this.groundDistanceRight1 = groundDistanceRight1;
	}

	/**
	 * @return the groundDistanceRight2
	 */
	public double getGroundDistanceRight2() {
		return groundDistanceRight2;
	}

	/**
	 * @param groundDistanceRight2 the groundDistanceRight2 to set
	 */
	public void setGroundDistanceRight2(double groundDistanceRight2) {
		this.groundDistanceRight2 = groundDistanceRight2;
	}

	/**
	 * @return the groundDistanceBackwardLeft
	 */
	public double getGroundDistanceBackwardLeft() {
		return groundDistanceBackwardLeft;
	}

	/**
	 * @param groundDistanceBackwardLeft the groundDistanceBackwardLeft to set
	 */
	public void setGroundDistanceBackwardLeft(double groundDistanceBackwardLeft) {
		this.groundDistanceBackwardLeft = groundDistanceBackwardLeft;
	}

	/**
	 * @return the groundDistanceBackwardRight
	 */
	public double getGroundDistanceBackwardRight() {
		return groundDistanceBackwardRight;
	}

	/**
	 * @param groundDistanceBackwardRight the groundDistanceBackwardRight to set
	 */
	public void setGroundDistanceBackwardRight(double groundDistanceBackwardRight) {
		this.groundDistanceBackwardRight = groundDistanceBackwardRight;
	}

	/**
	 * Hashes all 21 values in alphabetical rather than wire order, which changes only the
	 * resulting number. Boxed Double hashing is derived from doubleToLongBits, the same bit view
	 * that equals compares, so objects that are equal get equal hashes.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(distanceBackward1, distanceBakcward2, distanceBakcward3, distanceForward,
				distanceForwardLeft, distanceForwardRight, distanceHeadForward, distanceLeft1, distanceLeft2,
				distanceLeft3, distanceRight1, distanceRight2, distanceRight3, groundDistanceBackwardLeft,
				groundDistanceBackwardRight, groundDistanceForwardLeft, groundDistanceForwardRight,
				groundDistanceLeft1, groundDistanceLeft2, groundDistanceRight1, groundDistanceRight2);
	}

	/**
	 * Passes only on identity, or when super.equals agrees and the runtime classes match exactly,
	 * so an instance of a subclass is never equal to a plain DistanceSensors.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		DistanceSensors other = (DistanceSensors) obj;
		// Comparing bit patterns instead of using == makes two NaN readings count as equal while
		// 0.0 and -0.0 count as different, which keeps equals consistent with hashCode.
		return Double.doubleToLongBits(distanceBackward1) == Double.doubleToLongBits(other.distanceBackward1)
				&& Double.doubleToLongBits(distanceBakcward2) == Double.doubleToLongBits(other.distanceBakcward2)
				&& Double.doubleToLongBits(distanceBakcward3) == Double.doubleToLongBits(other.distanceBakcward3)
				&& Double.doubleToLongBits(distanceForward) == Double.doubleToLongBits(other.distanceForward)
				&& Double.doubleToLongBits(distanceForwardLeft) == Double.doubleToLongBits(other.distanceForwardLeft)
				&& Double.doubleToLongBits(distanceForwardRight) == Double.doubleToLongBits(other.distanceForwardRight)
				&& Double.doubleToLongBits(distanceHeadForward) == Double.doubleToLongBits(other.distanceHeadForward)
				&& Double.doubleToLongBits(distanceLeft1) == Double.doubleToLongBits(other.distanceLeft1)
				&& Double.doubleToLongBits(distanceLeft2) == Double.doubleToLongBits(other.distanceLeft2)
				&& Double.doubleToLongBits(distanceLeft3) == Double.doubleToLongBits(other.distanceLeft3)
				&& Double.doubleToLongBits(distanceRight1) == Double.doubleToLongBits(other.distanceRight1)
				&& Double.doubleToLongBits(distanceRight2) == Double.doubleToLongBits(other.distanceRight2)
				&& Double.doubleToLongBits(distanceRight3) == Double.doubleToLongBits(other.distanceRight3)
				&& Double.doubleToLongBits(groundDistanceBackwardLeft) == Double
						.doubleToLongBits(other.groundDistanceBackwardLeft)
				&& Double.doubleToLongBits(groundDistanceBackwardRight) == Double
						.doubleToLongBits(other.groundDistanceBackwardRight)
				&& Double.doubleToLongBits(groundDistanceForwardLeft) == Double
						.doubleToLongBits(other.groundDistanceForwardLeft)
				&& Double.doubleToLongBits(groundDistanceForwardRight) == Double
						.doubleToLongBits(other.groundDistanceForwardRight)
				&& Double.doubleToLongBits(groundDistanceLeft1) == Double.doubleToLongBits(other.groundDistanceLeft1)
				&& Double.doubleToLongBits(groundDistanceLeft2) == Double.doubleToLongBits(other.groundDistanceLeft2)
				&& Double.doubleToLongBits(groundDistanceRight1) == Double.doubleToLongBits(other.groundDistanceRight1)
				&& Double.doubleToLongBits(groundDistanceRight2) == Double.doubleToLongBits(other.groundDistanceRight2);
	}

	@Override
	public String toString() {
		// Lists every field in declaration order using Java's default double-to-text
		// concatenation, not packField, so this text need not match the packed form.
		return "DistanceSensors [distanceForward=" + distanceForward + ", distanceHeadForward=" + distanceHeadForward
				+ ", distanceForwardLeft=" + distanceForwardLeft + ", distanceForwardRight=" + distanceForwardRight
				+ ", distanceBackward1=" + distanceBackward1 + ", distanceBakcward2=" + distanceBakcward2
				+ ", distanceBakcward3=" + distanceBakcward3 + ", distanceLeft1=" + distanceLeft1 + ", distanceRight1="
				+ distanceRight1 + ", distanceLeft2=" + distanceLeft2 + ", distanceRight2=" + distanceRight2
				+ ", distanceLeft3=" + distanceLeft3 + ", distanceRight3=" + distanceRight3
				+ ", groundDistanceForwardLeft=" + groundDistanceForwardLeft + ", groundDistanceForwardRight="
				+ groundDistanceForwardRight + ", groundDistanceLeft1=" + groundDistanceLeft1 + ", groundDistanceLeft2="
				+ groundDistanceLeft2 + ", groundDistanceRight1=" + groundDistanceRight1 + ", groundDistanceRight2="
				+ groundDistanceRight2 + ", groundDistanceBackwardLeft=" + groundDistanceBackwardLeft
				+ ", groundDistanceBackwardRight=" + groundDistanceBackwardRight + "]";
	}

}
