package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.fontatlas.FontAtlas;
import com.lanretia.fontatlas.TextObject;
import com.lanretia.gui.elements.Button;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainClass extends Game implements Screen, InputProcessor {
    private static int[] $SWITCH_TABLE$com$emm$animequizduell$MainClass$GameState;
    public static int MAX_ANIMES;
    public boolean[] animeAllowed;
    public boolean[] animeAllowedInThisGame;
    public boolean[] animeAllowedOpponent;
    public Boolean[][] b_series_online_me;
    public Boolean[][] b_series_online_opponent;
    protected Anime choosedAnime;
    HashMap<Integer, Integer> animeVersionKombination = new HashMap<>();
    List<Anime> animeList = new ArrayList<>();
    public long[] highscore;
    public int GAME_VERSION_TO_USE;
    public GameState gamestate;
    private int OpponentHostRndNo;
    private Button btn_back;
    private Button btn_goToFacebook;
    private Button btn_match_info;
    private Button btn_moreGames;
    private Button btn_player_me;
    private Button btn_player_opponent;
    private Button btn_rateApp;
    private Button btn_start;
    private FontAtlas fontatlas;
    private boolean inOnlineGame;
    private boolean modifiyGame;
    private boolean rightAnswer;
    private TextObject text;
    private String seriesName1;
    private String seriesName2;
    private String seriesName3;
    private String seriesName4;
    private String seriesName5;
    private String seriesName6;
    private String seriesText1;
    private String seriesText2;
    private String seriesText3;
    private String seriesText4;
    private String seriesText5;
    private String seriesText6;
    private RoundStatus seriesWon1;
    private RoundStatus seriesWon2;
    private RoundStatus seriesWon3;
    private RoundStatus seriesWon4;
    private RoundStatus seriesWon5;
    private RoundStatus seriesWon6;
    private TextObject[] seriesNames;
    private TextObject[] seriesText;
    private Rectangle rect_result;
    private Rectangle rec_siegesserie_1_bg;
    private Rectangle rec_siegesserie_2_bg;
    private Rectangle rec_siegesserie_3_bg;
    private Rectangle rec_siegesserie_4_bg;
    private Rectangle rec_siegesserie_5_bg;
    private Rectangle rec_siegesserie_6_bg;
    private GoogleInterface platformInterface;
    private float time_to_start_game;
    private int hostRandomNumber;
    NetworkEngine netengine;

    /**
     * A null name falls back to a default label. The same string is passed as both button texts.
     */
    public void updateNames(String myName, String oppName) {
        if (myName == null) {
            myName = "Ich";
        }

        this.btn_player_me.setButtonText(myName, myName);
        this.btn_player_me.refreshButton();
        if (oppName == null) {
            oppName = "Gegner";
        }

        this.btn_player_opponent.setButtonText(oppName, oppName);
        this.btn_player_opponent.refreshButton();
    }

    /**
     * Host election: each side rolls a number and the higher roll becomes host. Equal rolls leave
     * both host flags unchanged until a fresh roll, from 1 to 100, settles it.
     */
    public void calculateHost(int OpponentHostRndNo) {
        this.OpponentHostRndNo = OpponentHostRndNo;
        if (OpponentHostRndNo > this.hostRandomNumber) {
            this.netengine.opponent.host = true;
            this.netengine.playerME.host = false;
        } else if (OpponentHostRndNo < this.hostRandomNumber) {
            this.netengine.opponent.host = false;
            this.netengine.playerME.host = true;
        } else {
            // both sides rolled the same number: roll again and resend
            this.hostRandomNumber = (int) ((Math.random() * 100.0d) + 1.0d);
            // The tag 10 goes with the reroll, so the peer treats it as a new host number and
            // calls calculateHost again with it.
            this.platformInterface.sendNecessaryInformation(this.hostRandomNumber, 10);
        }
    }

    public void showBackDialog() {
        // The case number comes from the table entry at the state's ordinal, not from the ordinal
        // itself. Reordering GameState therefore changes which branch runs unless the table
        // follows.
        switch ($SWITCH_TABLE$com$emm$animequizduell$MainClass$GameState()[this.gamestate.ordinal()]) {
            case 1:
                showDialog(DialogType.SHUTDOWN);
                return;
            case 2:
                showMainMenuButtons();
                return;
            case 3:
                showDialog(DialogType.OFFLINEGIVEUP);
                return;
            case 4:
                showDialog(DialogType.ONLINEGIVEUP);
                return;
            case 5:
                // This state offers giving up only in multiplayer. Offline it goes straight back
                // to the main menu.
                if (this.netengine.bMultiplayer) {
                    showDialog(DialogType.ONLINEGIVEUP);
                    return;
                } else {
                    showMainMenuButtons();
                    return;
                }
            case 6:
                showMainMenuButtons();
                this.platformInterface.showFullAd(true);
                return;
            case 7:
                showMainMenuButtons();
                return;
            case 8:
                showDialog(DialogType.ONLINEGIVEUP);
                return;
            case 9:
                showDialog(DialogType.ONLINEGIVEUP);
                return;
            case 10:
                showMainMenuButtons();
                this.platformInterface.showFullAd(true);
                return;
            case 11:
                showDialog(DialogType.ONLINEGIVEUP);
                return;
            case 12:
                showMainMenuButtons();
                return;
            case 13:
                // These states set GameMenu themselves before showing the play buttons, so the
                // state and the buttons stay in step.
                this.gamestate = GameState.GameMenu;
                showPlayButtons();
                return;
            case 14:
                this.gamestate = GameState.GameMenu;
                showPlayButtons();
                return;
            case 15:
                showMainMenuButtons();
                this.platformInterface.showFullAd(true);
                return;
            case 16:
                showMainMenuButtons();
                this.platformInterface.showFullAd(true);
                return;
            case 17:
                showMainMenuButtons();
                return;
            case 18:
                showStartScreen();
                return;
            case 19:
                this.gamestate = GameState.MainMenu;
                showMainMenuButtons();
                return;
            case 20:
                showShopButtons();
                return;
            case 21:
                showMainMenuButtons();
                return;
            default:
                return;
        }
    }

    /**
     * Hides every button first, so only the four start-screen buttons stay visible.
     */
    private void showStartScreen() {
        this.gamestate = GameState.StartScreen;
        hideAllButtons();
        this.btn_start.visible = true;
        this.btn_moreGames.visible = true;
        this.btn_goToFacebook.visible = true;
        this.btn_rateApp.visible = true;
    }

    /**
     * Versions at or above 10 are capped at 10, and only then is avatar information sent. For
     * example, opponent version 7 gives 7 with no avatar exchange, and version 12 gives 10 plus a
     * newer-version notice.
     */
    public void calculateVersionToUse(int OpponentsGameVersion) {
        if (OpponentsGameVersion < 10) {
            this.GAME_VERSION_TO_USE = OpponentsGameVersion;
        } else {
            this.GAME_VERSION_TO_USE = 10;
            this.platformInterface.sendAvatarInformation();
        }

        if (OpponentsGameVersion > 10) {
            this.btn_match_info.setButtonText("Gegner hat eine neuere Version.", "Gegner hat eine neuere Version.");
            this.btn_match_info.refreshButton();
            this.btn_match_info.visible = true;
        }

        // The anime list depends on GAME_VERSION_TO_USE, so it must be rebuilt after every version
        // change.
        loadAnimeList();
    }

    /**
     * Index i stands for anime ID i+1. grenze is the anime count for the chosen version and must
     * not exceed animeAllowed.length.
     */
    private void loadAnimeList() {
        this.animeList.clear();
        // animeVersionKombination needs an entry for GAME_VERSION_TO_USE, because unboxing a
        // missing entry throws NullPointerException.
        int grenze = this.animeVersionKombination.get(this.GAME_VERSION_TO_USE);

        for (int i = 0; i < grenze; ++i) {
            if (this.animeAllowed[i]) {
                this.animeList.add(getAnimeByID(getAnimeArrayIndexByID(i + 1)));
            }
        }

        // fill up with not allowed animes until at least three are in the list
        for (int i = 0; this.animeList.size() < 3 && i < grenze; ++i) {
            if (!this.animeAllowed[i]) {
                this.animeList.add(getAnimeByID(getAnimeArrayIndexByID(i + 1)));
            }
        }
    }

    /**
     * Marks an anime for this match only when both players allow it. Only the first obereGrenze
     * indices are compared, and obereGrenze is the smaller of the opponent's array length and the
     * version-10 count.
     */
    public void checkIfCorrespondsToOpponent() {
        int anzahl = 0;
        int obereGrenze = this.animeAllowedOpponent.length;
        if (obereGrenze > this.animeVersionKombination.get(10)) {
            obereGrenze = this.animeVersionKombination.get(10);
        }

        int i;
        // animeAllowedInThisGame must hold at least MAX_ANIMES entries, and animeAllowed at least
        // obereGrenze.
        for (i = 0; i < this.animeAllowedInThisGame.length; ++i) {
            this.animeAllowedInThisGame[i] = false;
        }

        System.out.println("allowedinthisgame length =" + this.animeAllowedInThisGame.length);
        System.out.println("meine version:10 - " + String.valueOf(this.animeVersionKombination.get(10)) + " : touse: " + this.GAME_VERSION_TO_USE + " -" + String.valueOf(this.animeVersionKombination.get(this.GAME_VERSION_TO_USE)));
        System.out.println("obere Grenze: " + obereGrenze);

        for (i = 0; i < obereGrenze; ++i) {
            if (this.animeAllowed[i] && this.animeAllowedOpponent[i]) {
                ++anzahl;
                this.animeAllowedInThisGame[i] = true;
                System.out.println(getAnimeByID(getAnimeArrayIndexByID(i + 1)) + " ist erlaubt. Index:" + getAnimeArrayIndexByID(i + 1));
            } else {
                this.animeAllowedInThisGame[i] = false;
            }
        }

        if (obereGrenze < MAX_ANIMES) {
            for (i = obereGrenze; i < MAX_ANIMES; ++i) {
                this.animeAllowedInThisGame[i] = false;
                System.out.println("auffüllen: " + i);
            }
        }

        // At least three shared animes are needed to use the shared set. Otherwise the match info
        // shows the no-match text.
        if (anzahl >= 3) {
            System.out.println("modifygame");
            this.modifiyGame = true;
        } else {
            System.out.println("no modifygame");
            this.modifiyGame = false;
            this.btn_match_info.setButtonText("Keine Übereinstimmung.", "Keine Übereinstimmung.");
            this.btn_match_info.refreshButton();
            this.btn_match_info.visible = true;
        }

        // This runs after the no-match text, so an older opponent's notice replaces it on the
        // button.
        if (this.GAME_VERSION_TO_USE < 10) {
            System.out.println("... aber Gegner hat veraltete Version");
            this.btn_match_info.setButtonText("Gegner hat eine ältere Version.", "Gegner hat eine ältere Version.");
            this.btn_match_info.refreshButton();
            this.btn_match_info.visible = true;
        } else if (this.GAME_VERSION_TO_USE < 10) {
            System.out.println("... aber Gegner hat neuere Version");
            this.btn_match_info.setButtonText("Gegner hat eine neuere Version.", "Gegner hat eine neuere Version.");
            this.btn_match_info.refreshButton();
            this.btn_match_info.visible = true;
        }

        this.gamestate = GameState.OnlineMatchScreen;
    }

    /**
     * highscore[1] only grows. Lower or equal scores are ignored.
     */
    public void setOnlineScore(long rawScore) {
        if (rawScore > this.highscore[1]) {
            this.highscore[1] = rawScore;
        }
    }

    /**
     * Either flag may be true. Only couseOpGivedUp changes the outcome: it gives a win even when
     * my_points is lower or equal. couseIGivedUp is only passed on to the leaderboard.
     */
    private void showOnlineGameResult(boolean couseOpGivedUp, boolean couseIGivedUp) {
        hideAllButtons();
        byte opponent_points = 0;
        byte my_points = 0;

        // Both grids must be at least 5x5. A null cell is an unplayed question and scores nothing.
        // Scores are at most 25, so byte cannot overflow.
        for (int y = 0; y < 5; ++y) {
            for (int i = 0; i < 5; ++i) {
                if (this.b_series_online_opponent[y][i] != null && this.b_series_online_opponent[y][i]) {
                    ++opponent_points;
                }

                if (this.b_series_online_me[y][i] != null && this.b_series_online_me[y][i]) {
                    ++my_points;
                }
            }
        }

        // Equal points count as a tie only when the opponent did not give up. A tie sets
        // rightAnswer to true, as a win does.
        if (my_points <= opponent_points && !couseOpGivedUp) {
            if (my_points < opponent_points) {
                this.text = this.fontatlas.getTextForRect("Du hast verloren!", this.rect_result, "nirm", getX(31.0F), getX(44.0F), getY(12.0F), getY(24.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);
                this.rightAnswer = false;
                insertNewMatchInOnlineSeries(this.netengine.opponent.name, "Niederlage " + my_points + " - " + opponent_points, RoundStatus.LOSE);
                increaseStatsOnline(RoundStatus.LOSE);
            } else if (!couseOpGivedUp) {
                this.text = this.fontatlas.getTextForRect("Unentschieden!", this.rect_result, "nirm", getX(31.0F), getX(44.0F), getY(12.0F), getY(24.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);
                this.rightAnswer = true;
                insertNewMatchInOnlineSeries(this.netengine.opponent.name, "Unentschieden " + my_points + " - " + opponent_points, RoundStatus.TIE);
                increaseStatsOnline(RoundStatus.TIE);
            }
        } else {
            this.text = this.fontatlas.getTextForRect("Du hast gewonnen!", this.rect_result, "nirm", getX(31.0F), getX(44.0F), getY(12.0F), getY(24.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);
            this.rightAnswer = true;
            insertNewMatchInOnlineSeries(this.netengine.opponent.name, "Sieg " + my_points + " - " + opponent_points, RoundStatus.WIN);
            increaseStatsOnline(RoundStatus.WIN);
        }

        sendHighscoreToLeaderboard(true, this.choosedAnime, couseOpGivedUp, couseIGivedUp);
        this.btn_back.visible = true;
        showPlayersForMatchscreens();
        this.gamestate = GameState.OnlineMatchResult;
        this.inOnlineGame = false;
        // Resets the match version to the newest level, 10, and the start timer to 60, so the next
        // online match begins negotiation fresh.
        this.GAME_VERSION_TO_USE = 10;
        this.time_to_start_game = 60.0F;
    }

    /**
     * Keeps the six most recent online results, newest in slot 1. The sixth result is dropped on
     * insert. Names, texts and statuses shift together so their rows stay aligned.
     */
    private void insertNewMatchInOnlineSeries(String name, String text, RoundStatus status) {
        this.seriesName6 = this.seriesName5;
        this.seriesName5 = this.seriesName4;
        this.seriesName4 = this.seriesName3;
        this.seriesName3 = this.seriesName2;
        this.seriesName2 = this.seriesName1;
        this.seriesName1 = name;
        this.seriesText6 = this.seriesText5;
        this.seriesText5 = this.seriesText4;
        this.seriesText4 = this.seriesText3;
        this.seriesText3 = this.seriesText2;
        this.seriesText2 = this.seriesText1;
        this.seriesText1 = text;
        this.seriesWon6 = this.seriesWon5;
        this.seriesWon5 = this.seriesWon4;
        this.seriesWon4 = this.seriesWon3;
        this.seriesWon3 = this.seriesWon2;
        this.seriesWon2 = this.seriesWon1;
        this.seriesWon1 = status;
        // Each row is split into a name cell getX(244) wide and a text cell getX(370) wide. The
        // text cell starts right after the name cell, at x + getX(244).
        this.seriesNames[0] = this.fontatlas.getTextForRect(this.seriesName1, new Rectangle(this.rec_siegesserie_1_bg.x, this.rec_siegesserie_1_bg.y, getX(244.0F), this.rec_siegesserie_1_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);
        this.seriesText[0] = this.fontatlas.getTextForRect(this.seriesText1, new Rectangle(this.rec_siegesserie_1_bg.x + getX(244.0F), this.rec_siegesserie_1_bg.y, getX(370.0F), this.rec_siegesserie_1_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);


        this.seriesNames[1] = this.fontatlas.getTextForRect(this.seriesName2, new Rectangle(this.rec_siegesserie_2_bg.x, this.rec_siegesserie_2_bg.y, getX(244.0F), this.rec_siegesserie_2_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);
        this.seriesText[1] = this.fontatlas.getTextForRect(this.seriesText2, new Rectangle(this.rec_siegesserie_2_bg.x + getX(244.0F), this.rec_siegesserie_2_bg.y, getX(370.0F), this.rec_siegesserie_2_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);


        this.seriesNames[2] = this.fontatlas.getTextForRect(this.seriesName3, new Rectangle(this.rec_siegesserie_3_bg.x, this.rec_siegesserie_3_bg.y, getX(244.0F), this.rec_siegesserie_3_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);
        this.seriesText[2] = this.fontatlas.getTextForRect(this.seriesText3, new Rectangle(this.rec_siegesserie_3_bg.x + getX(244.0F), this.rec_siegesserie_3_bg.y, getX(370.0F), this.rec_siegesserie_3_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);


        this.seriesNames[3] = this.fontatlas.getTextForRect(this.seriesName4, new Rectangle(this.rec_siegesserie_4_bg.x, this.rec_siegesserie_4_bg.y, getX(244.0F), this.rec_siegesserie_4_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);
        this.seriesText[3] = this.fontatlas.getTextForRect(this.seriesText4, new Rectangle(this.rec_siegesserie_4_bg.x + getX(244.0F), this.rec_siegesserie_4_bg.y, getX(370.0F), this.rec_siegesserie_4_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);


        this.seriesNames[4] = this.fontatlas.getTextForRect(this.seriesName5, new Rectangle(this.rec_siegesserie_5_bg.x, this.rec_siegesserie_5_bg.y, getX(244.0F), this.rec_siegesserie_5_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);
        this.seriesText[4] = this.fontatlas.getTextForRect(this.seriesText5, new Rectangle(this.rec_siegesserie_5_bg.x + getX(244.0F), this.rec_siegesserie_5_bg.y, getX(370.0F), this.rec_siegesserie_5_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);


        this.seriesNames[5] = this.fontatlas.getTextForRect(this.seriesName6, new Rectangle(this.rec_siegesserie_6_bg.x, this.rec_siegesserie_6_bg.y, getX(244.0F), this.rec_siegesserie_6_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);
        this.seriesText[5] = this.fontatlas.getTextForRect(this.seriesText6, new Rectangle(this.rec_siegesserie_6_bg.x + getX(244.0F), this.rec_siegesserie_6_bg.y, getX(370.0F), this.rec_siegesserie_6_bg.height), "nirm", getX(20.0F), getX(20.0F), getY(20.0F), getY(20.0F), 0.0F, FontAtlas.Alignment.MIDDLE_CENTER);
    }

    public enum Anime {
        Dragonball,
        Naruto,
        OnePiece,
        FairyTail,
        Bleach,
        AttackOnTitan,
        Conan,
        Random,
        DeathNote,
        Digimon,
        YuGiOh,
        CodeGeass,
        SwordArtOnline,
        Elfenlied,
        Pokemon,
        SuperKickers2006,
        InuYasha,
        Beyblade,
        HunterXHunter,
        KurokoNoBasuke,
        GuiltyCrown
    }

    public enum DialogType {
        ONLINEGIVEUP,
        OFFLINEGIVEUP,
        STARTANIME,
        SHUTDOWN,
        SHOW_GAMEMODI,
        GIVEUPTOSHOWINVITATION,
        SPOILERWARNING,
        NOCORRESPONDS,
        OPPONENTOLDVERSION,
        MINANIMES,
        BUYITEM,
        NOTENOUGHCOINS
    }

    public enum GameModi {
        NORMAL,
        TIMEATTACK,
        INAROW,
        TIMEATTACK2
    }

    /**
     * The ordinal of each constant indexes the switch table in showBackDialog, so inserting or
     * reordering constants shifts that lookup.
     */
    public enum GameState {
        StartScreen,
        GameMenu,
        InOfflineGame,
        OnlineMatchScreen,
        ChooseAnime,
        InGameShowSeries,
        ChooseAnimeHighscore,
        onlineWaitOpponentToBeReady,
        InOnlineGame,
        OnlineMatchResult,
        WaitForOpponentFinishingTheTurn,
        Statistics,
        OnlineMenu,
        SpielModi,
        TimeAttackResult,
        InARowResult,
        Configuration,
        MainMenu,
        AvatarConfig,
        Shop,
        ShopButtons,
        Riddles,
        RiddlesOP,
        RiddlesNar,
        RiddlesDB
    }

    public enum RoundStatus {
        WIN,
        LOSE,
        TIE
    }

}
