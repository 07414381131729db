// Stand-in for Google Play Games services' RoomStatusUpdateListener: changes of a room's
// participants and connections. Invited/declined lists hold player ids, the others participant ids.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.List;

public interface RoomStatusUpdateListener {
	void onRoomConnecting(Room room);

	void onRoomAutoMatching(Room room);

	void onPeerInvitedToRoom(Room room, List<String> playerIds);

	void onPeerDeclined(Room room, List<String> playerIds);

	void onPeerJoined(Room room, List<String> participantIds);

	void onPeerLeft(Room room, List<String> participantIds);

	void onConnectedToRoom(Room room);

	void onDisconnectedFromRoom(Room room);

	void onPeersConnected(Room room, List<String> participantIds);

	void onPeersDisconnected(Room room, List<String> participantIds);

	void onP2PConnected(String participantId);

	void onP2PDisconnected(String participantId);
}
