// Stand-in for Google Play Games services' Leaderboards: submitted scores kept in this process, the
// best per leaderboard and player, read back through PendingResult; the leaderboard screen is a
// plain Intent naming the leaderboard.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Leaderboards {
	public static final String ACTION_SHOW_LEADERBOARD = "standin.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "standin.games.LEADERBOARD_ID";

	/** leaderboard id -> player id -> best score */
	private static final Map<String, Map<String, LeaderboardScore>> best = new HashMap<>();

	public static final class LoadPlayerScoreResult {
		private final LeaderboardScore score;

		LoadPlayerScoreResult(LeaderboardScore score) {
			this.score = score;
		}

		/** The player's score, null when none was submitted. */
		public LeaderboardScore getScore() {
			return score;
		}
	}

	public static final class LoadScoresResult {
		private final List<LeaderboardScore> scores;

		LoadScoresResult(List<LeaderboardScore> scores) {
			this.scores = scores;
		}

		/** Highest first. */
		public List<LeaderboardScore> getScores() {
			return scores;
		}
	}

	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		Player me = Games.Players.getCurrentPlayer(client);
		if (me == null) return;
		Map<String, LeaderboardScore> board = best.computeIfAbsent(leaderboardId, k -> new LinkedHashMap<>());
		LeaderboardScore old = board.get(me.getPlayerId());
		if (old == null || score > old.getRawScore()) board.put(me.getPlayerId(), new LeaderboardScore(me, score));
	}

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}

	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client,
			String leaderboardId, int timeSpan, int collection) {
		String me = Games.Players.getCurrentPlayerId(client);
		LeaderboardScore score = me == null ? null : board(leaderboardId).get(me);
		return new PendingResult<>(new LoadPlayerScoreResult(score));
	}

	/** Up to maxResults scores, highest first, in a window around the current player's score. */
	public PendingResult<LoadScoresResult> loadPlayerCenteredScores(GoogleApiClient client,
			String leaderboardId, int timeSpan, int collection, int maxResults) {
		List<LeaderboardScore> all = new ArrayList<>(board(leaderboardId).values());
		all.sort((a, b) -> Long.compare(b.getRawScore(), a.getRawScore()));
		int mine = all.indexOf(board(leaderboardId).get(Games.Players.getCurrentPlayerId(client)));
		int from = Math.max(0, Math.min(mine - maxResults / 2, all.size() - maxResults));
		List<LeaderboardScore> window = new ArrayList<>(all.subList(from, Math.min(all.size(), from + maxResults)));
		return new PendingResult<>(new LoadScoresResult(window));
	}

	private static Map<String, LeaderboardScore> board(String leaderboardId) {
		Map<String, LeaderboardScore> board = best.get(leaderboardId);
		return board == null ? new HashMap<>() : board;
	}
}
