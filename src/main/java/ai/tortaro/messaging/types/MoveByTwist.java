/*
 * Commands motion as a linear and an angular velocity, both floats, behind a header. pack emits
 * the header's fields, then the linear and then the angular velocity. unpack reads that same order
 * from a given index and returns the index after the angular value, so swapping the two lines in
 * only one method would swap their meanings on the other side.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class MoveByTwist extends Message {
    private Header header = new Header();

    private float linearVelocity;
    private float angularVelocity;

    public MoveByTwist() {
        // Both velocities start at zero.
        this(0,0);
    }

    public MoveByTwist(float linearVelocity, float angularVelocity) {
        this.linearVelocity = linearVelocity;
        this.angularVelocity = angularVelocity;
    }

    @Override
    public String[] pack() {
        String[] resultHeader = header.pack();
        String[] resultFields = {
                packField(linearVelocity),
                packField(angularVelocity)
        };
        return ArrayUtils.addAll(resultHeader, resultFields);
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        int index = startingIndex;
        index = header.unpack(fields, index);
        linearVelocity = unpackFloat(fields[index++]);
        // With a header ending at h, linear is read from h and angular from h+1, and h+2 is
        // returned.
        angularVelocity = unpackFloat(fields[index++]);

        return index;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public float getLinearVelocity() {
        return linearVelocity;
    }

    public void setLinearVelocity(float linearVelocity) {
        this.linearVelocity = linearVelocity;
    }

    public float getAngularVelocity() {
        return angularVelocity;
    }

    public void setAngularVelocity(float angularVelocity) {
        this.angularVelocity = angularVelocity;
    }

    @Override
    public int hashCode() {
        return Objects.hash(angularVelocity, header, linearVelocity);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Returns false at once when the base class comparison fails.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        MoveByTwist other = (MoveByTwist) obj;
        // Bitwise float comparison, so NaN equals NaN and 0.0 differs from -0.0.
        return Float.floatToIntBits(angularVelocity) == Float.floatToIntBits(other.angularVelocity)
                && Objects.equals(header, other.header)
                && Float.floatToIntBits(linearVelocity) == Float.floatToIntBits(other.linearVelocity);
    }
}
