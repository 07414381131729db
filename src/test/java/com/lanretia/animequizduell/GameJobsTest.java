/*
 * Plays each game job end to end through GameHarness: taps on named buttons, DEL as the back key,
 * and reads of MainClass fields by reflection to check states, labels, layouts and sprites. Every
 * test gets a fresh harness whose preferences file lies in a temporary folder, so progress never
 * carries over between tests. g7 and g8 build a second harness on the same file to see what was
 * stored. Where the game calls the platform (links, sign-in, scores), a spied DesktopInterface is
 * verified.
 */
package com.lanretia.animequizduell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.lanretia.animequizduell.MainClass.Anime;
import com.lanretia.animequizduell.MainClass.GameState;
import com.lanretia.fontatlas.TextObject;
import java.io.File;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockito.InOrder;

/** One test per game job G1-G9 of PROJECT.md, played through taps and the back key. */
public class GameJobsTest {

    /**
     * TemporaryFolder gives each test its own directory, removed afterwards, for the preferences
     * file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File prefs;
    private GameHarness h;

    /**
     * A new harness per test means a new MainClass, created and standing on the start screen.
     */
    @Before
    public void start() {
        prefs = new File(tmp.getRoot(), "prefs");
        h = new GameHarness(prefs);
    }

    /**
     * Start, then Ja on the spoiler warning; g1 shows that Nein reaches the main menu as well,
     * only with the right answer hidden.
     */
    private void toMainMenu() {
        h.tap("btn_start");
        h.tap("btn_dialog_yes");
    }

    private void assertState(GameState expected) {
        assertEquals(expected, h.game.gamestate);
    }

    /**
     * The three link buttons each reach exactly one platform method. DEL on the start screen asks
     * to quit, and Nein restores the start buttons. Start opens the spoiler warning.
     */
    @Test
    public void g1StartScreenLinksBackDialogAndSpoilerWarning() {
        // The spy has to be in place before the taps, because the game calls whatever object its
        // platformInterface field holds.
        DesktopInterface platform = h.spyPlatform();
        h.tap("btn_moreGames");
        h.tap("btn_goToFacebook");
        h.tap("btn_rateApp");
        verify(platform).goToGame();
        verify(platform).goToFacebook();
        verify(platform).rateApp();

        h.key(Keys.DEL);
        assertEquals("Anime Quiz beenden?", h.text("btn_dialog"));
        h.tap("btn_dialog_no");
        assertState(GameState.StartScreen);
        assertTrue(h.button("btn_start").visible && h.button("btn_rateApp").visible);
        assertFalse(h.button("btn_dialog").visible);

        h.tap("btn_start");
        assertTrue(h.text("btn_dialog").startsWith("Hinweis: Es könnten Spoiler enthalten sein!"));
        // Nein still leads to the main menu; it only turns off showing the right answer after a
        // wrong one.
        h.tap("btn_dialog_no");
        assertState(GameState.MainMenu);
        assertFalse(h.<Boolean>get("showRightAnswer"));
    }

    @Test
    public void g2MainMenuShowsCoinsAndPointsAndBackStepsUpOneLevel() {
        // Set before the menu opens, so the labels checked below show these values: btn_points2
        // shows highscore[0] and btn_points shows highscore[1].
        h.set("PlayerCoins", 42);
        h.game.highscore[0] = 7;
        h.game.highscore[1] = 3;
        toMainMenu();
        assertEquals("42", h.text("btn_coins"));
        assertEquals("7", h.text("btn_points2"));
        assertEquals("3", h.text("btn_points"));
        // With the default avatar the hair sprite is the atlas region hair1.
        assertSame(MainClass.atlas.findRegion("hair1"), h.get("img_hair_sprite"));

        h.tap("btn_spielen");
        assertState(GameState.GameMenu);
        assertTrue(h.button("btn_onlinegame").visible && h.button("btn_showInvatation").visible);
        h.tap("btn_showSpielmodi");
        assertState(GameState.SpielModi);
        h.tap("btn_back");
        assertState(GameState.GameMenu);
        // btn_back and DEL both step one level up: SpielModi to GameMenu, then GameMenu to
        // MainMenu, and later MainMenu to StartScreen.
        h.key(Keys.DEL);
        assertState(GameState.MainMenu);

        h.tap("btn_show_statistics");
        assertState(GameState.Statistics);
        h.tap("btn_show_configuration");
        assertState(GameState.Configuration);
        h.key(Keys.DEL);
        h.tap("btn_shop");
        assertState(GameState.ShopButtons);
        h.tap("btn_back");
        h.tap("btn_avatar");
        assertState(GameState.AvatarConfig);
        h.key(Keys.DEL);
        assertState(GameState.MainMenu);
        h.key(Keys.DEL);
        assertState(GameState.StartScreen);
        assertTrue(h.button("btn_start").visible);
    }

    @Test
    public void g3TimeattackAsksShuffledQuestionsUntilTheTimeRunsOutThenShowsTheResult() {
        // The spy's Login runs the real method to sign in before the round. That lets the end of
        // the time attack submit the score to leaderboard 1, which the test verifies.
        DesktopInterface platform = h.spyPlatform();
        platform.Login();
        toMainMenu();
        h.tap("btn_spielen");
        h.tap("btn_showSpielmodi");
        h.tap("btn_timeattack");
        assertEquals("TimeAttack starten?", h.text("btn_dialog"));
        h.tap("btn_dialog_yes");
        assertState(GameState.InOfflineGame);

        // The four answer labels must be the question's four answers in some order, each on its
        // own row.
        Question q = h.get("currentQuestion");
        Set<String> labels = new HashSet<>();
        Set<Float> rows = new HashSet<>();
        for (int n = 1; n <= 4; n++) {
            labels.add(h.text("btn_answer_" + n));
            rows.add(h.button("btn_answer_" + n).getY());
        }
        assertEquals(Set.of(q.ans1, q.ans2, q.ans3, q.ans4), labels);
        assertEquals(4, rows.size());
        assertEquals(h.game.getAnimeNameByType(q.anime), h.text("btn_curr_anime"));

        // One right answer and one wrong one. Weiter after the right answer must bring a different
        // question.
        h.answer(true);
        assertEquals("1", h.text("btn_amount_right_answers"));
        h.tap("btn_spiel_weiter");
        assertNotSame(q, h.get("currentQuestion"));
        h.answer(false);
        assertEquals("1", h.text("btn_amount_false_answers"));
        h.tap("btn_spiel_weiter");

        // 125 one-second frames run the clock out. It starts at 120 s, as GameRenderTest reads
        // 119.75 after one 0.25 s frame.
        h.frames(125, 1f);
        assertState(GameState.TimeAttackResult);
        // 1 right and 1 wrong give a result of 1 right answer, and as the first score it is also a
        // new highscore.
        assertEquals("Du hast 1 Fragen richtig beantwortet!", GameHarness.lines(h.get("text")));
        assertEquals("neuer Highscore:1", GameHarness.lines(h.get("txt_boni")));
        verify(platform).submitScore(1, h.game.leaderboardcode[1]);
        h.tap("btn_show_GameModiHighscore");
        verify(platform).getScores(h.game.leaderboardcode[1]);
    }

    /**
     * Three anime switched off in the configuration turn red while the others stay green. None of
     * them is in animeList or among the next five questions. The slowFPS button toggles power
     * saving on and off.
     */
    @Test
    public void g4ForbiddenAnimeAreNotAskedAndPowerSavingToggles() {
        toMainMenu();
        h.tap("btn_show_configuration");
        h.tap("btn_naruto_allowed");
        h.tap("btn_onepiece_allowed");
        h.tap("btn_Dragonball_allowed");
        assertSame(h.get("layout_button_normal_red"), h.button("btn_naruto_allowed").getButtonLayout());
        assertSame(h.get("layout_button_normal_green"), h.button("btn_Bleach_allowed").getButtonLayout());
        h.tap("btn_slowFPS");
        assertTrue(h.<Boolean>get("slowFPS"));
        h.tap("btn_slowFPS");
        assertFalse(h.<Boolean>get("slowFPS"));
        h.tap("btn_back");

        h.startMode("btn_timeattack");
        Set<Anime> forbidden = EnumSet.of(Anime.Naruto, Anime.OnePiece, Anime.Dragonball);
        // 20 anime minus the 3 switched off leave 17.
        assertEquals(17, h.game.animeList.size());
        for (Anime a : h.game.animeList)
            assertFalse(a + " is forbidden", forbidden.contains(a));
        for (int i = 0; i < 5; i++) {
            assertFalse(forbidden.contains(h.<Question>get("currentQuestion").anime));
            h.answer(true);
            h.tap("btn_spiel_weiter");
        }
    }

    /**
     * Each right arrow steps a part to its next owned item, and the edit only reaches playerME
     * when btn_save_face is tapped.
     */
    @Test
    public void g5AvatarEditorStepsThroughOwnedItemsAndSaves() {
        toMainMenu();
        h.tap("btn_avatar");
        for (String part : new String[] {"base", "hair", "brow", "eyes", "nose", "lips", "clothes", "hats", "extras"})
            h.tap("btn_" + part + "_right");
        // Hair is now at 2 after the loop; one more step right and one back left leave it at 2.
        h.tap("btn_hair_right");
        h.tap("btn_hair_left");
        assertEquals("Haare: 2", h.text("btn_hair_txt"));
        // Together with the loop's tap, the eyes get ten right steps, yet the label stays at 5,
        // the number owned.
        for (int i = 0; i < 9; i++)
            h.tap("btn_eyes_right");
        assertEquals("Augen: 5", h.text("btn_eyes_txt")); // five eyes owned
        assertEquals("Hut: 1", h.text("btn_hats_txt")); // one hat owned
        assertSame(MainClass.atlas.findRegion("eye5"), h.get("img_eyes_sprite"));
        netPlayer me = h.game.netengine.playerME;
        // playerME still holds the old hair index, because only btn_save_face copies the edited
        // avatar and returns to the main menu.
        assertEquals("not before saving", 1, me.INDEX_HAIR_SPRITE);

        h.tap("btn_save_face");
        assertState(GameState.MainMenu);
        int[] saved = {me.INDEX_BASE_SPRITE, me.INDEX_HAIR_SPRITE, me.INDEX_BROW_SPRITE, me.INDEX_EYES_SPRITE,
                me.INDEX_NOSE_SPRITE, me.INDEX_LIPS_SPRITE, me.INDEX_CLOTHES_SPRITE, me.INDEX_HATS_SPRITE, me.INDEX_EXTRAS_SPRITE};
        assertEquals("[2, 2, 2, 5, 2, 2, 2, 0, 0]", java.util.Arrays.toString(saved));
    }

    /**
     * The hair page lists 43 items. Scrolling and dragging move offsetX within 0 to 5*720, and 250
     * coins buy a 200-coin item, leaving 50.
     */
    @Test
    public void g6ShopScrollsPreviewsAndBuysWithCoins() {
        h.set("PlayerCoins", 250);
        toMainMenu();
        h.tap("btn_shop");
        for (String c : new String[] {"base", "hair", "brow", "eyes", "nose", "lips", "clothes", "extra", "hats"})
            assertTrue(c, h.button("btn_shop_" + c).visible);
        h.tap("btn_shop_hair");
        assertState(GameState.Shop);
        Shop shop = h.get("shop");
        assertEquals(43, shop.itemsToShow.size());

        // Each scroll step moves 20, so 3 steps give 60. The drag from x 400 to 300 adds its 100
        // pixels (160). A large scroll in either direction clamps to 3600 or 0.
        h.game.scrolled(0, 3);
        assertEquals(60, shop.offsetX, 0);
        h.game.touchDown(400, 280, 0, 0);
        h.game.touchDragged(300, 280, 0);
        h.game.touchUp(300, 280, 0, 0);
        assertEquals(160, shop.offsetX, 0);
        h.game.scrolled(0, 1000);
        assertEquals(5 * 720, shop.offsetX, 0);
        h.game.scrolled(0, -1000);
        assertEquals(0, shop.offsetX, 0);

        // The tap selects a shown item, and its preview puts hair6 in img_hair_sprite_shop.
        h.tap(180, 846);
        assertSame(MainClass.atlas.findRegion("hair6"), h.get("img_hair_sprite_shop"));
        h.tap("btn_buy");
        assertEquals("Möchtest du das Item wirklich kaufen?(200)", h.text("btn_dialog"));
        h.tap("btn_dialog_yes");
        assertState(GameState.ShopButtons);
        assertEquals("50", h.text("btn_coins"));
        // After Ja the item's entry in shopitems is marked purchased and the screen returns to the
        // shop categories.
        assertTrue(shop.shopitems.get(2 + 12 + 20 + 13 + 37 + 5).purchased);
    }

    /**
     * Play counts and a finished online series are written straight into the preferences. A new
     * harness then loads them, and the statistics and online screens must show them.
     */
    @Test
    public void g7StatisticsShowAnswerRatiosMostPlayedAnimeAndTheLastOnlineSeries() {
        Preferences p = MainClass.prefs;
        p.putInteger("amountPlayedAnime1", 5); // Naruto
        p.putInteger("amountPlayedAnime0", 3); // One Piece
        p.putInteger("amountPlayedAnime5", 3); // Dragonball
        p.putString("seriesName1", "Sakura");
        p.putString("seriesText1", "Sieg 3 - 2");
        p.putInteger("seriesWon1", 1);
        p.flush();
        // A second MainClass built on the flushed file, which replaces the harness from start().
        h = new GameHarness(prefs);
        toMainMenu();
        h.startMode("btn_timeattack");
        h.answer(true);
        h.tap("btn_spiel_weiter");
        h.answer(false);
        h.tap("btn_spiel_weiter");
        // Back during the time attack asks to give up. Ja leaves for the main menu, and the 1
        // right and 1 wrong stay counted.
        h.key(Keys.DEL);
        h.tap("btn_dialog_yes");

        h.tap("btn_show_statistics");
        // One frame is drawn on the statistics screen before its texts are read.
        h.frame(0.1f);
        TextObject[] titles = h.get("statsTitel");
        TextObject[] texts = h.get("statsText");
        assertEquals("1 1", GameHarness.lines(texts[0]) + " " + GameHarness.lines(texts[1]));
        // Entries 6 to 8 list the most played anime by count: Naruto 5 first, then the tie of 3
        // with One Piece before Dragonball.
        assertEquals("Naruto 5", GameHarness.lines(titles[6]) + " " + GameHarness.lines(texts[6]));
        assertEquals("One Piece 3", GameHarness.lines(titles[7]) + " " + GameHarness.lines(texts[7]));
        assertEquals("Dragonball 3", GameHarness.lines(titles[8]) + " " + GameHarness.lines(texts[8]));

        h.key(Keys.DEL);
        h.tap("btn_spielen");
        h.tap("btn_onlinegame");
        assertState(GameState.OnlineMenu);
        h.frame(0.1f);
        TextObject[] names = h.get("seriesNames");
        TextObject[] results = h.get("seriesText");
        // The stored series 1 becomes the first line of the online menu, its name and result text.
        assertEquals("Sakura: Sieg 3 - 2", GameHarness.lines(names[0]) + ": " + GameHarness.lines(results[0]));
    }

    /**
     * A second harness on the same file must load everything that pause wrote.
     */
    @Test
    public void g8ProgressIsKeptAcrossARestart() {
        h.set("PlayerCoins", 10);
        toMainMenu();
        h.startMode("btn_gamemodi2");
        h.answer(true);
        h.tap("btn_spiel_weiter");
        h.answer(false);
        h.tap("btn_spiel_weiter");
        // The wrong answer ends the in-a-row run. The frames bring up its result screen, whose
        // back button leads to the main menu and the avatar button.
        h.frames(5, 0.5f);
        h.tap("btn_back");
        h.tap("btn_avatar");
        h.tap("btn_hair_right");
        h.tap("btn_save_face");
        h.tap("btn_show_configuration");
        h.tap("btn_Conan_allowed");
        h.tap("btn_slowFPS");
        h.game.pause(); // the window's close pauses the game before it ends

        GameHarness again = new GameHarness(prefs);
        // 10 starting coins plus 1 for the single right answer in a row give 11.
        assertEquals(11, (int) again.<Integer>get("PlayerCoins"));
        assertEquals(1, again.game.highscoreInARow);
        assertEquals(1, again.game.highscore[0]);
        assertEquals(2, again.game.netengine.playerME.INDEX_HAIR_SPRITE);
        assertFalse(again.game.animeAllowed[6]); // Conan
        assertTrue(again.game.animeAllowed[5]);
        assertTrue(again.<Boolean>get("slowFPS"));
        assertEquals("1 1", again.<int[]>get("ratio")[0] + " " + again.<int[]>get("ratio")[1]);
    }

    /**
     * While signed out, the leaderboard icon only calls Login and stays on the main menu. The spy
     * runs the real Login, so the second tap opens the board choice.
     */
    @Test
    public void g9LeaderboardIconSignsInFirstThenOpensEachBoard() {
        DesktopInterface platform = h.spyPlatform();
        toMainMenu();
        h.tap("btn_show_highscores");
        verify(platform).Login();
        assertState(GameState.MainMenu);

        h.tap("btn_show_highscores");
        assertState(GameState.ChooseAnimeHighscore);
        h.tap("btn_HighscoreMatches");
        h.tap("btn_HighscoreTimeAttack");
        h.tap("btn_HighscoreTimeAttack2");
        h.tap("btn_HighscoreInARow");
        // Matches, TimeAttack, TimeAttack2 and InARow ask for leaderboardcode 0, 1, 3 and 2, in
        // the order tapped.
        InOrder order = inOrder(platform);
        for (int board : new int[] {0, 1, 3, 2})
            order.verify(platform).getScores(h.game.leaderboardcode[board]);
        h.key(Keys.DEL);
        assertState(GameState.MainMenu);
    }
}
