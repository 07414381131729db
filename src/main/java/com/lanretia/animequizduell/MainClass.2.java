package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.fontatlas.FontAtlas;
import com.lanretia.fontatlas.TextObject;

import java.util.HashMap;

/**
 * This class is the Game, its own only Screen and its own InputProcessor, so create hands control
 * to this same object's show().
 */
public class MainClass extends Game implements Screen, InputProcessor {

    public GameState gamestate;
    public GameModi gamemodi;

    private float width, height;
    private float velocity_anim_btns_x, velocity_anim_btns_y;
    private Boolean[] b_series_offline;
    public Boolean[][] b_series_online_me;
    public Boolean[][] b_series_online_opponent;
    public int curr_match_online;
    private TextObject[] series_text;
    private float ppuX, ppuY;

    private TextureAtlas.AtlasRegion img_face_border;
    private TextureAtlas.AtlasRegion img_no_item_left;

    HashMap<Integer, Integer> animeVersionKombination = new HashMap<Integer, Integer>();

    private GoogleInterface platformInterface;

    NetworkEngine netengine;

    public QuestionDatabase qdb;

    private int temp; // Hilfsvariable

    /**  Die Leaderboard-Codes  */
    public String[] leaderboardcode;

    /**  Highscore-Feld, MAX_ANIMES + 3 Einträge  */
    public long[] highscore;
    public String[] achievementcode;

    /**  IDs der Online-Fragen  */
    public int[] onlineQuestionsIDs;
    public Anime[] onlineAnimesChoosed;

    private TextObject[] seriesNames;
    private TextObject[] seriesText;

	public int[] ratio;

    private Rectangle[] rec_statistics_bg;
    private TextObject[] statsCaption;
    private Rectangle[] rec_Stats_Bg;
    private TextObject[] statsTitel;
    private TextObject[] statsText;
	private Rectangle[] rec_statistics_caption_bg;

    private FontAtlas fontatlas;
    private SpriteBatch batch;
    static public TextureAtlas atlas;
    private Rectangle avatar_rec;
    private Rectangle avatar_op_rec;
    private Rectangle shop_avatar_rec;

    public float timeattack_time = 120;
    private float normal_time = 20;
    private float time_to_start_game = 60;

    protected boolean alreadyAnswered = false;

    private boolean hostCalculated;

    private Shop shop;

    // Zufallszahl zur Bestimmung des Hosts
    private int hostRandomNumber = (int)(Math.random() * 100) + 1;
    /**
     * 0 lies outside 1..100, so it never equals a drawn number.
     */
    private int OpponentHostRndNo = 0; // Oponent's Random Number
    public int GAME_VERSION_TO_USE = 10;

    private int lastRnd1 = 0;
    private int lastRnd2 = 3;
    private int lastRnd3 = 6;

    private String[] lieblingsanime;
    private int[] lieblingsanimeAmount;
    private int[] amountPlayedAnime;
    public boolean[] animeAllowed;
    public boolean[] animeAllowedInThisGame;

    public static int MAX_ANIMES;

    public static Preferences prefs;

    /**
     * The GameModus enum declares a set of values that represent each game mode.
     */
    public enum GameModi {
        NORMAL, TIMEATTACK, INAROW, TIMEATTACK2
    }

    /**
     * The RoundStatus enum declares a set constants that represent the final status in a game.<br>
     * <br>
     *
     * WIN: You won the game LOSE: You lost the game TIE: Both players have the same score
     */
    public enum RoundStatus {
        WIN, LOSE, TIE
    }

    public enum Anime {
        Dragonball, Naruto, OnePiece, FairyTail, Bleach, AttackOnTitan, Conan, Random, DeathNote,
        Digimon, YuGiOh, CodeGeass, SwordArtOnline, Elfenlied, Pokemon, SuperKickers2006, InuYasha, Beyblade, HunterXHunter, KurokoNoBasuke, GuiltyCrown
    }

    /**
     * The GameState enum declares a set of values that represent the state of the game.
     *
     */
    public enum GameState {
        StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, InOnlineGame, OnlineMatchResult,
        WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, MainMenu, AvatarConfig, Shop, ShopButtons,
        Riddles, RiddlesOP, RiddlesNar, RiddlesDB
    };

    public enum DialogType {
        ONLINEGIVEUP, OFFLINEGIVEUP, STARTANIME, SHUTDOWN, SHOW_GAMEMODI, GIVEUPTOSHOWINVITATION, SPOILERWARNING, NOCORRESPONDS, OPPONENTOLDVERSION, MINANIMES, BUYITEM,
        NOTENOUGHCOINS
    };

    /**
     * Only plain fields and arrays are set up here; textures, batch, fonts and preferences wait
     * for show(), because libGDX has no GL context before create().
     */
    public MainClass(GoogleInterface aInterface, NetworkEngine  netengine) {
        platformInterface = aInterface;
        this.netengine = netengine;

        qdb = new QuestionDatabase();
        temp = 0;

        leaderboardcode = new String[4];

        // MAX_ANIMES must be assigned before any array sized from it below, since as a static int
        // it is 0 until this runs.
        MAX_ANIMES = 20;

        highscore = new long[MAX_ANIMES+3];
        achievementcode = new String[13];
        onlineQuestionsIDs = new int[5];
        onlineAnimesChoosed = new Anime[5];

        seriesNames = new TextObject[6];
        seriesText = new TextObject[6];

		ratio = new int[6];

        rec_statistics_bg = new Rectangle[3];
        statsCaption = new TextObject[3];

        rec_Stats_Bg = new Rectangle[9];
        statsTitel = new TextObject[9];
        statsText = new TextObject[9];

		rec_statistics_caption_bg = new Rectangle[3];

        leaderboardcode[0] = "YOUR_LEADERBOARD_ID_0";
        leaderboardcode[1] = "YOUR_LEADERBOARD_ID_1";
        leaderboardcode[2] = "YOUR_LEADERBOARD_ID_2";
        leaderboardcode[3] = "YOUR_LEADERBOARD_ID_3";

        lieblingsanime = new String[3];
        lieblingsanimeAmount = new int[3];
        amountPlayedAnime = new int[MAX_ANIMES];

        achievementcode[0] = "YOUR_ACHIEVEMENT_ID_0";
        achievementcode[1] = "YOUR_ACHIEVEMENT_ID_1";
        achievementcode[2] = "YOUR_ACHIEVEMENT_ID_2";
        achievementcode[3] = "YOUR_ACHIEVEMENT_ID_3";
        achievementcode[4] = "YOUR_ACHIEVEMENT_ID_4";
        achievementcode[5] = "YOUR_ACHIEVEMENT_ID_5";
        achievementcode[6] = "YOUR_ACHIEVEMENT_ID_6";
        achievementcode[7] = "YOUR_ACHIEVEMENT_ID_7";
        achievementcode[8] = "YOUR_ACHIEVEMENT_ID_8";
        achievementcode[9] = "YOUR_ACHIEVEMENT_ID_9";
        achievementcode[10] = "YOUR_ACHIEVEMENT_ID_10";
        achievementcode[11] = "YOUR_ACHIEVEMENT_ID_11";
        achievementcode[12] = "YOUR_ACHIEVEMENT_ID_12";


        animeAllowed = new boolean[MAX_ANIMES];
        animeAllowedInThisGame = new boolean[MAX_ANIMES];

        // Every anime starts allowed, while animeAllowedInThisGame is left all false.
        for ( int i = 0; i < MAX_ANIMES; i++)
            animeAllowed[i] = true;

        // Only keys 1 to 10 are present; get() with any other key returns null.
        animeVersionKombination.put(1, 7);
        animeVersionKombination.put(2, 8);
        animeVersionKombination.put(3, 9);
        animeVersionKombination.put(4, 9);
        animeVersionKombination.put(5, 10);
        animeVersionKombination.put(6, 12);
        animeVersionKombination.put(7, 15);
        animeVersionKombination.put(8, 15);
        animeVersionKombination.put(9, 16);
        animeVersionKombination.put(10, 20);
    }

    @Override
    public void create() {
        setScreen(this);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(this);

        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();
        // Layout is based on a 720x1280 reference screen. A 1080x1920 display gives ppuX = ppuY =
        // 1.5.
        ppuX = width / 720;
        ppuY = height  / 1280;

        // Every call to show() resets the state to StartScreen and builds a new batch and atlas.
        gamestate = GameState.StartScreen;
        gamemodi = GameModi.NORMAL;

        batch = new SpriteBatch();

        atlas = new TextureAtlas(Gdx.files.internal("images/textures.pack"));
        fontatlas = new FontAtlas(Gdx.files.internal("fonts"));

        loadTextures();
        // The shop is built after loadTextures and receives the two regions as they stand at this
        // point.
        shop = new Shop(ppuX, ppuY, img_face_border, img_no_item_left);
        createShopItems();

        // prefs is static and stays null until this line, so nothing that reads it may run before
        // show().
        prefs = Gdx.app.getPreferences("savedataanimequiz");
        loadGame();
        loadButtons();

        loadTextobjects();
        updateAnimeStats();

        velocity_anim_btns_x = getX(1500);
        velocity_anim_btns_y = getY(1000);

        // Boolean wrapper arrays start with null elements. The offline array is never filled here,
        // so unboxing one of its entries would throw.
        b_series_offline = new Boolean[10];
        b_series_online_me = new Boolean[5][5];
        b_series_online_opponent = new Boolean[5][5];

        // The online grids are filled with false so their entries can be unboxed safely.
        for (int i = 0; i < 5; i++)
            for ( int o = 0; o < 5; o++) {
                b_series_online_me[i][o] = false;
                b_series_online_opponent[i][o] = false;
            }

        series_text = new TextObject[10];

        curr_match_online = 1;

        hostCalculated = false;

        avatar_rec = new Rectangle(getX(50), getY(950), getX(192), getY(192));
        // Mirror of avatar_rec: 242 = 50 + 192, so the right edge sits getX(50) from the screen
        // edge.
        avatar_op_rec = new Rectangle(width - getX(242), getY(950), getX(192), getY(192));
        // Subtracting half the width (96 of 192) centres the rectangle horizontally.
        shop_avatar_rec = new Rectangle(width/2 - getX(96), getY(1000), getX(192), getY(192));
    }

}
