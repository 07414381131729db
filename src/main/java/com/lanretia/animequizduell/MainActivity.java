/*
 * Hosts the libGDX game view with a banner ad below it, and links the game to Google Play Games
 * services for sign-in, leaderboards, achievements and two-player real-time rooms. The game calls
 * in through GoogleInterface. A room starts from startQuickGame, InvitePlayers, the invitation
 * inbox or an accepted invitation. The room listener callbacks then fill mRoomId, mParticipants
 * and mMyId and copy player data into the shared NetworkEngine. Each outgoing move is packed into
 * a small byte array whose first byte is the message type, and onRealTimeMessageReceived checks
 * length and bounds before writing the opponent's moves into MainClass. Ad changes go through a
 * Handler so they run on the main thread.
 */
package com.lanretia.animequizduell;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.example.games.basegameutils.GameHelper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that owns the game instance, the network state object and the Play Games helper, and is
 * registered as every room, message and invitation listener the rooms below use.
 */
public class MainActivity extends AndroidApplication implements 
		GameHelper.GameHelperListener,
		GoogleInterface,
		RoomUpdateListener,
		RealTimeMessageReceivedListener,
		RoomStatusUpdateListener,
		OnInvitationReceivedListener {

	/**
	 * Log tag shared by all Log calls in this activity.
	 */
	final static String TAG = "AnimeQuiz";

	// Request codes for the UIs that we show with startActivityForResult:
	final static int RC_SELECT_PLAYERS = 10000;
	/**
	 * Request codes let onActivityResult tell the invitation inbox and waiting room results apart
	 * from the player picker; the leaderboard and achievement screens use 0, which matches no case
	 * there.
	 */
	final static int RC_INVITATION_INBOX = 10001;
	final static int RC_WAITING_ROOM = 10002;

	// Game helper of the game
	GameHelper aHelper;

	// Network for network-communications values
	NetworkEngine netengine;
	// Engine
	MainClass game;

	// the current room
	Room currentRoom;
	
	// banner ad view
	protected AdView adView;

	/**
	 * Initial banner height value.
	 */
	protected int adHeight = 10;
	/**
	 * Full-screen ad, loaded in onCreate and again on each REFRESH_ADS message.
	 */
	private InterstitialAd interstitial;
	/**
	 * Counts showFullAd(true) calls since the last forced ad reload; showFullAd resets it to 0
	 * after it passes 3.
	 */
	private int showedFullAd;

	
	// messages
	private final int SHOW_ADS = 1;
	/**
	 * Values for Message.what that the handler at the end of the class switches on; showAd,
	 * showFullAd and refreshAd send them.
	 */
	private final int HIDE_ADS = 0;
	private final int SHOW_FULLADS = 3;
	private final int HIDE_FULLADS = 4;
	private static final int REFRESH_ADS = 5;

	/**
	 * One ad unit id, used by both the banner and the interstitial.
	 */
	private final String ADCODE = "YOUR_AD_UNIT_ID";

	// clients requested from the game helper
	protected int mRequestedClients = 1;
	
	/**
	 * Builds the view tree: the libGDX view fills a RelativeLayout and the banner is pinned
	 * bottom-left over it, starting hidden until the game calls showAd(true).
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature is called before setContentView, because Android rejects window
		// features once content has been added.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Keeps the display on so a live match is not broken by the screen timing out.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The layout is built in code so the ad view can sit on top of the libGDX surface.
		RelativeLayout layout = new RelativeLayout(this);

		// for network communications
		netengine = new NetworkEngine();
		// The NetworkEngine is created before MainClass because the game takes it in its
		// constructor and this activity writes into it from the room callbacks.
		showedFullAd = 0;

		// Create a adView.
		this.adView = new AdView(this);
		// The banner and the interstitial are built here, and each gets a first load request
		// further down so an ad may be ready when the game first asks for one.
		adView.setAdUnitId(ADCODE);
		adView.setAdSize(AdSize.SMART_BANNER);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(ADCODE);

		// Create the game instance
		// Parameter: Activity Parent, Network Engine
		game = new MainClass(this,netengine);

		// Show the libGDX view
		View gameView = initializeForView(game, cfg);
		
		// The requests are built without extra targeting options.
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		interstitial.loadAd(new AdRequest.Builder().build());

		// Add the libGDX view
		layout.addView(gameView);
		// Add the AdMob view
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// A second layout parameter set centred in the parent; no view is added with it here.
		RelativeLayout.LayoutParams fadParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// Pins the banner to the bottom-left corner over the game view.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		fadParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(adView, adParams);

		// The banner stays GONE until the game sends SHOW_ADS through showAd(true).
		adView.setVisibility(View.GONE);
		
		// Hook it all up
		setContentView(layout);

		// Create the helper, passing it our context and the debug setting
		if (aHelper == null) {
			// getGameHelper assigns aHelper as a side effect, so aHelper is non-null by the next
			// line.
			getGameHelper();
		}
		// Registers this activity as the helper's sign-in listener so onSignInSucceeded and
		// onSignInFailed are called.
		aHelper.setup(this);

	}

	/** Create a game helper object for this activity object. */
	public GameHelper getGameHelper() {
		// Creates the helper on first use and returns the same instance afterwards, so onCreate
		// and any later caller share one helper and one API client.
		if (aHelper == null) {
			// mRequestedClients is passed as the helper's client mask.
			aHelper = new GameHelper(this, mRequestedClients);
			aHelper.enableDebugLog(true);
		}
		return aHelper;
	}

	/**
	 * Shows the cookie notice until the user confirms it once, then starts the helper's connection
	 * and the analytics session.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Mode 0 is Context.MODE_PRIVATE.
		final SharedPreferences settings = getSharedPreferences("localPreferences", 0);
		// A missing key reads as true, so on a fresh install the notice is shown.
		boolean firstRun = settings.getBoolean("isFirstRun", true);
		// The flag is only cleared from the button's click handler, so dismissing the dialog any
		// other way shows it again on the next onStart.
		if (firstRun) {
			final AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Cookies")
					.setMessage(
							"Wir verwenden Cookies in dieser App, um "
							+ "Ihren Besuch effizienter zu machen. Mehr Informationen finden Sie in der Datenschutzerklärung.")
					.setNeutralButton("Verstanden",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									// commit writes synchronously, so the flag is stored before
									// the dialog closes.
									settings.edit().putBoolean("isFirstRun", false).commit();
								}
							}).show();
		}
		// Lets the helper connect or resume its API client; the Games calls in this class use that
		// client.
		aHelper.onStart(this);
		// Get an Analytics tracker to report app starts & uncaught exceptions etc.
		EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * Leaves any active room before the helper stops, because leave needs the helper's API client.
	 */
	@Override
	public void onStop() {
		Log.d(TAG, "**** got onStop");
		
		// if we're in a room, leave it.
		leaveRoom();

		super.onStop();
		aHelper.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	// Leave the room.
	void leaveRoom() {
		// Does nothing when mRoomId is null, so it is harmless to call when no room was ever
		// joined.
		Log.d(TAG, "Leaving room.");
		if (mRoomId != null) {
			// The leave result comes back asynchronously through onLeftRoom, which clears the same
			// fields again.
			Games.RealTimeMultiplayer.leave(getApiClient(), this, mRoomId);
			netengine.bMultiplayer = false;
			mRoomId = null;
			currentRoom = null;
			// Returning the game to the menu keeps it from staying on a match screen after the
			// room is gone.
			game.gamestate = MainClass.GameState.GameMenu;
		}
	}

	/**
	 * Sends every activity result to the helper first, so sign-in resolution results reach it,
	 * then handles the three multiplayer request codes.
	 */
	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		// The helper sees every result, including ones for the multiplayer codes.
		aHelper.onActivityResult(requestCode, responseCode, intent);
		Log.d(TAG, "onActivityResult: req: " + requestCode + ", res: " + responseCode);
		switch (requestCode) {
		case RC_SELECT_PLAYERS:
			Log.d(TAG, "#is a RC_SELECT_PLAYERS");
			handleSelectPlayersResult(responseCode, intent);
			break;
		case RC_INVITATION_INBOX:
			Log.d(TAG, "#is a RC_INVITATION_INBOX");
			handleInvitationInboxResult(responseCode, intent);
			break;
		case RC_WAITING_ROOM:
			Log.d(TAG, "#is a RC_WAITING_ROOM");
			// we got the result from the "waiting room" UI.
			if (responseCode == Activity.RESULT_OK) {
				// ready to start playing
				Log.d(TAG, "Starting game (waiting room returned OK).");
				// Only RESULT_OK from the waiting room starts play; the waiting room returns OK
				// once enough participants have joined.
				game.startOnlineGame();
			}
			else if (responseCode == GamesActivityResultCodes.RESULT_LEFT_ROOM) {
				// player indicated that they want to leave the room
				leaveRoom();
			}
			else if (responseCode == Activity.RESULT_CANCELED) {
				// Dialog was cancelled (user pressed back key, for instance). In our game,
				// this means leaving the room too.
				leaveRoom();
			}
			// Other request codes, such as the 0 used for leaderboard and achievement screens,
			// need no handling here.
			break;
		}
	}

	// Handle the result of the "Select players UI". We react by creating a room with those players.
	private void handleSelectPlayersResult(int response, Intent data) {
		// A cancelled or failed picker returns early, so no room is created and no state changes.
		Log.d(TAG, "#in handleSelectPlayersResult 1");
		if (response != Activity.RESULT_OK) {
			Log.d(TAG, "#in handleSelectPlayersResult 2");
			Log.w(TAG, "*** select players UI cancelled, " + response);
			return;
		}

		Log.d(TAG, "Select players UI succeeded.");

		// get the invitee list
		final ArrayList<String> invitees = data.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);
		// The picker returns the chosen player ids; this list may be empty when the user chose
		// only auto-match slots.
		Log.d(TAG, "Invitee count: " + invitees.size());

		// get the automatch criteria
		Bundle autoMatchCriteria = null;
		// Missing extras default to 0; auto-match criteria are attached only when either count is
		// above 0. Example: min 1, max 1 asks the service for exactly one random opponent, with
		// exclusive bitmask 0.
		int minAutoMatchPlayers = data.getIntExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
		int maxAutoMatchPlayers = data.getIntExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);
		if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
			autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers,
					maxAutoMatchPlayers, 0);
			Log.d(TAG, "Automatch criteria: " + autoMatchCriteria);
		}

		// create the room
		Log.d(TAG, "Creating room...");
		// Both listeners must be set or incoming messages and peer status changes would not reach
		// this activity.
		RoomConfig.Builder rtmConfigBuilder = RoomConfig.builder(this);
		rtmConfigBuilder.addPlayersToInvite(invitees);
		rtmConfigBuilder.setMessageReceivedListener(this);
		rtmConfigBuilder.setRoomStatusUpdateListener(this);
		if (autoMatchCriteria != null) {
			rtmConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
		}
		// Creation is asynchronous; the outcome arrives in onRoomCreated and then
		// onConnectedToRoom.
		Games.RealTimeMultiplayer.create(getApiClient(), rtmConfigBuilder.build());
		Log.d(TAG, "Room created, waiting for it to be ready...");
	}

	// Handle the result of the invitation inbox UI. We react by accepting the chosen invitation.
	private void handleInvitationInboxResult(int response, Intent data) {
		// A cancelled inbox returns without joining anything.
		if (response != Activity.RESULT_OK) {
			Log.w(TAG, "*** invitation inbox UI cancelled, " + response);
			return;
		}

		Log.d(TAG, "Invitation inbox UI succeeded.");
		// Reads the chosen invitation from the result extras and joins its room through the same
		// path as a direct accept.
		Invitation inv = data.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);

		// accept invitation
		acceptInviteToRoom(inv.getInvitationId());
	}

	// Create a RoomConfig.Builder with our message and room status listeners set.
	private RoomConfig.Builder makeBasicRoomConfigBuilder() {
		// Returns a builder with this activity as both message and room-status listener; callers
		// add invitees, auto-match criteria or an invitation id before build.
		return RoomConfig.builder(this)
				.setMessageReceivedListener(this)
				.setRoomStatusUpdateListener(this);
	}

	/**
	 * Only logs; the game keeps running signed out and checks getSignedIn before using Games
	 * calls.
	 */
	@Override
	public void onSignInFailed() {
		Log.e(TAG, "Sign in failed!");
	}

	@Override
	public void onSignInSucceeded() {
		// Runs after the helper has connected: it loads the player's score, registers for
		// invitations, sets up both player records and then accepts any invitation the helper
		// kept.
		Log.d(TAG, "Sign in succeeded!");

		// Needs the connected client, so it is run only from here and after sign-in.
		getMyHighscore();
		// register listener so we are notified if we receive an invitation to play
		// while we are in the game
		Games.Invitations.registerInvitationListener(getApiClient(), this);

		// playerME must exist before acceptInviteToRoom, which writes playerME.host; a null
		// current player leaves both records unset.
		Player me = Games.Players.getCurrentPlayer(getApiClient());
		if (me != null) {
			netengine.playerME = new netPlayer(me.getDisplayName(),me.getPlayerId(),me.getHiResImageUrl());
			// The opponent starts with empty strings; setOpponent fills the name and ids once room
			// participants are known.
			netengine.opponent = new netPlayer("","","");
		}
		
		// A non-null id here is an invitation the helper captured during sign-in; it is joined at
		// once.
		if (aHelper.getInvitationId() != null) {
			acceptInviteToRoom(aHelper.getInvitationId());
		}
	}

	// Accept the given invitation.
	void acceptInviteToRoom(String invId) {
		// Joins the invited room, marks this side as guest and the inviter as host, and switches
		// the network state to a match before the room is connected.
		Log.d(TAG, "Accepting invitation: " + invId);
		RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
		roomConfigBuilder.setInvitationIdToAccept(invId)
		.setMessageReceivedListener(this)
		.setRoomStatusUpdateListener(this);
		// The join is asynchronous; onJoinedRoom shows the waiting room and onConnectedToRoom
		// later fills the participant data.
		Games.RealTimeMultiplayer.join(getApiClient(), roomConfigBuilder.build());
		// Clears the game's pending-invitation flag because this invitation is now used.
		game.setInvitation(false);
		netengine.playerME.host = false;
		netengine.opponent.host = true;

		// setOpponent only fills names once mRoomId is set by onConnectedToRoom, so called right
		// after join it may change nothing; the room callbacks call it again.
		setOpponent();
		
		startMultiplayer();
	}

	/**
	 * Sets the NetworkEngine flags the game reads; the sends in this class are gated by
	 * mMultiplayer instead, which only markMultiplayer sets.
	 */
	private void startMultiplayer() {
		netengine.netGameState = NetworkEngine.NetworkGameState.MATCH;
		netengine.bConnected = true;
		netengine.bMultiplayer = true;
	}

	/*
	 * Sets the opponent name and his player id
	 */
	private void setOpponent() {
		// Without a room id the participant list may be stale or null, so nothing is touched.
		if (mRoomId != null) {
			// Our own entry matches mMyId; every other joined participant overwrites the opponent
			// fields, so with several joined peers the last one in the list wins.
			for (Participant p : mParticipants) {
				String pid = p.getParticipantId();
				if (pid.equals(mMyId)) {
					netengine.playerME.name = p.getDisplayName();
				}
				else if (p.getStatus() == Participant.STATUS_JOINED) {
					netengine.opponent.name = p.getDisplayName();
					netengine.opponent.participantID = p.getParticipantId();
					// The permanent player id is copied only when the participant exposes a Player
					// object.
					if (p.getPlayer() != null) {
						netengine.opponent.permanentPlayerID = p.getPlayer().getPlayerId();
					}
				}
			}

			// Pushes both display names to the game so its screens show who is playing.
			game.updateNames(netengine.playerME.name,netengine.opponent.name);
		}
	}

	// Sign-in, Sign out behavior

	@Override
	public void Login() {
		// Starts the helper's interactive sign-in; success or failure arrives in onSignInSucceeded
		// or onSignInFailed.
		aHelper.beginUserInitiatedSignIn();
	}

	@Override
	public void LogOut() {
		// Signs out through the helper.
		aHelper.signOut();
	}

	// Show the waiting room UI.
	void showWaitingRoom(Room room) {
		// For simplicity, we require everyone to join the game before we start it
		// (this is signaled by Integer.MAX_VALUE).
		currentRoom = room;
		// The result comes back to onActivityResult under RC_WAITING_ROOM.
		Intent i = Games.RealTimeMultiplayer.getWaitingRoomIntent(getApiClient(), room, Integer.MAX_VALUE);
		startActivityForResult(i, RC_WAITING_ROOM);
	}
	
	/**
	 * Every Games call here goes through this client, so callers need aHelper to be connected.
	 */
	protected GoogleApiClient getApiClient() {
		return aHelper.getApiClient();
	}

	/**
	 * Reports the helper's current sign-in state to the game.
	 */
	@Override
	public boolean getSignedIn() {
		return aHelper.isSignedIn();
	}

	/**
	 * Empty; sign-in is started through Login or beginUserInitiatedSignIn.
	 */
	@Override
	public void SignIn() {
	}

	@Override
	public void submitScore(long _score, String leaderBoardID) {
		// Submits the score to the given leaderboard without waiting for a result.
		Games.Leaderboards.submitScore(getApiClient(), leaderBoardID, _score);
	}

	@Override
	public void getScores(String leaderBoardID) {
		// Opens the leaderboard screen with request code 0, which onActivityResult does not act
		// on.
		startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), leaderBoardID), 0);
	}

	@Override
	public void getScoresData(String leaderBoardID) {
		// Requests up to 25 weekly scores from the player's social circle, centred on the player.
		Games.Leaderboards.loadPlayerCenteredScores(getApiClient(), leaderBoardID,
				LeaderboardVariant.TIME_SPAN_WEEKLY, LeaderboardVariant.COLLECTION_SOCIAL, 25);
	}

	@Override
	public void unlockAchievement(String id) {
		System.out.println("Unlocking Achievement..");
		// Unlocks the achievement with the given id.
		Games.Achievements.unlock(getApiClient(), id);
	}

	@Override
	public void showAchievement() {
		// Opens the achievements screen with request code 0.
		startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 0);
	}

	/**
	 * Same as Login: starts the helper's interactive sign-in.
	 */
	public void beginUserInitiatedSignIn() {
		aHelper.beginUserInitiatedSignIn();
	}

	@Override
	public void incrementAchievement(String id) {
		// Each call adds exactly one step to an incremental achievement.
		Games.Achievements.increment(getApiClient(), id, 1);
	}

	/**
	 * Opens the system share chooser with a plain-text message holding the store link.
	 */
	@Override
	public void shareApp() {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "https://play.google.com/store/apps/details?id=com.lanretia.animequizduell";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Downloade die neue Anime Quiz App!");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	@Override
	public void goToGame() {
		// The market scheme needs a store app; if none can handle it, ActivityNotFoundException
		// sends the same search to the web store page.
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:Example Publisher")));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/search?q=pub:Example Publisher")));
		}
	}

	/**
	 * Starts an auto-matched room for exactly one random opponent; this side then proceeds through
	 * onRoomCreated as host.
	 */
	@Override
	public void startQuickGame() {
		// quick-start a game with 1 randomly selected opponent
		Bundle autoMatchCriteria = RoomConfig.createAutoMatchCriteria(1, 1, 0);
		// Builds the room config by hand with the same two listeners makeBasicRoomConfigBuilder
		// sets.
		RoomConfig.Builder rtmConfigBuilder = RoomConfig.builder(this);
		 rtmConfigBuilder.setMessageReceivedListener(this);
		 rtmConfigBuilder.setRoomStatusUpdateListener(this);
		 rtmConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
		 // Room creation is asynchronous; see onRoomCreated and onConnectedToRoom.
		 Games.RealTimeMultiplayer.create(getApiClient(), rtmConfigBuilder.build());
	}

	@Override
	public void InvitePlayers() {
		// The picker is limited to exactly one opponent, with min and max both 1; its result goes
		// to handleSelectPlayersResult.
		Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(getApiClient(), 1, 1);
		startActivityForResult(intent, RC_SELECT_PLAYERS);
		
	}

	@Override
	public void showInvitation() {
		// Opens the pending invitations screen; a chosen invitation comes back to
		// handleInvitationInboxResult.
		Intent intent = Games.Invitations.getInvitationInboxIntent(getApiClient());
		startActivityForResult(intent, RC_INVITATION_INBOX);
	}


	// Room ID, where the currently active game is taking place; null if we're
    // not playing.
    String mRoomId = null;

    // Are we playing in multiplayer mode?
    boolean mMultiplayer = false;

    // The participants in the currently active game
    ArrayList<Participant> mParticipants = null;

    // My participant ID in the currently active game
    String mMyId = null;

    // If non-null, this is the id of the invitation we received via the
    // invitation listener
    String mIncomingInvitationId = null;

    // Message buffer for sending messages
    byte[] mMsgBuf = new byte[2];

	/**
	 * Saves the room id, the participants and our own participant id, which the send methods and
	 * setOpponent rely on, then refreshes the names.
	 */
	@Override
	public void onConnectedToRoom(Room room) {
        Log.d(TAG, "onConnectedToRoom.");

        // save room ID so we can leave cleanly before the game starts.
        mRoomId = room.getRoomId();

        //get participants and my ID:
        mParticipants = room.getParticipants();
        // Converts our permanent player id into this room's participant id, so that the send loops
        // and setOpponent can tell our own entry apart.
        mMyId = room.getParticipantId(Games.Players.getCurrentPlayerId(getApiClient()));
		
		currentRoom = room;

        //print out the list of participants (for debug purposes)
        Log.d(TAG,"Room ID: "+mRoomId);
        // Only logs each participant.
        for (Participant p : room.getParticipants()) {
            Log.d(TAG, "User: " + p.getDisplayName() + ", id= " + p.getParticipantId());
        }
        Log.d(TAG,"<< CONNECTED TO ROOM>>");
		
		setOpponent();
	}

	@Override
	public void onP2PConnected(String participantId) {
		// Only logs.
		System.out.println("onP2PConnected");
	}

	/**
	 * If our own id is the one disconnected, this side gives up, which also leaves the room; any
	 * other participant's disconnect is reported to the game as the opponent giving up.
	 */
	@Override
	public void onP2PDisconnected(String participantId) {
		System.out.println("onP2PDisconnected");
		// Checks both reference equality and equals, and a null participantId never counts as our
		// own.
		if(participantId == mMyId || (participantId != null && participantId.equals(mMyId))){
			sendGiveUp();
		}else{
			// A peer losing its connection ends the match for this side as a forfeit by the
			// opponent.
			game.opponentGivedUp();
		}
	}

	/**
	 * This and the peer and room status callbacks below all do the same thing: store the newest
	 * room snapshot through updateRoom and refresh names and multiplayer flags.
	 */
	@Override
	public void onPeerDeclined(Room room, List<String> playerIds) {
		// A declined peer still refreshes the stored participant list.
		updateRoom(room);
		Log.d(TAG, "on peer declined");
	}

	@Override
	public void onPeerInvitedToRoom(Room room, List<String> playerIds) {
		// Only stores the newer room and logs.
		updateRoom(room);
		Log.d(TAG, "onPeerInvitedToRoom");
	}

	@Override
	public void onPeerJoined(Room room, List<String> arg1) {
		// A joined peer may be the opponent, so names are refreshed here.
		updateRoom(room);
		Log.d(TAG, "onPeerJoined");
	}

	@Override
	public void onPeerLeft(Room room, List<String> peersWhoLeft) {
		// Only refreshes state; the forfeit itself is sent from onP2PDisconnected.
		updateRoom(room);
		Log.d(TAG, "onPeerLeft");
	}

	@Override
	public void onPeersConnected(Room room, List<String> peers) {
		// Stores the newer room and logs.
		updateRoom(room);
		Log.d(TAG, "onPeersConnected");
	}

	@Override
	public void onPeersDisconnected(Room room, List<String> peers) {
		// Stores the newer room and logs.
		updateRoom(room);
		Log.d(TAG, "onPeersDisconnected");
	}

	@Override
	public void onRoomAutoMatching(Room room) {
		// Stores the newer room and logs.
		updateRoom(room);
		Log.d(TAG, "onRoomAutoMatching");
	}

	@Override
	public void onRoomConnecting(Room room) {
		// Stores the newer room and logs.
		updateRoom(room);
		Log.d(TAG, "onRoomConnecting");
	}

	/**
	 * Guest-side result of join: on success it stores the room and opens the waiting room, and on
	 * any other status it only logs.
	 */
	@Override
	public void onJoinedRoom(int statusCode, Room room) {
        Log.d(TAG, "onJoinedRoom(" + statusCode + ", " + room + ")");
        // On error nothing is reset, so fields set earlier by acceptInviteToRoom stay as they are.
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            Log.e(TAG, "*** Error: onRoomConnected, status " + statusCode);
            return;
        }

        // remember the room
        currentRoom = room;

        // show the waiting room UI
        showWaitingRoom(room);
	}

	/**
	 * Final callback after leave; clears the room fields so later sends fail the mRoomId check and
	 * stop.
	 */
	@Override
	public void onLeftRoom(int statusCode, String roomID) {
        // we have left the room
        Log.d(TAG, "onLeftRoom ID="+roomID+", code " + statusCode);
        // Clears the room fields.
        currentRoom = null;
        mRoomId = null;
		netengine.bMultiplayer = false;
	}

	/**
	 * Drops the room references; the NetworkEngine flags are left as they are.
	 */
	@Override
	public void onDisconnectedFromRoom(Room room) {
        // forget the room
        Log.w(TAG, "disconnected from Room ID="+room);
        currentRoom = null;
        mRoomId = null;
	}

	/**
	 * Called once every participant is connected; on success it refreshes the participant list and
	 * turns on the multiplayer flags.
	 */
	@Override
	public void onRoomConnected(int statusCode, Room room) {
        Log.d(TAG, "onRoomConnected(" + statusCode + ", " + room + ")");
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            Log.e(TAG, "*** Error: onRoomConnected, status " + statusCode);
            return;
        }
        // This is where mMultiplayer usually becomes true, which the send methods check.
        updateRoom(room);
	}
	
	// Store the room and its participants and refresh the multiplayer state.
	private void updateRoom(Room room) {
		// A null room keeps the previous snapshot, but the flags are still refreshed if a
		// participant list already exists.
		if (room != null) {
        	currentRoom = room;
            mParticipants = room.getParticipants();
        }
        // markMultiplayer runs only once a participant list is known, since setOpponent iterates
        // over it.
        if (mParticipants != null) {
            markMultiplayer();
        }
	}

	/**
	 * Creator-side result of create: on success this side becomes host and the waiting room opens;
	 * on failure it only logs.
	 */
	@Override
	public void onRoomCreated(int statusCode, Room room) {
		Log.d(TAG, "onRoomCreated(" + statusCode + ", " + room + ")");
    	if (statusCode != GamesStatusCodes.STATUS_OK) {
       	 	Log.e(TAG, "*** Error: onRoomCreated, status " + statusCode);
       	 	return;
    	}
        currentRoom = room;
		// Needs playerME to have been set in onSignInSucceeded. Each side that creates a room
		// marks itself host here; the random number exchanged in NECESSARYINFOS goes to
		// game.calculateHost.
		netengine.playerME.host = true;
        // show the waiting room UI
        showWaitingRoom(room);
	}

	// Called when we are invited to play a game by another user.
	@Override
	public void onInvitationReceived(Invitation invitation) {
		// Only one incoming id is kept; a newer invitation replaces the older one.
		mIncomingInvitationId = invitation.getInvitationId();
		// Lets the game show its invitation prompt; the player accepts through acceptInvitations.
		game.setInvitation(true);
	}

	// Called when an invitation is withdrawn.
	@Override
	public void onInvitationRemoved(String invitationId) {
		// Ignores withdrawals of any invitation other than the one stored.
		if (mIncomingInvitationId != null && mIncomingInvitationId.equals(invitationId)) {
			mIncomingInvitationId = null;
			netengine.bInvitation = false;
			game.setInvitation(false);
		}
	}
	
	// Mark the session as multiplayer and refresh the player names
	private void markMultiplayer() {
		// Sets both the NetworkEngine flags the game reads and the local mMultiplayer that gates
		// every send method.
		netengine.bConnected = true;
		netengine.bMultiplayer = true;
		// Nothing in this class sets it back to false, so once on it stays on; after a room is
		// left, sends stop at the mRoomId check instead.
		mMultiplayer = true;
		setOpponent();
	}

	@Override
	public void onRealTimeMessageReceived(RealTimeMessage rtm) {
		System.out.println("onRealTimeMessageReceived");
		
		byte[] buf = rtm.getMessageData();
		String sender = rtm.getSenderParticipantId();

		// Without a type byte there is nothing to dispatch.
		if (buf == null || buf.length == 0) {
			System.out.println("Fehler: leere Nachricht empfangen");
			return;
		}

		// An unknown type byte yields null and the packet is dropped.
		NetworkEngine.NetworkMsgType msgtype = NetworkEngine.NetworkMsgType.convert(buf[0]);
		if (msgtype == null) {
			System.out.println("Fehler: unbekannter Nachrichtentyp:" + buf[0]);
			return;
		}
		
		// A sender that does not match the recorded opponent is only logged; the packet is still
		// processed.
		if (!sender.equals(netengine.opponent.participantID)) {
			System.out.println("Ein unbekannter Sender wurde indentifieziert.");
			System.out.println("Sender:" + sender);
			System.out.println("erwartende ID:" + netengine.opponent.participantID);
		}
		
		Log.d(TAG, "Message received: " + msgtype);
		switch (msgtype) {
		case CHOOSEANIME:
			// The opponent has asked this side to choose; the choice buttons are shown and the
			// opponent is marked as waiting.
			game.showButtonsAnimeChooseOnline(true);
			game.setOpponentToWaiting();
			break;
		case PLAYERREADY:
			game.setOpponentToReady();
			break;
		case ANIMECHOOSED:
			// Minimum lengths match sendAnimeChoosed: 12 bytes for version 1 (type, anime, five
			// flag and id pairs) and 22 otherwise (type, anime, five 4-byte ids).
			if (buf.length < (game.GAME_VERSION_TO_USE == 1 ? 12 : 22)) {
				System.out.println("Fehler: ANIMECHOOSED : Nachricht zu kurz - Laenge:" + buf.length);
				break;
			}
			// The anime index arrives as a signed byte, so only values from 0 to 127 read back
			// unchanged.
			game.choosedAnime = game.getAnimeByID(buf[1]);

			if(game.GAME_VERSION_TO_USE == 1)
			{
				// Version 1 rebuilds each id from an unsigned low byte plus 200 when its flag byte
				// is 1. Example: 105 with flag 1 gives 305, and byte 200 with flag 0 gives 200,
				// because & 0xFF undoes the sign.
				game.onlineQuestionsIDs[0] = buf[3] & 0xFF;
				if(buf[2] == 1)
					game.onlineQuestionsIDs[0]+= 200;
				
				game.onlineQuestionsIDs[1] = buf[5] & 0xFF;
				if(buf[4] == 1)
					game.onlineQuestionsIDs[1]+= 200;
				
				game.onlineQuestionsIDs[2] = buf[7] & 0xFF;
		
				if(buf[6] == 1)
					game.onlineQuestionsIDs[2]+= 200;
				game.onlineQuestionsIDs[3] = buf[9] & 0xFF;
				if(buf[8] == 1)
					game.onlineQuestionsIDs[3]+= 200;
				
				game.onlineQuestionsIDs[4] = buf[11] & 0xFF;
				if(buf[10] == 1)
					game.onlineQuestionsIDs[4]+= 200;

			}
			else
			{
				// Otherwise each id is four bytes, most significant first, at offsets 2, 6, 10, 14
				// and 18.
				byte[] byteQ1 = new byte[4];
				byte[] byteQ2 = new byte[4];
				byte[] byteQ3 = new byte[4];
				byte[] byteQ4 = new byte[4];
				byte[] byteQ5 = new byte[4];
				
				byteQ1[0] = buf[2];
				byteQ1[1] = buf[3];
				byteQ1[2] = buf[4];
				byteQ1[3] = buf[5];
				
				byteQ2[0] = buf[6];
				byteQ2[1] = buf[7];
				byteQ2[2] = buf[8];
				byteQ2[3] = buf[9];
				
				byteQ3[0] = buf[10];
				byteQ3[1] = buf[11];
				byteQ3[2] = buf[12];
				byteQ3[3] = buf[13];
				
				byteQ4[0] = buf[14];
				byteQ4[1] = buf[15];
				byteQ4[2] = buf[16];
				byteQ4[3] = buf[17];
				
				byteQ5[0] = buf[18];
				byteQ5[1] = buf[19];
				byteQ5[2] = buf[20];
				byteQ5[3] = buf[21];
				
				game.onlineQuestionsIDs[0] = byteArrayToInt(byteQ1);
				game.onlineQuestionsIDs[1] = byteArrayToInt(byteQ2);
				game.onlineQuestionsIDs[2] = byteArrayToInt(byteQ3);
				game.onlineQuestionsIDs[3] = byteArrayToInt(byteQ4);
				game.onlineQuestionsIDs[4] = byteArrayToInt(byteQ5);
			}
			
			// The series restarts at game 0 and the first question of the received set begins
			// right away; the opponent is shown as playing.
			game.curr_game_in_series = 0;			
			game.startNextOnlineQuestion(game.choosedAnime, true);
			game.setOpponentToPlaying();
			break;
		case TURNFINISHED:
			// Expects type, match index and five answer flags.
			if (buf.length < 7) {
				System.out.println("Fehler: TURNFINISHED : Nachricht zu kurz - Laenge:" + buf.length);
				break;
			}
			// The match index is a signed byte and is checked against both arrays it writes, and
			// the row must hold five answers, before any write.
			int index = buf[1];
			if (index < 0 || index >= game.b_series_online_opponent.length
					|| index >= netengine.opponent.finished.length
					|| game.b_series_online_opponent[index].length < 5) {
				System.out.println("Fehler: TURNFINISHED : IndexOutOfBounds - Mi:" + index);
				break;
			}
			// A flag byte of 1 means correct; any other value means wrong.
			game.b_series_online_opponent[index][0] = (buf[2] == 1);
			game.b_series_online_opponent[index][1] = (buf[3] == 1);
			game.b_series_online_opponent[index][2] = (buf[4] == 1);
			game.b_series_online_opponent[index][3] = (buf[5] == 1);
			game.b_series_online_opponent[index][4] = (buf[6] == 1);
			// Marks that match as finished by the opponent and resets their question progress for
			// the next turn.
			netengine.opponent.finished[index] = true;
			game.setOpponentToWaiting();
			netengine.opponent.actQuestion = 0;
			break;
		case GIVEUP:
			// Ends the match on this side as a win by forfeit.
			game.opponentGivedUp();
			break;
		case UPDATEQUESTION:
			// Expects type, match index, question index and a flag.
			if (buf.length < 4) {
				System.out.println("Fehler: UPDATEQUESTION : Nachricht zu kurz - Laenge:" + buf.length);
				break;
			}
			int MatchIndex = buf[1];
			int QuestionIndex = buf[2];
			// Both indexes are bounded to 0..4 before the write. Example: bytes {type, 2, 3, 1}
			// mark match 2, question 3 as correct and set actQuestion to 4.
			if(MatchIndex >= 0 && QuestionIndex >= 0 && MatchIndex < 5 && QuestionIndex < 5){
			game.b_series_online_opponent[MatchIndex][QuestionIndex] = (buf[3] == 1);
			netengine.opponent.actQuestion = QuestionIndex+1;
			}else{
				System.out.println("Fehler: UPDATEQUESTION : IndexOutOfBounds - Qi:"
						+ QuestionIndex + ", Mi:" + MatchIndex);
			}
			break;
		case WAEHLTANIME:
			// Shows the opponent as choosing an anime.
			game.setOpponentToChoosing();
			break;
		case NECESSARYINFOS:
			// Expects type, host number and version, optionally followed by one allowed flag per
			// anime.
			if (buf.length < 3) {
				System.out.println("Fehler: NECESSARYINFOS : Nachricht zu kurz - Laenge:" + buf.length);
				break;
			}
			// calculateVersionToUse must run before the fallback branch below, because that branch
			// reads GAME_VERSION_TO_USE.
			game.calculateHost(buf[1]);
			game.calculateVersionToUse(buf[2]);
			// The flag array length follows the packet: a packet of MAX_ANIMES+3 bytes from
			// sendNecessaryInformation gives MAX_ANIMES flags.
			if(buf.length > 3)
			{
				game.animeAllowedOpponent = new boolean[buf.length-3];
				for(int i = 0; i < buf.length-3; i++)
				{
					game.animeAllowedOpponent[i] = (buf[i+3] == 1);
				}
			}
			else
			{
				// A 3-byte packet carries no flags, so every anime counted for the chosen version
				// is treated as allowed.
				game.animeAllowedOpponent = new boolean[game.animeVersionKombination.get(game.GAME_VERSION_TO_USE)];
				for(int i = 0; i < game.animeVersionKombination.get(game.GAME_VERSION_TO_USE); i++)
					game.animeAllowedOpponent[i] = true;
			}
			// Compares the opponent's settings with this side's.
			game.checkIfCorrespondsToOpponent();
			break;
		case AVATARINFOS:
			// 37 bytes are the type plus nine 4-byte sprite indexes, in the order
			// sendAvatarInformation writes them.
			if (buf.length < 37) {
				System.out.println("Fehler: AVATARINFOS : Nachricht zu kurz - Laenge:" + buf.length);
				break;
			}
			byte[] byteQ1 = new byte[4];
			byte[] byteQ2 = new byte[4];
			byte[] byteQ3 = new byte[4];
			byte[] byteQ4 = new byte[4];
			byte[] byteQ5 = new byte[4];
			byte[] byteQ6 = new byte[4];
			byte[] byteQ7 = new byte[4];
			byte[] byteQ8 = new byte[4];
			byte[] byteQ9 = new byte[4];
			
			byteQ1[0] = buf[1];
			byteQ1[1] = buf[2];
			byteQ1[2] = buf[3];
			byteQ1[3] = buf[4];
			
			byteQ2[0] = buf[5];
			byteQ2[1] = buf[6];
			byteQ2[2] = buf[7];
			byteQ2[3] = buf[8];
			
			byteQ3[0] = buf[9];
			byteQ3[1] = buf[10];
			byteQ3[2] = buf[11];
			byteQ3[3] = buf[12];
			
			byteQ4[0] = buf[13];
			byteQ4[1] = buf[14];
			byteQ4[2] = buf[15];
			byteQ4[3] = buf[16];
			
			byteQ5[0] = buf[17];
			byteQ5[1] = buf[18];
			byteQ5[2] = buf[19];
			byteQ5[3] = buf[20];
			
			byteQ6[0] = buf[21];
			byteQ6[1] = buf[22];
			byteQ6[2] = buf[23];
			byteQ6[3] = buf[24];
			
			byteQ7[0] = buf[25];
			byteQ7[1] = buf[26];
			byteQ7[2] = buf[27];
			byteQ7[3] = buf[28];
			
			byteQ8[0] = buf[29];
			byteQ8[1] = buf[30];
			byteQ8[2] = buf[31];
			byteQ8[3] = buf[32];
			
			byteQ9[0] = buf[33];
			byteQ9[1] = buf[34];
			byteQ9[2] = buf[35];
			byteQ9[3] = buf[36];
			
			
			// Each index is decoded most significant byte first, as ByteBuffer wrote it on the
			// sender.
			netengine.opponent.INDEX_BASE_SPRITE = byteArrayToInt(byteQ1);
			netengine.opponent.INDEX_BROW_SPRITE = byteArrayToInt(byteQ2);
			netengine.opponent.INDEX_CLOTHES_SPRITE = byteArrayToInt(byteQ3);
			netengine.opponent.INDEX_EXTRAS_SPRITE = byteArrayToInt(byteQ4);
			netengine.opponent.INDEX_EYES_SPRITE = byteArrayToInt(byteQ5);
			netengine.opponent.INDEX_HAIR_SPRITE = byteArrayToInt(byteQ6);
			netengine.opponent.INDEX_HATS_SPRITE = byteArrayToInt(byteQ7);
			netengine.opponent.INDEX_LIPS_SPRITE = byteArrayToInt(byteQ8);
			netengine.opponent.INDEX_NOSE_SPRITE = byteArrayToInt(byteQ9);
			
			// Loads the opponent's avatar images from the new indexes.
			game.loadAvatarImgsOp();
			break;
		default:
			// Types with no case here are ignored.
			break;
		}
	}

	/**
	 * Combines four bytes, most significant first, into an int, the order ByteBuffer.putInt uses
	 * by default. Example: {0, 0, 1, 44} gives 256 + 44 = 300, and four 0xFF bytes give -1. Needs
	 * at least four bytes.
	 */
	public static int byteArrayToInt(byte[] bytes) {
		return bytes[3] & 0xFF | (bytes[2] & 0xFF) << 8 | (bytes[1] & 0xFF) << 16 | (bytes[0] & 0xFF) << 24;
	}

	/**
	 * Empty method; it takes no arguments and sends nothing.
	 */
	void sendReliableMessage() {}

	/**
	 * Sends a two-byte packet to every other joined participant: 'F' or 'U' for final or interim,
	 * then the value 2. Final packets go reliably and interim ones unreliably.
	 */
	void broadcastScore(boolean finalScore) {
		if (!mMultiplayer)
			return; // playing single-player mode

		// First byte in message indicates whether it's a final score or not
		mMsgBuf[0] = (byte) (finalScore ? 'F' : 'U');

		// Second byte is the score.
		mMsgBuf[1] = 2;

		// Send to every other participant.
		for (Participant p : mParticipants) {
			// Our own entry is skipped, so no packet is sent to ourselves.
			if (p.getParticipantId().equals(mMyId)) {
				continue;
			}
			// Only joined participants get packets; invited or declined entries are skipped.
			if (p.getStatus() != Participant.STATUS_JOINED) {
				continue;
			}
			if (finalScore) {
				// final score notification must be sent via reliable message
				Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, mMsgBuf,
						mRoomId, p.getParticipantId());
			}
			else {
				// it's an interim score notification, so we can use unreliable
				Games.RealTimeMultiplayer.sendUnreliableMessage(getApiClient(), mMsgBuf, mRoomId,
						p.getParticipantId());
			}
		}
	}

	// Accept the given invitation.
	@Override
	public void acceptInvitations(String id) {
		// Joins the room first, then clears the stored id so the invitation is not used a second
		// time.
		acceptInviteToRoom(id);
		mIncomingInvitationId = null;
	}

	@Override
	public long getHighscore(String leaderboard) {
		// Two asynchronous loads are started and only the second has a callback, which just prints
		// the score. The method returns 0 straight away, before any result arrives.
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getApiClient(), leaderboard,
		LeaderboardVariant.TIME_SPAN_ALL_TIME, 
		LeaderboardVariant.COLLECTION_PUBLIC);
		
		PendingResult<Leaderboards.LoadPlayerScoreResult> score = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getApiClient(), leaderboard,
				LeaderboardVariant.TIME_SPAN_ALL_TIME, 
				LeaderboardVariant.COLLECTION_PUBLIC);
	    score.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
	        @Override
	        public void onResult(Leaderboards.LoadPlayerScoreResult result) {
	            //Get Player entry...
	            LeaderboardScore c = result.getScore();
	            if (c != null)
	            	System.out.println(c.getScoreTag() + " - " +  c.getRawScore());
	            
	        } });
		
		return 0;
	}

	@Override
	public void sendPlayerReady(NetworkEngine.NetworkMsgType playerready) {
		System.out.println("::sendPlayerReady");
		// Every send method returns without sending unless markMultiplayer has run.
		if(mMultiplayer){
			// Every send method replaces mMsgBuf with an array of its exact packet length.
			mMsgBuf = new byte[2];
			mMsgBuf[0] = 0;
			mMsgBuf[1] = 1;
			System.out.println("::::writing data done!");
			for (Participant p : mParticipants) {
				if(p.getParticipantId().equals(mMyId)){continue;}
				if(p.getStatus() != Participant.STATUS_JOINED) {
					continue;
				}
				// With no room id the loop logs and skips each participant, so nothing is sent
				// after leaving.
				if(mRoomId != null){
					Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, mMsgBuf,
							mRoomId, p.getParticipantId());
					System.out.println("::::sending Data done!");
				}else{
					System.out.println("::::sending Data failed! RoomID == null!");
				}
			}
		}
	}

	@Override
	public void sendChooseAnime() {
		System.out.println("::sendChooseAnime");
		if(mMultiplayer){
			mMsgBuf = new byte[2];
			mMsgBuf[0] = 2;
			mMsgBuf[1] = 0;
			System.out.println("::::writing data done!");
			for (Participant p : mParticipants) {
				if(p.getParticipantId().equals(mMyId)){continue;}
				if(p.getStatus() != Participant.STATUS_JOINED) {
					continue;
				}
				if(mRoomId != null){
					// reliable message because it is important!
					Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, mMsgBuf,
							mRoomId, p.getParticipantId());
					System.out.println("::::sending Data done!");
				}else{
					System.out.println("::::sending Data failed! RoomID == null!");
				}
			}
		}
	}

	@Override
	public void sendAnimeChoosed(int animeIndex, int q1id, int q2id, int q3id, int q4id, int q5id) {
		System.out.println("::sendAnimeChoosed");
		if(mMultiplayer){
			
			// Version 1 fits each id into a flag and one byte: an id above 200 sends flag 1 and id
			// − 200. Example: 305 becomes flag 1 and 105, and 200 stays flag 0 and 200. Only ids 0
			// to 455 come back unchanged on the receiver.
			if(game.GAME_VERSION_TO_USE == 1)
			{
				int q1 = 0;
				if(q1id > 200)
				{
					q1 = 1;
					q1id -= 200;
				}
		
				int q2 = 0;
				if(q2id > 200)
				{
					q2 = 1;
					q2id -= 200;
				}
		
				int q3 = 0;
				if(q3id > 200)
				{
					q3 = 1;
					q3id -= 200;
				}
				
				int q4 = 0;
				if(q4id > 200)
				{
					q4 = 1;
					q4id -= 200;
				}
		
				int q5 = 0;
				if(q5id > 200)
				{
					q5 = 1;
					q5id -= 200;
				}
				
				// Layout: type, anime index, then five flag and low-byte pairs, 12 bytes in all.
				mMsgBuf = new byte[12];
				mMsgBuf[0] = 3;// msgtype for animechoosed
				mMsgBuf[1] = (byte) animeIndex;
				mMsgBuf[2] = (byte) q1;
				mMsgBuf[3] = (byte) q1id;
				mMsgBuf[4] = (byte) q2;
				mMsgBuf[5] = (byte) q2id;
				mMsgBuf[6] = (byte) q3;
				mMsgBuf[7] = (byte) q3id;
				mMsgBuf[8] = (byte) q4;
				mMsgBuf[9] = (byte) q4id;
				mMsgBuf[10] = (byte) q5;
				mMsgBuf[11] = (byte) q5id;
			}
			else
			{
				// Other versions send full 4-byte ids, most significant byte first, which
				// byteArrayToInt reverses on the receiver.
				byte[] byteQ1 = ByteBuffer.allocate(4).putInt(q1id).array();
				byte[] byteQ2 = ByteBuffer.allocate(4).putInt(q2id).array();
				byte[] byteQ3 = ByteBuffer.allocate(4).putInt(q3id).array();
				byte[] byteQ4 = ByteBuffer.allocate(4).putInt(q4id).array();
				byte[] byteQ5 = ByteBuffer.allocate(4).putInt(q5id).array();
		
				// Layout: type, anime index, then five 4-byte ids, 22 bytes in all.
				mMsgBuf = new byte[22];
				mMsgBuf[0] = 3;// msgtype for animechoosed
				mMsgBuf[1] = (byte) animeIndex;
				mMsgBuf[2] = byteQ1[0];
				mMsgBuf[3] = byteQ1[1];
				mMsgBuf[4] = byteQ1[2];
				mMsgBuf[5] = byteQ1[3];
				mMsgBuf[6] = byteQ2[0];
				mMsgBuf[7] = byteQ2[1];
				mMsgBuf[8] = byteQ2[2];
				mMsgBuf[9] = byteQ2[3];
				mMsgBuf[10] = byteQ3[0];
				mMsgBuf[11] = byteQ3[1];
				mMsgBuf[12] = byteQ3[2];
				mMsgBuf[13] = byteQ3[3];
				mMsgBuf[14] = byteQ4[0];
				mMsgBuf[15] = byteQ4[1];
				mMsgBuf[16] = byteQ4[2];
				mMsgBuf[17] = byteQ4[3];
				mMsgBuf[18] = byteQ5[0];
				mMsgBuf[19] = byteQ5[1];
				mMsgBuf[20] = byteQ5[2];
				mMsgBuf[21] = byteQ5[3];
			}
			
			
			System.out.println("::::writing data done!");
			for (Participant p : mParticipants) {
				if(p.getParticipantId().equals(mMyId)){continue;}
				if(p.getStatus() != Participant.STATUS_JOINED) {
					continue;
				}
				if(mRoomId != null){
					Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, mMsgBuf,
							mRoomId, p.getParticipantId());
					
					System.out.println("::::sending Data done!");
				}else{
					System.out.println("::::sending Data failed! RoomID == null!");
				}
			}
		}
	}

	@Override
	public void sendTurnFinished(int MatchIndex, Boolean q1, Boolean q2, Boolean q3,Boolean q4, Boolean q5) {
		System.out.println("::sendTurnFinished");
		if(mMultiplayer){
			mMsgBuf = new byte[7];
			mMsgBuf[0] = 4;// msgtype for turnfinished
			// Only the low 8 bits of the index travel; the receiver rejects values outside its
			// arrays.
			mMsgBuf[1] = (byte) MatchIndex;
			mMsgBuf[2] = (byte) (q1?1:0);
			mMsgBuf[3] = (byte) (q2?1:0);
			mMsgBuf[4] = (byte) (q3?1:0);
			mMsgBuf[5] = (byte) (q4?1:0);
			mMsgBuf[6] = (byte) (q5?1:0);
			
			System.out.println("::::writing data done!");
			for (Participant p : mParticipants) {
				if(p.getParticipantId().equals(mMyId)){continue;}
				if(p.getStatus() != Participant.STATUS_JOINED) {
					continue;
				}
				if(mRoomId != null){
					Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, mMsgBuf,
							mRoomId, p.getParticipantId());
					System.out.println("::::sending Data done!");
				}else{
					System.out.println("::::sending Data failed! RoomID == null!");
				}
			}
		}
		
	}

	@Override
	public void sendGiveUp() {
		System.out.println("::sendGiveUp");
		if(mMultiplayer){
			mMsgBuf = new byte[1];
			mMsgBuf[0] = 5;
			System.out.println("::::writing data done!");
			for (Participant p : mParticipants) {
				if(p.getParticipantId().equals(mMyId)){continue;}
				if(p.getStatus() != Participant.STATUS_JOINED) {
					continue;
				}
				if(mRoomId != null){
					// reliable message because it is important!
					Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, mMsgBuf,
							mRoomId, p.getParticipantId());
					System.out.println("::::sending Data done!");
				}else{
					System.out.println("::::sending Data failed! RoomID == null!");
				}
			}
			// Leaving comes after the loop so the packets are handed to the service while mRoomId
			// is still set.
			this.callLeaveRoom();
		}
		
		
	}

	@Override
	public void callLeaveRoom() {
		this.leaveRoom();
	}

	@Override
	public void sendUpdateQuestion(int MatchIndex, int QuestionIndex,Boolean value) {
		System.out.println("::sendUpdateQuestion");
		if(mMultiplayer){
			mMsgBuf = new byte[4];
			mMsgBuf[0] = 6;// msgtype for updatequestion
			mMsgBuf[1] = (byte) MatchIndex;
			mMsgBuf[2] = (byte) QuestionIndex;
			mMsgBuf[3] = (byte) (value?1:0);
			System.out.println("::::writing data done!");
			for (Participant p : mParticipants) {
				if(p.getParticipantId().equals(mMyId)){continue;}
				if(p.getStatus() != Participant.STATUS_JOINED) {
					continue;
				}
				if(mRoomId != null){
					Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, mMsgBuf,
							mRoomId, p.getParticipantId());
					System.out.println("::::sending Data done!");
				}else{
					System.out.println("::::sending Data failed! RoomID == null!");
				}
			}
		}
		
	}

	@Override
	public void sendIAmChoosingAnime() {
		System.out.println("::sendIAmChoosingAnime");
		if(mMultiplayer){
			mMsgBuf = new byte[1];
			
			mMsgBuf[0] = 7;
			System.out.println("::::writing data done!");
			for (Participant p : mParticipants) {
				if(p.getParticipantId().equals(mMyId)){continue;}
				if(p.getStatus() != Participant.STATUS_JOINED) {
					continue;
				}
				if(mRoomId != null){
					// reliable message because it is important!
					Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, mMsgBuf,
							mRoomId, p.getParticipantId());
					System.out.println("::::sending Data done!");
				}else{
					System.out.println("::::sending Data failed! RoomID == null!");
				}
			}
		}
	}

	@Override
	public void sendNecessaryInformation(int hostRandomNumber, int gameVersion) {
		System.out.println("::sendHostRndNo");
		if(mMultiplayer){
			mMsgBuf = new byte[MainClass.MAX_ANIMES+3];
			
			mMsgBuf[0] = 8;// msgtype for hostRndNo
			// Only the low 8 bits of each number travel. Example: 200 is received as the signed
			// byte -56.
			mMsgBuf[1] = (byte) hostRandomNumber;
			mMsgBuf[2] = (byte) gameVersion;
			
			for(int i = 0; i < MainClass.MAX_ANIMES; i++)
			{
				mMsgBuf[i+3] = (byte) (game.animeAllowed[i] ? 1 : 0);
			}
			
			
			System.out.println("::::writing data done!");
			for (Participant p : mParticipants) {
				if(p.getParticipantId().equals(mMyId)){continue;}
				if(p.getStatus() != Participant.STATUS_JOINED) {
					continue;
				}
				if(mRoomId != null){
					// reliable message because it is important!
					Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, mMsgBuf,
							mRoomId, p.getParticipantId());
					System.out.println("::::sending Data done!");
				}else{
					System.out.println("::::sending Data failed! RoomID == null!");
				}
			}
		}
	}

	@Override
	public void sendAvatarInformation() {
		System.out.println("::sendAvatarInformations");
		if(mMultiplayer){
			
			byte[] byteQ1 = ByteBuffer.allocate(4).putInt(netengine.playerME.INDEX_BASE_SPRITE).array();
			byte[] byteQ2 = ByteBuffer.allocate(4).putInt(netengine.playerME.INDEX_BROW_SPRITE).array();
			byte[] byteQ3 = ByteBuffer.allocate(4).putInt(netengine.playerME.INDEX_CLOTHES_SPRITE).array();
			byte[] byteQ4 = ByteBuffer.allocate(4).putInt(netengine.playerME.INDEX_EXTRAS_SPRITE).array();
			byte[] byteQ5 = ByteBuffer.allocate(4).putInt(netengine.playerME.INDEX_EYES_SPRITE).array();
			byte[] byteQ6 = ByteBuffer.allocate(4).putInt(netengine.playerME.INDEX_HAIR_SPRITE).array();
			byte[] byteQ7 = ByteBuffer.allocate(4).putInt(netengine.playerME.INDEX_HATS_SPRITE).array();
			byte[] byteQ8 = ByteBuffer.allocate(4).putInt(netengine.playerME.INDEX_LIPS_SPRITE).array();
			byte[] byteQ9 = ByteBuffer.allocate(4).putInt(netengine.playerME.INDEX_NOSE_SPRITE).array();
	
			mMsgBuf = new byte[37];
			mMsgBuf[0] = 9;// msgtype for AvatarInfo
			mMsgBuf[1] = byteQ1[0];
			mMsgBuf[2] = byteQ1[1];
			mMsgBuf[3] = byteQ1[2];
			mMsgBuf[4] = byteQ1[3];
			mMsgBuf[5] = byteQ2[0];
			mMsgBuf[6] = byteQ2[1];
			mMsgBuf[7] = byteQ2[2];
			mMsgBuf[8] = byteQ2[3];
			mMsgBuf[9] = byteQ3[0];
			mMsgBuf[10] = byteQ3[1];
			mMsgBuf[11] = byteQ3[2];
			mMsgBuf[12] = byteQ3[3];
			mMsgBuf[13] = byteQ4[0];
			mMsgBuf[14] = byteQ4[1];
			mMsgBuf[15] = byteQ4[2];
			mMsgBuf[16] = byteQ4[3];
			mMsgBuf[17] = byteQ5[0];
			mMsgBuf[18] = byteQ5[1];
			mMsgBuf[19] = byteQ5[2];
			mMsgBuf[20] = byteQ5[3];
			mMsgBuf[21] = byteQ6[0];
			mMsgBuf[22] = byteQ6[1];
			mMsgBuf[23] = byteQ6[2];
			mMsgBuf[24] = byteQ6[3];
			mMsgBuf[25] = byteQ7[0];
			mMsgBuf[26] = byteQ7[1];
			mMsgBuf[27] = byteQ7[2];
			mMsgBuf[28] = byteQ7[3];
			mMsgBuf[29] = byteQ8[0];
			mMsgBuf[30] = byteQ8[1];
			mMsgBuf[31] = byteQ8[2];
			mMsgBuf[32] = byteQ8[3];
			mMsgBuf[33] = byteQ9[0];
			mMsgBuf[34] = byteQ9[1];
			mMsgBuf[35] = byteQ9[2];
			mMsgBuf[36] = byteQ9[3];
			
			System.out.println("::::writing data done!");
			for (Participant p : mParticipants) {
				if(p.getParticipantId().equals(mMyId)){continue;}
				if(p.getStatus() != Participant.STATUS_JOINED) {
					continue;
				}
				if(mRoomId != null){
					Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), null, mMsgBuf,
							mRoomId, p.getParticipantId());
					System.out.println("::::sending Data done!");
				}else{
					System.out.println("::::sending Data failed! RoomID == null!");
				}
			}
		}
	}

	/** This method is called when the user presses the back button 
	 *	and hands it over to the game's back dialog
	 */
	@Override
	public void onBackPressed() {
		// super is not called, so the back key does not close the activity; the game's dialog
		// decides what happens.
		game.showBackDialog();
	}

	// Inherited from GoogleInterface
	
	/**
	 * sends a message to open/show/remove the advertisement
	 */
	@Override
	public void showAd(boolean vis) {
		// Only posts a message; the banner's visibility is changed in the handler on the main
		// thread.
		if(!vis){
			handler.sendEmptyMessage(HIDE_ADS);
		}else{
			handler.sendEmptyMessage(SHOW_ADS);
		}
		
	}
	
	@Override
	public void showFullAd(boolean vis) {
		// Every fourth call with true, or later, reloads both ads first. Example: counts 1, 2, 3
		// only show; on the 4th call the count passes 3, a refresh is queued and the count returns
		// to 0.
		if(vis){
			showedFullAd++;
			
			if(showedFullAd > 3)
			{
				refreshAd();
				showedFullAd = 0;
			}
				
		}
		

		// The show message is queued after any refresh message, and the handler processes them in
		// that order.
		if(!vis){
			handler.sendEmptyMessage(HIDE_FULLADS);
		}else{
			handler.sendEmptyMessage(SHOW_FULLADS);
		}
		
	}
	
	@Override
	public void refreshAd() {
		// Queues a reload of both the banner and the interstitial on the main thread.
		handler.sendEmptyMessage(REFRESH_ADS);
		
	}

	@Override
	public void goToFacebook() {
		Intent intent = getOpenFacebookIntent(this);
		// Starts the chosen page in a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Returns an intent for the installed app when its package is found, and otherwise one for the
	 * web page.
	 */
	public static Intent getOpenFacebookIntent(Context context) {
		try {
			// getPackageInfo throws when the package is not installed, which selects the catch
			// branch.
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
		}
		catch (Exception e) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
		}
	}

	@Override
	public void rateApp() {
		// Opens this app's store listing through the market scheme.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.lanretia.animequizduell"));
		startActivity(intent);
	}
	
	@Override
	public void getMyHighscore() {
		// Signed out, nothing is loaded and the game's score is left unchanged.
		if(aHelper.isSignedIn()){
			// Loads the player's all-time score on the first leaderboard in game.leaderboardcode,
			// from the social collection.
			PendingResult<Leaderboards.LoadPlayerScoreResult> lps =
					Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getApiClient(), game.leaderboardcode[0],
							LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_SOCIAL);
		    
			lps.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
			         @Override
			         public void onResult(Leaderboards.LoadPlayerScoreResult result) {
			             try
			             {
			            	 LeaderboardScore c = result.getScore();
			            	 // A missing score makes getScore return null, so the
			            	 // NullPointerException below skips setOnlineScore.
			            	 game.setOnlineScore(c.getRawScore());
			             }
			             catch(NullPointerException e)
			             {
			            	 // no result is found
			            	 System.out.print("Caught the NullPointerException");
			             }
			         }
			    });
		}
	}
	/**
	 * Handler to use for GUI relevant actions
	 */
	protected Handler handler = new Handler() {

		// Runs on the thread that created the activity, so ad views are only touched on the main
		// thread even when the game calls in from elsewhere.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_ADS: // hide ads
				adView.setVisibility(View.GONE);
				break;
			case SHOW_ADS: // show ads
				adView.setVisibility(View.VISIBLE);
				break;
			case REFRESH_ADS: // refresh ads
				// Both the banner and the interstitial get a fresh request.
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				interstitial.loadAd(new AdRequest.Builder().build());
				break;
			case SHOW_FULLADS: // show full screen ads
				// An interstitial that has not finished loading is not shown, and the request is
				// dropped rather than retried.
				if(interstitial.isLoaded()){
					interstitial.show();
				}
				break;
			// No action, since the interstitial closes on its own.
			case HIDE_FULLADS: // hide full screen ads
				break;
			default:
				break;
			}
		}
	};
}
