/*
 * Reports the neck's calibration state, whether it is moving, and its float position, behind a
 * header. pack emits the header's fields followed by calibration, moving and position. unpack
 * reads them in that order from a start index and returns the index after position. The three
 * class constants name the calibration values 1, 2 and 3.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class NeckTelemetry extends Message {
    public static int CALIBRATION_UNDEFINED = 1;
    public static int CALIBRATION_IN_PROGRESS = 2;
    public static int CALIBRATION_DONE = 3;

    private Header header = new Header();
    private int calibration;
    private boolean moving;
    private float position;

    public NeckTelemetry() {
        // Starts with calibration undefined, not moving, at position zero.
        this(CALIBRATION_UNDEFINED, false, 0);
    }

    public NeckTelemetry(int calibration, boolean moving, float position) {
        this.calibration = calibration;
        this.moving = moving;
        this.position = position;
    }

    @Override
    public String[] pack() {
        String[] packedHeader = header.pack();
        String[] packedFields = {
                packField(calibration),
                packField(moving),
                packField(position)
        };
        return ArrayUtils.addAll(packedHeader, packedFields);
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        int index = startingIndex;
        index = header.unpack(fields, index);

        // The calibration int is stored as read, so values other than the three constants pass
        // through unchanged.
        calibration = unpackInt(fields[index++]);
        moving = unpackBoolean(fields[index++]);
        // With a header ending at h, calibration, moving and position come from h, h+1 and h+2,
        // and h+3 is returned.
        position = unpackFloat(fields[index++]);

        return index;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public int getCalibration() {
        return calibration;
    }

    public void setCalibration(int calibration) {
        this.calibration = calibration;
    }

    public boolean isMoving() {
        return moving;
    }

    /**
     * Returns the same field as isMoving.
     */
    public boolean getMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // instanceof lets subclass instances compare equal, and the base class is not consulted.
        if (!(o instanceof NeckTelemetry)) {
            return false;
        }

        NeckTelemetry neckTelemetry = (NeckTelemetry) o;

        // position uses floatToIntBits, so NaN equals NaN and 0.0 differs from -0.0.
        return Objects.equals(header, neckTelemetry.header)
                && calibration == neckTelemetry.calibration
                && moving == neckTelemetry.moving
                && Float.floatToIntBits(position) == Float.floatToIntBits(neckTelemetry.position);
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, calibration, moving, position);
    }
}
