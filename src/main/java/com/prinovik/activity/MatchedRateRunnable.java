/*
 * Animates the activity's progress bar by stepping its value up and sleeping between steps,
 * blocking whichever thread runs it.
 */
package com.prinovik.activity;

/**
 * Fills the match ring from 0 to the match percentage, one step every 15 ms, on its own thread.
 */
class MatchedRateRunnable implements Runnable {
	final PaopaoAnswerViewApply2Activity activity;
	private final int percent;
	private final int color;

	MatchedRateRunnable(PaopaoAnswerViewApply2Activity activity, int percent, int color) {
		this.activity = activity;
		this.percent = percent;
		this.color = color;
	}

	@Override
	public void run() {
		// Inclusive bound: percent 80 gives 81 steps, 0 through 80, about 1.2 seconds.
		for (int i = 0; i <= percent; i++) {
			activity.progressBar.setProgressColor(color);
			activity.progressBar.setProgress(Long.valueOf(i));
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				// An interrupt is only logged; the loop goes on to the end.
				e.printStackTrace();
			}
		}
	}
}
