// Stand-in for Google Play Games services' LeaderboardVariant: the time span and collection
// constants. The stand-in keeps one best score per leaderboard and player, so every span and
// collection reads the same scores (all are from this process's lifetime; there are no friends).
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {
	public static final int TIME_SPAN_WEEKLY = 1;
	public static final int TIME_SPAN_ALL_TIME = 2;
	public static final int COLLECTION_PUBLIC = 0;
	public static final int COLLECTION_SOCIAL = 1;

	private LeaderboardVariant() {
	}
}
