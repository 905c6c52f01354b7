/*
 * Pairs a header with an execution type and a parameter, both plain strings. pack emits the
 * header's entries followed by the type and then the parameter. unpack reads them back in that
 * order, letting the header report how many entries it consumed. The type constants are offered to
 * callers, but nothing in this class checks the type against them, so any string is accepted.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

/**
 * A message for executing commands on the robot head.
 */
public class ExecuteOnHead extends Message {
	public static final String TYPE_INTERNAL_APP = "internal_app";
	public static final String TYPE_EXTERNAL_APP = "external_app";
	@Deprecated
	public static final String TYPE_COMMAND = "command";
	/**
	 * The header is used for storing information encapsulated by {@link ai.tortaro.messaging.Message}
	 */
	private Header header;
	private String executionType;
	private String executionParameter;
	
	/**
	 * Starts both strings empty rather than null and still gets a fresh header, so a new instance
	 * can be packed or unpacked straight away.
	 */
	public ExecuteOnHead() {
		this("", "");
	}

	public ExecuteOnHead(String executionType, String executionParameter) {
		// The header is always created here rather than passed in; it must stay non-null, because
		// pack and unpack call it directly.
		header = new Header();
		this.executionType = executionType;
		this.executionParameter = executionParameter;
	}
	
	@Override
	public String[] pack() {
		String[] resultHeader = header.pack();
		String[] resultFields = new String[] {packField(executionType), packField(executionParameter)};
		// Header entries come first, so the type and parameter always sit in the last two slots of
		// the array.
		return ArrayUtils.addAll(resultHeader, resultFields);
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;
		// The index returned by the header marks where the execution type starts, whatever number
		// of entries the header uses.
		index = header.unpack(fields, index);
		executionType = unpackString(fields[index++]);
		executionParameter = unpackString(fields[index++]);
		return index;
	}

	/**
	 * @return the header
	 */
	public Header getHeader() {
		return header;
	}

	/**
	 * @param header the header to set
	 */
	public void setHeader(Header header) {
		this.header = header;
	}

	/**
	 * @return the executionType
	 */
	public String getExecutionType() {
		return executionType;
	}

	/**
	 * @param executionType the executionType to set
	 */
	public void setExecutionType(String executionType) {
		this.executionType = executionType;
	}

	/**
	 * @return the executionParameter
	 */
	public String getExecutionParameter() {
		return executionParameter;
	}

	/**
	 * @param executionParameter the executionParameter to set
	 */
	public void setExecutionParameter(String executionParameter) {
		this.executionParameter = executionParameter;
	}

	@Override
	public int hashCode() {
		return Objects.hash(executionParameter, executionType, header);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ExecuteOnHead other = (ExecuteOnHead) obj;
		// Objects.equals keeps the comparison null-safe for strings or a header that a setter has
		// set to null.
		return Objects.equals(executionParameter, other.executionParameter)
				&& Objects.equals(executionType, other.executionType) && Objects.equals(header, other.header);
	}

}
