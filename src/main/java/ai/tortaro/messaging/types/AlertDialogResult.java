/*
 * Models the reply to a dialog: which action the user took, the result text, how it should be
 * handled, the chosen option's index and text, and the name of the variable filled with the input.
 * pack writes the header's fields followed by seven fields in a fixed order, and unpack reads them
 * back in that same order, passing a running index through the header. Changing the field list
 * therefore means changing both methods together. equals and hashCode compare the header and all
 * seven fields.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Message object: AlertDialogResult
 *
 */
public class AlertDialogResult extends Message {

    public static final String ACTION_CONFIRM = "confirm";
    public static final String ACTION_CANCEL = "cancel";

    public static final String RESULT_TYPE_TEXT = "text";
    public static final String RESULT_TYPE_DIALOG_INPUT = "dialog_input";

    /**
     * Contains a reference to the header object.
     */
    private Header header;

    /**
     * Id field can be used to match dialog result with dialog request
     * messages, and executed scripts.
     */
    private String id;

    /**
     * The action that was performed inside the dialog.
     * <li>cancel = No action was taken</li>
     * <li>confirm = Confirmation given</li>
     */
    private String action;

    /**
     * The result of the triggered user action.
     */
    private String result;

    /**
     * The result is expected to be handled with specific mechanism defined by
     * the value of this field.
     */
    private String resultType;

    /**
     * If the selected option was used, then this will contain the index of
     * that option. If no options were used contains zero.
     */
    private int selectedOption;

    /**
     * When the options feature has been used, contains the text of the
     * selected option. Empty by default.
     */
    private String content;

    /**
     * Variable name that was filled with the dialog result. If input was not
     * stored then this will contain empty string. This attribute is for debug
     * purposes.
     */
    private String inputFieldName;

    /**
     * No-argument form used by Message.decode; defaults to a confirm action with an empty result.
     */
    public AlertDialogResult() {
        this(ACTION_CONFIRM, "");
    }

    /**
     * Every string field starts non-null, so a fresh result packs as empty fields rather than
     * relying on packField's null handling.
     */
    public AlertDialogResult(String action, String result) {
        this.type = this.getClass().getSimpleName();
        this.header = new Header();

        this.id = "";
        this.action = action;
        this.result = result;
        this.resultType = RESULT_TYPE_TEXT;
        this.selectedOption = 0;
        this.content = "";
        this.inputFieldName = "";
    }

    @Override
    public String[] pack() {
        // Header fields go first, mirroring unpack, which reads the header before the seven
        // fields.
        String[] resultHeader = header.pack();

        // Seven entries in wire order; selectedOption is written as decimal text and the strings
        // are escaped.
        String[] resultFields = {packField(id), packField(action), packField(this.result),
                packField(resultType), packField(selectedOption), packField(content),
                packField(inputFieldName)};

        // combine packed fields
        String[] result = ArrayUtils.addAll(resultHeader, resultFields);

        return result;
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        int i = startingIndex;

        // The header consumes its own fields and returns the index of the first field of this
        // message.
        i = header.unpack(fields, i);

        id = unpackString(fields[i++]);
        action = unpackString(fields[i++]);
        result = unpackString(fields[i++]);
        resultType = unpackString(fields[i++]);
        // Integer.parseInt throws NumberFormatException when the field is empty or not a number.
        selectedOption = unpackInt(fields[i++]);
        content = unpackString(fields[i++]);
        inputFieldName = unpackString(fields[i++]);

        // Returns the index just past the last field, so a caller can continue reading after this
        // message.
        return i;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public int getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(int selectedOption) {
        this.selectedOption = selectedOption;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInputFieldName() {
        return inputFieldName;
    }

    public void setInputFieldName(String inputFieldName) {
        this.inputFieldName = inputFieldName;
    }

    @Override
    public int hashCode() {
        // Leaves out the base version, which equals checks; this is still consistent, since equal
        // objects share every hashed field.
        return Objects.hash(action, content, header, id, inputFieldName, result, resultType, selectedOption);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The base equals checks the runtime class and version, so the class check that follows
        // never changes the result.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        AlertDialogResult other = (AlertDialogResult) obj;
        return Objects.equals(action, other.action)
                && Objects.equals(content, other.content)
                && Objects.equals(header, other.header)
                && Objects.equals(id, other.id)
                && Objects.equals(inputFieldName, other.inputFieldName)
                && Objects.equals(result, other.result)
                && Objects.equals(resultType, other.resultType)
                && selectedOption == other.selectedOption;
    }

}
