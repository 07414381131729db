/*
 * Drives two launched MainActivity instances through whole online duels in one Robolectric
 * process: pairing by quick match or by invitation, five played rounds, giving up, and a peer that
 * goes away. Each game is stepped by hand with MainActivityTest's frame and tap, and idle delivers
 * what the services posted between the two activities, so nearly every send or tap is followed by
 * idle before state is checked. pair, fixRolls, waitingRoomDone and step are shared with
 * MainActivityProtocolTest, whose setup relies on pair leaving both players on the match screen
 * with a as host.
 */
package com.lanretia.animequizduell;

import static com.lanretia.animequizduell.MainActivityTest.controller;
import static com.lanretia.animequizduell.MainActivityTest.frame;
import static com.lanretia.animequizduell.MainActivityTest.get;
import static com.lanretia.animequizduell.MainActivityTest.idle;
import static com.lanretia.animequizduell.MainActivityTest.launchGame;
import static com.lanretia.animequizduell.MainActivityTest.me;
import static com.lanretia.animequizduell.MainActivityTest.set;
import static com.lanretia.animequizduell.MainActivityTest.tap;
import static com.lanretia.animequizduell.MainActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.lanretia.animequizduell.MainClass.GameState;
import com.lanretia.gui.elements.Button;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * A3, the online duel: two MainActivity instances in one process, each with its game created as
 * its GL thread would, playing through the stand-in services; the service's screens (waiting room,
 * select opponents, invitation inbox) answer through receiveResult, as they would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDuelTest {

    @After
    public void tearDown() {
        // stopAll destroys every activity recorded by launch, including the two from pair, and
        // empties the list, so no room or sign-in carries into the next test.
        MainActivityTest.stopAll();
    }

    /** The waiting room the activity opened, left with RESULT_OK once everyone is in. */
    static void waitingRoomDone(MainActivity p) {
        // The waiting room has to be the next activity started for a result; if another screen was
        // started first, the request-code assert fails.
        IntentForResult room = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(MainActivity.RC_WAITING_ROOM, room.requestCode);
        assertEquals(RealTimeMultiplayer.ACTION_SHOW_WAITING_ROOM, room.intent.getAction());
        // The RESULT_OK answer is what lets the activity leave the waiting room, and idle then
        // delivers the callbacks that follow so the game can reach its match screen.
        shadowOf(p).receiveResult(room.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** The host rolls are fixed (a higher), so that no tie asks for a second roll. */
    static void fixRolls(MainActivity a, MainActivity b) {
        set(a.game, "hostRandomNumber", 60);
        set(b.game, "hostRandomNumber", 40);
    }

    /** Two signed-in players matched at random, both on the match screen. */
    static MainActivity[] pair() {
        // Both activities are launched before either signs in, and the rolls are set before any
        // room exchange can run.
        MainActivity a = launchGame(), b = launchGame();
        fixRolls(a, b);
        for (MainActivity p : new MainActivity[] {a, b}) {
            // Sign-in and the quick game are started by direct calls, not by tapping through the
            // menu as the first duel test does.
            p.Login();
            p.startQuickGame();
            // idle after each player delivers that player's sign-in and room callbacks before the
            // next one starts.
            idle();
        }
        // a's waiting room is answered first, then b's; each was only started if the idles above
        // put both players in the room.
        waitingRoomDone(a);
        waitingRoomDone(b);
        assertEquals(GameState.OnlineMatchScreen, a.game.gamestate);
        assertEquals(GameState.OnlineMatchScreen, b.game.gamestate);
        return new MainActivity[] {a, b};
    }

    /** One step of the player's round: answer the shown question (the first `right` of five right), or let a second pass. */
    static void step(MainActivity p, int right) {
        MainClass g = p.game;
        // Once a player's game has left InOnlineGame, step does nothing, so the test's loop can
        // keep calling it for the player who finished first.
        if (g.gamestate != GameState.InOnlineGame) return;
        // Right after an answer, a frame with a delta of 1 is drawn instead of a tap so the game's
        // time moves on, and idle delivers whatever that frame sent.
        if ((Boolean) get(g, "alreadyAnswered")) {
            frame(p, 1);
            idle();
            return;
        }
        Question q = get(g, "currentQuestion");
        // While curr_game_in_series is at most right the right button is tapped; after that the
        // button numbered rightQuestion % 4 + 1, which always differs from the right one among 1
        // to 4: 4 gives 1, 2 gives 3.
        tap(p, "btn_answer_" + (g.curr_game_in_series <= right ? q.rightQuestion : q.rightQuestion % 4 + 1));
    }

    /**
     * The callback writes into a one-element array because a lambda can only change captured state
     * through an effectively final reference; the result stays -1 if idle never delivers the
     * callback.
     */
    static long leaderboardScore(MainActivity p) {
        long[] score = {-1};
        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(p.getApiClient(), p.game.leaderboardcode[0],
                LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
                .setResultCallback(r -> score[0] = r.getScore().getRawScore());
        // The result callback only runs once idle delivers it, so score[0] is read after it.
        idle();
        return score[0];
    }

    /**
     * The quick match reached through the menu, five full rounds with a answering everything right
     * and b three of five, then the result, the scores, and leaving.
     */
    @Test
    public void randomOpponentsPlayFiveRoundsToTheResultAndLeaveTheRoom() {
        MainActivity a = launchGame(), b = launchGame();
        // Coins are read before play so that the award can be checked as a difference afterwards.
        int coinsA = get(a.game, "PlayerCoins"), coinsB = get(b.game, "PlayerCoins");
        for (MainActivity p : new MainActivity[] {a, b}) {
            tap(p, "btn_start");
            tap(p, "btn_dialog_yes");
            tap(p, "btn_spielen");
            tap(p, "btn_onlinegame");
            tap(p, "btn_randomonlinegame");
            assertTrue("not signed in: the first tap signs in", p.getSignedIn());
            // The second tap, now signed in, asks for a random opponent.
            tap(p, "btn_randomonlinegame");
        }
        // The rolls are set after both players asked but before idle delivers the room exchange
        // that carries them.
        fixRolls(a, b);
        idle();
        assertNotNull(a.mRoomId);
        assertEquals(a.mRoomId, b.mRoomId);
        assertEquals(me(b).getDisplayName(), a.netengine.opponent.name);
        assertEquals(me(a).getDisplayName(), b.netengine.opponent.name);
        waitingRoomDone(a);
        waitingRoomDone(b);
        // a's fixed roll of 60 beats b's 40, so a is the host.
        assertTrue(a.netengine.playerME.host);
        assertFalse(b.netengine.playerME.host);

        for (int round = 1; round <= 5; round++) {
            tap(a, "btn_spiel_start");
            tap(b, "btn_spiel_start");
            frame(a, 0); // the host picks who chooses the anime
            idle();
            // Whichever player was picked is in ChooseAnime; the other is taken by elimination,
            // and the next assert checks a pick happened at all.
            MainActivity chooser = a.game.gamestate == GameState.ChooseAnime ? a : b;
            assertEquals(GameState.ChooseAnime, chooser.game.gamestate);
            // The anime button cycles with the round: rounds 1 to 5 give buttons 2, 3, 1, 2, 3.
            tap(chooser, "btn_anime_anime" + (1 + round % 3));
            assertEquals("the other plays the same questions", "Spielt", text(chooser, "btn_player_opponent_state"));
            assertEquals(GameState.InOnlineGame, a.game.gamestate);
            assertEquals(GameState.InOnlineGame, b.game.gamestate);
            assertArrayEquals("the same questions on both sides", a.game.onlineQuestionsIDs, b.game.onlineQuestionsIDs);
            // a answers all five right and b the first three, so over five rounds a has 25 right
            // and b 15 right and 10 wrong; the 300-step cap ends the loop if a round never
            // finishes.
            for (int i = 0; i < 300 && (a.game.gamestate == GameState.InOnlineGame || b.game.gamestate == GameState.InOnlineGame); i++) {
                step(a, 5);
                step(b, 3);
            }
            // Both sides recorded the same anime for this round, and each has the other's round
            // marked as finished.
            assertEquals(a.game.onlineAnimesChoosed[round - 1], b.game.onlineAnimesChoosed[round - 1]);
            assertTrue(a.netengine.opponent.finished[round - 1] && b.netengine.opponent.finished[round - 1]);
        }
        // One frame each after the fifth round moves both games to the result screen.
        frame(a, 0);
        frame(b, 0);
        assertEquals(GameState.OnlineMatchResult, a.game.gamestate);
        assertEquals(GameState.OnlineMatchResult, b.game.gamestate);
        // Each side's own answers equal what the other recorded for its opponent; the nested
        // arrays are compared as text.
        assertEquals(Arrays.deepToString(a.game.b_series_online_me), Arrays.deepToString(b.game.b_series_online_opponent));
        assertEquals(Arrays.deepToString(b.game.b_series_online_me), Arrays.deepToString(a.game.b_series_online_opponent));
        // 25 and 15 are the right answers counted over all five rounds.
        assertEquals("Sieg 25 - 15", get(a.game, "seriesText1"));
        assertEquals("Niederlage 15 - 25", get(b.game, "seriesText1"));
        // 25 right, bonus 20, online bonus 20; 15 right and 10 wrong, online bonus 20
        assertEquals(65, a.game.highscore[1]);
        // b's 25 is 15 right minus 10 wrong plus the online bonus of 20; a's 65 is 25 + 20 + 20.
        assertEquals(25, b.game.highscore[1]);
        assertEquals(coinsA + 65, (int) get(a.game, "PlayerCoins"));
        // b gets 35 coins against a score of 25, a difference of exactly its 10 wrong answers.
        assertEquals(coinsB + 35, (int) get(b.game, "PlayerCoins"));
        // The same scores were submitted to the leaderboard at leaderboardcode[0].
        assertEquals(65, leaderboardScore(a));
        assertEquals(25, leaderboardScore(b));

        // Back on the result screen leaves the room, ends multiplayer and shows the menu again.
        tap(a, "btn_back");
        tap(b, "btn_back");
        for (MainActivity p : new MainActivity[] {a, b}) {
            assertNull(p.mRoomId);
            assertFalse(p.netengine.bMultiplayer);
            assertTrue("back in the menu", ((Button) get(p.game, "btn_spielen")).visible);
        }
    }

    /**
     * Challenging a signed-in friend through the select-players screen, the invitation reaching b,
     * and b accepting it from the inbox.
     */
    @Test
    public void friendIsChallengedAndAcceptsTheInvitationFromTheInbox() {
        MainActivity a = launchGame(), b = launchGame();
        // Both sign in first so that the select-players screen can list b among the signed-in
        // players.
        a.Login();
        b.Login();
        for (MainActivity p : new MainActivity[] {a, b}) {
            tap(p, "btn_start");
            tap(p, "btn_dialog_yes");
            tap(p, "btn_spielen");
        }
        tap(a, "btn_onlinegame");
        tap(a, "btn_challenge");
        IntentForResult select = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MainActivity.RC_SELECT_PLAYERS, select.requestCode);
        // The select-players screen is handed the ids of the other signed-in players, b's among
        // them.
        ArrayList<String> others = select.intent.getStringArrayListExtra(RealTimeMultiplayer.EXTRA_SIGNED_IN_PLAYER_IDS);
        assertTrue(others.contains(me(b).getPlayerId()));
        // Returning b's id as the chosen player sends the invitation, which idle delivers to b.
        shadowOf(a).receiveResult(select.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, new ArrayList<>(Arrays.asList(me(b).getPlayerId()))));
        idle();
        // The rolls are set after the invitation went out but before b accepts and the room's
        // messages flow.
        fixRolls(a, b);

        assertTrue("the invitation is shown", ((Button) get(b.game, "btn_new_Invatation")).visible);
        tap(b, "btn_new_Invatation");
        IntentForResult inbox = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(MainActivity.RC_INVITATION_INBOX, inbox.requestCode);
        ArrayList<Invitation> pending = inbox.intent.getParcelableArrayListExtra(Invitations.EXTRA_INVITATIONS);
        assertEquals(1, pending.size());
        // Returning the one pending invitation as the inbox's result accepts it and joins b to the
        // room.
        shadowOf(b).receiveResult(inbox.intent, Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_INVITATION, pending.get(0)));
        idle();

        waitingRoomDone(a);
        waitingRoomDone(b);
        assertEquals(a.mRoomId, b.mRoomId);
        // Each side shows the other's display name on its opponent button.
        assertEquals(me(b).getDisplayName(), text(a, "btn_player_opponent"));
        assertEquals(me(a).getDisplayName(), text(b, "btn_player_opponent"));
        assertEquals(GameState.OnlineMatchScreen, a.game.gamestate);
        assertEquals(GameState.OnlineMatchScreen, b.game.gamestate);
        // b's start tap sends its ready message; tap ends with idle, so a has it by the assert.
        tap(b, "btn_spiel_start");
        assertTrue("messages flow in the room", a.netengine.opponent.ready);
    }

    /**
     * Giving up through the back dialog on the match screen before any round is played.
     */
    @Test
    public void givingUpEndsTheDuelWithTheWinForTheOther() {
        MainActivity[] p = pair();
        MainActivity a = p[0], b = p[1];
        int coinsB = get(b.game, "PlayerCoins");
        // Back opens the give-up dialog, and yes confirms it.
        a.onBackPressed();
        tap(a, "btn_dialog_yes");
        assertNull("the one who gives up leaves the room", a.mRoomId);
        assertEquals(GameState.OnlineMatchResult, a.game.gamestate);
        assertEquals(GameState.OnlineMatchResult, b.game.gamestate);
        // b wins 0 - 0 because no round was played, and gets only the online bonus as score and
        // coins.
        assertEquals("Sieg 0 - 0", get(b.game, "seriesText1"));
        assertEquals(20, b.game.highscore[1]); // the online bonus
        assertEquals(coinsB + 20, (int) get(b.game, "PlayerCoins"));
        // The player who gave up scores nothing, not even the online bonus.
        assertEquals(0, a.game.highscore[1]);
    }

    /**
     * The peer's activity is destroyed mid-match, and the remaining player is given the win.
     */
    @Test
    public void aLostPeerEndsTheDuelWithTheWinForTheOther() {
        MainActivity[] p = pair();
        MainActivity a = p[0], b = p[1];
        controller(a).pause().stop().destroy(); // a's app goes away: it leaves the room
        idle();
        // b learns that a left through the room, once idle delivers it.
        assertEquals(GameState.OnlineMatchResult, b.game.gamestate);
        assertEquals("Sieg 0 - 0", get(b.game, "seriesText1"));
        // Back on the result leaves b's room too and ends its multiplayer.
        tap(b, "btn_back");
        assertNull(b.mRoomId);
        assertFalse(b.netengine.bMultiplayer);
    }
}
