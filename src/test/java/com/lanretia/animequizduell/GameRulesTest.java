/*
 * Checks with exact numbers the rules the game jobs rest on: points and coins of the normal
 * series, both time attacks and in a row, the 20-second answer timer, the spoiler choice, Nein and
 * Ja in dialogs, the save checksum, shop prices and the minimum of four anime. answers and
 * normalSeries wrap the repeated tap sequences. Each test starts from a fresh harness whose
 * preferences file lies in a temporary folder, and a second harness on that file shows what a
 * restart loads.
 */
package com.lanretia.animequizduell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.lanretia.animequizduell.MainClass.Anime;
import com.lanretia.animequizduell.MainClass.DialogType;
import com.lanretia.animequizduell.MainClass.GameModi;
import com.lanretia.animequizduell.MainClass.GameState;
import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules the game jobs rest on: scoring of the four modes, timers, dialogs, save, shop, anime minimum. */
public class GameRulesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File prefs;
    private GameHarness h;

    @Before
    public void start() {
        prefs = new File(tmp.getRoot(), "prefs");
        h = new GameHarness(prefs);
    }

    /**
     * spoilers is the answer to the spoiler warning: Ja shows the right answer after a wrong one,
     * Nein hides it.
     */
    private void toMainMenu(boolean spoilers) {
        h.tap("btn_start");
        h.tap(spoilers ? "btn_dialog_yes" : "btn_dialog_no");
    }

    private int coins() {
        return h.get("PlayerCoins");
    }

    private String result(String field) {
        return GameHarness.lines(h.get(field));
    }

    /** Answers in a row, each followed by Weiter. */
    private void answers(boolean... right) {
        for (boolean r : right) {
            h.answer(r);
            h.tap("btn_spiel_weiter");
        }
    }

    /**
     * Opens a Naruto series from the STARTANIME dialog, answers all ten questions right or all
     * wrong, lets the series screen come up, and leaves it with Weiter for the game menu.
     */
    private void normalSeries(boolean right) {
        h.call("loadAnimeList"); // as a played mode leaves it; the series opens from the anime choice
        h.game.choosedAnime = Anime.Naruto;
        h.game.showDialog(DialogType.STARTANIME);
        assertEquals("Quiz starten? (Naruto)", h.text("btn_dialog"));
        h.tap("btn_dialog_yes");
        assertEquals(GameModi.NORMAL, h.game.gamemodi);
        for (int i = 0; i < 10; i++)
            answers(right);
        // After the tenth answer, frames are needed before the series screen appears.
        h.frames(5, 0.5f);
        assertEquals(GameState.InGameShowSeries, h.game.gamestate);
        h.tap("btn_spiel_weiter");
        assertEquals(GameState.GameMenu, h.game.gamestate);
    }

    /**
     * All wrong gives -10: highscore[0] stays at 0, but Naruto's highscore[3] drops to -10. All
     * right then gives +10 plus a bonus of 20, so highscore[0] becomes 0 + 30 = 30 and Naruto's
     * entry becomes -10 + 30 = 20.
     */
    @Test
    public void normalSeriesOfTenScoresRightMinusWrongWithABonusWhenAllAreRight() {
        toMainMenu(true);
        normalSeries(false);
        assertEquals("insgesamt -10", result("txt_boni"));
        assertEquals("the offline points stop at 0", 0, h.game.highscore[0]);
        assertEquals(-10, h.game.highscore[3]); // Naruto's own entry
        normalSeries(true);
        assertEquals("insgesamt +10, Bonus +20", result("txt_boni"));
        assertEquals(30, h.game.highscore[0]);
        assertEquals(20, h.game.highscore[3]);
        assertEquals("no coins offline", 0, coins());
    }

    /**
     * 2 right and 1 wrong add 2 - 1 = 1 point, pay 2 coins and set highscoreTimeAttack to 2.
     * timeattack1 is true after this variant and false after timeattack2.
     */
    @Test
    public void timeAttacksCountRightMinusWrongFlooredAtZeroAndPayACoinPerRightAnswer() {
        toMainMenu(true);
        h.startMode("btn_timeattack");
        answers(true, true, false);
        h.frames(125, 1f);
        assertEquals(GameState.TimeAttackResult, h.game.gamestate);
        assertEquals(1, h.game.highscore[0]);
        assertEquals(2, coins());
        assertEquals(2, h.game.highscoreTimeAttack);
        assertTrue(h.game.timeattack1);
        h.tap("btn_back");

        h.startMode("btn_timeattack2");
        float before = h.get("timeattack_time");
        h.answer(false);
        // In timeattack2 each wrong answer takes 10 s off the clock.
        assertEquals("a wrong answer costs 10 s", before - 10, h.<Float>get("timeattack_time"), 1e-3);
        h.tap("btn_spiel_weiter");
        answers(true, false);
        h.frames(125, 1f);
        assertEquals(GameState.TimeAttackResult, h.game.gamestate);
        // 1 right minus 2 wrong is -1, floored at 0, so highscore[0] stays 1. Coins rise by the
        // one right answer to 3, and highscoreTimeAttack2 becomes 1 while the other variant keeps
        // its 2.
        assertEquals("1 right - 2 wrong adds 0", 1, h.game.highscore[0]);
        assertEquals(3, coins());
        assertEquals(1, h.game.highscoreTimeAttack2);
        assertEquals(2, h.game.highscoreTimeAttack);
        assertFalse(h.game.timeattack1);
        assertEquals("neuer Highscore:1", result("txt_boni"));
    }

    /**
     * The stored highscoreInARow of 5 is above this run's 3, so the result reports 5 while the run
     * still adds 3 points and 3 coins.
     */
    @Test
    public void inARowEndsAtTheFirstWrongAnswerAndScoresTheRun() {
        toMainMenu(true);
        h.game.highscoreInARow = 5;
        h.startMode("btn_gamemodi2");
        answers(true, true, true, false);
        assertEquals(GameState.InOfflineGame, h.game.gamestate);
        // After the wrong answer the state stays InOfflineGame until frames let the result come
        // up.
        h.frames(5, 0.5f);
        assertEquals(GameState.InARowResult, h.game.gamestate);
        assertEquals("Du hast 3 Fragen hintereinander richtig beantwortet!", result("text"));
        assertEquals("Dein Highscore beträgt 5", result("txt_boni"));
        assertEquals(3, h.game.highscore[0]);
        assertEquals(3, coins());
    }

    /**
     * No answer is tapped; the timer alone ends the question.
     */
    @Test
    public void aQuestionsTwentySecondsRunningOutCountAsAWrongAnswer() {
        toMainMenu(false);
        h.startMode("btn_gamemodi2");
        // 10 frames of 1.95 s make 19.5 s, still under 20, so nothing is answered yet.
        h.frames(10, 1.95f);
        assertFalse(h.<Boolean>get("alreadyAnswered"));
        // Four more half-second frames pass 20 s, and the timeout counts as a wrong answer in
        // ratio[1].
        h.frames(4, 0.5f);
        assertTrue(h.<Boolean>get("alreadyAnswered"));
        assertEquals("Falsch", result("text"));
        assertEquals(1, h.<int[]>get("ratio")[1]);
        assertTrue(h.button("btn_spiel_weiter").visible);
        assertFalse("no spoiler asked for", h.button("btn_right_answer").visible);
        h.tap("btn_spiel_weiter");
        h.frames(5, 0.5f);
        assertEquals(GameState.InARowResult, h.game.gamestate);
        assertEquals(0, h.game.highscoreInARow);
    }

    @Test
    public void spoilerWarningYesShowsTheRightAnswerAfterAWrongOneAndNoHidesIt() {
        toMainMenu(true);
        h.startMode("btn_timeattack");
        Question q = h.get("currentQuestion");
        h.answer(false);
        assertTrue(h.button("btn_right_answer").visible);
        String[] answers = {q.ans1, q.ans2, q.ans3, q.ans4};
        assertEquals(answers[q.rightQuestion - 1], h.text("btn_right_answer"));

        h.tap("btn_spiel_weiter");
        // Gives up with Ja, then DEL again leaves the main menu for the start screen, so Start
        // asks about spoilers anew.
        h.key(Keys.DEL);
        h.tap("btn_dialog_yes");
        h.key(Keys.DEL);
        toMainMenu(false);
        h.startMode("btn_timeattack");
        h.answer(false);
        assertFalse(h.button("btn_right_answer").visible);
    }

    @Test
    public void dialogsNeinStaysWhereTheGameWasAndJaActs() {
        toMainMenu(true);
        h.tap("btn_spielen");
        h.tap("btn_showSpielmodi");
        h.tap("btn_timeattack");
        // Nein keeps the mode list open instead of starting the time attack.
        h.tap("btn_dialog_no");
        assertEquals(GameState.SpielModi, h.game.gamestate);
        assertTrue(h.button("btn_timeattack").visible);

        h.tap("btn_timeattack");
        h.tap("btn_dialog_yes");
        Question q = h.get("currentQuestion");
        // btn_back during a question asks to give up. Nein returns to that same question with its
        // answers still shown.
        h.tap("btn_back");
        assertTrue(h.text("btn_dialog").startsWith("Wollen Sie wirklich aufgeben?"));
        h.tap("btn_dialog_no");
        assertSame(q, h.get("currentQuestion"));
        assertTrue(h.button("btn_answer_1").visible && h.button("btn_answer_4").visible);
        h.answer(true);
        h.key(Keys.DEL); // no give-up while the answer shows: Weiter goes on
        assertFalse(h.button("btn_dialog").visible);
        h.tap("btn_spiel_weiter");
        h.key(Keys.DEL);
        h.tap("btn_dialog_yes");
        assertEquals(GameState.MainMenu, h.game.gamestate);
        // Giving up loses the run's point, so highscore[0] stays 0, and gamemodi is back to
        // NORMAL.
        assertEquals("the points are lost", 0, h.game.highscore[0]);
        assertEquals(GameModi.NORMAL, h.game.gamemodi);

        // Nein on STARTANIME returns to the anime choice and clears choosedAnime.
        h.game.choosedAnime = Anime.Bleach;
        h.game.showDialog(DialogType.STARTANIME);
        h.tap("btn_dialog_no");
        assertEquals(GameState.ChooseAnime, h.game.gamestate);
        assertNull(h.game.choosedAnime);
    }

    @Test
    public void theSaveStoresAChecksumThatATamperedSaveNoLongerMatches() {
        h.set("PlayerCoins", 120);
        h.game.pause();
        Preferences saved = MainClass.prefs;
        // coins 120, avatar indexes 7, ids of the 26 items owned from the start 67, power saving off -1
        assertEquals(193, saved.getInteger("c"));
        // A fresh harness recomputes the same 193 from the values it loads.
        assertEquals(193, new GameHarness(prefs).call("calcChecksum"));

        // Coins changed in the file load as they stand, but the recomputed checksum no longer
        // equals the stored c.
        saved.putInteger("PlayerCoins", 9999);
        saved.flush();
        GameHarness tampered = new GameHarness(prefs);
        assertEquals(9999, (int) tampered.<Integer>get("PlayerCoins"));
        assertNotEquals(saved.getInteger("c"), tampered.call("calcChecksum"));
    }

    /**
     * 99 coins cannot pay the price of 100. The game shows a message with Nein hidden, takes no
     * coins and leaves the item unpurchased. With exactly 100 the purchase goes through and 0
     * coins remain.
     */
    @Test
    public void buyingWithTooFewCoinsIsRefusedAndTheExactPriceIsEnough() {
        h.set("PlayerCoins", 99);
        toMainMenu(true);
        h.tap("btn_shop");
        h.tap("btn_shop_brow");
        // The first item shown on the brow page is kept so its purchased flag can be checked
        // later.
        Item brow5 = h.<Shop>get("shop").itemsToShow.get(0);
        h.tap(180, 846);
        h.tap("btn_buy");
        assertEquals("Möchtest du das Item wirklich kaufen?(100)", h.text("btn_dialog"));
        // Nein on the purchase dialog goes back to the shop categories, so the brow page has to be
        // opened again.
        h.tap("btn_dialog_no");
        assertEquals(GameState.ShopButtons, h.game.gamestate);

        h.tap("btn_shop_brow");
        h.tap(180, 846);
        h.tap("btn_buy");
        h.tap("btn_dialog_yes");
        assertEquals("Du hast nicht genügend Münzen.", h.text("btn_dialog"));
        assertFalse(h.button("btn_dialog_no").visible);
        assertEquals(99, coins());
        assertFalse(brow5.purchased);
        h.tap("btn_dialog_yes");
        assertEquals(GameState.ShopButtons, h.game.gamestate);

        // Exactly the price is enough.
        h.set("PlayerCoins", 100);
        h.tap("btn_shop_brow");
        h.tap(180, 846);
        h.tap("btn_buy");
        h.tap("btn_dialog_yes");
        assertEquals(0, coins());
        assertTrue(brow5.purchased);
    }

    /**
     * Switching off these 16 of the 20 anime leaves 4 allowed, Bleach among them.
     */
    @Test
    public void atLeastFourAnimeStayAllowed() {
        toMainMenu(true);
        h.tap("btn_show_configuration");
        for (String b : new String[] {"AttackOnTitan", "FairyTail", "Conan", "Deathnote", "Digimon", "YuGiOh",
                "CodeGeass", "SwordArtOnline", "Elfenlied", "Pokemon", "SuperKickers", "InuYasha", "BayBlade",
                "HunterxHunter", "KurokoNoBasuke", "GuiltyCrown"})
            h.tap("btn_" + b + "_allowed");
        // A fifth switch-off is refused with a dialog, and Bleach stays allowed and green.
        h.tap("btn_Bleach_allowed");
        assertEquals("Es müssen mindestens 4 Animes ausgewählt sein.", h.text("btn_dialog"));
        int allowed = 0;
        for (boolean a : h.game.animeAllowed)
            allowed += a ? 1 : 0;
        assertEquals(4, allowed);
        assertTrue(h.game.animeAllowed[4]); // Bleach
        h.tap("btn_dialog_yes");
        assertEquals(GameState.Configuration, h.game.gamestate);
        assertSame(h.get("layout_button_normal_green"), h.button("btn_Bleach_allowed").getButtonLayout());

        // a save with only three allowed loads with all allowed
        Preferences p = MainClass.prefs;
        for (int i = 0; i < 20; i++)
            p.putBoolean("allowed" + i, i < 3);
        p.flush();
        // A restart that loads only three allowed anime falls back to all 20 allowed.
        GameHarness again = new GameHarness(prefs);
        for (boolean a : again.game.animeAllowed)
            assertTrue(a);
    }
}
