package app.animation;

/**
 * Something that changes over time: init once, then step with the share of the duration that has
 * passed, from 0 to 1, then finish.
 */
public interface Animation
{
	/** The preferred duration, in milliseconds. */
	long getDuration();

	void init();

	void step(double fraction);

	void finish();
}
