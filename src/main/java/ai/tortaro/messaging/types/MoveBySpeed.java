/*
 * Commands left and right wheel speeds as floats behind a header. pack emits the header's fields
 * and then the left and right speeds. unpack reads them in that same order from a given index and
 * returns the index just after the right speed.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class MoveBySpeed extends Message {
    /**
     * Created with the object, so no constructor needs to take a header.
     */
    private Header header = new Header();

    private float leftWheelSpeed;
    private float rightWheelSpeed;

    public MoveBySpeed() {
        // Both speeds start at zero; the int literals widen to float.
        this(0, 0);
    }

    public MoveBySpeed(float leftWheelSpeed, float rightWheelSpeed) {
        this.leftWheelSpeed = leftWheelSpeed;
        this.rightWheelSpeed = rightWheelSpeed;
    }

    @Override
    public String[] pack() {
        String[] resultHeader = header.pack();
        String[] resultFields = {
                packField(leftWheelSpeed),
                packField(rightWheelSpeed)
        };
        return ArrayUtils.addAll(resultHeader, resultFields);
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        int index = startingIndex;
        index = header.unpack(fields, index);
        leftWheelSpeed = unpackFloat(fields[index++]);
        // With a header ending at h, the speeds come from h and h+1, and h+2 is returned.
        rightWheelSpeed = unpackFloat(fields[index++]);

        return index;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public float getLeftWheelSpeed() {
        return leftWheelSpeed;
    }

    public void setLeftWheelSpeed(float leftWheelSpeed) {
        this.leftWheelSpeed = leftWheelSpeed;
    }

    public float getRightWheelSpeed() {
        return rightWheelSpeed;
    }

    public void setRightWheelSpeed(float rightWheelSpeed) {
        this.rightWheelSpeed = rightWheelSpeed;
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, leftWheelSpeed, rightWheelSpeed);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requires the base class comparison to succeed and exactly the same class.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        MoveBySpeed other = (MoveBySpeed) obj;
        // floatToIntBits treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Objects.equals(header, other.header)
                && Float.floatToIntBits(leftWheelSpeed) == Float.floatToIntBits(other.leftWheelSpeed)
                && Float.floatToIntBits(rightWheelSpeed) == Float.floatToIntBits(other.rightWheelSpeed);
    }
}
