/*
 * Checks the line format that Message.encode writes and Message.decode reads: '@'-joined version,
 * context, class name, the origin in version 2, the header timestamp and then the payload, with
 * '@' and '#' in text escaped. roundTrip, which MessageTypesTest also uses, encodes, decodes and
 * asserts equality. The other cases cover the static default origin, arrays packed into single
 * fields, empty fields decoding to null, and lines that must be rejected.
 */
package ai.tortaro.messaging;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ai.tortaro.messaging.exceptions.MessageDecodeException;
import ai.tortaro.messaging.types.Header;
import ai.tortaro.messaging.types.PrimitiveArrays;
import ai.tortaro.messaging.types.UrlMessage;
import ai.tortaro.messaging.types.WifiArray;

import org.junit.jupiter.api.Test;

public class MessageTest {

	/**
	 * Encodes the message, decodes the line and checks that the result equals the original and
	 * hashes alike.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Message> T roundTrip(T message) throws MessageDecodeException {
		// Asserting equal hash codes as well catches a type whose equals and hashCode disagree.
		Message decoded = Message.decode(message.encode());
		assertEquals(message, decoded);
		assertEquals(message.hashCode(), decoded.hashCode());
		return (T) decoded;
	}

	@Test
	public void lineCarriesHeaderFieldsOriginAndEscapedText() throws MessageDecodeException {
		// The default origin is static shared state that a message reads when it is constructed.
		// The finally block restores "robot" so that later tests, and the last assertion below,
		// see the usual default.
		Message.setDefaultOrigin("head");
		UrlMessage message;
		try {
			message = new UrlMessage(new Header(42L), "http://host/a@b#c");
		} finally {
			Message.setDefaultOrigin("robot");
		}
		message.setContext("ctx");

		String line = message.encode();
		// Expected layout is version 2, context, simple class name, origin, timestamp 42, then the
		// URL with '@' turned into SEPARATOR_ESCAPE and '#' into LIST_SEPARATOR_ESCAPE so it stays
		// one field.
		assertEquals("2@ctx@UrlMessage@head@42@http://host/a" + Message.SEPARATOR_ESCAPE + "b"
				+ Message.LIST_SEPARATOR_ESCAPE + "c", line);

		UrlMessage decoded = roundTrip(message);
		assertEquals("ctx", decoded.getContext());
		assertEquals("head", decoded.getOrigin());
		assertEquals(42L, decoded.getHeader().getTimestamp());
		assertEquals("http://host/a@b#c", decoded.getUrl());
		assertEquals("robot", new UrlMessage().getOrigin());
	}

	@Test
	public void versionOneLineHasNoOrigin() throws MessageDecodeException {
		UrlMessage message = new UrlMessage(new Header(5L), "u");
		message.setVersion((byte) 1);
		message.setOrigin("base");
		message.setContext("c");

		// Version 1 lines leave out the origin, so "base" is dropped and decoding falls back to
		// "robot".
		assertEquals("1@c@UrlMessage@5@u", message.encode());
		UrlMessage decoded = roundTrip(message);
		assertEquals(1, decoded.getVersion());
		assertEquals("robot", decoded.getOrigin());
	}

	@Test
	public void arraysPackIntoOneFieldAndEmptyFieldGivesNull() throws MessageDecodeException {
		PrimitiveArrays message = new PrimitiveArrays();
		message.strings = new String[] { "a#b", "", "c@d" };
		message.booleans = new boolean[] { true, false };
		message.ints = new int[] { -1, 7 };
		message.longs = new long[] { 1L << 40 };
		message.floats = new float[] { 1.5f, -2f };
		message.doubles = new double[] { 0.25, 3 };

		PrimitiveArrays decoded = (PrimitiveArrays) Message.decode(message.encode());
		assertArrayEquals(message.strings, decoded.strings);
		assertArrayEquals(message.booleans, decoded.booleans);
		assertArrayEquals(message.ints, decoded.ints);
		assertArrayEquals(message.longs, decoded.longs);
		assertArrayEquals(message.floats, decoded.floats);
		assertArrayEquals(message.doubles, decoded.doubles);

		// After the origin come six empty fields, one per array and no header, and each decodes to
		// null; in WifiArray an empty array field after its header likewise gives null.
		PrimitiveArrays empty = (PrimitiveArrays) Message.decode("2@c@PrimitiveArrays@robot@@@@@@");
		assertNull(empty.strings);
		assertNull(empty.doubles);
		assertNull(((WifiArray) Message.decode("2@c@WifiArray@robot@1@")).getArray());
	}

	@Test
	public void malformedHeaderOrUnknownTypeGivesDecodeException() {
		assertThrows(MessageDecodeException.class, () -> Message.decode("two@c@UrlMessage@robot@1@u"));
		assertThrows(MessageDecodeException.class, () -> Message.decode("2@c"));
		assertThrows(MessageDecodeException.class, () -> Message.decode("2@c@NoSuchMessage@robot@1"));
	}
}
