package app.animation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Plays an animation on the Swing timer: every tick steps it with the share of its duration that
 * has passed; the last step is 1, then it finishes.
 */
public class AnimationPlayer implements ActionListener
{
	private final Animation animation;
	private final Timer timer = new Timer(20, this);
	private long start;

	public AnimationPlayer(Animation animation)
	{
		this.animation = animation;
	}

	public void play()
	{
		animation.init();
		start = System.currentTimeMillis();
		timer.start();
	}

	public void actionPerformed(ActionEvent e)
	{
		long elapsed = System.currentTimeMillis() - start;
		double fraction = elapsed >= animation.getDuration() ? 1 : elapsed / (double)animation.getDuration();
		animation.step(fraction);
		if (fraction == 1)
		{
			timer.stop();
			animation.finish();
		}
	}
}
