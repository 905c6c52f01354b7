/*
 * Carries a script command behind a header: an action word, an optional parameter and an optional
 * robot uid. pack always writes the header's fields and three value fields. unpack reads the uid
 * only when the array still holds an element at that position, so arrays with just an action and a
 * parameter are accepted too. The class constants name the action words.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class Script extends Message {
    public static final String ACTION_ADD = "add";
    public static final String ACTION_PAUSE = "pause";
    public static final String ACTION_RESUME = "resume";
    public static final String ACTION_STOP = "stop";
    public static final String ACTION_CLEAR = "clear";

    private Header header = new Header();
    private String action;
    private String actionParameter;
    private String robotUid;

    public Script() {
        // Empty action and parameter; robotUid stays null.
        this("","");
    }

    public Script(String action) {
        this(action, "");
    }

    /**
     * Leaves robotUid null; only the three-argument form sets it.
     */
    public Script(String action, String actionParameter) {
        super();
        this.action = action;
        this.actionParameter = actionParameter;
    }

    public Script(String action, String actionParameter, String robotUid) {
        super();
        this.action = action;
        this.actionParameter = actionParameter;
        this.robotUid = robotUid;
    }

    @Override
    public String[] pack() {
        String[] packedHeader = header.pack();
        String[] packedFields = {
                packField(action),
                packField(actionParameter),
                packField(robotUid)
        };
        return ArrayUtils.addAll(packedHeader, packedFields);
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        int index = startingIndex;
        index = header.unpack(fields, index);

        action = unpackString(fields[index++]);
        actionParameter = unpackString(fields[index++]);
        // the robot uid field is optional; an empty value means none
        if (fields.length >= index + 1) {
            robotUid = unpackString(fields[index++]);
            // An empty uid is stored as null, so it equals an instance whose uid was never set.
            if (robotUid != null && robotUid.length() == 0) {
                robotUid = null;
            }
        }
        return index;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionParameter() {
        return actionParameter;
    }

    public void setActionParameter(String actionParameter) {
        this.actionParameter = actionParameter;
    }

    public String getRobotUid() {
        return robotUid;
    }

    public void setRobotUid(String robotUid) {
        this.robotUid = robotUid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, actionParameter, robotUid, header);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        Script other = (Script) obj;
        return Objects.equals(action, other.action) && Objects.equals(actionParameter, other.actionParameter)
                && Objects.equals(robotUid, other.robotUid) && Objects.equals(header, other.header);
    }
}
