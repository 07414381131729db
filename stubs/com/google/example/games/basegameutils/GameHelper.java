// Stand-in for the Play Games sample sign-in helper GameHelper: sign-in is local. Each helper signs
// in as its own local player (two helpers in one process are two different players), on
// beginUserInitiatedSignIn and again on onStart after a stop, until signOut. The listener is called
// at once, in the caller's thread. An Invitation in the activity's start intent
// (Multiplayer.EXTRA_INVITATION), as a notification would bring it, becomes getInvitationId().
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.Players;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;

public class GameHelper {
	private static final String TAG = "GameHelper";

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private Activity activity;
	private final GoogleApiClient client = new GoogleApiClient();
	private GameHelperListener listener;
	private Player player;
	private boolean signInWanted;
	private boolean debugLog;
	private String invitationId;

	public GameHelper(Activity activity, int clientsToUse) {
		this.activity = activity;
	}

	public void enableDebugLog(boolean enabled) {
		debugLog = enabled;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public GoogleApiClient getApiClient() {
		return client;
	}

	public boolean isSignedIn() {
		return client.isConnected();
	}

	/** The invitation the activity was started with, null if none. */
	public String getInvitationId() {
		return invitationId;
	}

	public void onStart(Activity activity) {
		this.activity = activity;
		if (client.isConnected()) return;
		if (signInWanted) {
			signIn();
		} else {
			log("not signed in");
			listener.onSignInFailed();
		}
	}

	public void onStop() {
		log("disconnecting");
		client.disconnect();
	}

	/** The stand-in shows no sign-in screens of its own, so no result is meant for it. */
	public void onActivityResult(int requestCode, int responseCode, Intent data) {
	}

	public void beginUserInitiatedSignIn() {
		if (client.isConnected()) {
			log("already signed in");
			return;
		}
		signInWanted = true;
		signIn();
	}

	public void signOut() {
		log("signing out");
		signInWanted = false;
		invitationId = null;
		client.disconnect();
	}

	private void signIn() {
		if (player == null) player = Players.newLocalPlayer();
		client.connect(player);
		Intent start = activity.getIntent();
		Invitation inv = start == null ? null : start.getParcelableExtra(Multiplayer.EXTRA_INVITATION);
		if (inv != null) {
			start.removeExtra(Multiplayer.EXTRA_INVITATION);
			invitationId = inv.getInvitationId();
		} else {
			invitationId = null;
		}
		log("signed in as " + player.getPlayerId());
		listener.onSignInSucceeded();
	}

	private void log(String message) {
		if (debugLog) Log.d(TAG, message);
	}
}
