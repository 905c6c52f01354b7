/*
 * Carries a network name and password behind a header as a Message, converting to and from a flat
 * String array. pack appends the two packed strings after the header's fields. unpack reads the
 * header, then the name, then the password, so both methods depend on that same field order.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class WifiConfig extends Message {
	
	private Header header = new Header();
	
	private String ssid;
	private String password;
	
	public WifiConfig() {
		// Empty strings keep both fields non-null until setters or unpack replace them.
		this("", "");
	}

	public WifiConfig(String ssid, String password) {
		this.ssid = ssid;
		this.password = password;
	}

	@Override
	public String[] pack() {
		String[] packedHeader = header.pack();
		String[] packedFields = {
				packField(ssid),
				packField(password),
		};
		// addAll joins the header fields and the two value fields in order, giving the header's
		// count plus two.
		return ArrayUtils.addAll(packedHeader, packedFields);
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;
		
		index = header.unpack(fields, index);
		
		ssid = unpackString(fields[index++]);
		password = unpackString(fields[index++]);
		
		// The returned index sits two past the header's end, so a caller can keep reading the same
		// array from there.
		return index;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public int hashCode() {
		// The hash covers the header, password and name, the same fields equals compares after its
		// superclass check.
		return Objects.hash(header, password, ssid);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		WifiConfig other = (WifiConfig) obj;
		return Objects.equals(header, other.header) && Objects.equals(password, other.password)
				&& Objects.equals(ssid, other.ssid);
	}

}
