// Stand-in for the OpenFeint SDK's score: submitting hands it to the local Leaderboard stand-in.
package com.openfeint.api.resource;

public class Score {
	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public abstract void onFailure(String exceptionMessage);
	}

	public final long score;
	public String displayText;
	public String customData;

	public Score(long score) {
		this.score = score;
	}

	/**
	 * Never calls onFailure, unlike OpenFeint when an upload fails.
	 */
	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		cb.onSuccess(leaderboard.add(this));
	}
}
