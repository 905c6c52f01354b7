/*
 * Represents one configuration setting addressed by a ConfigKey. It carries a description, a value
 * held as text, a type label for that value, and robot and application identifiers. pack writes
 * the header's fields, then the key's fields, then five strings in a fixed order. unpack walks the
 * same sequence, passing the index from the header to the key and on to the strings, and returns
 * the index after applicationId; any reordering must be made in both methods.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class ConfigEntry extends Message {

	/**
	 * Labels for valueType. The value always travels as a string, and this class neither checks
	 * valueType against these labels nor converts the value.
	 */
	public static final String TYPE_BOOLEAN = "boolean";
	public static final String TYPE_INT = "int";
	public static final String TYPE_DECIMAL = "decimal";
	public static final String TYPE_STRING = "string";
	public static final String TYPE_JSON = "json";
	public static final String TYPE_XML = "xml";

	private Header header;
	private ConfigKey key;
	private String description;
	private String valueType;
	private String value;
	private String robotId;
	private String applicationId;

	/**
	 * Defaults to an empty key, empty description and value, and TYPE_STRING. Through the chained
	 * constructors it also gets a fresh header and empty robotId and applicationId.
	 */
	public ConfigEntry() {
		this(new ConfigKey(), "", TYPE_STRING, "");
	}

	public ConfigEntry(ConfigKey key, String description, String valueType, String value) {
		this(new Header(), key, description, valueType, value);
	}

	public ConfigEntry(Header header, ConfigKey key, String description, String valueType, String value) {
		this(header, key, description, valueType, value, "", "");
	}

	public ConfigEntry(Header header, ConfigKey key, String description, String valueType, String value,
			String robotId, String applicationId) {
		this.header = header;
		this.key = key;
		this.description = description;
		this.valueType = valueType;
		this.value = value;
		this.robotId = robotId;
		this.applicationId = applicationId;
	}

	@Override
	public String[] pack() {
		String[] packedHeader = header.pack();
		String[] packedKey = key.pack();

		// One slot for each plain string field, in the same order unpack reads them after the key.
		String[] packedFields = new String[5];

		packedFields[0] = packField(description);
		packedFields[1] = packField(valueType);
		packedFields[2] = packField(value);
		packedFields[3] = packField(robotId);
		packedFields[4] = packField(applicationId);

		String[] packed = ArrayUtils.addAll(packedHeader, packedKey);
		packed = ArrayUtils.addAll(packed, packedFields);

		return packed;
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;

		index = header.unpack(fields, index);
		// The key is unpacked in place right after the header, so header and key must both be
		// non-null. The index each one returns tells the next step where to read.
		index = key.unpack(fields, index);

		description = unpackString(fields[index++]);
		valueType = unpackString(fields[index++]);
		value = unpackString(fields[index++]);
		robotId = unpackString(fields[index++]);
		applicationId = unpackString(fields[index++]);

		return index;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public ConfigKey getKey() {
		return key;
	}

	public void setKey(ConfigKey key) {
		this.key = key;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getValueType() {
		return valueType;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getRobotId() {
		return robotId;
	}

	public void setRobotId(String robotId) {
		this.robotId = robotId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		// Uses instanceof and skips Message.equals, so subclass instances can compare equal. All
		// seven fields, header and key included, must match, and hashCode combines the same seven,
		// so equal entries hash alike.
		if (!(o instanceof ConfigEntry)) {
			return false;
		}
		ConfigEntry configEntry = (ConfigEntry) o;
		return Objects.equals(header, configEntry.header) && Objects.equals(key, configEntry.key)
				&& Objects.equals(description, configEntry.description) && Objects.equals(valueType, configEntry.valueType)
				&& Objects.equals(value, configEntry.value) && Objects.equals(robotId, configEntry.robotId)
				&& Objects.equals(applicationId, configEntry.applicationId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(header, key, description, valueType, value, robotId, applicationId);
	}
}
