package ai.tortaro.messaging.types;

/**
 * One service's name and status, one of the STATUS_ constants; an element of ServiceStatusArray.
 */
public class ServiceStatus extends SystemStatus {

	public ServiceStatus() {
	}

	public ServiceStatus(String name, byte status) {
		super(name, status);
	}
}
