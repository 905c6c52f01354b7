/*
 * Holds a speech request: the text, an utterance id and two flags saying whether head and base may
 * move. pack writes the header's fields followed by text, utterance id, moveHead and moveBase.
 * unpack reads them back in that order from a start index and returns the next index. The two
 * flags are read only when the array still has fields left, so arrays without them are still
 * accepted.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class SpeakMessage extends Message{

    private Header header;
    private String text;
    private String utteranceId;

    // is the robot allowed to move its head after receiving the command
    private boolean moveHead;

    // is the robot allowed to move its base after receiving the command
    private boolean moveBase;

    /**
     * Chains down to the three-argument constructor with empty text and id and a new Header.
     */
    public SpeakMessage() {
        this("");
    }

    public SpeakMessage(String text) {
        this(text, "");
    }

    public SpeakMessage(String text, String utteranceId) {
        this(new Header(), text, utteranceId);
    }

    /**
     * Leaves moveHead and moveBase at false, the Java default for boolean fields.
     */
    public SpeakMessage(Header header, String text, String utteranceId) {
        this.header = header;
        this.text = text;
        this.utteranceId = utteranceId;
    }

    public SpeakMessage(Header header, String text, String utteranceId, boolean moveHead, boolean moveBase) {
        this.header = header;
        this.text = text;
        this.utteranceId = utteranceId;
        this.moveBase = moveBase;
        this.moveHead = moveHead;
    }

    @Override
    public String[] pack() {
        String[] packedHeader = header.pack();
        // The flags go last so unpack can treat them as optional trailing fields.
        String[] packedFields = { packField(text), packField(utteranceId), packField(moveHead), packField(moveBase) };
        String[] result = ArrayUtils.addAll(packedHeader, packedFields);
        return result;
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        int index = startingIndex;
        index = header.unpack(fields, index);
        this.text = unpackString(fields[index++]);
        this.utteranceId = unpackString(fields[index++]);
        // the movement flags are optional in the packed form
        if (fields.length > index) this.moveHead = unpackBoolean(fields[index++]);
        if (fields.length > index) this.moveBase = unpackBoolean(fields[index++]);

        return index;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUtteranceId() {
        return utteranceId;
    }

    public void setUtteranceId(String utteranceId) {
        this.utteranceId = utteranceId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Both flags take part in the hash and in equals, so two messages that differ only in
        // movement permission are unequal.
        result = prime * result + Objects.hash(header, text, utteranceId, moveHead, moveBase);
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
        SpeakMessage other = (SpeakMessage) obj;
        return Objects.equals(header, other.header) && Objects.equals(text, other.text)
                && Objects.equals(utteranceId, other.utteranceId) && Objects.equals(moveHead, other.moveHead) && Objects.equals(moveBase, other.moveBase);
    }

    public boolean isMoveHead() {
        return moveHead;
    }

    public void setMoveHead(boolean moveHead) {
        this.moveHead = moveHead;
    }

    public boolean isMoveBase() {
        return moveBase;
    }

    public void setMoveBase(boolean moveBase) {
        this.moveBase = moveBase;
    }
}
