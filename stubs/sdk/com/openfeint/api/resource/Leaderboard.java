// Stand-in for the OpenFeint SDK's leaderboard: there is no OpenFeint server, so the scores
// submitted to each leaderboard id are kept here in memory and given back best first.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboard {
	public static abstract class GetScoresCB {
		public abstract void onSuccess(List<Score> scores);
	}

	private static final Map<String, List<Score>> boards = new HashMap<String, List<Score>>();

	private final String id;

	public Leaderboard(String id) {
		this.id = id;
	}

	boolean add(Score score) {
		synchronized (boards) {
			List<Score> scores = best();
			boolean newHighScore = scores.isEmpty() || score.score > scores.get(0).score;
			boards.get(id).add(score);
			return newHighScore;
		}
	}

	private List<Score> best() {
		synchronized (boards) {
			if (!boards.containsKey(id)) {
				boards.put(id, new ArrayList<Score>());
			}
			List<Score> scores = new ArrayList<Score>(boards.get(id));
			Collections.sort(scores, new Comparator<Score>() {
				public int compare(Score a, Score b) {
					return Long.compare(b.score, a.score);
				}
			});
			return scores;
		}
	}

	/**
	 * Calls back at once; real OpenFeint fetches scores from its server.
	 */
	public void getScores(GetScoresCB cb) {
		cb.onSuccess(best());
	}
}
