// Stand-in for Google Play Games services' Multiplayer: the extras of the select-opponents and
// invitation-inbox results.
package com.google.android.gms.games.multiplayer;

public final class Multiplayer {
	/** Select-opponents result: minimum number of auto-matched opponents (int). */
	public static final String EXTRA_MIN_AUTOMATCH_PLAYERS = "standin.games.MIN_AUTOMATCH_PLAYERS";
	/** Select-opponents result: maximum number of auto-matched opponents (int). */
	public static final String EXTRA_MAX_AUTOMATCH_PLAYERS = "standin.games.MAX_AUTOMATCH_PLAYERS";
	/** Invitation-inbox result (and an app's start intent): the chosen Invitation. */
	public static final String EXTRA_INVITATION = "standin.games.INVITATION";

	private Multiplayer() {
	}
}
