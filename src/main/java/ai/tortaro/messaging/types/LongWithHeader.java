/*
 * Wraps one long value behind a header for the string-array wire form. pack emits the header's
 * fields followed by a single field for the value, and unpack reads them back in that order and
 * returns the index just after the value.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class LongWithHeader extends Message {
    private Header header;
    private long data;

    public LongWithHeader() {
        // A fresh header keeps pack and unpack usable on the default instance.
        this(new Header(), 0L);
    }

    public LongWithHeader(Header header, long data) {
        this.header = header;
        this.data = data;
    }

    @Override
    public String[] pack() {
        String[] result = header.pack();
        // ArrayUtils.add returns a new array one element longer, with the value at the end.
        result = ArrayUtils.add(result, packField(data));
        return result;
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        int index = startingIndex;
        index = header.unpack(fields, index);
        data = unpackLong(fields[index++]);
        return index;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    @Override
    public int hashCode() {
        // Built from data and header only.
        return Objects.hash(data, header);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        LongWithHeader other = (LongWithHeader) obj;
        return data == other.data && Objects.equals(header, other.header);
    }
}
