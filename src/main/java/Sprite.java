/**
 * Animated bitmap holder: frames come from the whole source bitmap or, after setFrameSize, from a
 * grid of equal cells cut from it on first use. The source is given directly or loaded lazily
 * through a ResourceLoader. update advances the frame timer and the other motions by the elapsed
 * time, and the frame timer's value picks the returned cell; the setters replace those motions
 * with ones built by createMotion.
 */
public final class Sprite {
	private String resourcePath;
	private ResourceLoader loader;
	Bitmap source;
	private Bitmap[] frames;
	Motion frameTimer;
	Motion motionX;
	Motion motionY;
	Motion motionScale;
	Motion motionRotation;
	Motion motionAlpha;
	private int frameWidth;
	private int frameHeight;
	private int frameRate = -1;
	private boolean wholeImage = true;
	private int angle = -1;
	private int scale = -1;

	private Sprite() {
	}

	public static Sprite createFromImage(Bitmap source, int length, int resolution) {
		Sprite sprite = new Sprite();
		sprite.source = source;
		// Both factories start the frame timer and motionX with equal from and to values and a
		// Long.MAX_VALUE duration, so update can advance them without null checks.
		sprite.frameTimer = Motion.create(length, length, 1);
		sprite.frameTimer.setDuration(Long.MAX_VALUE);
		sprite.motionX = Motion.create(resolution, resolution, 1);
		sprite.motionX.setDuration(Long.MAX_VALUE);
		return sprite;
	}

	public final void setFrameSize(int frameWidth, int frameHeight, int frameRate) {
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		this.frameRate = frameRate;
		this.wholeImage = false;
	}

	public static Sprite createFromPath(String path, ResourceLoader loader,
			int length, int resolution) {
		Sprite sprite = new Sprite();
		sprite.resourcePath = path;
		sprite.loader = loader;
		sprite.frameTimer = Motion.create(length, length, 1);
		sprite.frameTimer.setDuration(Long.MAX_VALUE);
		sprite.motionX = Motion.create(resolution, resolution, 1);
		sprite.motionX.setDuration(Long.MAX_VALUE);
		return sprite;
	}

	final Bitmap getCurrentFrame() {
		// On a null load result this returns null and keeps the loader, so the next call retries;
		// the loader is dropped only after a successful load.
		if (this.source == null && this.loader != null) {
			this.source = this.loader.load(resourcePath);
			if (this.source == null) {
				return null;
			}

			this.loader = null;
		}

		// frameRate stays -1 until setFrameSize, so without that call the whole source is
		// returned.
		if (this.frameRate >= 0) {
			Bitmap frame;
			if (!this.wholeImage) {
				// Whole columns times whole rows. A 200x100 source with 50x50 frames gives
				// 200/50=4, 100/50=2, 4*2=8 frames.
				this.frames = new Bitmap[this.source.getWidth()
						/ this.frameWidth
						* (this.source.getHeight()
						/ this.frameHeight)];
				int counterX = 0;
				int counterY = 0;
				for (int fCt = 0; fCt < this.frames.length; fCt++) {
					frame = this.source.crop(counterX, counterY,
							this.frameWidth, this.frameHeight, true);
					this.frames[fCt] = frame;
					// Walks cells left to right, wrapping to the next row once another cell would
					// pass the right edge.
					counterX += this.frameWidth;
					if (counterX + this.frameWidth > this.source.getWidth()) {
						counterX = 0;
						counterY += this.frameHeight;
					}
				}
				// frames are cut only once; the source may be released below
				this.wholeImage = true;

				// The source is dropped only when the microedition.platform property is set;
				// otherwise it is kept.
				if (System.getProperty("microedition.platform") != null) {
					this.source = null;
				}
			}

			// Frame index is elapsed / frameRate mod the frame count, clamped to range, with
			// frameRate 0 counted as 1. With frameRate 100, elapsed 950 and 8 frames: 950/100=9,
			// 9%8=1, so frame 1.
			long elapsed = this.frameTimer.getValue();
			int total = Math.max(1, this.frames.length);
			int currentFrame = Math.min(
					Math.max(0, (int) (elapsed / Math.max(1, frameRate) % total)),
					total - 1);
			frame = this.frames[currentFrame];
			return frame;
		} else {
			return this.source;
		}
	}

	private static void tickMotion(Motion motion, int milis) {
		if (motion != null) {
			motion.advance(milis);
		}

	}

	final void update(int elapsed) {
		// frameTimer and motionX are always set by the factories and setters, so only the four
		// optional motions go through the null-checking tickMotion.
		this.frameTimer.advance(elapsed);
		this.motionX.advance(elapsed);
		tickMotion(this.motionY, elapsed);
		tickMotion(this.motionScale, elapsed);
		tickMotion(this.motionRotation, elapsed);
		tickMotion(this.motionAlpha, elapsed);
	}

	public final void setFrameMotion(int type, int delay, int duration, int from,
			int to) {
		this.frameTimer = createMotion(type, delay, duration, from, to);
	}

	public final void setMotionX(int type, int delay, int duration, int from, int to) {
		this.motionX = createMotion(type, delay, duration, from, to);
	}

	public final void setMotionY(int type, int delay, int duration, int from, int to) {
		this.motionY = createMotion(type, delay, duration, from, to);
	}

	public final void setMotionScale(int type, int delay, int duration, int from,
			int to) {
		this.motionScale = createMotion(type, delay, duration, from, to);
	}

	public final void setMotionRotation(int type, int delay, int duration, int from,
			int to) {
		this.motionRotation = createMotion(type, delay, duration, from, to);
	}

	public final void setMotionAlpha(int type, int delay, int duration, int from,
			int to) {
		this.motionAlpha = createMotion(type, delay, duration, from, to);
	}

	private static Motion createMotion(int type, int delay, int duration, int from,
			int to) {
		Motion m;
		// Type 1 builds a one-shot Motion and type 2 a looping one, both over delay + duration;
		// any other type throws IllegalArgumentException before the setter replaces anything.
		switch (type) {
		case 1:
			m = Motion.create(from, to, delay + duration);
			break;
		case 2:
			m = Motion.createLooping(from, to, delay + duration);
			break;
		default:
			throw new IllegalArgumentException("Motion type: " + type);
		}

		m.setSpeed(delay);
		return m;
	}

	public final int getAngle() {
		return this.angle;
	}

	public final void setAngle(int angle) {
		this.angle = angle;
	}

	public final int getScale() {
		return this.scale;
	}

	public final void setScale(int scale) {
		this.scale = scale;
	}
}
