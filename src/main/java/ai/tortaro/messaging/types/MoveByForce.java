/*
 * Commands the two wheels with integer forces and an optional interval. pack writes the header's
 * fields, both forces and then the interval, sending a null interval as an empty string. unpack
 * turns an empty interval field back into null, so null survives a round trip. Three value fields
 * always follow the header, whether or not an interval is set.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class MoveByForce extends Message {
    private Header header = new Header();

    private int leftWheelForce;
    private int rightWheelForce;
    /**
     * Boxed Long so that null can stand for no interval; equality and hashing treat null as its
     * own value.
     */
    private Long interval;

    public MoveByForce() {
        // Zero forces and no interval.
        this(0, 0, null);
    }

    public MoveByForce(int leftWheelForce, int rightWheelForce) {
        this(leftWheelForce, rightWheelForce, null);
    }

    public MoveByForce(int leftWheelForce, int rightWheelForce, Long interval) {
        this.leftWheelForce = leftWheelForce;
        this.rightWheelForce = rightWheelForce;
        this.interval = interval;
    }

    @Override
    public String[] pack() {
        String[] resultHeader = header.pack();
        // The interval slot is kept even when empty, so the field count, and with it unpack's
        // positions, stays the same.
        String[] resultFields = {
                packField(leftWheelForce),
                packField(rightWheelForce),
                interval == null  ? "" : packField(interval)
        };
        return ArrayUtils.addAll(resultHeader, resultFields);
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        int index = startingIndex;
        index = header.unpack(fields, index);
        leftWheelForce = unpackInt(fields[index++]);
        rightWheelForce = unpackInt(fields[index++]);

        // an empty field means no interval
        String intervalField = fields[index++];
        // A non-empty field goes through unpackLong. With a header ending at h, the forces come
        // from h and h+1 and the interval from h+2, and h+3 is returned.
        interval = intervalField.isEmpty() ? null : unpackLong(intervalField);

        return index;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public int getLeftWheelForce() {
        return leftWheelForce;
    }

    public void setLeftWheelForce(int leftWheelForce) {
        this.leftWheelForce = leftWheelForce;
    }

    public int getRightWheelForce() {
        return rightWheelForce;
    }

    public void setRightWheelForce(int rightWheelForce) {
        this.rightWheelForce = rightWheelForce;
    }

    public Long getInterval() {
        return interval;
    }

    public void setInterval(Long interval) {
        this.interval = interval;
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, interval, leftWheelForce, rightWheelForce);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        MoveByForce other = (MoveByForce) obj;
        return Objects.equals(header, other.header) && Objects.equals(interval, other.interval)
                && leftWheelForce == other.leftWheelForce && rightWheelForce == other.rightWheelForce;
    }
}
