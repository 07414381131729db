// Stand-in for Google Play Games services' Players: the signed-in local player of a client, and the
// registry of the local players created in this process.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Players {
	private static final Map<String, Player> known = new LinkedHashMap<>();

	public Player getCurrentPlayer(GoogleApiClient client) {
		return client == null ? null : client.getPlayer();
	}

	public String getCurrentPlayerId(GoogleApiClient client) {
		Player me = getCurrentPlayer(client);
		return me == null ? null : me.getPlayerId();
	}

	/** A new local player, different from every other one in this process (used by sign-in). */
	public static Player newLocalPlayer() {
		int n = known.size() + 1;
		Player p = new Player("local-player-" + n, "Spieler " + n);
		known.put(p.getPlayerId(), p);
		return p;
	}

	/** The local player with this id, or null. */
	public static Player find(String playerId) {
		return known.get(playerId);
	}
}
