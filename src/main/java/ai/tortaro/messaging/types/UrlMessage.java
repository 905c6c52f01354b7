package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class UrlMessage extends Message {

	private Header header;
	private String url;

	/**
	 * Starts with an empty url and a fresh Header rather than null.
	 */
	public UrlMessage() {
		this("");
	}

	public UrlMessage(String url) {
		this(new Header(), url);
	}

	/**
	 * Header is stored as given; pack and unpack dereference it, so a null header fails there.
	 */
	public UrlMessage(Header header, String url) {
		this.header = header;
		this.url = url;
	}

	@Override
	public String[] pack() {
		// ArrayUtils.add returns a new array one element longer, with the url as the final field
		// after the header fields.
		String[] packed = header.pack();
		packed = ArrayUtils.add(packed, packField(url));
		return packed;
	}

	/**
	 * Deserializes a message from a packed format.
	 * 
	 * @param data          Serialized message form
	 * @param startingIndex The starting index of the message within the data
	 * @return The index at the end of the message. For example, where any following
	 *         messages would start.
	 */
	@Override
	public int unpack(String[] data, int startingIndex) {
		int index = startingIndex;
		// The url is the single field that follows the header.
		index = header.unpack(data, index);
		url = unpackString(data[index++]);
		return index;
	}

	/***
	 *     [ GETTER / SETTER ]
	 */
	public Header getHeader() {
		return header;
	}

	/**
	 * Sets the header value.
	 * 
	 * @param header The header of the message.
	 */
	public void setHeader(Header header) {
		this.header = header;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/*
	 *     [ hash code / equals ]
	 */
	@Override
	public int hashCode() {
		return Objects.hash(header, url);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof UrlMessage))
			return false;
		UrlMessage urlMessage = (UrlMessage) o;
		return Objects.equals(header, urlMessage.header) && Objects.equals(url, urlMessage.url);
	}
}
