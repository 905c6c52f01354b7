package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

/**
 * Settings for the face display: mode, screen position and size. Unlike the header-carrying
 * messages, this one packs no Header.
 */
public class FaceDisplaySettings extends Message {

	public static final String MODE_NONE = "none";
	public static final String MODE_RESIZED = "resized";

	public static final String POSITION_TOP_LEFT = "topleft";
	public static final String POSITION_TOP_CENTER = "topcenter";
	public static final String POSITION_TOP_RIGHT = "topright";

	public static final String POSITION_MIDDLE_LEFT = "middleleft";
	public static final String POSITION_MIDDLE_CENTER = "middlecenter";
	public static final String POSITION_MIDDLE_RIGHT = "middleright";

	public static final String POSITION_BOTTOM_LEFT = "bottomleft";
	public static final String POSITION_BOTTOM_CENTER = "bottomcenter";
	public static final String POSITION_BOTTOM_RIGHT = "bottomright";
	
	/**
	 * The mode of the face display. Modes:
	 * {@link ai.tortaro.messaging.types.FaceDisplaySettings#MODE_NONE} -- no
	 * face display, {@link ai.tortaro.messaging.types.FaceDisplaySettings#MODE_RESIZED} --
	 * resized face display
	 */
	private String mode;
	/**
	 * Options are:
	 * {@link ai.tortaro.messaging.types.FaceDisplaySettings#POSITION_TOP_LEFT} ,
	 * {@link ai.tortaro.messaging.types.FaceDisplaySettings#POSITION_TOP_CENTER} ,
	 * {@link ai.tortaro.messaging.types.FaceDisplaySettings#POSITION_TOP_RIGHT} ,
	 * {@link ai.tortaro.messaging.types.FaceDisplaySettings#POSITION_MIDDLE_LEFT} ,
	 * {@link ai.tortaro.messaging.types.FaceDisplaySettings#POSITION_MIDDLE_CENTER} ,
	 * {@link ai.tortaro.messaging.types.FaceDisplaySettings#POSITION_MIDDLE_RIGHT} ,
	 * {@link ai.tortaro.messaging.types.FaceDisplaySettings#POSITION_BOTTOM_LEFT} ,
	 * {@link ai.tortaro.messaging.types.FaceDisplaySettings#POSITION_BOTTOM_CENTER} ,
	 * {@link ai.tortaro.messaging.types.FaceDisplaySettings#POSITION_BOTTOM_RIGHT}
	 */
	private String position;
	/**
	 * Parameter used for resizing the face display
	 */
	private float size;

	/**
	 * The defaults are mode none, the top-left position and a size of 0. The mode and position
	 * constants are not enforced by the setters or by unpack.
	 */
	public FaceDisplaySettings() {
		mode = MODE_NONE;
		position = POSITION_TOP_LEFT;
		size = 0;
	}

	public FaceDisplaySettings(String mode, String position, float size) {
		this.mode = mode;
		this.position = position;
		this.size = size;
	}

	@Override
	public String[] pack() {
		String[] result = new String[] { packField(mode), packField(position), packField(size) };
		return result;
	}

	@Override
	public int unpack(String[] fields, int startingIndex) {
		int index = startingIndex;
		mode = unpackString(fields[index++]);
		position = unpackString(fields[index++]);
		size = unpackFloat(fields[index++]);
		return index;
	}

	/**
	 * @return the mode
	 */
	public String getMode() {
		return mode;
	}

	/**
	 * @param mode the mode to set
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * @return the position
	 */
	public String getPosition() {
		return position;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(String position) {
		this.position = position;
	}

	/**
	 * @return the size
	 */
	public float getSize() {
		return size;
	}

	/**
	 * @param size the size to set
	 */
	public void setSize(float size) {
		this.size = size;
	}

	@Override
	public int hashCode() {
		return Objects.hash(mode, position, size);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		FaceDisplaySettings other = (FaceDisplaySettings) obj;
		// Size is compared by its float bit pattern, so NaN equals NaN while 0.0f and -0.0f are
		// unequal.
		return Objects.equals(mode, other.mode) && Objects.equals(position, other.position)
				&& Float.floatToIntBits(size) == Float.floatToIntBits(other.size);
	}

}
