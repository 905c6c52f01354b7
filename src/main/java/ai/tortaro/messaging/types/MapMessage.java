/*
 * Describes a map's placement and grid size: a header, a position vector, a width and height, and
 * a float resolution. pack concatenates the header's fields, the position's fields and three value
 * fields. unpack walks the same order, letting the header and the position each consume their own
 * fields and hand back the next index. Equality compares all five parts by value, with the
 * resolution compared bit for bit.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class MapMessage extends Message {
    private Header header;
    private Vector3 position;
    private int width;
    private int height;
    private float resolution;

    public MapMessage() {
        // Defaults to a new Vector3, zero width, height and resolution, and a new header from the
        // next constructor.
        this(new Vector3(), 0, 0, 0F);
    }

    public MapMessage(Vector3 position, int width, int height, float resolution) {
        // This constructor always makes its own header; the five-argument one takes the caller's.
        this.header = new Header();
        this.position = position;
        this.width = width;
        this.height = height;
        this.resolution = resolution;
    }


    public MapMessage(Header header, Vector3 position, int width, int height, float resolution) {
        this.header = header;
        this.position = position;
        this.width = width;
        this.height = height;
        this.resolution = resolution;
    }

    @Override
    public String[] pack() {
        String[] packedHeader = header.pack();
        String[] packedPosition = position.pack();

        String[] packedFields = new String[] {
                packField(width),
                packField(height),
                packField(resolution)
        };
        // Two addAll calls build header, then position, then width, height and resolution; unpack
        // depends on this exact order.
        String[] result = ArrayUtils.addAll(packedHeader, packedPosition);
        result = ArrayUtils.addAll(result, packedFields);
        return result;
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        int index = startingIndex;
        index = header.unpack(fields, index);
        // The position reads from where the header stopped, and its return value is where width
        // starts.
        index = position.unpack(fields, index);

        width = unpackInt(fields[index++]);
        height = unpackInt(fields[index++]);
        resolution = unpackFloat(fields[index++]);

        return index;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Vector3 getPosition() {
        return position;
    }

    public void setPosition(Vector3 position) {
        this.position = position;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getResolution() {
        return resolution;
    }

    public void setResolution(float resolution) {
        this.resolution = resolution;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Uses instanceof rather than a class check and does not consult the base class, so
        // subclass instances can compare equal.
        if (!(o instanceof MapMessage)) {
            return false;
        }

        MapMessage mapMessage = (MapMessage) o;

        // floatToIntBits makes NaN equal to NaN and 0.0 differ from -0.0.
        return Objects.equals(header, mapMessage.header) &&
                Objects.equals(position, mapMessage.position) &&
                width == mapMessage.width &&
                height == mapMessage.height &&
                Float.floatToIntBits(resolution) == Float.floatToIntBits(mapMessage.resolution);
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, position, width, height, resolution);
    }
}
