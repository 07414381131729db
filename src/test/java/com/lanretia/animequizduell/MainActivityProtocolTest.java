/*
 * Checks the duel's wire format between two matched activities: a sends each message type through
 * its own send methods, and after idle b's decoded state is compared with what was sent. raw sends
 * arbitrary bytes from a's client to b, so lengths and indexes the send methods never produce
 * reach b's onRealTimeMessageReceived. Each test starts from MainActivityDuelTest.pair, so a is
 * host with roll 60, b has roll 40, and both are on the match screen; state snapshots the fields
 * of b that refused messages could change.
 */
package com.lanretia.animequizduell;

import static com.lanretia.animequizduell.MainActivityTest.get;
import static com.lanretia.animequizduell.MainActivityTest.idle;
import static com.lanretia.animequizduell.MainActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.Games;
import com.lanretia.animequizduell.MainClass.Anime;
import com.lanretia.animequizduell.MainClass.GameState;
import com.lanretia.gui.elements.Button;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The duel protocol between two MainActivity instances in one room: each message type sent by one
 * activity and decoded by the other, and the checks onRealTimeMessageReceived makes refusing
 * messages too short or with an index out of range.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityProtocolTest {

    /**
     * Filled anew before each test by matchedPair from a freshly matched pair.
     */
    private MainActivity a, b;

    @Before
    public void matchedPair() {
        MainActivity[] p = MainActivityDuelTest.pair();
        a = p[0];
        b = p[1];
    }

    @After
    public void tearDown() {
        MainActivityTest.stopAll();
    }

    /** Bytes from a's client to b, as another (older or faulty) version of the app might send them. */
    private void raw(int... bytes) {
        // Each int is narrowed to a byte by the cast, so -1 is sent as the byte -1 (0xFF) and only
        // the low eight bits of any larger value survive.
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
        // Sent reliably inside a's room to b's participant id; idle then delivers it to b.
        Games.RealTimeMultiplayer.sendReliableMessage(a.getApiClient(), null, data, a.mRoomId, b.mMyId);
        idle();
    }

    @Test
    public void everyMessageTypeSentByOneIsDecodedByTheOther() {
        // Each send below is followed by idle, since b only decodes once the message is delivered.
        a.sendPlayerReady(NetworkEngine.NetworkMsgType.PLAYERREADY);
        idle();
        assertTrue(b.netengine.opponent.ready);

        a.sendIAmChoosingAnime();
        idle();
        assertEquals("Wählt Anime", text(b, "btn_player_opponent_state"));

        a.sendChooseAnime();
        idle();
        assertEquals(GameState.ChooseAnime, b.game.gamestate);
        assertTrue(((Button) get(b.game, "btn_anime_anime1")).visible);

        // Two anime are turned off on a's side before the infos are sent, so b's copy shows them
        // and b's allowed list for this game drops index 7 while 8 stays on.
        a.game.animeAllowed[0] = false;
        a.game.animeAllowed[7] = false;
        // 77 is sent as a's host roll; it is higher than the 40 pair fixed for b, so b marks its
        // opponent as host and itself not.
        a.sendNecessaryInformation(77, 10);
        idle();
        assertArrayEquals(a.game.animeAllowed, b.game.animeAllowedOpponent);
        assertFalse(b.game.animeAllowedInThisGame[7]);
        assertTrue(b.game.animeAllowedInThisGame[8]);
        assertTrue("77 beats b's 40", b.netengine.opponent.host);
        assertFalse(b.netengine.playerME.host);

        netPlayer me = a.netengine.playerME;
        me.INDEX_BASE_SPRITE = 2;
        me.INDEX_BROW_SPRITE = 3;
        me.INDEX_CLOTHES_SPRITE = 4;
        me.INDEX_EXTRAS_SPRITE = 5;
        me.INDEX_EYES_SPRITE = 6;
        // 300 needs more than one byte and the nose index 70000 more than two, so the assert shows
        // the sprite indexes arrive whole.
        me.INDEX_HAIR_SPRITE = 300; // more than a byte
        me.INDEX_HATS_SPRITE = 8;
        me.INDEX_LIPS_SPRITE = 9;
        me.INDEX_NOSE_SPRITE = 70000;
        a.sendAvatarInformation();
        idle();
        netPlayer op = b.netengine.opponent;
        assertArrayEquals(new int[] {2, 3, 4, 5, 6, 300, 8, 9, 70000},
                new int[] {op.INDEX_BASE_SPRITE, op.INDEX_BROW_SPRITE, op.INDEX_CLOTHES_SPRITE, op.INDEX_EXTRAS_SPRITE,
                        op.INDEX_EYES_SPRITE, op.INDEX_HAIR_SPRITE, op.INDEX_HATS_SPRITE, op.INDEX_LIPS_SPRITE, op.INDEX_NOSE_SPRITE});

        // The anime comes first, then five question ids; b starts asking right away with the first
        // id, 4.
        a.sendAnimeChoosed(3, 4, 1, 6, 2, 5); // 3 is Naruto
        idle();
        assertEquals(GameState.InOnlineGame, b.game.gamestate);
        assertEquals(Anime.Naruto, ((Question) get(b.game, "currentQuestion")).anime);
        assertEquals(4, ((Question) get(b.game, "currentQuestion")).id);

        // Round 1, question 3, answered right: b stores it at [1][3] and moves the opponent's
        // actQuestion to 4, one past that index.
        a.sendUpdateQuestion(1, 3, true);
        idle();
        assertTrue(b.game.b_series_online_opponent[1][3]);
        assertEquals(4, b.netengine.opponent.actQuestion);

        // Round 2 with its five answers in order; b stores them and marks that round finished.
        a.sendTurnFinished(2, true, false, true, false, true);
        idle();
        assertArrayEquals(new Boolean[] {true, false, true, false, true}, b.game.b_series_online_opponent[2]);
        assertTrue(b.netengine.opponent.finished[2]);

        // A give-up message alone moves b to the result screen.
        a.sendGiveUp();
        idle();
        assertEquals(GameState.OnlineMatchResult, b.game.gamestate);
    }

    /**
     * The same question ids sent and decoded under both protocol versions, including ids that need
     * more than a byte.
     */
    @Test
    public void animeChoosedIsDecodedInBothProtocolVersions() {
        int[] ids = {3, 205, 150, 330, 2}; // version 1 marks ids above 200 with a flag byte
        for (int version : new int[] {1, 10}) {
            // Both sides are set to the same version on each pass, because b decodes by its own
            // GAME_VERSION_TO_USE.
            a.game.GAME_VERSION_TO_USE = version;
            b.game.GAME_VERSION_TO_USE = version;
            a.sendAnimeChoosed(7, ids[0], ids[1], ids[2], ids[3], ids[4]); // 7 is Dragonball
            idle();
            assertArrayEquals("version " + version, ids, b.game.onlineQuestionsIDs);
            assertEquals(Anime.Dragonball, get(b.game, "choosedAnime"));
            assertEquals("the first question is asked", ids[0], ((Question) get(b.game, "currentQuestion")).id);
            // Replaced for the version 10 pass: 70000 needs more than two bytes.
            ids = new int[] {2, 70000, 4, 5, 1}; // version 10 carries whole ints
        }
    }

    /**
     * A necessary-infos message of three bytes, with no allowed-anime bytes, is read as coming
     * from an older version.
     */
    @Test
    public void necessaryInfosWithoutTheAllowedAnimeBytesAllowEveryAnimeOfTheOlderVersion() {
        b.game.animeAllowed[2] = false;
        // b takes 5 as the version from the third byte.
        raw(8, 90, 5); // type, host roll, game version 5: no allowed-anime bytes
        assertEquals(5, b.game.GAME_VERSION_TO_USE);
        boolean[] all = new boolean[10];
        Arrays.fill(all, true);
        assertArrayEquals(all, b.game.animeAllowedOpponent);
        for (int i = 0; i < MainClass.MAX_ANIMES; i++) {
            // Only anime 0 to 9 are allowed in this game, minus 2, which b turned off itself: the
            // game's list combines both sides' lists.
            assertEquals("anime " + i, i < 10 && i != 2, b.game.animeAllowedInThisGame[i]);
        }
        // b's match screen tells the player that the opponent runs an older version.
        assertEquals("Gegner hat eine ältere Version.", text(b, "btn_match_info"));
    }

    /**
     * Each malformed message must leave b exactly as before; none may throw or change the game.
     */
    @Test
    public void messagesTooShortOrWithAnIndexOutOfRangeAreRefused() {
        // A text snapshot of every field a refused message could change, compared after each send.
        String before = state(b);
        int[][] refused = {
                {},
                {3, 7, 0, 0, 0, 3, 0, 0, 0, 1, 0, 0}, // ANIMECHOOSED: 12 bytes, version 10 needs 22
                {4, 0, 1, 1, 1, 1}, // TURNFINISHED: 6 bytes
                {4, 5, 1, 1, 1, 1, 1}, // TURNFINISHED: round 5
                {4, -1, 1, 1, 1, 1, 1}, // TURNFINISHED: round -1
                {6, 0, 1}, // UPDATEQUESTION: 3 bytes
                {6, 5, 0, 1}, // UPDATEQUESTION: round 5
                {6, 0, 5, 1}, // UPDATEQUESTION: question 5
                {6, -1, 0, 1}, // UPDATEQUESTION: round -1
                {6, 0, -1, 1}, // UPDATEQUESTION: question -1
                {8, 90}, // NECESSARYINFOS: 2 bytes
                {9, 0, 0, 0, 2}, // AVATARINFOS: 5 bytes, 37 needed
        };
        // The message's bytes head the failure text, so a failed case names itself.
        for (int[] message : refused) {
            raw(message);
            assertEquals(Arrays.toString(message), before, state(b));
        }
        // b is switched to version 1 only for the 11-byte message and back to 10 before comparing,
        // because the snapshot includes GAME_VERSION_TO_USE.
        b.game.GAME_VERSION_TO_USE = 1;
        raw(3, 7, 0, 3, 0, 1, 0, 6, 0, 2, 0); // ANIMECHOOSED: 11 bytes, version 1 needs 12
        b.game.GAME_VERSION_TO_USE = 10;
        assertEquals(before, state(b));
    }

    /** What the refused messages would change. */
    private static String state(MainActivity p) {
        // Covers the game state, the question ids, the opponent's answers and finished rounds,
        // actQuestion, the version, one avatar index and the opponent's allowed anime.
        netPlayer op = p.netengine.opponent;
        return p.game.gamestate + " " + Arrays.toString(p.game.onlineQuestionsIDs) + " "
                + Arrays.deepToString(p.game.b_series_online_opponent) + " " + Arrays.toString(op.finished) + " "
                + op.actQuestion + " " + p.game.GAME_VERSION_TO_USE + " " + op.INDEX_EXTRAS_SPRITE + " "
                + Arrays.toString(p.game.animeAllowedOpponent);
    }
}
