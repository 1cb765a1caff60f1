/*
 * Plays two SetScores void calls and a GetScores through the renderer and checks that each score
 * reaches the engine as nativeReturnScores with name, device id and score, highest first. A new
 * MoobRenderer built after a surface change then passes a nativeScoreL1 answer of 500 to the same
 * leaderboard.
 */
package com.brivalin.android.racinggames;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.ArrayList;
import java.util.List;

import moob.Engine;

import org.junit.Test;

public class OpenFeintTest extends Host {
	@Test
	public void scoresGoToTheLeaderboardAndComeBackToTheEngine() throws Exception {
		game("assets/a");
		DemoActivity.DeviceID = "device-1";
		DemoActivity.Name = "Ann";
		// SetScores reads the static Name, DeviceID and Score when it runs, so they are set before
		// each frame.
		DemoActivity.Score = 120;
		Engine.answer("nativeVoidCall", MoobRenderer.VoidCallList.VCL_SetScores.ordinal());
		frame();
		DemoActivity.Name = "Bob";
		DemoActivity.Score = 300;
		Engine.answer("nativeVoidCall", MoobRenderer.VoidCallList.VCL_SetScores.ordinal());
		// Bob's score and the fetch share one frame; glIdle then lets the fetched scores reach the
		// engine.
		Engine.answer("nativeVoidCall", MoobRenderer.VoidCallList.VCL_GetScores.ordinal());
		frame();
		glIdle();
		assertEquals(asList("nativeReturnScores[Bob, device-1, 300]", "nativeReturnScores[Ann, device-1, 120]"), calls("nativeReturnScores"));

		// A renderer built after the first surface change, as for a game screen built again.
		DemoActivity.mGLView.queueEvent(() -> MoobGLSurface.mRenderer.onSurfaceChanged(null, 800, 480));
		glIdle();
		MoobGLSurface.mRenderer = new MoobRenderer(DemoActivity.mGLView.getContext());
		Engine.answer("nativeScoreL1", 500);
		frame();
		final List<Long> best = new ArrayList<Long>();
		// Reads the leaderboard directly, by the id AllService uses, to find the 500.
		new Leaderboard("1188177").getScores(new Leaderboard.GetScoresCB() {
			@Override
			public void onSuccess(List<Score> scores) {
				for (Score scr : scores) best.add(scr.score);
			}
		});
		// 500 joins the earlier 300 and 120, in descending order.
		assertEquals(asList(500L, 300L, 120L), best);
	}
}
