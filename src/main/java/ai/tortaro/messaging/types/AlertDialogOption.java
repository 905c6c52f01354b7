/*
 * Carries one dialog choice as two strings, the label shown and the result it yields, and maps
 * them to and from consecutive message fields. pack gives text then result, and unpack reads the
 * same two in that order and returns the next free index, so an AlertDialog can pack several
 * options one after another.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

/**
 * One option of an AlertDialog, with no header: its text (reported back as AlertDialogResult's
 * content), then the result it gives.
 */
public class AlertDialogOption extends Message {

	private String text;
	private String result;

	public AlertDialogOption() {
		this("", "");
	}

	public AlertDialogOption(String text, String result) {
		this.text = text;
		this.result = result;
	}

	@Override
	public String[] pack() {
		return new String[] { packField(text), packField(result) };
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		// Reads two fields: from index 3 it takes 3 and 4 and returns 5.
		int index = startingIndex;
		text = unpackString(fields[index++]);
		result = unpackString(fields[index++]);
		return index;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public int hashCode() {
		return Objects.hash(result, text);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		AlertDialogOption other = (AlertDialogOption) obj;
		return Objects.equals(result, other.result) && Objects.equals(text, other.text);
	}
}
