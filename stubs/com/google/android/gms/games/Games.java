// Stand-in for Google Play Games services' Games: the entry points MainActivity uses (players,
// invitations, real-time rooms, leaderboards, achievements), all served inside this process.
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

public final class Games {
	/** Result extra of the select-opponents screen: ArrayList<String> of the invited player ids. */
	public static final String EXTRA_PLAYER_IDS = "standin.games.PLAYER_IDS";

	public static final Players Players = new Players();
	public static final Invitations Invitations = new Invitations();
	public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer();
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Achievements Achievements = new Achievements();

	private Games() {
	}
}
