package ai.tortaro.messaging;

import ai.tortaro.messaging.exceptions.MessageDecodeException;
import ai.tortaro.messaging.interfaces.IMessage;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;

public abstract class Message implements IMessage {

    /**
     * encode writes an origin field, and decode reads one, only when the header version equals
     * this value.
     */
    public static final byte CURRENT_VERSION = 2;

    /**
     * Splits top-level fields; string fields have it replaced by SEPARATOR_ESCAPE so that text
     * cannot create extra fields.
     */
    public static final String SEPARATOR = "@";
    /**
     * Splits the entries inside one field that holds an array, including all the flattened fields
     * of nested messages.
     */
    public static final String LIST_SEPARATOR = "#";
    public static final String SEPARATOR_ESCAPE = "\\%$\\";
    public static final String LIST_SEPARATOR_ESCAPE = "\\%&\\";

    /**
     * Static and shared by every instance; the constructor copies it into origin, so a later
     * setDefaultOrigin changes only messages created afterwards.
     */
    private static String defaultOrigin = "robot";

    protected byte version = CURRENT_VERSION;

    protected String context;

    protected String type;

    protected String origin;

    /**
     * Controls packField(String) and unpackString together. When false, any "@" or "#" inside text
     * becomes a real separator and shifts every following field on decode.
     */
    protected boolean escapeStrings = true;

    /**
     * The type written by encode is the runtime class's simple name, which decode later resolves
     * inside the types package.
     */
    public Message() {
        type = this.getClass().getSimpleName();
        origin = defaultOrigin;
    }

    /**
     * Decode raw message to an typed message.
     *
     * @param rawMessage raw message string, first field is version, second is context, third is type, then the
     *                   origin (version 2 only) and the rest are the fields of the packed message.
     * @return the decoded message
     * @throws MessageDecodeException if the header or the message type cannot be decoded
     */
    public static Message decode(String rawMessage) throws MessageDecodeException {
        // The limit of -1 keeps trailing empty strings, so empty last fields, such as a null array
        // packed as "", still take a slot; without it the field count would shrink and unpack
        // would run out of fields.
        String[] fields = rawMessage.split(Pattern.quote(Message.SEPARATOR), -1);
        int index = 0;

        byte version = 0;
        String context = null;
        String type = null;

        Message message;

        try {
            // For "2@ctx@AlertDialogResult@robot@..." this gives version 2, context "ctx" and type
            // "AlertDialogResult", leaving index at 3. Fewer than three fields or a version that
            // does not parse as a byte lands in the catch below.
            version = Byte.parseByte(fields[index++]);
            context = fields[index++];
            type = fields[index++];
        } catch (RuntimeException e) {
            throw new MessageDecodeException("Failed to decode message header (first 3 fields). RawMessage=" + rawMessage, e);
        }

        try {
            // Needs an accessible no-argument constructor in the types package; an unknown type
            // name becomes a MessageDecodeException.
            message = (Message) Class.forName("ai.tortaro.messaging.types." + type).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            throw new MessageDecodeException(String.format("Failed to decode a message of type \"%s\"", type), e);
        }

        message.setVersion(version);
        message.setContext(context);

        // Only the current version carries an origin, so unpack starts at index 4 for version 2
        // and at index 3 otherwise; older messages keep the default origin set by the constructor.
        if (version == Message.CURRENT_VERSION) {
            message.setOrigin(fields[index++]);
        }

        // The index returned by unpack is ignored, so surplus trailing fields are dropped
        // silently; too few fields make unpack throw without being wrapped in
        // MessageDecodeException.
        message.unpack(fields, index);

        return message;
    }



    /**
     * Encodes the message to correct protocol format.
     *
     * @return encoded message
     */
    public String encode() {
        // pack runs first, so subclass fields are already escaped when they are appended;
        // StringBuilder writes a null context or origin as the text "null".
        String[] fields = this.pack();
        StringBuilder builder = new StringBuilder();

        builder.append(version);
        builder.append(SEPARATOR);
        builder.append(context);
        builder.append(SEPARATOR);
        builder.append(type);

        // Mirrors decode: the origin is written only for the current version, so a message whose
        // version was set to another value is encoded without it.
        if (this.version == CURRENT_VERSION) {
            builder.append(SEPARATOR);
            builder.append(origin);
        }

        for (int i = 0; i < fields.length; i++) {
            builder.append(SEPARATOR).append(fields[i]);
        }

        return builder.toString();
    }

    /**
     * Pack an array of messages into single string.
     *
     * @param messageArray array of messages
     * @return packed messages
     */
    protected String packArray(Message[] messageArray) {
        // A null array becomes a single empty field, which unpackArray turns back into null.
        if (messageArray == null) return "";
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < messageArray.length; i++) {
            // Every field of every element is flattened into one list. For two elements packing
            // {"a","b"} and {"c","d"} the result is "a#b#c#d", with no marker between elements;
            // unpackArray splits them up again by field count.
            String[] fields = messageArray[i].pack();

            for (int j = 0; j < fields.length; j++) {
                // Only the very first entry lacks a leading separator, so elements with no fields
                // at all add nothing.
                if (i == 0 && j == 0) {
                    builder.append(fields[j]);
                } else {
                    builder.append(LIST_SEPARATOR).append(fields[j]);
                }
            }
        }

        return builder.toString();
    }

    protected String packArray(String[] stringArray) {
        if (stringArray == null) return "";
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < stringArray.length; i++) {
            // Each element is escaped by packField, and a null element packs as an empty entry.
            String field = packField(stringArray[i]);

            if (i == 0) {
                builder.append(field);
            } else {
                builder.append(LIST_SEPARATOR).append(field);
            }
        }

        return builder.toString();
    }

    protected String packArray(boolean[] booleanArray) {
        if (booleanArray == null) return "";
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < booleanArray.length; i++) {
            String field = packField(booleanArray[i]);

            if (i == 0) {
                builder.append(field);
            } else {
                builder.append(LIST_SEPARATOR).append(field);
            }
        }

        return builder.toString();
    }

    protected String packArray(int[] intArray) {
        if (intArray == null) return "";
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < intArray.length; i++) {
            String field = packField(intArray[i]);

            if (i == 0) {
                builder.append(field);
            } else {
                builder.append(LIST_SEPARATOR).append(field);
            }
        }

        return builder.toString();
    }

    protected String packArray(long[] longArray) {
        if (longArray == null) return "";
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < longArray.length; i++) {
            String field = packField(longArray[i]);

            if (i == 0) {
                builder.append(field);
            } else {
                builder.append(LIST_SEPARATOR).append(field);
            }
        }

        return builder.toString();
    }

    protected String packArray(float[] floatArray) {
        if (floatArray == null) return "";
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < floatArray.length; i++) {
            String field = packField(floatArray[i]);

            if (i == 0) {
                builder.append(field);
            } else {
                builder.append(LIST_SEPARATOR).append(field);
            }
        }

        return builder.toString();
    }

    protected String packArray(double[] doubleArray) {
        if (doubleArray == null) return "";
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < doubleArray.length; i++) {
            String field = packField(doubleArray[i]);

            if (i == 0) {
                builder.append(field);
            } else {
                builder.append(LIST_SEPARATOR).append(field);
            }
        }

        return builder.toString();
    }

    /**
     * Unpack an array of messages from single string.
     *
     * @param clazzType message type coded in to the resulting array
     * @return array of messages
     */
    protected <T extends Message> T[] unpackArray(String field, Class<T> clazzType) {
        // An empty field gives null, so both a null array and a zero-length array come back as
        // null; an array holding one empty string also packs to "" and comes back as null.
        if (field.isEmpty()) return null;
        String[] fields = field.split(Pattern.quote(LIST_SEPARATOR), -1);

        T[] messages = (T[]) Array.newInstance(clazzType, 0);
        T message;

        // The index is moved on only by unpack's return value, so each element consumes exactly as
        // many entries as its own pack produced.
        for (int index = 0; index < fields.length; ) {
            message = null;

            try {
                message = clazzType.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            index = message.unpack(fields, index);

            // ArrayUtils.add returns a new array one slot larger each time, so the result grows
            // one element per pass.
            messages = ArrayUtils.add(messages, message);
        }

        return messages;
    }

    protected String[] unpackStringArray(String field) {
        if (field.isEmpty()) return null;
        String[] items = field.split(Pattern.quote(LIST_SEPARATOR), -1);

        for (int i = 0; i < items.length; i++) {
            items[i] = unpackString(items[i]);
        }

        return items;
    }

    protected boolean[] unpackBooleanArray(String field) {
        if (field.isEmpty()) return null;
        String[] items = field.split(Pattern.quote(LIST_SEPARATOR), -1);
        boolean[] result = new boolean[items.length];

        for (int i = 0; i < result.length; i++) {
            // Boolean.parseBoolean returns true only for "true" in any letter case; every other
            // text, including "", gives false.
            result[i] = unpackBoolean(items[i]);
        }

        return result;
    }

    protected int[] unpackIntArray(String field) {
        if (field.isEmpty()) return null;
        String[] items = field.split(Pattern.quote(LIST_SEPARATOR), -1);
        int[] result = new int[items.length];

        for (int i = 0; i < result.length; i++) {
            // Integer.parseInt throws NumberFormatException on an empty or non-numeric entry,
            // which reaches the caller unchanged.
            result[i] = unpackInt(items[i]);
        }

        return result;
    }

    protected long[] unpackLongArray(String field) {
        if (field.isEmpty()) return null;
        String[] items = field.split(Pattern.quote(LIST_SEPARATOR), -1);
        long[] result = new long[items.length];

        for (int i = 0; i < result.length; i++) {
            result[i] = unpackLong(items[i]);
        }

        return result;
    }

    protected float[] unpackFloatArray(String field) {
        if (field.isEmpty()) return null;
        String[] items = field.split(Pattern.quote(LIST_SEPARATOR), -1);
        float[] result = new float[items.length];

        for (int i = 0; i < result.length; i++) {
            result[i] = unpackFloat(items[i]);
        }

        return result;
    }

    protected double[] unpackDoubleArray(String field) {
        if (field.isEmpty()) return null;
        String[] items = field.split(Pattern.quote(LIST_SEPARATOR), -1);
        double[] result = new double[items.length];

        for (int i = 0; i < result.length; i++) {
            result[i] = unpackDouble(items[i]);
        }

        return result;
    }

    protected String packField(String field) {
        // Null is written as an empty field, so a null string comes back from unpackString as "".
        if (field == null) {
            return "";
        }

        if (escapeStrings) {
            return escapeText(field);
        } else {
            return field;
        }
    }

    protected String packField(boolean field) {
        return Boolean.toString(field);
    }

    protected String packField(byte field) {
        return Byte.toString(field);
    }

    protected String packField(int field) {
        return Integer.toString(field);
    }

    protected String packField(long field) {
        return Long.toString(field);
    }

    protected String packField(float field) {
        // Float.toString output is text that Float.parseFloat reads back to the same value, e.g.
        // 1.5f becomes "1.5" and NaN becomes "NaN".
        return Float.toString(field);
    }

    protected String packField(double field) {
        return Double.toString(field);
    }

    protected String unpackString(String field) {
        if (field == null) {
            return "";
        }

        if (escapeStrings) {
            return removeEscape(field);
        } else {
            return field;
        }
    }

    protected boolean unpackBoolean(String field) {
        return Boolean.parseBoolean(field);
    }

    protected byte unpackByte(String field) {
        return Byte.parseByte(field);
    }

    protected int unpackInt(String field) {
        return Integer.parseInt(field);
    }

    protected long unpackLong(String field) {
        return Long.parseLong(field);
    }

    protected float unpackFloat(String field) {
        return Float.parseFloat(field);
    }

    protected double unpackDouble(String field) {
        return Double.parseDouble(field);
    }

    private String escapeText(String text) {
        // Replaces every occurrence, so "a@b#c" becomes "a", SEPARATOR_ESCAPE, "b",
        // LIST_SEPARATOR_ESCAPE, "c", and neither separator survives in the packed text.
        text = text.replace(SEPARATOR, SEPARATOR_ESCAPE);
        text = text.replace(LIST_SEPARATOR, LIST_SEPARATOR_ESCAPE);
        return text;
    }

    private String removeEscape(String text) {
        // Applies the replacements of escapeText in the same order, turning each escape sequence
        // back into its separator character.
        text = text.replace(SEPARATOR_ESCAPE, SEPARATOR);
        text = text.replace(LIST_SEPARATOR_ESCAPE, LIST_SEPARATOR);
        return text;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public static String getDefaultOrigin() {
        return defaultOrigin;
    }

    public static void setDefaultOrigin(String origin) {
        Message.defaultOrigin = origin;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses only the version, matching equals below; subclasses fold their own fields on top of
        // this.
        result = prime * result + version;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Message other = (Message) obj;
        if (version != other.version)
            return false;
        return true;
    }

}
