/**
 * A value that moves linearly from one number to another while time is advanced. It holds its
 * start for the delay set by setSpeed, moves until the duration is over, then holds its end; a
 * looping motion starts again.
 */
final class Motion {
	private final int from;
	private final int to;
	private final boolean looping;
	private long duration;
	private int delay;
	private long time;

	private Motion(int from, int to, long duration, boolean looping) {
		this.from = from;
		this.to = to;
		this.duration = duration;
		this.looping = looping;
	}

	static Motion create(int from, int to, long duration) {
		return new Motion(from, to, duration, false);
	}

	static Motion createLooping(int from, int to, long duration) {
		return new Motion(from, to, duration, true);
	}

	void setDuration(long duration) {
		this.duration = duration;
	}

	void setSpeed(int delay) {
		this.delay = delay;
	}

	void advance(int milliseconds) {
		this.time += milliseconds;
	}

	int getValue() {
		// A looping motion restarts each duration, including its delay. A duration of 0 skips the
		// modulo.
		long t = this.looping && this.duration > 0 ? this.time % this.duration : this.time;
		if (t < this.delay) {
			return this.from;
		}
		if (t >= this.duration) {
			return this.to;
		}
		// For example, from 0 to 100 with duration 1000, delay 200 and time 600 gives 100*400/800,
		// which is 50.
		return (int) (this.from + (this.to - this.from) * (t - this.delay) / (this.duration - this.delay));
	}
}
