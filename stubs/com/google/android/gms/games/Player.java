// Stand-in for Google Play Games services' Player: a local player with an id and a display name.
package com.google.android.gms.games;

public class Player {
	private final String playerId;
	private final String displayName;

	Player(String playerId, String displayName) {
		this.playerId = playerId;
		this.displayName = displayName;
	}

	public String getPlayerId() {
		return playerId;
	}

	public String getDisplayName() {
		return displayName;
	}

	/** Local players have no picture. */
	public String getHiResImageUrl() {
		return null;
	}
}
