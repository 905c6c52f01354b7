package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

/**
 * A message for initiating autonomous navigation on the head navigation module
 * to a specific x,y position on the map loaded on the head.
 */
public class GoToPoint extends Message {
	/**
	 * The header is used for storing information encapsulated by
	 * {@link ai.tortaro.messaging.Message}
	 */
	private Header header;
	/**
	 * {@link ai.tortaro.messaging.types.NavigationPoint} that defines the
	 * target point
	 */
	private NavigationPoint point;

	/**
	 * A fresh header and point keep pack from meeting null parts.
	 */
	public GoToPoint() {
		this(new Header(), new NavigationPoint());
	}

	public GoToPoint(NavigationPoint point) {
		this(new Header(), point);
	}

	public GoToPoint(Header header, NavigationPoint point) {
		this.header = header;
		this.point = point;
	}

	@Override
	public String[] pack() {
		String[] resultHeader = header.pack();
		String[] resultPoint = point.pack();
		return ArrayUtils.addAll(resultHeader, resultPoint);
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;
		index = header.unpack(fields, index);
		index = point.unpack(fields, index);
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
	 * @return the point
	 */
	public NavigationPoint getPoint() {
		return point;
	}

	/**
	 * @param point the point to set
	 */
	public void setPoint(NavigationPoint point) {
		this.point = point;
	}

	@Override
	public int hashCode() {
		return Objects.hash(header, point);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		GoToPoint other = (GoToPoint) obj;
		// Both the header and the point must be equal, and the superclass state is checked first.
		return Objects.equals(header, other.header) && Objects.equals(point, other.point);
	}

}
