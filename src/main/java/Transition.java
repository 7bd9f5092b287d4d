/**
 * Plays while a screen or dialog appears or leaves. Type 1 slides it vertically, upwards when
 * forward; a delay keeps it standing for its time.
 */
final class Transition {
	private static final int FRAME = 40;
	private final int type;
	private final boolean forward;
	private final int duration;

	private Transition(int type, boolean forward, int duration) {
		this.type = type;
		this.forward = forward;
		this.duration = duration;
	}

	static Transition create(int type, boolean forward, int duration) {
		return new Transition(type, forward, duration);
	}

	static Transition delay(int duration) {
		return new Transition(0, true, duration);
	}

	void play(Container target, boolean showing) {
		AppContext context = AppContext.getInstance();
		// Forward starts a showing target a full screen height away and moves a leaving one the
		// other way.
		int distance = this.forward ? context.getScreenHeight() : -context.getScreenHeight();
		Motion motion = showing ? Motion.create(distance, 0, this.duration) : Motion.create(0, -distance, this.duration);
		// One pass per 40 ms frame; a 200 ms duration gives five frames, at 0, 40, 80, 120 and
		// 160.
		for (int time = 0; time < this.duration; time += FRAME) {
			// Other types, a delay among them, only wait through the frames.
			if (this.type == 1) {
				target.offset = motion.getValue();
				context.paint();
			}
			motion.advance(FRAME);
			try {
				Thread.sleep(FRAME);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The target always ends unshifted, whatever value the motion reached.
		target.offset = 0;
	}
}
