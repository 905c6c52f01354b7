/*
 * Holds one snapshot of device state and converts it to and from a flat array of strings. The
 * state covers readings named for temperature, gas, sound and light, command and alarm text, head
 * and motion directions, three motion vectors, distance sensors, wheel encoder counts and speeds,
 * position and odometry vectors, and a firmware debug flag. pack lays out the header's entries,
 * then the scalar fields, then each nested object's own packed entries, in one fixed order. unpack
 * walks an index through the array in exactly that order, handing the running index to each nested
 * object's unpack. Any field added, removed or moved in one method must change at the same spot in
 * the other, or every later field is read from the wrong slot.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class Telemetry extends Message {

	/**
	 * Initialized eagerly, like the nested vectors and sensors below, so pack and unpack can call
	 * into it on a freshly built instance; if a setter stores null here, both methods throw a
	 * NullPointerException.
	 */
	private Header header = new Header();

	private float temperature1;
	private float temperature2;
	private float gas1;
	private float sound1;
	private float light1;
	/**
	 * String fields start as empty strings rather than null, so a new instance can be packed
	 * without setting them first.
	 */
	private String lastCommand = "";
	private String lastFullCommand = "";
	private long loopTime;

	private boolean hasAlarm;
	private String lastAlarmType = "";

	private int lastHotColumn1;
	private int lastHotColumn2;
	private int headHorizontalDirection;
	private int headVerticalDirection;
	private int direction;
	private int pression;
	private int voiceDirection;

	private String debugMessage = "";

	/**
	 * Each Vector3 and the DistanceSensors object are mutable holders that unpack fills in place
	 * instead of replacing. The getters hand out these same objects, so changing one through a
	 * getter changes this message and its next pack.
	 */
	private Vector3 acceleration = new Vector3();
	private Vector3 gyroscope = new Vector3();
	private Vector3 imu = new Vector3();

	private DistanceSensors sensors = new DistanceSensors();

	private long leftMotorEncoderCounter1;
	private long leftMotorEncoderCounter2;
	private long rightMotorEncoderCounter1;
	private long rightMotorEncoderCounter2;

	private float leftWheelSpeed;
	private float rightWheelSpeed;

	// odometry
	private Vector3 position = new Vector3();
	private Vector3 orientation = new Vector3();
	private Vector3 odometryPosition = new Vector3();
	private Vector3 odometryOrientation = new Vector3();
	private Vector3 odometryTwistLinear = new Vector3();
	private Vector3 odometryTwistAngular = new Vector3();

	/**
	 * Starts true on a new instance; it becomes the very last entry of the packed array.
	 */
	private boolean showFirmwareDebugMessages = true;

	/**
	 * Builds the array by concatenating pieces with ArrayUtils.addAll, each call copying into a
	 * new, longer array. The concatenation order below is the wire order that unpack reads back.
	 */
	@Override
	public String[] pack() {
		String[] headerData = header.pack();
		// Eighteen scalars in this exact order; unpack reads them one slot each, from temperature1
		// through debugMessage.
		String[] data = { packField(temperature1), packField(temperature2), packField(gas1), packField(sound1),
				packField(light1), packField(lastCommand), packField(lastFullCommand), packField(
						loopTime), packField(hasAlarm), packField(lastAlarmType),
				packField(lastHotColumn1), packField(lastHotColumn2), packField(headHorizontalDirection), packField(
						headVerticalDirection), packField(direction), packField(pression), packField(voiceDirection),
				packField(debugMessage) };

		String[] accelerationData = acceleration.pack();
		String[] gyroscopeData = gyroscope.pack();
		String[] imuData = imu.pack();

		// DistanceSensors packs itself, so its entry count is whatever its own pack yields; unpack
		// relies on its unpack consuming the same number.
		String[] sensorsData = sensors.pack();

		// encoders
		String[] encodersData = { packField(leftMotorEncoderCounter1), packField(leftMotorEncoderCounter2),
				packField(rightMotorEncoderCounter1), packField(rightMotorEncoderCounter2), packField(leftWheelSpeed),
				packField(rightWheelSpeed) };

		// odometry
		String[] positionData = position.pack();
		String[] orientationData = orientation.pack();
		String[] odometryPositionData = odometryPosition.pack();
		String[] odometryOrientationData = odometryOrientation.pack();
		String[] odometryTwistLinearData = odometryTwistLinear.pack();
		String[] odometryTwistAngularData = odometryTwistAngular.pack();

		// firmware debug messages
		String[] firmwareDebug = { Boolean.toString(showFirmwareDebugMessages) };

		String[] result;
		result = ArrayUtils.addAll(headerData, data);
		result = ArrayUtils.addAll(result, accelerationData);
		result = ArrayUtils.addAll(result, gyroscopeData);
		result = ArrayUtils.addAll(result, imuData);
		result = ArrayUtils.addAll(result, sensorsData);

		// Four encoder counters followed by the two wheel speeds, matching the six reads that
		// follow sensors.unpack.
		result = ArrayUtils.addAll(result, encodersData);

		result = ArrayUtils.addAll(result, positionData);
		result = ArrayUtils.addAll(result, orientationData);
		result = ArrayUtils.addAll(result, odometryPositionData);
		result = ArrayUtils.addAll(result, odometryOrientationData);
		result = ArrayUtils.addAll(result, odometryTwistLinearData);
		result = ArrayUtils.addAll(result, odometryTwistAngularData);

		// The debug flag is written with Boolean.toString rather than packField, giving "true" or
		// "false", which unpack turns back with Boolean.parseBoolean.
		result = ArrayUtils.addAll(result, firmwareDebug);

		return result;
	}

	/**
	 * Overwrites this instance's fields from data starting at startingIndex and returns the index
	 * just past the last consumed entry, so a caller can go on with whatever follows. Fields are
	 * parsed one by one, so a malformed number throws NumberFormatException and a too-short array
	 * throws ArrayIndexOutOfBoundsException. In both cases the fields before the failure have
	 * already been replaced.
	 */
	@Override
	public int unpack(String[] data, int startingIndex) {
		int index = startingIndex;

		// The header reports where its entries end. For example, if it returns 5, temperature1 is
		// read from data[5], debugMessage from data[22], and acceleration.unpack starts at 23.
		index = header.unpack(data, index);

		// Numbers are parsed here with the standard Float, Long and Integer parsers, while strings
		// go through unpackString, so numeric slots must hold text those parsers accept.
		temperature1 = Float.parseFloat(data[index++]);
		temperature2 = Float.parseFloat(data[index++]);
		gas1 = Float.parseFloat(data[index++]);
		sound1 = Float.parseFloat(data[index++]);
		light1 = Float.parseFloat(data[index++]);
		lastCommand = unpackString(data[index++]);
		lastFullCommand = unpackString(data[index++]);
		loopTime = Long.parseLong(data[index++]);

		// Boolean.parseBoolean never throws: any text other than "true", in any letter case, gives
		// false.
		hasAlarm = Boolean.parseBoolean(data[index++]);
		lastAlarmType = unpackString(data[index++]);

		lastHotColumn1 = Integer.parseInt(data[index++]);
		lastHotColumn2 = Integer.parseInt(data[index++]);

		headHorizontalDirection = Integer.parseInt(data[index++]);
		headVerticalDirection = Integer.parseInt(data[index++]);
		direction = Integer.parseInt(data[index++]);
		pression = Integer.parseInt(data[index++]);
		voiceDirection = Integer.parseInt(data[index++]);

		debugMessage = unpackString(data[index++]);

		// Each nested unpack returns its own end index, which is chained into the next call; the
		// three motion vectors come before the distance sensors, matching pack.
		index = acceleration.unpack(data, index);
		index = gyroscope.unpack(data, index);
		index = imu.unpack(data, index);

		index = sensors.unpack(data, index);

		leftMotorEncoderCounter1 = Long.parseLong(data[index++]);
		leftMotorEncoderCounter2 = Long.parseLong(data[index++]);
		rightMotorEncoderCounter1 = Long.parseLong(data[index++]);
		rightMotorEncoderCounter2 = Long.parseLong(data[index++]);

		leftWheelSpeed = Float.parseFloat(data[index++]);
		rightWheelSpeed = Float.parseFloat(data[index++]);

		// The six position and odometry vectors are read in the same order pack appended them.
		index = position.unpack(data, index);
		index = orientation.unpack(data, index);
		index = odometryPosition.unpack(data, index);
		index = odometryOrientation.unpack(data, index);
		index = odometryTwistLinear.unpack(data, index);
		index = odometryTwistAngular.unpack(data, index);

		showFirmwareDebugMessages = Boolean.parseBoolean(data[index++]);

		// Equals startingIndex plus the length of the array pack would build for the same values,
		// provided each nested pack and unpack agree on their entry counts.
		return index;
	}

	/*
	 *     [ GETTERS / SETTERS ]
	 */
	public Header getHeader() {
		// Returns the live Header object itself, so edits made through it affect this message.
		return header;
	}

	public void setHeader(Header header) {
		// Replaces the header reference; later pack and unpack calls use the new object.
		this.header = header;
	}

	public float getTemperature1() {
		return temperature1;
	}

	public void setTemperature1(float temperature1) {
		this.temperature1 = temperature1;
	}

	public float getTemperature2() {
		return temperature2;
	}

	public void setTemperature2(float temperature2) {
		this.temperature2 = temperature2;
	}

	public float getGas1() {
		return gas1;
	}

	public void setGas1(float gas1) {
		this.gas1 = gas1;
	}

	public float getSound1() {
		return sound1;
	}

	public void setSound1(float sound1) {
		this.sound1 = sound1;
	}

	public float getLight1() {
		return light1;
	}

	public void setLight1(float light1) {
		this.light1 = light1;
	}

	public String getLastCommand() {
		return lastCommand;
	}

	public void setLastCommand(String lastCommand) {
		this.lastCommand = lastCommand;
	}

	public String getLastFullCommand() {
		return lastFullCommand;
	}

	public void setLastFullCommand(String lastFullCommand) {
		this.lastFullCommand = lastFullCommand;
	}

	public long getLoopTime() {
		return loopTime;
	}

	public void setLoopTime(long loopTime) {
		this.loopTime = loopTime;
	}

	public boolean isHasAlarm() {
		return hasAlarm;
	}

	public void setHasAlarm(boolean hasAlarm) {
		this.hasAlarm = hasAlarm;
	}

	public String getLastAlarmType() {
		return lastAlarmType;
	}

	public void setLastAlarmType(String lastAlarmType) {
		this.lastAlarmType = lastAlarmType;
	}

	public int getLastHotColumn1() {
		return lastHotColumn1;
	}

	public void setLastHotColumn1(int lastHotColumn1) {
		this.lastHotColumn1 = lastHotColumn1;
	}

	public int getLastHotColumn2() {
		return lastHotColumn2;
	}

	public void setLastHotColumn2(int lastHotColumn2) {
		this.lastHotColumn2 = lastHotColumn2;
	}

	public int getHeadHorizontalDirection() {
		return headHorizontalDirection;
	}

	public void setHeadHorizontalDirection(int headHorizontalDirection) {
		this.headHorizontalDirection = headHorizontalDirection;
	}

	public int getHeadVerticalDirection() {
		return headVerticalDirection;
	}

	public void setHeadVerticalDirection(int headVerticalDirection) {
		this.headVerticalDirection = headVerticalDirection;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getPression() {
		return pression;
	}

	public void setPression(int pression) {
		this.pression = pression;
	}

	public int getVoiceDirection() {
		return voiceDirection;
	}

	public void setVoiceDirection(int voiceDirection) {
		this.voiceDirection = voiceDirection;
	}

	public String getDebugMessage() {
		return debugMessage;
	}

	public void setDebugMessage(String debugMessage) {
		this.debugMessage = debugMessage;
	}

	public Vector3 getAcceleration() {
		return acceleration;
	}

	public void setAcceleration(Vector3 acceleration) {
		this.acceleration = acceleration;
	}

	public Vector3 getGyroscope() {
		return gyroscope;
	}

	public void setGyroscope(Vector3 gyroscope) {
		this.gyroscope = gyroscope;
	}

	public Vector3 getImu() {
		return imu;
	}

	public void setImu(Vector3 imu) {
		this.imu = imu;
	}

	public DistanceSensors getSensors() {
		return sensors;
	}

	public void setSensors(DistanceSensors sensors) {
		this.sensors = sensors;
	}

	public long getLeftMotorEncoderCounter1() {
		return leftMotorEncoderCounter1;
	}

	public void setLeftMotorEncoderCounter1(long leftMotorEncoderCounter1) {
		this.leftMotorEncoderCounter1 = leftMotorEncoderCounter1;
	}

	public long getLeftMotorEncoderCounter2() {
		return leftMotorEncoderCounter2;
	}

	public void setLeftMotorEncoderCounter2(long leftMotorEncoderCounter2) {
		this.leftMotorEncoderCounter2 = leftMotorEncoderCounter2;
	}

	public long getRightMotorEncoderCounter1() {
		return rightMotorEncoderCounter1;
	}

	public void setRightMotorEncoderCounter1(long rightMotorEncoderCounter1) {
		this.rightMotorEncoderCounter1 = rightMotorEncoderCounter1;
	}

	public long getRightMotorEncoderCounter2() {
		return rightMotorEncoderCounter2;
	}

	public void setRightMotorEncoderCounter2(long rightMotorEncoderCounter2) {
		this.rightMotorEncoderCounter2 = rightMotorEncoderCounter2;
	}

	public float getLeftWheelSpeed() {
		return leftWheelSpeed;
	}

	public void setLeftWheelSpeed(float leftWheelSpeed) {
		this.leftWheelSpeed = leftWheelSpeed;
	}

	public float getRightWheelSpeed() {
		return rightWheelSpeed;
	}

	public void setRightWheelSpeed(float rightWheelSpeed) {
		this.rightWheelSpeed = rightWheelSpeed;
	}

	public Vector3 getPosition() {
		return position;
	}

	public void setPosition(Vector3 position) {
		this.position = position;
	}

	public Vector3 getOrientation() {
		return orientation;
	}

	public void setOrientation(Vector3 orientation) {
		this.orientation = orientation;
	}

	public Vector3 getOdometryPosition() {
		return odometryPosition;
	}

	public void setOdometryPosition(Vector3 odometryPosition) {
		this.odometryPosition = odometryPosition;
	}

	public Vector3 getOdometryOrientation() {
		return odometryOrientation;
	}

	public void setOdometryOrientation(Vector3 odometryOrientation) {
		this.odometryOrientation = odometryOrientation;
	}

	public Vector3 getOdometryTwistLinear() {
		return odometryTwistLinear;
	}

	public void setOdometryTwistLinear(Vector3 odometryTwistLinear) {
		this.odometryTwistLinear = odometryTwistLinear;
	}

	public Vector3 getOdometryTwistAngular() {
		return odometryTwistAngular;
	}

	public void setOdometryTwistAngular(Vector3 odometryTwistAngular) {
		this.odometryTwistAngular = odometryTwistAngular;
	}

	public boolean isShowFirmwareDebugMessages() {
		return showFirmwareDebugMessages;
	}

	public void setShowFirmwareDebugMessages(boolean showFirmwareDebugMessages) {
		this.showFirmwareDebugMessages = showFirmwareDebugMessages;
	}

	/*
	 *     [ HASH CODE / EQUALS ]
	 */
	@Override
	public int hashCode() {
		// Objects.hash boxes every field, primitives included, and combines them in the listed
		// order. Float hashing uses the bit pattern, which is consistent with the floatToIntBits
		// comparisons in equals.
		return Objects.hash(acceleration, debugMessage, direction, gas1, gyroscope, hasAlarm, headHorizontalDirection,
				headVerticalDirection, header, imu, lastAlarmType, lastCommand, lastFullCommand, lastHotColumn1,
				lastHotColumn2, leftMotorEncoderCounter1, leftMotorEncoderCounter2, leftWheelSpeed, light1, loopTime,
				odometryOrientation, odometryPosition, odometryTwistAngular, odometryTwistLinear, orientation, position,
				pression, rightMotorEncoderCounter1, rightMotorEncoderCounter2, rightWheelSpeed, sensors,
				showFirmwareDebugMessages, sound1, temperature1, temperature2, voiceDirection);
	}

	/**
	 * Two telemetry messages are equal only when the superclass equals accepts them, their runtime
	 * classes match exactly, and every field matches.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Any state or checks in Message are applied first; a false result there ends the
		// comparison before any field here is read.
		if (!super.equals(obj))
			return false;
		// Compares exact classes rather than using instanceof, so a subclass instance is never
		// equal to a plain Telemetry.
		if (getClass() != obj.getClass())
			return false;
		Telemetry other = (Telemetry) obj;
		// Floats are compared by bit pattern through Float.floatToIntBits, so NaN equals NaN while
		// 0.0 and -0.0 differ. Nested objects and strings use Objects.equals, which also treats
		// two nulls as equal.
		return Objects.equals(acceleration, other.acceleration) && Objects.equals(debugMessage, other.debugMessage)
				&& direction == other.direction && Float.floatToIntBits(gas1) == Float.floatToIntBits(other.gas1)
				&& Objects.equals(gyroscope, other.gyroscope) && hasAlarm == other.hasAlarm
				&& headHorizontalDirection == other.headHorizontalDirection
				&& headVerticalDirection == other.headVerticalDirection && Objects.equals(header, other.header)
				&& Objects.equals(imu, other.imu) && Objects.equals(lastAlarmType, other.lastAlarmType)
				&& Objects.equals(lastCommand, other.lastCommand)
				&& Objects.equals(lastFullCommand, other.lastFullCommand) && lastHotColumn1 == other.lastHotColumn1
				&& lastHotColumn2 == other.lastHotColumn2 && leftMotorEncoderCounter1 == other.leftMotorEncoderCounter1
				&& leftMotorEncoderCounter2 == other.leftMotorEncoderCounter2
				&& Float.floatToIntBits(leftWheelSpeed) == Float.floatToIntBits(other.leftWheelSpeed)
				&& Float.floatToIntBits(light1) == Float.floatToIntBits(other.light1) && loopTime == other.loopTime
				&& Objects.equals(odometryOrientation, other.odometryOrientation)
				&& Objects.equals(odometryPosition, other.odometryPosition)
				&& Objects.equals(odometryTwistAngular, other.odometryTwistAngular)
				&& Objects.equals(odometryTwistLinear, other.odometryTwistLinear)
				&& Objects.equals(orientation, other.orientation) && Objects.equals(position, other.position)
				&& pression == other.pression && rightMotorEncoderCounter1 == other.rightMotorEncoderCounter1
				&& rightMotorEncoderCounter2 == other.rightMotorEncoderCounter2
				&& Float.floatToIntBits(rightWheelSpeed) == Float.floatToIntBits(other.rightWheelSpeed)
				&& Objects.equals(sensors, other.sensors)
				&& showFirmwareDebugMessages == other.showFirmwareDebugMessages
				&& Float.floatToIntBits(sound1) == Float.floatToIntBits(other.sound1)
				&& Float.floatToIntBits(temperature1) == Float.floatToIntBits(other.temperature1)
				&& Float.floatToIntBits(temperature2) == Float.floatToIntBits(other.temperature2)
				&& voiceDirection == other.voiceDirection;
	}
}
