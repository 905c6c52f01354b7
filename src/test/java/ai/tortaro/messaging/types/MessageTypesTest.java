/*
 * Round-trips instances of the message types through roundTrip, grouped by area: dialogs,
 * navigation, driving, telemetry and sensors, vision, status, configuration, head commands, wifi
 * and single values. Many cases set fixed Header timestamps so that encoded lines are predictable.
 * Several put '@' or '#' into strings to prove that escaping keeps them in one field. Some decode
 * hand-written lines to check that trailing fields may be left out.
 */
package ai.tortaro.messaging.types;

import static ai.tortaro.messaging.MessageTest.roundTrip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import ai.tortaro.messaging.Message;
import ai.tortaro.messaging.exceptions.MessageDecodeException;

import org.junit.jupiter.api.Test;

public class MessageTypesTest {

	@Test
	public void dialogs() throws MessageDecodeException {
		AlertDialog dialog = new AlertDialog("Pick", "one of two");
		dialog.setHeader(new Header(11L));
		dialog.setId("d1");
		dialog.setMediaType(AlertDialog.MEDIA_TYPE_VIDEO);
		dialog.setTimeout(30);
		dialog.setDialogType(AlertDialog.TYPE_OPTIONS);
		dialog.setInput(new AlertDialogInput("answer", "type here", "none"));
		// The second option's text and result hold '#' and '@' nested inside the options list, and
		// must come back unchanged.
		dialog.setOptions(new AlertDialogOption[] { new AlertDialogOption("Yes", "y"),
				new AlertDialogOption("No#", "n@") });
		dialog.setFaceDisplay(new FaceDisplaySettings(FaceDisplaySettings.MODE_RESIZED,
				FaceDisplaySettings.POSITION_BOTTOM_RIGHT, 0.5f));
		AlertDialog decoded = roundTrip(dialog);
		assertEquals("n@", decoded.getOptions()[1].getResult());
		assertEquals("answer", decoded.getInput().getFieldName());

		// selectedOption 1 and content "No" point at the second option above, by index and by
		// text.
		AlertDialogResult result = new AlertDialogResult(AlertDialogResult.ACTION_CANCEL, "n");
		result.setHeader(new Header(12L));
		result.setSelectedOption(1);
		result.setContent("No");
		assertEquals(1, roundTrip(result).getSelectedOption());
	}

	@Test
	public void navigation() throws MessageDecodeException {
		Checkpoint door = new Checkpoint("door", "front", "office", Checkpoint.CATEGORY_DOOR, "17",
				new NavigationPoint(1.5, -2));
		// Built from only a name and a point, it still has to round-trip as the second element of
		// the array below.
		Checkpoint dock = new Checkpoint("dock", new NavigationPoint(0.5, 3));
		assertEquals(-2, roundTrip(door).getPoint().getY());
		assertEquals("dock", roundTrip(new CheckpointArray(new Header(3L), door, dock)).getCheckpoints()[1].getName());
		roundTrip(new GoToCheckpoint(new Header(4L), door));
		roundTrip(new GoToPoint(new Header(5L), new NavigationPoint(7, 8)));
		MapMessage map = roundTrip(new MapMessage(new Header(6L), new Vector3(1, 2, 3), 640, 480, 0.05f));
		assertEquals(3, map.getPosition().getZ());
	}

	@Test
	public void driving() throws MessageDecodeException {
		MoveByForce force = new MoveByForce(10, -10, 250L);
		force.setHeader(new Header(1L));
		assertEquals(250L, roundTrip(force).getInterval());
		MoveByForce noInterval = new MoveByForce(3, 4);
		noInterval.setHeader(new Header(2L));
		// Without an interval, getInterval returns null after decoding rather than 0, so that
		// field can be absent.
		assertNull(roundTrip(noInterval).getInterval());
		assertEquals(0.25f, roundTrip(new MoveBySpeed(0.25f, 0.5f)).getLeftWheelSpeed());
		assertEquals(-1f, roundTrip(new MoveByTwist(0.3f, -1f)).getAngularVelocity());
	}

	@Test
	public void telemetryAndSensors() throws MessageDecodeException {
		DistanceSensors sensors = new DistanceSensors();
		sensors.setDistanceForward(1.25);
		sensors.setGroundDistanceBackwardRight(9);
		Telemetry telemetry = new Telemetry();
		telemetry.setHeader(new Header(21L));
		telemetry.setTemperature1(36.5f);
		// A complete encoded line is carried as one string field: its '@' separators are escaped
		// and restored, not split.
		telemetry.setLastFullCommand("2@ctx@MoveBySpeed@robot@0.5@0.5");
		// A '#' in the text likewise stays inside the field.
		telemetry.setDebugMessage("x=1#y=2");
		telemetry.setAcceleration(new Vector3(0.1, 0.2, 9.8));
		telemetry.setSensors(sensors);
		telemetry.setOdometryTwistAngular(new Vector3(0, 0, 0.7));
		telemetry.setShowFirmwareDebugMessages(false);
		Telemetry decoded = roundTrip(telemetry);
		assertEquals("2@ctx@MoveBySpeed@robot@0.5@0.5", decoded.getLastFullCommand());
		assertEquals("x=1#y=2", decoded.getDebugMessage());
		// DistanceSensors round-trips on its own as well as nested in Telemetry.
		assertEquals(9, roundTrip(sensors).getGroundDistanceBackwardRight());

		roundTrip(new NeckTelemetry(NeckTelemetry.CALIBRATION_DONE, true, 12.5f));
		SensorMinDistance minDistance = new SensorMinDistance("lidar", 360, true, 0.42, new Vector2(0.1, -0.2),
				new Vector3(1, 2, 3));
		assertEquals(-0.2, roundTrip(minDistance).getAngle().getY());
		assertEquals(12.1f, roundTrip(new BatteryInfo(new Header(22L), 0.8f, 12.1f)).getVoltage());
		roundTrip(new TemperatureModuleCallback(TemperatureModuleCallback.STATUS_DETECTING, 40, 20, 80, 36.6f, 21f));
	}

	@Test
	public void vision() throws MessageDecodeException {
		DetectedObject object = new DetectedObject("cup", "kitchen", 0.93, 2);
		object.setGlobalImageSize(new Vector2(640, 480));
		object.setGeometry(new Geometry2D(new Vector2(10, 20), new Vector2(4, 3)));
		object.setTrackingInfo(new TrackingInfo(15f, 1.2f));
		assertEquals(12, roundTrip(object).getSize());
		assertEquals(1.2f, roundTrip(new TrackingInfo(-5f, 1.2f)).getDistanceFromCamera());

		// The '#' in the id must stay inside its ArucoPose element of the packed list. The default
		// ArucoPose, with an empty id and zero vectors, is a valid second element.
		ArucoPose marker = new ArucoPose("a#7", new Vector3(1, 2, 3), new Vector3(0, 0, 1.57));
		ArucoPoseArray poses = new ArucoPoseArray(new Header(31L), marker, new ArucoPose());
		assertEquals("a#7", roundTrip(poses).getArucos()[0].getId());
	}

	@Test
	public void status() throws MessageDecodeException {
		assertEquals("face", roundTrip(new HeadStatus(true, "happy", "face", "app", 77, true)).getAction());
		roundTrip(new ModuleStatus("nav", "planner", "base", "path", (byte) 3));
		roundTrip(new SystemStatus("camera", SystemStatus.STATUS_OK));
		// ServiceStatus only adds constructors to SystemStatus, and the array keeps element order,
		// so index 1 is the vision entry.
		ServiceStatusArray services = new ServiceStatusArray(new Header(41L),
				new ServiceStatus("speech", SystemStatus.STATUS_READY), new ServiceStatus("vision", SystemStatus.STATUS_OFF));
		assertEquals(SystemStatus.STATUS_OFF, roundTrip(services).getServices()[1].getStatus());
	}

	@Test
	public void configuration() throws MessageDecodeException {
		ConfigEntry entry = new ConfigEntry(new Header(51L), new ConfigKey("nav", "speed"), "max speed",
				ConfigEntry.TYPE_DECIMAL, "0.8", "r1", "app");
		assertEquals("speed", roundTrip(entry).getKey().getName());
		roundTrip(new ConfigMessage("id", "k", "v", "int", true, 100L, 200L, "admin"));
		// JSON text with quotes and braces is carried as a plain string field.
		assertEquals("{\"a\":1}", roundTrip(new ConfigSet("head", "{\"a\":1}")).getConfigData());
	}

	@Test
	public void headCommands() throws MessageDecodeException {
		roundTrip(new ExecuteOnHead(ExecuteOnHead.TYPE_INTERNAL_APP, "gallery"));
		Script script = new Script(Script.ACTION_ADD, "say hi", "uid-1");
		assertEquals("uid-1", roundTrip(script).getRobotUid());
		// Without a robotUid argument, the field decodes as null.
		assertNull(roundTrip(new Script(Script.ACTION_STOP, "")).getRobotUid());
		// A hand-written line that stops after the action and text also yields a null robotUid, so
		// that field may be left off.
		assertNull(((Script) Message.decode("2@c@Script@robot@1@pause@x")).getRobotUid());

		// A lone '@' with spaces around it round-trips inside the spoken text.
		SpeakMessage speak = new SpeakMessage(new Header(61L), "Hello @ you", "u1", true, false);
		assertEquals("Hello @ you", roundTrip(speak).getText());
		roundTrip(new SpeakMessage(new Header(62L), "Hi", "u2"));
		// With both flags left off the line, isMoveHead and isMoveBase read false.
		SpeakMessage noFlags = (SpeakMessage) Message.decode("2@c@SpeakMessage@robot@1@Hi@u3");
		assertFalse(noFlags.isMoveHead() || noFlags.isMoveBase());

		roundTrip(new UrlMessage(new Header(63L), "https://example.org/?q=1"));
		roundTrip(new FaceDisplaySettings(FaceDisplaySettings.MODE_RESIZED, FaceDisplaySettings.POSITION_TOP_CENTER, 2f));
	}

	@Test
	public void wifi() throws MessageDecodeException {
		WifiArray scan = new WifiArray(new WifiAccessPoint[] { new WifiAccessPoint("home", -40),
				new WifiAccessPoint("guest#2", -71) });
		assertEquals(-71, roundTrip(scan).getArray()[1].getLevel());
		// The '@' in the password and the '#' in the ssid above are escaped like any other string.
		assertEquals("p@ss", roundTrip(new WifiConfig("home", "p@ss")).getPassword());
	}

	@Test
	public void singleValues() throws MessageDecodeException {
		assertEquals(true, roundTrip(new BooleanWithHeader(new Header(71L), true)).isData());
		assertEquals(2.5, roundTrip(new DoubleWithHeader(new Header(72L), 2.5)).getData());
		assertEquals(-0.5f, roundTrip(new FloatWithHeader(new Header(73L), -0.5f)).getData());
		// 1L << 40 is 1099511627776, which is beyond int range, so this catches a long truncated
		// to int.
		assertEquals(1L << 40, roundTrip(new LongWithHeader(new Header(74L), 1L << 40)).getData());
	}
}
