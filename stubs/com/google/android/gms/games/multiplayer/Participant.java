// Stand-in for Google Play Games services' Participant: a player's place in one room, with its own
// participant id (not the player id) and its status.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.games.Player;

public class Participant {
	public static final int STATUS_INVITED = 1;
	public static final int STATUS_JOINED = 2;
	public static final int STATUS_LEFT = 3;

	private final String participantId;
	private final Player player;
	private final int status;

	public Participant(String participantId, Player player, int status) {
		this.participantId = participantId;
		this.player = player;
		this.status = status;
	}

	public String getParticipantId() {
		return participantId;
	}

	public String getDisplayName() {
		return player.getDisplayName();
	}

	public int getStatus() {
		return status;
	}

	public Player getPlayer() {
		return player;
	}
}
