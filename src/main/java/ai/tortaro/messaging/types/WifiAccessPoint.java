/*
 * Carries one scanned access point as two fields, the ssid string and then the integer signal
 * level; a WifiArray holds a list of them.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

/**
 * An access point seen in a scan, with no header: ssid, then signal level.
 */
public class WifiAccessPoint extends Message {

	private String ssid;
	private int level;

	public WifiAccessPoint() {
		this("", 0);
	}

	public WifiAccessPoint(String ssid, int level) {
		this.ssid = ssid;
		this.level = level;
	}

	@Override
	public String[] pack() {
		// The tests use negative levels such as -40 and -71, which pack and unpack unchanged.
		return new String[] { packField(ssid), packField(level) };
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		// Reads the ssid at startingIndex and the level from the next field, then returns
		// startingIndex + 2.
		int index = startingIndex;
		ssid = unpackString(fields[index++]);
		level = unpackInt(fields[index++]);
		return index;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public int hashCode() {
		return Objects.hash(level, ssid);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		WifiAccessPoint other = (WifiAccessPoint) obj;
		return level == other.level && Objects.equals(ssid, other.ssid);
	}
}
