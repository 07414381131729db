// Stand-in for Google Play services' GoogleApiClient: the connection of one app to the local
// stand-in services. Connected, it acts for one local Player; the stand-ins look the player up here.
package com.google.android.gms.common.api;

import com.google.android.gms.games.Player;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
	private static final List<GoogleApiClient> connected = new ArrayList<>();

	private Player player;

	/** Connects as the given player (done by the sign-in helper). */
	public void connect(Player player) {
		this.player = player;
		if (!connected.contains(this)) connected.add(this);
	}

	public void disconnect() {
		connected.remove(this);
	}

	public boolean isConnected() {
		return connected.contains(this);
	}

	/** The signed-in player, null while not connected. */
	public Player getPlayer() {
		return isConnected() ? player : null;
	}

	/** The players of all clients connected in this process. */
	public static List<Player> connectedPlayers() {
		List<Player> players = new ArrayList<>();
		for (GoogleApiClient c : connected) players.add(c.player);
		return players;
	}
}
