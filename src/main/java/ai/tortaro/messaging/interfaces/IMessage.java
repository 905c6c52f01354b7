package ai.tortaro.messaging.interfaces;

/**
 * Specifies interfaces for all protocol messages
 */
public interface IMessage {

    /**
     * Encode the object to string array which can then be used in the final encoding phase.
     *
     * @return array representation of the object.
     */
    String[] pack();

    /**
     * Decodes the object from raw string array.
     *
     * @param fields        raw message fields
     * @param startingIndex from which index message object is coded
     * @return index of the next unused element in the fields array.
     * @throws ArrayIndexOutOfBoundsException if starting index is out of bounds
     */
    int unpack(String[] fields, int startingIndex);

}
