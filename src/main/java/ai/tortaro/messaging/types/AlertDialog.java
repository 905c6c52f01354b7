/*
 * Models a dialog request message whose packed form is a fixed run of fields: the header's fields,
 * then twenty-one scalar fields from id to speakDescription, then the input object's fields, one
 * "#"-joined field holding all options, and finally the face display settings' fields. pack and
 * unpack walk this sequence in the same order and pass a running index through each nested object,
 * so adding, removing or reordering a field must be done in both methods at once. The constructor
 * fills every field with a default and creates the nested header, input and face display objects
 * that pack and unpack call directly. equals and hashCode cover the base version plus every field,
 * comparing options element by element.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Arrays;
import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Message object: AlertDialog
 *
 */
public class AlertDialog extends Message {

    public static final byte MEDIA_TYPE_NONE = 0;
    public static final byte MEDIA_TYPE_IMAGE = 1;
    public static final byte MEDIA_TYPE_VIDEO = 2;

    public static final byte REPLACE_ALLOWED = 0;
    public static final byte REPLACE_LOCKED = 1;

    public static final String TYPE_INFO = "info";
    public static final String TYPE_CONFIRM = "confirm";
    public static final String TYPE_INPUT = "input";
    public static final String TYPE_OPTIONS = "options";
    public static final String TYPE_BARCODE = "barcode";

    public static final String SUBTYPE_TEXT = "text";
    public static final String SUBTYPE_NUMBER = "number";
    public static final String SUBTYPE_EMAIL = "email";

    public static final String RESULT_TYPE_TEXT = "text";
    public static final String RESULT_TYPE_DIALOG_INPUT = "dialog_input";
    public static final String RESULT_TYPE_SCRIPT = "script";

    /**
     * Contains a reference to the header object.
     */
    private Header header;

    /**
     * Can be used to match dialog result to executed scripts.
     */
    private String id;

    private String title;

    private String description;

    /**
     * Script code that will be executed once dialog window is
     * visible, before the dialog enters user input mode.
     */
    private String validation;

    /**
     * One of the MEDIA_TYPE_* constants.
     */
    private byte mediaType;

    /**
     * URL of the media resource or blank when media type is MEDIA_TYPE_NONE.
     */
    private String mediaUrl;

    /**
     * Set to true to enable audio on video resources.
     */
    private boolean mediaAudioEnabled;

    /**
     * Set to true to repeat playing the media indefinitely.
     */
    private boolean mediaLoop;

    /**
     * Set to true to force user input to continue.
     */
    private boolean required;

    /**
     * One of the REPLACE_* constants.
     */
    private byte replacement;

    /**
     * Timeout in seconds. Set to 0 to turn timeout off.
     */
    private int timeout;

    /**
     * If set to true the timeout countdown will only start when media has
     * finished playing.
     */
    private boolean timeoutWithVideo;

    /**
     * Determines the input field(s) of the dialog. This also gives an indicator
     * about how the result should be treated.
     */
    private String dialogType;

    /**
     * Determines the data type of the input field.
     */
    private String subtype;

    /**
     * Determines how the result field in the result alert needs to be
     * interpreted.
     */
    private String resultType;

    private String confirmResult;

    private String cancelResult;

    /**
     * Can be used to quickly disable title displaying without removing the
     * object itself.
     */
    private boolean displayTitle;

    /**
     * Can be used to quickly disable description displaying without removing
     * the object itself.
     */
    private boolean displayDescription;

    /**
     * Can be used to quickly disable TTS title without removing the object
     * itself.
     */
    private boolean speakTitle;

    /**
     * Can be used to quickly disable TTS description without removing the
     * object itself.
     */
    private boolean speakDescription;

    /**
     * Contains descriptions for the input field(s) used in the dialog.
     */
    private AlertDialogInput input;

    /**
     * List of optional results that can be selected by the end user.
     */
    private AlertDialogOption[] options;

    /**
     * Contains face display settings for the alert dialog media.
     */
    private FaceDisplaySettings faceDisplay;

    /**
     * No-argument form that Message.decode needs for reflective creation; it yields an empty title
     * and description.
     */
    public AlertDialog() {
        this("", "");
    }

    /**
     * The base constructor has already set type and origin. Options stay null and timeoutWithVideo
     * keeps Java's default of false, so a freshly built dialog packs an empty options field.
     */
    public AlertDialog(String title, String description) {
        this.type = this.getClass().getSimpleName();
        this.header = new Header();

        this.id = "";
        this.title = title;
        this.description = description;
        this.validation = "";
        this.mediaType = MEDIA_TYPE_NONE;
        this.mediaUrl = "";
        this.mediaAudioEnabled = true;
        this.mediaLoop = false;
        this.required = false;
        this.replacement = REPLACE_ALLOWED;
        this.timeout = 0;
        this.dialogType = "";
        this.subtype = "";
        this.resultType = RESULT_TYPE_TEXT;
        this.confirmResult = "";
        this.cancelResult = "";
        this.displayTitle = true;
        this.displayDescription = true;
        this.speakTitle = true;
        this.speakDescription = false;
        // Must not be null when pack or unpack runs, because both call it without a check; the
        // same holds for header and faceDisplay.
        this.input = new AlertDialogInput();

        // not used by default, but packing requires a non-null object
        this.faceDisplay = new FaceDisplaySettings();
    }

    @Override
    public String[] pack() {
        // Header fields come first because unpack reads the header before anything else.
        String[] resultHeader = header.pack();

        // Twenty-one entries whose order is the wire order; unpack reads them back one by one in
        // this exact sequence. Bytes, ints and booleans pass through the typed packField
        // overloads, and strings are escaped.
        String[] resultFields = {packField(id), packField(title), packField(description), packField(validation),
                packField(mediaType), packField(mediaUrl), packField(mediaAudioEnabled), packField(mediaLoop),
                packField(required), packField(replacement), packField(timeout), packField(timeoutWithVideo),
                packField(dialogType), packField(subtype), packField(resultType), packField(confirmResult),
                packField(cancelResult), packField(displayTitle), packField(displayDescription), packField(speakTitle),
                packField(speakDescription)};

        String[] resultInput = input.pack();

        // All options collapse into one field, so the options keep one slot whatever their count;
        // null options give "".
        String resultOptions = packArray(options);

        // face display settings object
        String[] resultFaceDisplay = faceDisplay.pack();

        // combine packed fields
        String[] result = ArrayUtils.addAll(resultHeader, resultFields);
        // addAll appends every input field, whereas add below appends the single options string as
        // one element.
        result = ArrayUtils.addAll(result, resultInput);
        result = ArrayUtils.add(result, resultOptions);
        result = ArrayUtils.addAll(result, resultFaceDisplay);
        return result;
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        // The index is carried through the nested unpack calls so that each object starts right
        // after the fields consumed by the one before it.
        int i = startingIndex;

        i = header.unpack(fields, i);

        id = unpackString(fields[i++]);
        title = unpackString(fields[i++]);
        description = unpackString(fields[i++]);
        validation = unpackString(fields[i++]);
        // unpackByte throws NumberFormatException for text outside the byte range, e.g. "200".
        mediaType = unpackByte(fields[i++]);
        mediaUrl = unpackString(fields[i++]);
        mediaAudioEnabled = unpackBoolean(fields[i++]);
        mediaLoop = unpackBoolean(fields[i++]);
        required = unpackBoolean(fields[i++]);
        replacement = unpackByte(fields[i++]);
        timeout = unpackInt(fields[i++]);
        timeoutWithVideo = unpackBoolean(fields[i++]);
        dialogType = unpackString(fields[i++]);
        subtype = unpackString(fields[i++]);
        resultType = unpackString(fields[i++]);
        confirmResult = unpackString(fields[i++]);
        cancelResult = unpackString(fields[i++]);
        displayTitle = unpackBoolean(fields[i++]);
        displayDescription = unpackBoolean(fields[i++]);
        speakTitle = unpackBoolean(fields[i++]);
        speakDescription = unpackBoolean(fields[i++]);

        // The input object consumes its own run of fields and returns the index just past them.
        i = input.unpack(fields, i);

        // Reads exactly one field; an empty field gives null options, otherwise entries are
        // consumed until that field is used up.
        options = unpackArray(fields[i++], AlertDialogOption.class);

        // face display settings object
        i = faceDisplay.unpack(fields, i);

        // Returns the first unused index so that a caller nesting this message can continue from
        // there.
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public byte getMediaType() {
        return mediaType;
    }

    public void setMediaType(byte mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public boolean isMediaAudioEnabled() {
        return mediaAudioEnabled;
    }

    public void setMediaAudioEnabled(boolean mediaAudioEnabled) {
        this.mediaAudioEnabled = mediaAudioEnabled;
    }

    public boolean isMediaLoop() {
        return mediaLoop;
    }

    public void setMediaLoop(boolean mediaLoop) {
        this.mediaLoop = mediaLoop;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public byte getReplacement() {
        return replacement;
    }

    public void setReplacement(byte replacement) {
        this.replacement = replacement;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isTimeoutWithVideo() {
        return timeoutWithVideo;
    }

    public void setTimeoutWithVideo(boolean timeoutWithVideo) {
        this.timeoutWithVideo = timeoutWithVideo;
    }

    public String getDialogType() {
        return dialogType;
    }

    /**
     * Sets only dialogType; the base type field that encode writes is unchanged.
     */
    public void setDialogType(String dialogType) {
        this.dialogType = dialogType;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getConfirmResult() {
        return confirmResult;
    }

    public void setConfirmResult(String confirmResult) {
        this.confirmResult = confirmResult;
    }

    public String getCancelResult() {
        return cancelResult;
    }

    public void setCancelResult(String cancelResult) {
        this.cancelResult = cancelResult;
    }

    public boolean isDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(boolean displayTitle) {
        this.displayTitle = displayTitle;
    }

    public boolean isDisplayDescription() {
        return displayDescription;
    }

    public void setDisplayDescription(boolean displayDescription) {
        this.displayDescription = displayDescription;
    }

    public boolean isSpeakTitle() {
        return speakTitle;
    }

    public void setSpeakTitle(boolean speakTitle) {
        this.speakTitle = speakTitle;
    }

    public boolean isSpeakDescription() {
        return speakDescription;
    }

    public void setSpeakDescription(boolean speakDescription) {
        this.speakDescription = speakDescription;
    }

    public AlertDialogInput getInput() {
        return input;
    }

    public void setInput(AlertDialogInput input) {
        this.input = input;
    }

    public AlertDialogOption[] getOptions() {
        return options;
    }

    public void setOptions(AlertDialogOption[] options) {
        this.options = options;
    }

    public FaceDisplaySettings getFaceDisplay() {
        return faceDisplay;
    }

    public void setFaceDisplay(FaceDisplaySettings faceDisplay) {
        this.faceDisplay = faceDisplay;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base hash of the version, then adds every field; options use
        // Arrays.hashCode so equal arrays of equal elements hash alike, matching equals.
        int result = super.hashCode();
        result = prime * result + Objects.hash(cancelResult, confirmResult, description, dialogType, displayDescription,
                displayTitle, faceDisplay, header, id, input, mediaAudioEnabled, mediaLoop, mediaType, mediaUrl,
                replacement, required, resultType, speakDescription, speakTitle, subtype, timeout, timeoutWithVideo,
                title, validation);
        result = prime * result + Arrays.hashCode(options);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The base equals already rejects null, a different runtime class and a different version,
        // so the class check that follows never decides the result.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        AlertDialog other = (AlertDialog) obj;
        // Options are compared element by element with Arrays.equals, so two dialogs holding
        // distinct but equal option arrays are equal.
        return Objects.equals(cancelResult, other.cancelResult)
                && Objects.equals(confirmResult, other.confirmResult)
                && Objects.equals(description, other.description)
                && Objects.equals(dialogType, other.dialogType)
                && displayDescription == other.displayDescription
                && displayTitle == other.displayTitle
                && Objects.equals(faceDisplay, other.faceDisplay)
                && Objects.equals(header, other.header)
                && Objects.equals(id, other.id)
                && Objects.equals(input, other.input)
                && mediaAudioEnabled == other.mediaAudioEnabled
                && mediaLoop == other.mediaLoop
                && mediaType == other.mediaType
                && Objects.equals(mediaUrl, other.mediaUrl)
                && Arrays.equals(options, other.options)
                && replacement == other.replacement
                && required == other.required
                && Objects.equals(resultType, other.resultType)
                && speakDescription == other.speakDescription
                && speakTitle == other.speakTitle
                && Objects.equals(subtype, other.subtype)
                && timeout == other.timeout
                && timeoutWithVideo == other.timeoutWithVideo
                && Objects.equals(title, other.title)
                && Objects.equals(validation, other.validation);
    }

}
