package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Robot subsystem status representation.
 */
public class SystemStatus extends Message {
	/** Status of the subsystem is unknown. **/
	public static final byte STATUS_NO_INFO = 0;
	
	/** Subsystem is connected and healthy. **/
	public static final byte STATUS_OK = 1;
	
	/** Subsystem is not working properly or unreachable. **/
	public static final byte STATUS_NOK = 2;
	
	/** Subsystem is ready for usage. **/
	public static final byte STATUS_READY = 3;
	
	/** Subsystem system is processing a command from the user. **/
	public static final byte STATUS_PROCESSING = 4;
	
	/** Subsystem is initializing. **/
	public static final byte STATUS_INITIALIZING = 5;
	
	/** Subsystem is turning off and on again. **/
	public static final byte STATUS_REBOOTING = 6;
	
	/** Subsystem is turned off. **/
	public static final byte STATUS_OFF = 7;
	
	/**
	 * Header defaults to a new instance, so pack and unpack work with either constructor.
	 */
	private Header header = new Header();
	private String name;
	private byte status;
	
	public SystemStatus() {
		this("", STATUS_NO_INFO);
	}
	
	public SystemStatus(String name, byte status) {
		this.name = name;
		this.status = status;
	}
	
	@Override
	public String[] pack() {
		String[] packedHeader = header.pack();
		// The status is packed as a single byte field; unpack reads it back in the same position
		// after the name.
		String[] packedFields = { packField(this.name), packField(this.status) };
		return ArrayUtils.addAll(packedHeader, packedFields);
	}
	
	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;
		index = header.unpack(fields, index);
		this.name = unpackString(fields[index++]);
		// Any byte value is accepted, including ones outside the defined status constants.
		this.status = unpackByte(fields[index++]);
		return index;
	}
	
	public Header getHeader() {
		return header;
	}
	
	public void setHeader(Header header) {
		this.header = header;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public byte getStatus() {
		return status;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	@Override
	public int hashCode() {
		// This hash leaves out the parent hash even though equals calls super.equals; two objects
		// equal here still share header, name and status, so they hash the same.
		return Objects.hash(header, name, status);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		SystemStatus other = (SystemStatus) obj;
		return Objects.equals(header, other.header) && Objects.equals(name, other.name) && status == other.status;
	}
}
