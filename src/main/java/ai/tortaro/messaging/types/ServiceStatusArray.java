/*
 * Bundles a header with an array of service statuses. pack appends the whole array as one packed
 * string after the header's fields. unpack reads the header, then exactly one field for the array,
 * and returns the index after it.
 */
package ai.tortaro.messaging.types;

import ai.tortaro.messaging.Message;

import java.util.Arrays;
import java.util.Objects;

import org.apache.commons.lang3.ArrayUtils;

public class ServiceStatusArray extends Message {

    private Header header;
    private ServiceStatus[] services;

    /**
     * Resolves to the varargs constructor with no services, so services starts as an empty array
     * rather than null.
     */
    public ServiceStatusArray(){
         this(new Header());
    }

    public ServiceStatusArray(ServiceStatus... services) {
        this(new Header(), services);
    }

    public ServiceStatusArray(Header header, ServiceStatus... services) {
        this.header = header;
        // The array is stored as passed, so later changes the caller makes to it show up in this
        // message.
        this.services = services;
    }

    @Override
    public String[] pack() {
        String [] packedHeader = header.pack();
        String packedServices = packArray(services);
        return  ArrayUtils.add(packedHeader, packedServices);
    }

    @Override
    public int unpack(String[] fields, int startingIndex) {
        int index = startingIndex;
        index = header.unpack(fields, index);
        // The whole array takes a single field, so index advances by one whatever the number of
        // services.
        services = unpackArray(fields[index++], ServiceStatus.class);
        return index;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public ServiceStatus[] getServices() {
        return services;
    }

    public void setServices(ServiceStatus[] services) {
        this.services = services;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ServiceStatusArray)) {
            return false;
        }
        ServiceStatusArray serviceStatusArray = (ServiceStatusArray) o;
        // Arrays.equals compares services element by element, and hashCode uses Arrays.hashCode to
        // stay consistent with it.
        return Objects.equals(header, serviceStatusArray.header) && Arrays.equals(services, serviceStatusArray.services);
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, Arrays.hashCode(services));
    }
}
