/*
 * Holds the three strings that describe a dialog's input field and converts them to and from the
 * flat field list that Message lines are built from. pack emits fieldName, hint and defaultValue
 * in that order. unpack must read them back in the same order from the given index and return the
 * index just past the third field, so that an enclosing AlertDialog can go on reading its own
 * fields.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

/**
 * Describes the input field of an AlertDialog, with no header: the name of the variable the input
 * fills (reported back as AlertDialogResult's inputFieldName), the hint shown in the empty field
 * and its default value.
 */
public class AlertDialogInput extends Message {

	private String fieldName;
	private String hint;
	private String defaultValue;

	public AlertDialogInput() {
		this("", "", "");
	}

	public AlertDialogInput(String fieldName, String hint, String defaultValue) {
		this.fieldName = fieldName;
		this.hint = hint;
		this.defaultValue = defaultValue;
	}

	@Override
	public String[] pack() {
		return new String[] { packField(fieldName), packField(hint), packField(defaultValue) };
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		// Consumes exactly three fields: starting at 5 it reads 5, 6 and 7 and returns 8, so
		// fields must hold at least startingIndex + 3 entries.
		int index = startingIndex;
		fieldName = unpackString(fields[index++]);
		hint = unpackString(fields[index++]);
		defaultValue = unpackString(fields[index++]);
		return index;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	@Override
	public int hashCode() {
		return Objects.hash(defaultValue, fieldName, hint);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		AlertDialogInput other = (AlertDialogInput) obj;
		return Objects.equals(defaultValue, other.defaultValue) && Objects.equals(fieldName, other.fieldName)
				&& Objects.equals(hint, other.hint);
	}
}
