/*
 * Names a configuration entry by module and name and carries the pair as two consecutive fields,
 * module first; a ConfigEntry holds one as its key.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

/**
 * The key of a configuration entry, with no header: module, then name.
 */
public class ConfigKey extends Message {

	private String module;
	private String name;

	public ConfigKey() {
		this("", "");
	}

	public ConfigKey(String module, String name) {
		this.module = module;
		this.name = name;
	}

	@Override
	public String[] pack() {
		return new String[] { packField(module), packField(name) };
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		// Field order is part of the format: swapping module and name here without the same swap
		// in pack would decode ("nav", "speed") as ("speed", "nav").
		int index = startingIndex;
		module = unpackString(fields[index++]);
		name = unpackString(fields[index++]);
		return index;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int hashCode() {
		return Objects.hash(module, name);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ConfigKey other = (ConfigKey) obj;
		return Objects.equals(module, other.module) && Objects.equals(name, other.name);
	}
}
