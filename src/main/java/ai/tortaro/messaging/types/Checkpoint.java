/*
 * Describes a named navigation checkpoint: text attributes plus a NavigationPoint, serialized to
 * and from a flat string array. It carries no header. pack starts with five strings (name,
 * description, world, category, arucoId) and then appends the point's packed fields. unpack reads
 * them in that order and lets the point consume the rest, so both methods share one field order.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class Checkpoint extends Message {
	/**
	 * Category strings offered for the category field. The shorter constructors use
	 * CATEGORY_CHECKPOINT, and nothing here checks that a value is one of these.
	 */
	public static final String CATEGORY_ARUCO = "aruco";
	public static final String CATEGORY_CHECKPOINT = "checkpoint";
	public static final String CATEGORY_LOCALIZATION = "localization";
	public static final String CATEGORY_DOOR = "door";
	private String name;
	private String description;
	private String world;
	private String category;
	private String arucoId;
	private NavigationPoint point;

	public Checkpoint() {
		this("");
	}

	public Checkpoint(String name) {
		this(name, new NavigationPoint());
	}

	/**
	 * Chains to the full constructor with an empty description, world and arucoId. The no-arg path
	 * also ends here, with an empty name and a fresh NavigationPoint.
	 */
	public Checkpoint(String name, NavigationPoint point) {
		this(name, "", "", CATEGORY_CHECKPOINT, "", point);
	}

	public Checkpoint(String name, String description, String world, String category, String arucoId, NavigationPoint point) {
		this.name = name;
		this.description = description;
		this.world = world;
		this.category = category;
		this.arucoId = arucoId;
		this.point = point;
	}

	@Override
	public String[] pack() {
		String[] packedFields = new String[5];

		packedFields[0] = packField(this.name);
		packedFields[1] = packField(this.description);
		packedFields[2] = packField(this.world);
		packedFields[3] = packField(this.category);
		packedFields[4] = packField(this.arucoId);

		// The five own fields always come first, so the point's fields start at index 5 of the
		// result.
		String[] ret = ArrayUtils.addAll(packedFields, this.point.pack());

		return ret;
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;

		this.name = unpackString(fields[index++]);
		this.description = unpackString(fields[index++]);
		this.world = unpackString(fields[index++]);
		this.category = unpackString(fields[index++]);
		this.arucoId = unpackString(fields[index++]);

		// Fills the existing point in place, so point must be non-null before unpack. The point's
		// unpack decides how many fields it takes and returns the index after them.
		index = this.point.unpack(fields, index);

		return index;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getWorld() {
		return world;
	}

	public void setWorld(String world) {
		this.world = world;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getArucoId() {
		return arucoId;
	}

	public void setArucoId(String arucoId) {
		this.arucoId = arucoId;
	}

	public NavigationPoint getPoint() {
		return point;
	}

	public void setPoint(NavigationPoint point) {
		this.point = point;
	}

	@Override
	public int hashCode() {
		return Objects.hash(arucoId, category, description, name, point, world);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Checkpoint other = (Checkpoint) obj;
		return Objects.equals(arucoId, other.arucoId) && Objects.equals(category, other.category)
				&& Objects.equals(description, other.description) && Objects.equals(name, other.name)
				&& Objects.equals(point, other.point) && Objects.equals(world, other.world);
	}
}
