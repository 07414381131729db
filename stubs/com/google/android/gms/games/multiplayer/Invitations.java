// Stand-in for Google Play Games services' Invitations: pending invitations per player kept in this
// process, the invitation listener of each signed-in player, and the inbox screen as a plain Intent
// listing the pending invitations. Listeners hear of invitations through the main Looper.
package com.google.android.gms.games.multiplayer;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Invitations {
	public static final String ACTION_SHOW_INVITATIONS = "standin.games.SHOW_INVITATIONS";
	/** ArrayList<Invitation> of the player's pending invitations. */
	public static final String EXTRA_INVITATIONS = "standin.games.INVITATIONS";

	/** player id -> pending invitations */
	private static final Map<String, ArrayList<Invitation>> pending = new HashMap<>();
	/** player id -> client and listener that registered for that player */
	private static final Map<String, Registration> listeners = new HashMap<>();

	private record Registration(GoogleApiClient client, OnInvitationReceivedListener listener) {
	}

	public void registerInvitationListener(GoogleApiClient client, OnInvitationReceivedListener listener) {
		String me = Games.Players.getCurrentPlayerId(client);
		if (me != null) listeners.put(me, new Registration(client, listener));
	}

	public Intent getInvitationInboxIntent(GoogleApiClient client) {
		String me = Games.Players.getCurrentPlayerId(client);
		return new Intent(ACTION_SHOW_INVITATIONS)
				.putParcelableArrayListExtra(EXTRA_INVITATIONS, new ArrayList<>(pendingFor(me)));
	}

	/** Keeps the invitation for the player and tells the player's listener (used by the rooms). */
	public static void deliver(String playerId, final Invitation invitation) {
		pending.computeIfAbsent(playerId, k -> new ArrayList<>()).add(invitation);
		final OnInvitationReceivedListener l = listenerOf(playerId);
		if (l != null) post(() -> l.onInvitationReceived(invitation));
	}

	/** Drops the invitation: accepted, or withdrawn (then the invitee's listener is told). */
	public static void drop(String playerId, final String invitationId, boolean withdrawn) {
		pendingFor(playerId).removeIf(i -> i.getInvitationId().equals(invitationId));
		final OnInvitationReceivedListener l = withdrawn ? listenerOf(playerId) : null;
		if (l != null) post(() -> l.onInvitationRemoved(invitationId));
	}

	private static ArrayList<Invitation> pendingFor(String playerId) {
		ArrayList<Invitation> list = pending.get(playerId);
		return list == null ? new ArrayList<>() : list;
	}

	private static OnInvitationReceivedListener listenerOf(String playerId) {
		Registration reg = listeners.get(playerId);
		return reg == null || !reg.client().isConnected() ? null : reg.listener();
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
