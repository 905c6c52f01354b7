package ai.tortaro.messaging.types;

/**
 * A specific x,y position on the map; packed exactly as a Vector2.
 */
public class NavigationPoint extends Vector2 {

	public NavigationPoint() {
	}

	public NavigationPoint(double x, double y) {
		super(x, y);
	}
}
