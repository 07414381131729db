/*
 * Drives MainClass.render through every screen state by calling the private show methods by
 * reflection, and checks that the answer timers drop by the frame delta. It also times frames to
 * see power saving hold the rate, answers a question from the QuestionDatabase through the game,
 * and spies on the texture atlas to check that every region name looked up exists. Each test
 * starts a fresh GameHarness with its preferences in its own temporary folder.
 */
package com.lanretia.animequizduell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.spy;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lanretia.animequizduell.MainClass.Anime;
import com.lanretia.animequizduell.MainClass.GameModi;
import com.lanretia.animequizduell.MainClass.GameState;
import java.io.File;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** render(float), the quiz's questions and the atlas, through the running game. */
public class GameRenderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private GameHarness h;

    @Before
    public void start() {
        h = new GameHarness(new File(tmp.getRoot(), "prefs"));
    }

    /**
     * Asserts the state reached, then draws one 0.25 s frame in it, which also moves any running
     * timer on by 0.25 s.
     */
    private void frameIn(GameState expected) {
        assertEquals(expected, h.game.gamestate);
        h.frame(0.25f);
    }

    private float time(String field) {
        return h.<Float>get(field);
    }

    @Test
    public void everyScreenStateDrawsAFrameAndTheTimersRun() {
        frameIn(GameState.StartScreen);
        // The show methods are private; GameHarness.call finds them by name and argument count.
        h.call("showMainMenuButtons");
        frameIn(GameState.MainMenu);
        h.tap("btn_show_statistics");
        frameIn(GameState.Statistics);
        h.tap("btn_show_configuration");
        frameIn(GameState.Configuration);
        h.call("showPlayButtons");
        frameIn(GameState.GameMenu);
        h.call("showSpielmodiButtons");
        frameIn(GameState.SpielModi);
        h.call("showAvatarButtons");
        frameIn(GameState.AvatarConfig);
        h.call("showShopButtons");
        frameIn(GameState.ShopButtons);
        h.call("showItemsInShop", Shop.ShopItemType.Hair);
        frameIn(GameState.Shop);
        h.call("showOnlineButtons");
        frameIn(GameState.OnlineMenu);

        // the answer time runs down while a question is open
        h.call("loadAnimeList");
        // The anime list is filled as a played mode would leave it, before an offline game is
        // started directly.
        h.game.gamemodi = GameModi.NORMAL;
        h.game.startOfflineGame(Anime.Naruto, false);
        frameIn(GameState.InOfflineGame);
        // The normal timer starts at 20 s, so one 0.25 s frame leaves 19.75; the time-attack clock
        // starts at 120 s and shows 119.75.
        assertEquals(19.75f, time("normal_time"), 1e-4);
        h.game.gamemodi = GameModi.TIMEATTACK;
        h.game.startOfflineGame(Anime.Naruto, false);
        frameIn(GameState.InOfflineGame);
        assertEquals(119.75f, time("timeattack_time"), 1e-4);
        h.call("showResultTimeAttack");
        frameIn(GameState.TimeAttackResult);
        h.call("showResultInARow");
        frameIn(GameState.InARowResult);

        // online: the match screen, a question, the result
        h.game.netengine.bMultiplayer = true;
        // The online screens are entered directly, with bMultiplayer set by hand instead of
        // through a match.
        h.game.startOnlineGame();
        frameIn(GameState.OnlineMatchScreen);
        h.game.gamemodi = GameModi.NORMAL;
        h.game.startNextOnlineQuestion(Anime.Naruto, false);
        frameIn(GameState.InOnlineGame);
        assertEquals(19.75f, time("normal_time"), 1e-4);
        // as after five rounds
        java.util.Arrays.fill(h.<Anime[]>get("onlineAnimesChoosed"), Anime.Naruto);
        h.call("showOnlineGameResult", false, false);
        frameIn(GameState.OnlineMatchResult);
    }

    /**
     * With slowFPS a frame must last at least 1/30 s, with 1 ms of slack. Once renderHighFPS is
     * also set, the fastest of five frames must stay more than 5 ms under 1/30 s, so animation
     * frames are not held back.
     */
    @Test
    public void powerSavingHoldsTheFrameRateDownOnlyWhileNoAnimationRuns() {
        h.call("showMainMenuButtons");
        h.set("slowFPS", true);
        long start = System.nanoTime();
        h.frame(0.016f);
        long slowFrame = System.nanoTime() - start;
        assertTrue("a power-saving frame lasts at least 1/30 s", slowFrame >= 1_000_000_000L / 30 - 1_000_000);

        h.set("renderHighFPS", true);
        long fastest = Long.MAX_VALUE;
        for (int i = 0; i < 5; i++) {
            start = System.nanoTime();
            h.frame(0.016f);
            fastest = Math.min(fastest, System.nanoTime() - start);
        }
        assertTrue("an animation frame is not held", fastest < 1_000_000_000L / 30 - 5_000_000);
    }

    /**
     * startOfflineGame draws the question from the database, which marks it asked. getQuestionByID
     * returns that same object. Tapping its right answer records TRUE as the first entry of the
     * offline series.
     */
    @Test
    public void aQuizQuestionFromTheDatabaseIsAnsweredThroughTheGame() {
        h.call("loadAnimeList");
        h.game.gamemodi = GameModi.NORMAL;
        h.game.startOfflineGame(Anime.Naruto, false);
        Question q = h.get("currentQuestion");
        assertTrue(q.alreadyAsked);
        assertSame(q, h.game.qdb.getQuestionByID(q.anime, q.id));

        h.tap("btn_answer_" + q.rightQuestion);
        Boolean[] series = h.get("b_series_offline");
        assertEquals(Boolean.TRUE, series[0]);
    }

    @Test
    public void everyRegionTheGameLooksUpIsInTheAtlas() {
        Set<String> looked = new TreeSet<>();
        Set<String> missing = new TreeSet<>();
        // The spy forwards each findRegion to the real atlas and records the name, and a null
        // answer counts as missing. Putting the spy into MainClass.atlas makes the loaders below
        // look up through it.
        TextureAtlas atlas = spy(MainClass.atlas);
        doAnswer(inv -> {
            Object region = inv.callRealMethod();
            looked.add(inv.getArgument(0));
            // index 0 of the hat and the extra is "none worn": drawn as nothing
            if (region == null && !inv.getArgument(0).toString().matches("(hat|ex)0"))
                missing.add(inv.getArgument(0));
            return region;
        }).when(atlas).findRegion(anyString());
        MainClass.atlas = atlas;

        // The loaders and every shop page are run again, so each region name they use passes
        // through the spy.
        h.call("loadTextures");
        h.call("createShopItems");
        h.call("loadAvatarImgs");
        for (Shop.ShopItemType type : Shop.ShopItemType.values())
            h.call("showItemsInShop", type);

        assertEquals("missing regions", new TreeSet<String>(), missing);
        // More than 200 names looked up show that the loaders really went through the spy.
        assertTrue(looked.size() > 200);
    }
}
