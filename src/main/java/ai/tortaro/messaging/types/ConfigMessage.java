/*
 * Carries one configuration item with these fields: key, value and valueType strings, an id, an
 * active flag, two long values, updatedBy and a header. pack writes the header's fields followed
 * by eight fields in a fixed order. unpack reads the header and then those eight back in the same
 * order, returning the index after updatedBy. The class is marked deprecated.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

@Deprecated
public class ConfigMessage extends Message {
	private Header header;
	private String id;
	private String key;
	private String value;
	private String valueType;
	private boolean active;
	private long created;
	private long updated;
	private String updatedBy;

	public ConfigMessage() {
		// The default value type is the literal "string", the same text as
		// ConfigEntry.TYPE_STRING. id and updatedBy default to empty, active to false and both
		// longs to 0.
		this("", "", "string");
	}

	public ConfigMessage(String key, String value, String valueType) {
		this("", key, value, valueType, false, 0, 0, "");
	}

	public ConfigMessage(String id, String key, String value, String valueType, boolean active, long created,
			long updated, String updatedBy) {
		// Every constructor chains here and none accepts a header, so each instance gets a fresh
		// one, and setHeader is the only way to replace it.
		this.header = new Header();
		this.id = id;
		this.key = key;
		this.value = value;
		this.valueType = valueType;
		this.active = active;
		this.created = created;
		this.updated = updated;
		this.updatedBy = updatedBy;
	}

	@Override
	public String[] pack() {
		String[] packedHeader = header.pack();

		// Eight slots in the order id, key, value, valueType, active, created, updated, updatedBy.
		// unpack reads exactly this order, so active is always the fifth field after the header's
		// fields.
		String[] packedFields = new String[8];

		packedFields[0] = packField(id);
		packedFields[1] = packField(key);
		packedFields[2] = packField(value);
		packedFields[3] = packField(valueType);
		packedFields[4] = packField(active);
		packedFields[5] = packField(created);
		packedFields[6] = packField(updated);
		packedFields[7] = packField(updatedBy);

		return ArrayUtils.addAll(packedHeader, packedFields);
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;

		index = header.unpack(fields, index);

		this.id = unpackString(fields[index++]);
		this.key = unpackString(fields[index++]);
		this.value = unpackString(fields[index++]);
		this.valueType = unpackString(fields[index++]);
		this.active = unpackBoolean(fields[index++]);
		this.created = unpackLong(fields[index++]);
		this.updated = unpackLong(fields[index++]);
		this.updatedBy = unpackString(fields[index++]);

		return index;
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

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValueType() {
		return this.valueType;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}

	public long getUpdated() {
		return updated;
	}

	public void setUpdated(long updated) {
		this.updated = updated;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdated_by(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	@Override
	public int hashCode() {
		return Objects.hash(active, created, header, id, key, updated, updatedBy, value, valueType);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Message's equality is checked before the exact class, so a subclass instance never
		// equals a ConfigMessage. The nine fields compared here are the same nine that hashCode
		// combines.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ConfigMessage other = (ConfigMessage) obj;
		return active == other.active && created == other.created && Objects.equals(header, other.header)
				&& Objects.equals(id, other.id) && Objects.equals(key, other.key) && updated == other.updated
				&& Objects.equals(updatedBy, other.updatedBy) && Objects.equals(value, other.value)
				&& Objects.equals(valueType, other.valueType);
	}
}
