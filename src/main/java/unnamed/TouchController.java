/*
 * Owns a TouchDetector created in the constructor, links it back to this controller and starts it
 * in GestureState.Unknown.
 */
package unnamed;

public final class TouchController implements Producer {

	public final TouchDetector detector;
	public TouchEventHandler touchHandler;
	public FrameScheduler scheduler;
	public boolean active;

	public TouchController() {
		TouchDetector detector = new TouchDetector();
		this.detector = detector;
		detector.owner = this;
		detector.state = GestureState.Unknown;
	}

	/**
	 * Fails through throwUninitialized while touchHandler is unset; nothing here assigns it.
	 */
	public final EventCallback getTouchHandler() {
		TouchEventHandler obj = this.touchHandler;
		if (obj != null) return obj;
		UiHelpers.throwUninitialized("onTouchEvent");
		throw null;
	}
}
