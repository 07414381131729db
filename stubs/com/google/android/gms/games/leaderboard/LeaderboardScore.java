// Stand-in for Google Play Games services' LeaderboardScore: one submitted score and its holder.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

public class LeaderboardScore {
	private final Player holder;
	private final long rawScore;

	LeaderboardScore(Player holder, long rawScore) {
		this.holder = holder;
		this.rawScore = rawScore;
	}

	public long getRawScore() {
		return rawScore;
	}

	/** Scores are submitted without a tag. */
	public String getScoreTag() {
		return null;
	}

	public Player getScoreHolder() {
		return holder;
	}
}
