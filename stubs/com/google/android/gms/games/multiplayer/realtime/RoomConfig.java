// Stand-in for Google Play Games services' RoomConfig: what a create or join asks for (listeners,
// invited players, auto-match criteria, the invitation to accept), made with its Builder.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class RoomConfig {
	private static final String MIN = "standin.min_automatch_players";
	private static final String MAX = "standin.max_automatch_players";
	private static final String MASK = "standin.exclusive_bit_mask";

	final RoomUpdateListener roomListener;
	final RealTimeMessageReceivedListener messageListener;
	final RoomStatusUpdateListener statusListener;
	final List<String> invitees;
	final Bundle autoMatch;
	final String invitationId;

	private RoomConfig(Builder b) {
		roomListener = b.roomListener;
		messageListener = b.messageListener;
		statusListener = b.statusListener;
		invitees = new ArrayList<>(b.invitees);
		autoMatch = b.autoMatch;
		invitationId = b.invitationId;
	}

	public static Builder builder(RoomUpdateListener listener) {
		return new Builder(listener);
	}

	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
		Bundle b = new Bundle();
		b.putInt(MIN, minAutoMatchPlayers);
		b.putInt(MAX, maxAutoMatchPlayers);
		b.putLong(MASK, exclusiveBitMask);
		return b;
	}

	/** Open auto-match places the criteria ask for (0 without criteria). */
	static int autoMatchPlaces(Bundle criteria) {
		return criteria == null ? 0 : criteria.getInt(MAX);
	}

	/**
	 * This stub auto-matches only players whose minimum, maximum and exclusive mask are all
	 * identical. The service instead matches players whose exclusive bit masks AND to zero. So two
	 * players with the same nonzero mask match here but would not match on the service.
	 */
	static boolean sameCriteria(Bundle a, Bundle b) {
		return a != null && b != null && a.getInt(MIN) == b.getInt(MIN) && a.getInt(MAX) == b.getInt(MAX)
				&& a.getLong(MASK) == b.getLong(MASK);
	}

	public static final class Builder {
		private final RoomUpdateListener roomListener;
		private RealTimeMessageReceivedListener messageListener;
		private RoomStatusUpdateListener statusListener;
		private final List<String> invitees = new ArrayList<>();
		private Bundle autoMatch;
		private String invitationId;

		private Builder(RoomUpdateListener roomListener) {
			this.roomListener = roomListener;
		}

		public Builder addPlayersToInvite(ArrayList<String> playerIds) {
			invitees.addAll(playerIds);
			return this;
		}

		public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
			messageListener = listener;
			return this;
		}

		public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
			statusListener = listener;
			return this;
		}

		public Builder setAutoMatchCriteria(Bundle criteria) {
			autoMatch = criteria;
			return this;
		}

		public Builder setInvitationIdToAccept(String id) {
			invitationId = id;
			return this;
		}

		public RoomConfig build() {
			return new RoomConfig(this);
		}
	}
}
