/*
 * Carries a status snapshot as a flat array of strings. pack writes the header's fields and then
 * six values in a fixed order, and unpack reads them back in that same order from a given start
 * index. The returned index lets a caller keep reading data that follows in the same array, so any
 * new field must sit at the same position in both methods. Equality and hashing cover the header
 * and all six values, on top of whatever the base class compares.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class HeadStatus extends Message {
    /**
     * Created with the object, so pack and unpack can use it without a prior setHeader call.
     */
    private Header header = new Header();

    private boolean speaking;
    private String expression;
    private String action;
    private String currentInternalApp;
    private int batteryLevel;
    private boolean alertDialogOpen;

    public HeadStatus() {
        // Defaults: not speaking, empty texts and battery 0, and through the five-argument
        // constructor no alert dialog.
        this(false, "", "", "", 0);
    }

    public HeadStatus(boolean speaking, String expression, String action, String currentInternalApp, int batteryLevel) {
        // Leaves alertDialogOpen false for callers that pass only the first five values.
        this(speaking, expression, action, currentInternalApp, batteryLevel, false);
    }

    public HeadStatus(boolean speaking, String expression, String action, String currentInternalApp, int batteryLevel, boolean alertDialogOpen) {
        this.speaking = speaking;
        this.expression = expression;
        this.action = action;
        this.currentInternalApp = currentInternalApp;
        this.batteryLevel = batteryLevel;
        this.alertDialogOpen = alertDialogOpen;
    }

    @Override
    public String[] pack() {
        // Header fields come first, and ArrayUtils.addAll returns a new array with the six values
        // after them, matching the read order in unpack.
        String[] resultHeader = header.pack();
        String[] resultFields = {
                packField(speaking),
                packField(expression),
                packField(action),
                packField(currentInternalApp),
                packField(batteryLevel),
                packField(alertDialogOpen)
        };
        return ArrayUtils.addAll(resultHeader, resultFields);
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        // Each read advances index by one. With a header that ends at position h, the six values
        // sit at h to h+5 and h+6 is returned; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        int index = startingIndex;
        index = header.unpack(fields, index);
        speaking = unpackBoolean(fields[index++]);
        expression = unpackString(fields[index++]);
        action = unpackString(fields[index++]);
        currentInternalApp = unpackString(fields[index++]);
        batteryLevel = unpackInt(fields[index++]);
        alertDialogOpen = unpackBoolean(fields[index++]);
        return index;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCurrentInternalApp() {
        return currentInternalApp;
    }

    public void setCurrentInternalApp(String currentInternalApp) {
        this.currentInternalApp = currentInternalApp;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public boolean isAlertDialogOpen() {
        return alertDialogOpen;
    }

    public void setAlertDialogOpen(boolean alertDialogOpen) {
        this.alertDialogOpen = alertDialogOpen;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Combines the base class hash with Objects.hash of the header and the six values, as
        // prime * base + hash.
        int result = super.hashCode();
        result = prime * result + Objects.hash(action, alertDialogOpen, batteryLevel, currentInternalApp, expression,
                header, speaking);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Returns false unless the base class comparison succeeds, and the class check after it
        // keeps subclass instances from equalling a HeadStatus.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        HeadStatus other = (HeadStatus) obj;
        return Objects.equals(action, other.action) && alertDialogOpen == other.alertDialogOpen
                && batteryLevel == other.batteryLevel && Objects.equals(currentInternalApp, other.currentInternalApp)
                && Objects.equals(expression, other.expression) && Objects.equals(header, other.header)
                && speaking == other.speaking;
    }
}
