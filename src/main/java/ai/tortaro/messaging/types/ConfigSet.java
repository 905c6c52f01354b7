/*
 * Pairs a target resource name with a block of configuration text under a header. pack writes the
 * header's fields and then targetResource and configData. unpack reads them back in that order and
 * returns the index after configData. The class is marked deprecated.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

@Deprecated
public class ConfigSet extends Message {
	private Header header;
	private String targetResource;
	private String configData;

	public ConfigSet() {
		this("", "");
	}

	public ConfigSet(String targetResource, String configData) {
		// Both constructors end here, so every instance starts with its own fresh Header, and only
		// setHeader replaces it.
		this.header = new Header();
		this.targetResource = targetResource;
		this.configData = configData;
	}

	@Override
	public String[] pack() {
		String[] resultHeader = header.pack();

		String[] resultFields = new String[2];

		resultFields[0] = packField(targetResource);
		resultFields[1] = packField(configData);

		String[] result = ArrayUtils.addAll(resultHeader, resultFields);

		return result;
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;

		// The header comes first, so the two strings start wherever the header's unpack stops.
		index = header.unpack(fields, index);

		this.targetResource = unpackString(fields[index++]);
		this.configData = unpackString(fields[index++]);

		return index;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public String getTargetResource() {
		return targetResource;
	}

	public void setTargetResource(String targetResource) {
		this.targetResource = targetResource;
	}

	public String getConfigData() {
		return configData;
	}

	public void setConfigData(String configData) {
		this.configData = configData;
	}

	@Override
	public int hashCode() {
		return Objects.hash(configData, header, targetResource);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Message's equality is checked before the exact class, so subclasses never compare equal.
		// The three fields compared match the three that hashCode combines.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ConfigSet other = (ConfigSet) obj;
		return Objects.equals(configData, other.configData) && Objects.equals(header, other.header)
				&& Objects.equals(targetResource, other.targetResource);
	}
}
