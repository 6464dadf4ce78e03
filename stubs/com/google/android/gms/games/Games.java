// Stand-in for Google Play Games' Games entry point: leaderboards kept in memory, no server.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Games {

	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	public static final class LeaderboardsApi {

		public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";
		public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

		private final Map<String, List<Long>> scores = new HashMap<String, List<Long>>();

		private LeaderboardsApi() {
		}

		/** Keeps the score under the leaderboard id; may be called from any thread. */
		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			requireConnected(client);
			synchronized (scores) {
				List<Long> list = scores.get(leaderboardId);
				if (list == null) {
					list = new ArrayList<Long>();
					scores.put(leaderboardId, list);
				}
				list.add(score);
			}
		}

		/** The scores submitted to a leaderboard so far, oldest first (a copy). */
		public List<Long> getSubmittedScores(String leaderboardId) {
			synchronized (scores) {
				List<Long> list = scores.get(leaderboardId);
				return list == null ? new ArrayList<Long>() : new ArrayList<Long>(list);
			}
		}

		public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			requireConnected(client);
			return new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		}

		private static void requireConnected(GoogleApiClient client) {
			if (client == null || !client.isConnected()) {
				throw new IllegalStateException("GoogleApiClient is not connected");
			}
		}
	}
}
