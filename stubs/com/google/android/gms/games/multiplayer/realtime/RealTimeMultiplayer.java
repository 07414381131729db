// Stand-in for Google Play Games services' RealTimeMultiplayer: real-time rooms kept in this process.
// Auto-match puts a player into a waiting room of another player with the same criteria; invited
// players get an Invitation and enter the inviter's room by joining with its id; the room connects
// when nobody is still invited and no auto-match place is open. Messages go to the other
// participant's listener with the sender's participant id; leaving tells the others. Every callback
// and message is delivered through the main Looper, after the calling code has returned, as the
// service's answers would arrive (under Robolectric: idle the main looper).
// The service's own screens (waiting room, select opponents) are plain Intents with their extras.
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.Players;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class RealTimeMultiplayer {
	public static final String ACTION_SHOW_WAITING_ROOM = "standin.games.SHOW_WAITING_ROOM";
	/** Waiting room: the id of the room (String). */
	public static final String EXTRA_ROOM_ID = "standin.games.ROOM_ID";
	/** Waiting room: participants needed before the game may start (int). */
	public static final String EXTRA_MIN_PARTICIPANTS_TO_START = "standin.games.MIN_PARTICIPANTS_TO_START";
	public static final String ACTION_SELECT_OPPONENTS = "standin.games.SELECT_OPPONENTS";
	/** Select opponents: fewest and most opponents to pick (int). */
	public static final String EXTRA_MIN_OPPONENTS = "standin.games.MIN_OPPONENTS";
	public static final String EXTRA_MAX_OPPONENTS = "standin.games.MAX_OPPONENTS";
	/** Select opponents: ArrayList<String> of the ids of the other players signed in. */
	public static final String EXTRA_SIGNED_IN_PLAYER_IDS = "standin.games.SIGNED_IN_PLAYER_IDS";

	private static final int OK = GamesStatusCodes.STATUS_OK;
	private static final int FAILED = GamesStatusCodes.STATUS_FAILED;
	private static final int INVITED = Participant.STATUS_INVITED;
	private static final int JOINED = Participant.STATUS_JOINED;
	private static final int LEFT = Participant.STATUS_LEFT;

	/** Told whether a reliable message reached its recipient. */
	public interface ReliableMessageSentCallback {
		/**
		 * The service's version of this callback is onRealTimeMessageSent, which also receives the
		 * message's token id. This stub passes only the status and the recipient.
		 */
		void onMessageSent(int statusCode, String recipientParticipantId);
	}

	private static final List<LiveRoom> rooms = new ArrayList<>();
	private static int counter;

	private static final class Member {
		final Player player;
		final String participantId = "participant-" + (++counter);
		int status;
		GoogleApiClient client;
		RoomConfig config;
		String invitationId;

		Member(Player player, int status, GoogleApiClient client, RoomConfig config) {
			this.player = player;
			this.status = status;
			this.client = client;
			this.config = config;
		}
	}

	private static final class LiveRoom {
		final String id = "room-" + (++counter);
		final List<Member> members = new ArrayList<>();
		Bundle autoMatch;
		int openPlaces;
		boolean connected;

		Member add(Player p, int status, GoogleApiClient client, RoomConfig config) {
			Member m = new Member(p, status, client, config);
			members.add(m);
			return m;
		}

		List<Member> joined() {
			List<Member> list = new ArrayList<>();
			for (Member m : members) if (m.status == JOINED) list.add(m);
			return list;
		}

		boolean has(Player p) {
			for (Member m : members) if (m.player == p) return true;
			return false;
		}

		Room snapshot() {
			List<Participant> ps = new ArrayList<>();
			for (Member m : members) ps.add(new Participant(m.participantId, m.player, m.status));
			return new Room(id, ps);
		}
	}

	public void create(GoogleApiClient client, final RoomConfig config) {
		Player me = Games.Players.getCurrentPlayer(client);
		// Without a signed-in player, this stub reports FAILED to onRoomCreated. The service
		// instead throws IllegalStateException when it is called on a client that is not
		// connected.
		if (me == null) {
			post(() -> config.roomListener.onRoomCreated(FAILED, null));
			return;
		}
		LiveRoom waiting = config.invitees.isEmpty() ? waitingRoomFor(me, config.autoMatch) : null;
		if (waiting != null) {
			waiting.openPlaces--;
			enter(waiting, waiting.add(me, JOINED, client, config), true);
			return;
		}
		LiveRoom room = new LiveRoom();
		rooms.add(room);
		room.autoMatch = config.autoMatch;
		room.openPlaces = RoomConfig.autoMatchPlaces(config.autoMatch);
		room.add(me, JOINED, client, config);
		final List<String> invited = new ArrayList<>();
		for (String id : config.invitees) {
			Player p = Players.find(id);
			if (p == null || room.has(p)) continue;
			room.add(p, INVITED, null, null).invitationId = "invitation-" + (++counter);
			invited.add(id);
		}
		final Room snap = room.snapshot();
		final boolean autoMatching = room.openPlaces > 0;
		post(() -> {
			config.roomListener.onRoomCreated(OK, snap);
			if (config.statusListener == null) return;
			if (!invited.isEmpty()) config.statusListener.onPeerInvitedToRoom(snap, invited);
			if (autoMatching) config.statusListener.onRoomAutoMatching(snap);
		});
		for (Member m : room.members) {
			if (m.invitationId != null) Invitations.deliver(m.player.getPlayerId(), new Invitation(m.invitationId));
		}
	}

	public void join(GoogleApiClient client, RoomConfig config) {
		final Player me = Games.Players.getCurrentPlayer(client);
		for (LiveRoom r : rooms) {
			for (Member m : r.members) {
				if (me != null && m.player == me && m.status == INVITED && Objects.equals(m.invitationId, config.invitationId)) {
					Invitations.drop(me.getPlayerId(), m.invitationId, false);
					m.status = JOINED;
					m.client = client;
					m.config = config;
					enter(r, m, false);
					return;
				}
			}
		}
		post(() -> config.roomListener.onJoinedRoom(FAILED, null));
	}

	public void leave(GoogleApiClient client, final RoomUpdateListener listener, final String roomId) {
		LiveRoom room = find(roomId);
		final Member m = room == null ? null : byClient(room, client);
		if (m == null || m.status != JOINED) {
			post(() -> listener.onLeftRoom(FAILED, roomId));
			return;
		}
		m.status = LEFT;
		final Room snap = room.snapshot();
		final List<String> gone = List.of(m.participantId);
		final boolean wasConnected = room.connected;
		post(() -> listener.onLeftRoom(OK, roomId));
		tellOthers(room, m, s -> {
			s.onPeerLeft(snap, gone);
			if (wasConnected) {
				s.onPeersDisconnected(snap, gone);
				s.onP2PDisconnected(m.participantId);
			}
		});
		if (room.joined().isEmpty()) {
			rooms.remove(room);
			for (Member x : room.members) {
				if (x.status == INVITED) Invitations.drop(x.player.getPlayerId(), x.invitationId, true);
			}
		}
	}

	/**
	 * This stub returns nothing. The service's sendReliableMessage returns a token id, or a
	 * failure value, and its sent callback repeats that token.
	 */
	public void sendReliableMessage(GoogleApiClient client, final ReliableMessageSentCallback callback,
			byte[] messageData, String roomId, final String recipientParticipantId) {
		final int status = deliver(client, messageData, roomId, recipientParticipantId) ? OK : FAILED;
		if (callback != null) post(() -> callback.onMessageSent(status, recipientParticipantId));
	}

	/** Nothing is lost inside one process: delivered like a reliable message. */
	public void sendUnreliableMessage(GoogleApiClient client, byte[] messageData, String roomId,
			String recipientParticipantId) {
		// The delivery result is dropped here. The service's sendUnreliableMessage returns a
		// status code, but this stub's method returns void.
		deliver(client, messageData, roomId, recipientParticipantId);
	}

	public Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
		return new Intent(ACTION_SHOW_WAITING_ROOM).putExtra(EXTRA_ROOM_ID, room.getRoomId())
				.putExtra(EXTRA_MIN_PARTICIPANTS_TO_START, minParticipantsToStart);
	}

	public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
		Player me = Games.Players.getCurrentPlayer(client);
		ArrayList<String> others = new ArrayList<>();
		for (Player p : GoogleApiClient.connectedPlayers()) {
			if (p != me && !others.contains(p.getPlayerId())) others.add(p.getPlayerId());
		}
		return new Intent(ACTION_SELECT_OPPONENTS).putExtra(EXTRA_MIN_OPPONENTS, minPlayers)
				.putExtra(EXTRA_MAX_OPPONENTS, maxPlayers).putStringArrayListExtra(EXTRA_SIGNED_IN_PLAYER_IDS, others);
	}

	/** A member entered by auto-match (created) or by invitation (joined): tell everyone, maybe connect. */
	private static void enter(LiveRoom room, final Member m, final boolean created) {
		final Room snap = room.snapshot();
		post(() -> {
			if (created) m.config.roomListener.onRoomCreated(OK, snap);
			else m.config.roomListener.onJoinedRoom(OK, snap);
		});
		tellOthers(room, m, s -> s.onPeerJoined(snap, List.of(m.participantId)));
		if (room.connected || room.openPlaces > 0) return;
		for (Member x : room.members) if (x.status == INVITED) return;
		final List<Member> joined = room.joined();
		if (joined.size() < 2) return;
		room.connected = true;
		final Room connectedSnap = room.snapshot();
		for (Member x : joined) {
			final List<String> peers = new ArrayList<>();
			for (Member o : joined) if (o != x) peers.add(o.participantId);
			final RoomConfig c = x.config;
			post(() -> {
				if (c.statusListener != null) {
					c.statusListener.onRoomConnecting(connectedSnap);
					c.statusListener.onConnectedToRoom(connectedSnap);
					c.statusListener.onPeersConnected(connectedSnap, peers);
					for (String p : peers) c.statusListener.onP2PConnected(p);
				}
				c.roomListener.onRoomConnected(OK, connectedSnap);
			});
		}
	}

	private static boolean deliver(GoogleApiClient client, byte[] data, String roomId, String recipientId) {
		LiveRoom room = find(roomId);
		if (room == null || !room.connected || !client.isConnected()) return false;
		Member from = byClient(room, client);
		Member to = null;
		for (Member m : room.members) if (m.participantId.equals(recipientId)) to = m;
		if (from == null || to == null || from == to || from.status != JOINED || to.status != JOINED
				|| !to.client.isConnected() || to.config.messageListener == null) {
			return false;
		}
		final RealTimeMessage message = new RealTimeMessage(from.participantId, data.clone());
		final RealTimeMessageReceivedListener listener = to.config.messageListener;
		post(() -> listener.onRealTimeMessageReceived(message));
		return true;
	}

	/** A room waiting for auto-match with the same criteria, whose players are still signed in. */
	private static LiveRoom waitingRoomFor(Player me, Bundle criteria) {
		search:
		for (LiveRoom r : rooms) {
			if (r.connected || r.openPlaces <= 0 || !RoomConfig.sameCriteria(r.autoMatch, criteria) || r.has(me)) continue;
			for (Member m : r.joined()) if (!m.client.isConnected()) continue search;
			return r;
		}
		return null;
	}

	private static void tellOthers(LiveRoom room, Member except, Consumer<RoomStatusUpdateListener> call) {
		for (Member m : room.joined()) {
			final RoomStatusUpdateListener s = m.config.statusListener;
			if (m != except && s != null) post(() -> call.accept(s));
		}
	}

	private static LiveRoom find(String roomId) {
		for (LiveRoom r : rooms) if (r.id.equals(roomId)) return r;
		return null;
	}

	private static Member byClient(LiveRoom room, GoogleApiClient client) {
		for (Member m : room.members) if (m.client == client) return m;
		return null;
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
