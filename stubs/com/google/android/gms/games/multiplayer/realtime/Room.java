// Stand-in for Google Play Games services' Room: a snapshot of one real-time room (its id and its
// participants with their statuses) as of the callback that hands it out.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.List;

public final class Room {
	private final String roomId;
	private final List<Participant> participants;

	Room(String roomId, List<Participant> participants) {
		this.roomId = roomId;
		this.participants = participants;
	}

	public String getRoomId() {
		return roomId;
	}

	public ArrayList<Participant> getParticipants() {
		return new ArrayList<>(participants);
	}

	/** The participant id of the given player in this room, or null. */
	public String getParticipantId(String playerId) {
		for (Participant p : participants) {
			if (p.getPlayer().getPlayerId().equals(playerId)) return p.getParticipantId();
		}
		return null;
	}

	@Override
	public String toString() {
		return "Room " + roomId + " (" + participants.size() + " participants)";
	}
}
