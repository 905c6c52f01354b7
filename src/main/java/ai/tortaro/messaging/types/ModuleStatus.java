/*
 * Reports the status of a named module as a header plus four strings and a byte code. pack appends
 * module, submodule, sender, name and status after the header's fields. unpack reads them back in
 * that order from a start index and returns the index after the status byte. The five-argument
 * constructor takes its parameters in the same order as the wire fields.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class ModuleStatus extends Message {
    /**
     * Initialised here because no constructor takes a header, so pack and unpack need it before
     * any setHeader call.
     */
    private Header header = new Header();

    private String module;
    private String submodule;
    private String sender;
    private String name;
    private byte status;

    public ModuleStatus() {
        // Defaults every text to empty and status to zero.
        this("", "", "", "", (byte) 0);
    }

    public ModuleStatus(String module, String name, byte status) {
        // Fills submodule and sender with empty strings, so a status built from only a module and
        // name still packs five value fields.
        this(module, "", "", name, status);
    }

    public ModuleStatus(String module, String submodule, String sender, String name, byte status) {
        this.module = module;
        this.submodule = submodule;
        this.sender = sender;
        this.name = name;
        this.status = status;
    }

    @Override
    public String[] pack() {
        String[] packedHeader = header.pack();
        String[] packedFields = {
                packField(module),
                packField(submodule),
                packField(sender),
                packField(name),
                packField(status)
        };
        return ArrayUtils.addAll(packedHeader, packedFields);
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        int index = startingIndex;
        // With a header that ends at h, module is read from h and status from h+4, and h+5 is
        // returned.
        index = header.unpack(fields, index);

        module = unpackString(fields[index++]);
        submodule = unpackString(fields[index++]);
        sender = unpackString(fields[index++]);
        name = unpackString(fields[index++]);
        status = unpackByte(fields[index++]);
        return index;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSubmodule() {
        return submodule;
    }

    public void setSubmodule(String submodule) {
        this.submodule = submodule;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    @Override
    public int hashCode() {
        // Built from the header and the five values.
        return Objects.hash(header, module, submodule, sender, name, status);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Both objects must pass the base class comparison and be of exactly this class before the
        // fields are compared.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ModuleStatus other = (ModuleStatus) obj;
        return Objects.equals(header, other.header) && Objects.equals(module, other.module)
                && Objects.equals(submodule, other.submodule) && Objects.equals(sender, other.sender)
                && Objects.equals(name, other.name) && (status == other.status);
    }
}
