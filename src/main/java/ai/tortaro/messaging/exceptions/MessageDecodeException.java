package ai.tortaro.messaging.exceptions;

/**
 * Thrown by Message.decode when a raw line cannot be turned into a typed message: its header does
 * not parse or its type names no class in the types package.
 */
public class MessageDecodeException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageDecodeException(String message, Throwable cause) {
		super(message, cause);
	}
}
