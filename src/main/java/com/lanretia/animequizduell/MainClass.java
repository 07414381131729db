package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;
import com.lanretia.fontatlas.FontAtlas;
import com.lanretia.fontatlas.FontAtlas.Alignment;
import com.lanretia.fontatlas.TextObject;
import com.lanretia.gui.elements.Button;
import com.lanretia.gui.elements.ButtonLayout;
import com.lanretia.gui.elements.GUIManager;
import com.lanretia.gui.interfaces.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * This one object is the Game, a Screen and the InputProcessor. Screen callbacks, input events and
 * all the state below share one instance, so create hands control to this same object's show().
 *
 * The draw helpers here only issue SpriteBatch draws, so they must run between batch.begin() and
 * batch.end(). Later draws cover earlier ones, so each background is drawn before its text.
 *
 * Menu buttons are created once, registered with one GUIManager and switched through their
 * visible flag. Screens are switched by setting gamestate, and button behaviour branches on
 * gamestate and gamemodi.
 */
public class MainClass extends Game implements Screen, InputProcessor {

	/**
	 * The layout size is taller than it is wide: 720 across and 1280 down.
	 */
	public static final int DISPLAY_IMAGE_Y = 1280;
	public static final int DISPLAY_IMAGE_X = 720;
	// floats
	/**
	 * Screen width used as the right edge when placing the opponent's bars and icons.
	 */
	private float width;
	// für Mitte des Bildschirms
	private float height;
	/**
	 * The fonts, the atlas and the preferences are static. Every instance shares them and they
	 * outlive any single instance, so replacing one affects all users at once.
	 */
	public static BitmapFont fontbig;
	public static BitmapFont fontsmall;
	// GUI OBJECTS
	private SpriteBatch batch;
	private boolean inARowLose;
	public int highscoreTimeAttack2;
	public int highscoreTimeAttack;
	public int highscoreInARow;
	private int amountRightAnswers;
	private int amountFalseAnswers;
	/**
	 * Upper bound for counting animeAllowed in toggleAnime. Being a public static int, it is 0 until
	 * assigned, and with 0 every toggle counts zero allowed and is refused.
	 */
	public static int MAX_ANIMES;
	public static final int GAME_VERSION = 10;
	private float ppuX;
	private float ppuY;
	private TextObject textObject;
	private TextObject text;
	/**
	 * Static, so one atlas is shared by every instance. It must be loaded before createShopItems
	 * runs, because every item looks its region up here by name. findRegion returns null for a
	 * name the atlas lacks, so a misspelt name gives an item with a null region and no error at
	 * this point. The layouts, buttons and avatar arrows read their regions here too, so it is
	 * loaded before createLayouts and the button methods run.
	 */
	public static TextureAtlas atlas;
	// for the GUI
	/** Komponenten **/
	private GUIManager guiManager;
	// Buttons
	/** Hauptmenuebuttons **/
	private Button btn_spielen, btn_spiel_start,
			btn_spiel_aufgeben, btn_spiel_weiter, btn_buy;
	@SuppressWarnings("unused")
	private Button btn_slowFPS;

	/**
	 * The annotation covers the whole declaration, so the unused warning is silenced for every
	 * button in this list, not just the first.
	 */
	@SuppressWarnings("unused")
	private Button btn_show_statistics, btn_show_configuration, btn_show_highscores, btn_anime_anime1,
			btn_anime_anime2, btn_anime_anime3;
	private Button btn_anime_used_false1, btn_anime_used_false2, btn_anime_used_false3;
	private Button btn_anime_used_moveupbtn; // Button für Anime, der nach oben
												// beweg wird.

	private Anime firstAnime, secondAnime, thirdAnime; // Die drei Animes, die gerade zur Auswahl angezeigt werden
	// Buttons
	private Button btn_back, btn_goToFacebook, btn_moreGames, btn_rateApp, btn_show_GameModiHighscore,
			btn_curr_anime;
	public QuestionDatabase qdb;
	/**
	 * As above, the suppression applies to all eleven buttons declared here.
	 */
	@SuppressWarnings("unused")
	private Button btn_challenge, btn_question, btn_answer_1, btn_answer_2, btn_answer_3, btn_answer_4, btn_points,
			btn_points2,  btn_HighscoreMatches, btn_HighscoreInARow, btn_HighscoreTimeAttack;
	private Button btn_answer_bg, btn_right_answer;
	// Variables for the timeattack game mode
	private Button btn_timeattack, btn_amount_right_answers, btn_amount_false_answers, btn_player_me, btn_match_info,
			btn_player_opponent, btn_player_me_state, btn_player_opponent_state, btn_avatar;
	// Shop
	private Button btn_start, btn_shop, btn_HighscoreTimeAttack2, btn_gamemodi2;
	//button customisation
	private Button btn_coins, btn_save_face, btn_onlinegame, btn_randomonlinegame, btn_new_Invatation,
			btn_showInvatation, btn_showSpielmodi;
	private Button btn_dialog, btn_dialog_yes, btn_dialog_no; // Dialogbox, um
																// den Kauf
																// zu bestätigen

	// Buttons to allow or forbid single anime series
	private Button btn_AttackOnTitan_allowed, btn_BayBlade_allowed, btn_Bleach_allowed, btn_CodeGeass_allowed,
			btn_Conan_allowed, btn_Deathnote_allowed, btn_Digimon_allowed, btn_Dragonball_allowed,
			btn_Elfenlied_allowed, btn_FairyTail_allowed, btn_GuiltyCrown_allowed, btn_HunterxHunter_allowed,
			btn_InuYasha_allowed, btn_KurokoNoBasuke_allowed, btn_Pokemon_allowed, btn_SuperKickers_allowed,
			btn_SwordArtOnline_allowed, btn_YuGiOh_allowed, btn_naruto_allowed, btn_onepiece_allowed;

	// Avatar editor buttons
	private Button btn_base_left, btn_base_right, btn_base_txt, btn_brow_left, btn_brow_right, btn_brow_txt,
			btn_clothes_left, btn_clothes_right, btn_clothes_txt, btn_extras_left, btn_extras_right, btn_extras_txt,
			btn_eyes_left, btn_eyes_right, btn_eyes_txt, btn_hair_left, btn_hair_right, btn_hair_txt,
			btn_hats_left, btn_hats_right, btn_hats_txt, btn_lips_left, btn_lips_right, btn_lips_txt,
			btn_nose_left, btn_nose_right, btn_nose_txt;

	// Shop category buttons
	private Button btn_shop_base, btn_shop_brow, btn_shop_clothes, btn_shop_extra, btn_shop_eyes, btn_shop_hair,
			btn_shop_hats, btn_shop_lips, btn_shop_nose;

	private float button_height_big;
	private float button_height_normal;
	private float button_width_big;
	private float button_width_normal;

	private TextureAtlas.AtlasRegion img_background,  img_header, icon_round_win, icon_round_lose, img_stats_bg, img_txt_bg, img_start_screen_upper_layer;
	// TextureAtlasRegion´s
	private TextureAtlas.AtlasRegion img_face_border, img_match_bar_left, img_match_bar_right, img_no_item_left;
	private Rectangle rec_header,  rec_round_icons, rec_txt_challenge, rec_start_screen_upper_layer;
	private Rectangle rec_match_bar;

	private ButtonLayout layout_button_normal_blue;
	private ButtonLayout layout_button_normal_red;
	private ButtonLayout layout_button_normal_green;

	private ButtonLayout layout_button_large_red;

	private ButtonLayout layout_text_avatar;
	private ButtonLayout layout_button_large_green;
	private ButtonLayout layout_button_left;
	private ButtonLayout layout_button_right;

	private Button btn_timeattack2;
	private float velocity_anim_btns_x;
	private float velocity_anim_btns_y;
	private TextureAtlas.AtlasRegion img_time_fill_bg, img_time_bg;
	private Rectangle rec_time, rec_time_fill;

	private int dragXstart;

	// Welchen Status hat das Spiel gerade
	/**
	 * The back and continue buttons switch on this value, so a new state needs its own case there
	 * or its touches are ignored.
	 */
	public GameState gamestate;// Zustand in dem Spiel
	/**
	 * These starting values only hold until createShopItems runs. That method sets each cap to the
	 * number of items it adds for that type: base 2, brow 12, clothes 20, extras 13, eyes 37, hair
	 * 48, hats 11, lips 23 and nose 8. The fields are static and not final, so all instances share
	 * them and any code in the class can change them.
	 */
	private static int MAX_BASE_SPRITES =3;
	private static int MAX_BROW_SPRITES = 12;
	private static int MAX_CLOTHES_SPRITES = 20;
	private static int MAX_EXTRAS_SPRITES = 8;
	private static int MAX_EYES_SPRITES = 31;
	private static int MAX_HAIR_SPRITES = 33;
	private static int MAX_HATS_SPRITES = 14;
	private static int MAX_LIPS_SPRITES = 17;
	private static int MAX_NOSE_SPRITES = 8;

	private TextureAtlas.AtlasRegion img_base_sprite, img_base_sprite_op, img_clothes_sprite, img_clothes_sprite_op, img_lips_sprite,
			img_lips_sprite_op, img_nose_sprite, img_nose_sprite_op, img_eyes_sprite, img_eyes_sprite_op, img_hair_sprite, img_hair_sprite_op, img_brow_sprite, img_brow_sprite_op,
			img_hat_sprite, img_hat_sprite_op, img_extras_sprite, img_extras_sprite_op, img_lips_sprite_shop, img_nose_sprite_shop, img_eyes_sprite_shop,
		img_hair_sprite_shop, img_brow_sprite_shop, img_extras_sprite_shop, img_clothes_sprite_shop, img_base_sprite_shop, img_hat_sprite_shop;

	private Rectangle avatar_rec;
	private Rectangle shop_avatar_rec;

	private TextureAtlas.AtlasRegion img_series_bg, img_series_games_caption_bg, img_series_games_bg_won,
			img_series_games_bg_lose, img_series_games_bg_tie, img_series_games_bg;
	private Rectangle rec_siegesserie_bg, rec_siegesserie_caption_bg, rec_siegesserie_1_bg, rec_siegesserie_2_bg,
			rec_siegesserie_3_bg, rec_siegesserie_4_bg, rec_siegesserie_5_bg, rec_siegesserie_6_bg;

	/**
	 * These indices are public and start at 0 in every category.
	 *
	 * Sprite numbers of the worn parts, used directly in region names such as
	 * "hair"+act_sprite_hair.
	 */
	public int act_sprite_base = 0;
	public int act_sprite_clothes = 0;
	public int act_sprite_lips = 0;
	public int act_sprite_nose = 0;
	public int act_sprite_eyes = 0;
	public int act_sprite_hair = 0;
	public int act_sprite_brow = 0;
	public int act_sprite_hats = 0;
	public int act_sprite_extras = 0;

	/**
	 * Position in arr_bases that the arrows move. act_sprite_base holds the value at that
	 * position, which names the atlas region and is what gets saved. The other parts pair their
	 * i_sprite_ and act_sprite_ fields the same way.
	 *
	 * Positions into the matching arr_* list, used for the button labels.
	 */
	private int i_sprite_base;
	private int i_sprite_brow;
	private int i_sprite_clothes;
	private int i_sprite_extras;
	private int i_sprite_eyes;
	private int i_sprite_hair;
	private int i_sprite_hats;
	private int i_sprite_lips;
	private int i_sprite_nose;

	// Shop
	/**
	 * These arrays are package-private and null until assigned.
	 *
	 * Ids of the selectable heads in display order. The arrows step through it one element at a
	 * time and never go below index 0 or past the last element.
	 *
	 * Each array holds the sprite numbers (item id+1) of purchased items of
	 * one type, in shop order. They are rebuilt by calcUseableItems.
	 */
	int[] arr_bases;
	int[] arr_brows;
	int[] arr_clothes;
	int[] arr_extras;
	int[] arr_eyes;
	int[] arr_hairs;
	int[] arr_hats;
	int[] arr_lips;
	int[] arr_nose;

	/**
	 * Configurations
	 */
	private boolean showRightAnswer = false; // Zeige nach falscher Antwort die richtige Antwort an
	/**
	 * Chooses the green or red result background in drawOnlineMatchResult.
	 */
	private boolean rightAnswer = false;
	private boolean timeout; // Wird gesetzt, um auf Timeout zu reagieren
	private boolean showTime;
	/** Important variables !!!*/
	private Question currentQuestion;

	private float offline_series_top_y;

	/**current game in series*/
	public int curr_game_in_series, curr_match_online;

	/**
	 * Tells the two Timeattack leaderboards apart on the TimeAttackResult screen.
	 */
	protected boolean timeattack1;
	private Rectangle rec_series_opponent, rec_series_me;
	private Rectangle rec_series_icons, rec_series_icons_op;
	private TextureAtlas.AtlasRegion icon_win, icon_lose, img_button_bg, img_button_large_bg_red, img_button_large_bg, img_button_large_bg_green;
	// helper var
	private boolean animdone;
	private boolean everythingright;

	// Rectangles
	private Rectangle rect_result;

	/**
	 * An offline series holds twice as many games as an online one: 10 against 5.
	 */
	private static final int OFFLINE_SERIES_MAX = 10;
	public static final int ONLINE_SERIES_MAX = 5;
	// In welchem Gamemodus befinden wir uns gerade
	public GameModi gamemodi;// Gamemodi
	private Rectangle rect_boni;
	/**TextObject´s*/
	private TextObject txt_boni;
	private boolean anim_show_ingameSeries;
	/**
	 * The time attack limit is six times the normal one: 120 against 20.
	 */
	public static final float TIME_DURATION = 20;
	public static final float TIMEATTACK_DURATION = 120;
	private static final float TIME_TO_START = 60;
	private boolean hostCalculated = false;

	public static Preferences prefs;
	private final static int MIN_ANIMES_CHOOSED = 4;

	// Spielkontrolle
	/**
	 * Must be non-null before createShopItems runs, since that method works on its shopitems list
	 * directly.
	 */
	private Shop shop;
	// Game Variables
	private int PlayerCoins;
	private Item itemToBuy;
	// Buffer für kaufbares Item
	/**
	 * Stays null until an item is chosen; while null, the buy button ignores taps.
	 *
	 * Item that the BUYITEM dialog asks about; it is read each time that dialog is built.
	 */
	private Item itemToBuyTemp;// a temporary item

	private int avatar_shop_imgID_lips;
	private int avatar_shop_imgID_nose;
	private int avatar_shop_imgID_eyes;
	private int avatar_shop_imgID_hair;
	private int avatar_shop_imgID_brow;
	private int avatar_shop_imgID_extra;
	private int avatar_shop_imgID_clothes;
	private int avatar_shop_imgID_base;
	private int avatar_shop_imgID_hat;

	protected Anime choosedAnime;// Das gewählte Anime

	private DialogType act_dialogtype;
	// booleans
	private boolean show_dialog;
	/** Online variables*/
	private boolean inOnlineGame;
	private boolean modifiyGame; // Nur erlaubte Animes zur Auswahl stellen
	
	/**
	 * Random has no toggle button in createConfigButtons, so the player cannot switch it on or off
	 * here.
	 *
	 * Reordering these constants does not change getAnimeIndex, which matches by name.
	 */
	public enum Anime {
		Dragonball, Naruto, OnePiece, FairyTail, Bleach, AttackOnTitan, Conan, Random, DeathNote, Digimon, YuGiOh, CodeGeass, SwordArtOnline, Elfenlied, Pokemon, SuperKickers2006, InuYasha, Beyblade, HunterXHunter, KurokoNoBasuke, GuiltyCrown
	}

	/**
	 * MINANIMES is shown when a toggle would leave fewer than four animes allowed.
	 */
	public enum DialogType {
		ONLINEGIVEUP, OFFLINEGIVEUP, STARTANIME, SHUTDOWN, SHOW_GAMEMODI, GIVEUPTOSHOWINVITATION, SPOILERWARNING, NOCORRESPONDS, OPPONENTOLDVERSION, MINANIMES, BUYITEM, NOTENOUGHCOINS
	}

	/**
	 * The GameModus enum declares a set of values that represent each game mode.
	 *
	 * Both Timeattack modes end in GameState.TimeAttackResult, and timeattack1 decides which
	 * leaderboard the result screen opens.
	 */
	public enum GameModi {
		NORMAL, TIMEATTACK, INAROW, TIMEATTACK2
	}
	
	/**
	 * The GameState enum declares a set of values that represent the state of the game.
	 *
	 */
	public enum GameState {
		StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, MainMenu, AvatarConfig, Shop, ShopButtons,

		// Fragenkategorien
		Riddles,

		// subcategory
		RiddlesOP, RiddlesNar, RiddlesDB
	}
	
	/**
	 * The RoundStatus enum declares a set constants that represent the final status in a game.<br>
	 * <br>
	 *
	 * WIN: You won the game LOSE: You lost the game TIE: Both players have the same score
	 *
	 * Only the numeric codes 1 to 3 written in saveGame are persisted, never the enum names.
	 */
	public enum RoundStatus {
		WIN, LOSE, TIE
	}

	/**
	 * Keys and values are boxed. Lookups compare Integer values, and get returns null rather than
	 * 0 for a missing key.
	 */
	HashMap<Integer, Integer> animeVersionKombination = new HashMap<Integer, Integer>();
	List<Anime> animeList = new ArrayList<Anime>(); // Animes, aus denen im normalen Spiel gewählt wird

	/**
	 * Primitive boolean arrays start all false, unlike the boxed Boolean arrays further down.
	 */
	public boolean[] animeAllowedOpponent;
	// Anime-Auswahl
	public boolean[] animeAllowed;
	// Index i steht für den Anime mit der ID i + 1
	public boolean[] animeAllowedInThisGame;

	private int max_Riddles = 2;
	private byte index_Riddles_OnePiece = 0;
	private byte index_Riddles_Naruto = 1;
	private byte index_Riddles_Dragonball = 2; 
	private boolean[][] solved_Riddles;

	private int FPS_VALUE = 30;
	/**
	 * Power-saving mode flag, toggled only by btn_slowFPS in the code shown. Its default of false
	 * makes that button start red.
	 */
	private boolean slowFPS = false;
	private boolean renderHighFPS = false; //FOR HIGHER FPS
	
	private Rectangle avatar_op_rec;

	// REFERENCE ON PLATFORM BASED FEATURES
	// platform specific stuff
	/// platfrom interface
	/**
	 * Every online button checks getSignedIn first and falls back to Login.
	 */
	private GoogleInterface platformInterface;
	// network state with the match values of the opponent and me
	/**
	 * Supplies the per-round finished flags for both players.
	 *
	 * bInvitation and bMultiplayer on this object are read and written by the button listeners
	 * below.
	 */
	NetworkEngine netengine; // Netzwerk
	// Klasse für FontAtlas
	private FontAtlas fontatlas;
	private int temp; // Hilfsvariable

	/**
	 * Die Leaderboard-Codes
	 *
	 * Leaderboard ids by index: 2 is read on the InARow result, 1 and 3 on the Timeattack
	 * result. The array therefore needs at least four entries before the highscore button is
	 * tapped.
	 */
	public String[] leaderboardcode;
	/**
	 * Highscore-Feld, MAX_ANIMES + 3 Einträge
	 *
	 * This is public and read directly for the main menu score labels.
	 */
	public long[] highscore; 		// 	Higscoring of all game modis
	public String[] achievementcode;
	/**  IDs der Online-Fragen  */
	public int[] onlineQuestionsIDs;
	
	/**
	 * Names of the recent series, an empty name means the slot is not drawn
	 */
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

	/**
	 * Outcome per recent series slot. It is read only when the matching name is non-empty.
	 */
	private RoundStatus seriesWon1;
	private RoundStatus seriesWon2;
	private RoundStatus seriesWon3;
	private RoundStatus seriesWon4;
	private RoundStatus seriesWon5;
	private RoundStatus seriesWon6;
	
	/**
	 * Boxed Boolean elements start as null, not false, once the array is created. Each slot must
	 * be set before it is read as a boolean, because unboxing a null element throws
	 * NullPointerException.
	 *
	 * result of every question of the offline series
	 * Boolean values: false = answered wrong,  true = answered right
	 */
	private Boolean [] b_series_offline;
	
	private TextObject seriesCaption;
	
	// List for Positions and Text of the results of the series on offline game
	private TextObject[] series_text;
	private TextObject[] seriesNames;
	private TextObject[] seriesText;

	public Anime[] onlineAnimesChoosed;
	/**
	 * Per round and question: true if answered right, false if wrong, null if not answered yet
	 *
	 * Boxed entries start as null until startOnlineGame sets the first 5x5 to false.
	 *
	 * result of every question of every match in the online series
	 *  true = answered right, false = answered wrong
	 */
	public Boolean [][] b_series_online_me;
	public Boolean [][] b_series_online_opponent;
	public int[] ratio;				//	0 = richtige Antworten, 1 = falsche Antworten, 3 = Matches gewonnen, 4 = Matches unentschieden, 5 = Matches verloren

	// Statistics screen elements
	/**
	 * Positions for the three statistics panels and for the entries shown in them.
	 */
	private Rectangle[] rec_statistics_bg;
	private TextObject[] statsCaption;
	private Rectangle[] rec_Stats_Bg;
	private TextObject[] statsTitel;
	private TextObject[] statsText;
	/**
	 * One caption background per statistics panel, so at least three are needed.
	 */
	private Rectangle[] rec_statistics_caption_bg;

	/** timers*/
	public float timeattack_time = TIMEATTACK_DURATION;
	private float normal_time = TIME_DURATION;
	private float time_to_start_game = TIME_TO_START;
	/**
	 * Gates the four answer listeners; while it is true, answer taps are ignored.
	 */
	protected boolean alreadyAnswered = false;

	// Values used to decide which player hosts an online match
	// Zufallszahl zur Bestimmung des Hosts
	private int hostRandomNumber = (int)(Math.random() * 100) + 1;
	/**
	 * 0 lies outside 1..100, so it never equals a drawn number.
	 */
	private int OpponentHostRndNo = 0; // Oponent's Random Number
	public int GAME_VERSION_TO_USE = GAME_VERSION;

	private int lastRnd1 = 0;
	private int lastRnd2 = 3;
	private int lastRnd3 = 6;

	private String[] lieblingsanime;
	private int[] lieblingsanimeAmount;
	private int[] amountPlayedAnime;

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
        ppuX = width / DISPLAY_IMAGE_X;
        ppuY = height  / DISPLAY_IMAGE_Y;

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
        loadAvatarImgs();
        loadButtons();

        loadTextobjects();
        updateAnimeStats();

        velocity_anim_btns_x = getX(1500);
        velocity_anim_btns_y = getY(1000);

        // Boolean wrapper arrays start with null elements. The offline array is never filled here,
        // so unboxing one of its entries would throw.
        b_series_offline = new Boolean[OFFLINE_SERIES_MAX];
        b_series_online_me = new Boolean[5][5];
        b_series_online_opponent = new Boolean[5][5];

        // The online grids are filled with false so their entries can be unboxed safely.
        for (int i = 0; i < 5; i++)
            for ( int o = 0; o < 5; o++) {
                b_series_online_me[i][o] = false;
                b_series_online_opponent[i][o] = false;
            }

        series_text = new TextObject[OFFLINE_SERIES_MAX];

        curr_match_online = 1;

        hostCalculated = false;

        avatar_rec = new Rectangle(getX(50), getY(950), getX(192), getY(192));
        // Mirror of avatar_rec: 242 = 50 + 192, so the right edge sits getX(50) from the screen
        // edge.
        avatar_op_rec = new Rectangle(width - getX(242), getY(950), getX(192), getY(192));
        // Subtracting half the width (96 of 192) centres the rectangle horizontally.
        shop_avatar_rec = new Rectangle(width/2 - getX(96), getY(1000), getX(192), getY(192));
    }

	/**
	 * Rebuilds the whole catalogue in a fixed order: base, brow, clothes, extra, eyes, hair, hats,
	 * lips, nose. Within each type the ids run 0 to n-1 without gaps, and the region name is the
	 * id plus one. For example, id 0 uses "brow1" and id 11 uses "brow12". Ids repeat across
	 * types, so only type and id together pick out one item. The third argument is true exactly
	 * where the last argument is 0, and the sixth argument is always 1. In all, 174 items are
	 * added.
	 */
	private void createShopItems(){
		// base
		shop.shopitems.clear();
		// Only two base entries, ids 0 and 1, both with last argument 0.
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Base, true, false, atlas.findRegion("base1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Base, true, false, atlas.findRegion("base2"),1, 0));
		// Each cap must equal the count added just above it. Adding or removing an entry in a
		// block means changing the cap that follows.
		MAX_BASE_SPRITES = 2;
		// brow
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Brow, true, false, atlas.findRegion("brow1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Brow, true, false, atlas.findRegion("brow2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Brow, true, false, atlas.findRegion("brow3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Brow, true, false, atlas.findRegion("brow4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow5"),1, 100));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow6"),1, 100));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow7"),1, 100));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow8"),1, 100));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow9"),1, 100));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow10"),1, 100));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow11"),1, 100));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow12"),1, 100));
		MAX_BROW_SPRITES = 12;
		// clothes
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Clothes, true, false, atlas.findRegion("c1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Clothes, true, false, atlas.findRegion("c2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Clothes, true, false, atlas.findRegion("c3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Clothes, true, false, atlas.findRegion("c4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c5"),1, 200));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c6"),1, 200));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c7"),1, 200));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c8"),1, 200));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c9"),1, 200));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c10"),1, 500));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c11"),1, 500));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c12"),1, 500));
		shop.shopitems.add(new Item(12, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c13"),1, 500));
		shop.shopitems.add(new Item(13, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c14"),1, 500));
		shop.shopitems.add(new Item(14, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c15"),1, 500));
		shop.shopitems.add(new Item(15, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c16"),1, 1000));
		shop.shopitems.add(new Item(16, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c17"),1, 1000));
		shop.shopitems.add(new Item(17, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c18"),1, 1000));
		shop.shopitems.add(new Item(18, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c19"),1, 1000));
		shop.shopitems.add(new Item(19, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c20"),1, 1000));
		MAX_CLOTHES_SPRITES = 20;
		// extra
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Extra, true, false, atlas.findRegion("ex1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex2"),1, 100));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex3"),1, 100));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex4"),1, 100));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex5"),1, 200));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex6"),1, 200));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex7"),1, 500));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex8"),1, 500));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex9"),1, 500));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex10"),1, 1000));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex11"),1, 1000));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex12"),1, 1000));
		shop.shopitems.add(new Item(12, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex13"),1, 1000));

		// Thirteen entries, ids 0 to 12, which is more than the field's starting value of 8.
		MAX_EXTRAS_SPRITES = 13;
		// eyes
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Eyes, true, false, atlas.findRegion("eye1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Eyes, true, false, atlas.findRegion("eye2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Eyes, true, false, atlas.findRegion("eye3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Eyes, true, false, atlas.findRegion("eye4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Eyes, true, false, atlas.findRegion("eye5"),1, 0));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye6"),1, 100));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye7"),1, 100));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye8"),1, 100));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye9"),1, 100));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye10"),1, 100));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye11"),1, 100));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye12"),1, 100));
		shop.shopitems.add(new Item(12, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye13"),1, 100));
		shop.shopitems.add(new Item(13, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye14"),1, 500));
		shop.shopitems.add(new Item(14, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye15"),1, 500));
		shop.shopitems.add(new Item(15, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye16"),1, 500));
		shop.shopitems.add(new Item(16, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye17"),1, 500));
		shop.shopitems.add(new Item(17, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye18"),1, 500));
		shop.shopitems.add(new Item(18, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye19"),1, 500));
		shop.shopitems.add(new Item(19, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye20"),1, 500));
		shop.shopitems.add(new Item(20, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye21"),1, 500));
		shop.shopitems.add(new Item(21, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye22"),1, 500));
		shop.shopitems.add(new Item(22, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye23"),1, 1000));
		shop.shopitems.add(new Item(23, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye24"),1, 1000));
		shop.shopitems.add(new Item(24, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye25"),1, 1000));
		shop.shopitems.add(new Item(25, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye26"),1, 1000));
		shop.shopitems.add(new Item(26, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye27"),1, 1000));
		shop.shopitems.add(new Item(27, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye28"),1, 1000));
		shop.shopitems.add(new Item(28, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye29"),1, 1000));
		shop.shopitems.add(new Item(29, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye30"),1, 1000));
		shop.shopitems.add(new Item(30, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye31"),1, 1000));
		shop.shopitems.add(new Item(31, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye32"),1, 1000));
		shop.shopitems.add(new Item(32, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye33"),1, 1000));
		shop.shopitems.add(new Item(33, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye34"),1, 1000));
		shop.shopitems.add(new Item(34, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye35"),1, 1000));
		shop.shopitems.add(new Item(35, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye36"),1, 1000));
		shop.shopitems.add(new Item(36, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye37"),1, 1000));
		// Thirty-seven entries, ids 0 to 36, which is more than the starting value of 31.
		MAX_EYES_SPRITES = 37;
		// hair
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Hair, true, false, atlas.findRegion("hair1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Hair, true, false, atlas.findRegion("hair2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Hair, true, false, atlas.findRegion("hair3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Hair, true, false, atlas.findRegion("hair4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Hair, true, false, atlas.findRegion("hair5"),1, 0));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair6"),1, 200));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair7"),1, 200));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair8"),1, 200));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair9"),1, 200));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair10"),1, 200));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair11"),1, 200));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair12"),1, 200));
		shop.shopitems.add(new Item(12, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair13"),1, 500));
		shop.shopitems.add(new Item(13, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair14"),1, 500));
		shop.shopitems.add(new Item(14, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair15"),1, 500));
		shop.shopitems.add(new Item(15, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair16"),1, 500));
		shop.shopitems.add(new Item(16, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair17"),1, 500));
		shop.shopitems.add(new Item(17, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair18"),1, 500));
		shop.shopitems.add(new Item(18, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair19"),1, 500));
		shop.shopitems.add(new Item(19, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair20"),1, 500));
		shop.shopitems.add(new Item(20, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair21"),1, 500));
		shop.shopitems.add(new Item(21, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair22"),1, 500));
		shop.shopitems.add(new Item(22, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair23"),1, 1000));
		shop.shopitems.add(new Item(23, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair24"),1, 1000));
		shop.shopitems.add(new Item(24, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair25"),1, 1000));
		shop.shopitems.add(new Item(25, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair26"),1, 1000));
		shop.shopitems.add(new Item(26, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair27"),1, 1000));
		shop.shopitems.add(new Item(27, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair28"),1, 1000));
		shop.shopitems.add(new Item(28, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair29"),1, 1000));
		shop.shopitems.add(new Item(29, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair30"),1, 1000));
		shop.shopitems.add(new Item(30, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair31"),1, 1000));
		shop.shopitems.add(new Item(31, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair32"),1, 1000));
		shop.shopitems.add(new Item(32, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair33"),1, 1000));
		shop.shopitems.add(new Item(33, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair34"),1, 1000));
		shop.shopitems.add(new Item(34, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair35"),1, 1000));
		shop.shopitems.add(new Item(35, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair36"),1, 1000));
		shop.shopitems.add(new Item(36, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair37"),1, 1000));
		shop.shopitems.add(new Item(37, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair38"),1, 1000));
		shop.shopitems.add(new Item(38, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair39"),1, 1000));
		shop.shopitems.add(new Item(39, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair40"),1, 1000));
		shop.shopitems.add(new Item(40, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair41"),1, 1000));
		shop.shopitems.add(new Item(41, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair42"),1, 1000));
		shop.shopitems.add(new Item(42, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair43"),1, 1000));
		shop.shopitems.add(new Item(43, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair44"),1, 1000));
		shop.shopitems.add(new Item(44, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair45"),1, 1000));
		shop.shopitems.add(new Item(45, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair46"),1, 1000));
		shop.shopitems.add(new Item(46, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair47"),1, 1000));
		shop.shopitems.add(new Item(47, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair48"),1, 1000));
		// Forty-eight entries, ids 0 to 47, which is more than the starting value of 33.
		MAX_HAIR_SPRITES = 48;
		// hats
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Hat, true, false, atlas.findRegion("hat1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat2"),1, 100));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat3"),1, 100));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat4"),1, 100));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat5"),1, 500));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat6"),1, 500));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat7"),1, 1000));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat8"),1, 1000));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat9"),1, 1000));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat10"),1, 1000));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat11"),1, 1000));
		// Eleven entries, ids 0 to 10, which is fewer than the starting value of 14.
		MAX_HATS_SPRITES = 11;
		// lips
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Lips, true, false, atlas.findRegion("lip1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Lips, true, false, atlas.findRegion("lip2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Lips, true, false, atlas.findRegion("lip3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Lips, true, false, atlas.findRegion("lip4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip5"),1, 200));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip6"),1, 200));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip7"),1, 200));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip8"),1, 200));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip9"),1, 200));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip10"),1, 200));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip11"),1, 200));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip12"),1, 200));
		shop.shopitems.add(new Item(12, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip13"),1, 200));
		shop.shopitems.add(new Item(13, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip14"),1, 500));
		shop.shopitems.add(new Item(14, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip15"),1, 500));
		shop.shopitems.add(new Item(15, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip16"),1, 500));
		shop.shopitems.add(new Item(16, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip17"),1, 500));
		shop.shopitems.add(new Item(17, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip18"),1, 500));
		shop.shopitems.add(new Item(18, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip19"),1, 500));
		shop.shopitems.add(new Item(19, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip20"),1, 500));
		shop.shopitems.add(new Item(20, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip21"),1, 500));
		shop.shopitems.add(new Item(21, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip22"),1, 500));
		shop.shopitems.add(new Item(22, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip23"),1, 500));
		// Twenty-three entries, ids 0 to 22, which is more than the starting value of 17.
		MAX_LIPS_SPRITES = 23;
		// nose
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose5"),1, 0));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose6"),1, 0));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose7"),1, 0));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose8"),1, 0));
		// Matches the starting value of 8, as the brow and clothes caps also do.
		MAX_NOSE_SPRITES = 8;
	}

    /**
     * Needs the static atlas to be assigned first. findRegion returns null for a name the atlas
     * lacks, so a renamed region only fails later when it is drawn.
     */
    private void loadTextures(){
        img_background = atlas.findRegion("background");
        img_start_screen_upper_layer = atlas.findRegion("startscreen-upper-layer");
        img_button_bg = atlas.findRegion("button-bg");
        button_width_normal = getX(285f);
        button_height_normal = getY(97f);
        button_width_big = getX(600f);
        button_height_big = getY(97f);
        offline_series_top_y = getY(1000f);
        img_button_large_bg = atlas.findRegion("button-large-bg");
        img_button_large_bg_green = atlas.findRegion("button-large-bg-green");
        img_button_large_bg_red = atlas.findRegion("button-large-bg-red");
        img_header = atlas.findRegion("header");
        img_match_bar_left = atlas.findRegion("match-left-bar");
        img_match_bar_right = atlas.findRegion("match-right-bar");
        icon_win = atlas.findRegion("series-icon-right");
        icon_lose = atlas.findRegion("series-icon-false");
        img_series_bg = atlas.findRegion("series-bg");
        img_time_bg = atlas.findRegion("time-bg");
        img_time_fill_bg = atlas.findRegion("time-fill-bg");
        icon_round_win = atlas.findRegion("round-win-icon");
        icon_round_lose = atlas.findRegion("round-lose-icon");
        img_series_games_bg_won = atlas.findRegion("series-won");
        img_series_games_bg_lose = atlas.findRegion("series-lose");
        img_series_games_bg_tie = atlas.findRegion("series-tie");
        img_series_games_bg = atlas.findRegion("question-bg-2");
        img_series_games_caption_bg = atlas.findRegion("question-bg");
        img_stats_bg = atlas.findRegion("statistics-bg");
        img_face_border = atlas.findRegion("border-face");
        img_no_item_left = atlas.findRegion("no-items-left");
        img_txt_bg = atlas.findRegion("text-bg");
    }

    /**
     * Needs fontatlas and rec_txt_challenge to be set first.
     */
    private void loadTextobjects(){
        textObject = fontatlas.getTextForRect("Herausfordern", rec_txt_challenge,
                "nirm", 1f, 1f, 1f, 1f, getY(5f), FontAtlas.Alignment.TOP_CENTER);
    }

    /**
     * Writes every stat, the avatar, the coins and the shop purchases to prefs, then stores their
     * checksum. netengine.playerME and shop must be set, and animeAllowed must hold at least
     * MAX_ANIMES entries.
     */
    private void saveGame() {
        prefs.putInteger("highscorediff1", 1);
        for (int n = 0; n < highscore.length; n++) {
            prefs.putLong("highscore" + n, highscore[n]);
        }
        for (int n = 0; n < MAX_ANIMES; n++) {
            prefs.putBoolean("allowed" + n, animeAllowed[n]);
        }
        prefs.putString("seriesName1", seriesName1);
        prefs.putString("seriesName2", seriesName2);
        prefs.putString("seriesName3", seriesName3);
        prefs.putString("seriesName4", seriesName4);
        prefs.putString("seriesName5", seriesName5);
        prefs.putString("seriesName6", seriesName6);
        // Status codes are fixed as WIN=1, TIE=2, LOSE=3 and do not depend on enum order. A null
        // status writes nothing, so the previously stored code for that slot remains.
        if(seriesWon1 != null) {
            if(seriesWon1.equals(RoundStatus.WIN)){
                prefs.putInteger("seriesWon1", 1);
            } else if(seriesWon1.equals(RoundStatus.TIE)){
                prefs.putInteger("seriesWon1", 2);
            } else if(seriesWon1.equals(RoundStatus.LOSE)){
                prefs.putInteger("seriesWon1", 3);
            }
        }
        if(seriesWon2 != null ) {
            if (seriesWon2.equals(RoundStatus.WIN)) {
                prefs.putInteger("seriesWon2", 1);
            } else if (seriesWon2.equals(RoundStatus.TIE)) {
                prefs.putInteger("seriesWon2", 2);
            } else if (seriesWon2.equals(RoundStatus.LOSE)) {
                prefs.putInteger("seriesWon2", 3);
            }
        }
        if(seriesWon3 != null) {
            if (seriesWon3.equals(RoundStatus.WIN)) {
                prefs.putInteger("seriesWon3", 1);
            } else if (seriesWon3.equals(RoundStatus.TIE)) {
                prefs.putInteger("seriesWon3", 2);
            } else if (seriesWon3.equals(RoundStatus.LOSE)) {
                prefs.putInteger("seriesWon3", 3);
            }
        }
        if(seriesWon4 != null) {
            if (seriesWon4.equals(RoundStatus.WIN)) {
                prefs.putInteger("seriesWon4", 1);
            } else if (seriesWon4.equals(RoundStatus.TIE)) {
                prefs.putInteger("seriesWon4", 2);
            } else if (seriesWon4.equals(RoundStatus.LOSE)) {
                prefs.putInteger("seriesWon4", 3);
            }
        }
        if(seriesWon5 != null) {
            if (seriesWon5.equals(RoundStatus.WIN)) {
                prefs.putInteger("seriesWon5", 1);
            } else if (seriesWon5.equals(RoundStatus.TIE)) {
                prefs.putInteger("seriesWon5", 2);
            } else if (seriesWon5.equals(RoundStatus.LOSE)) {
                prefs.putInteger("seriesWon5", 3);
            }
        }
        if(seriesWon6 != null) {
            if (seriesWon6.equals(RoundStatus.WIN)) {
                prefs.putInteger("seriesWon6", 1);
            } else if (seriesWon6.equals(RoundStatus.TIE)) {
                prefs.putInteger("seriesWon6", 2);
            } else if (seriesWon6.equals(RoundStatus.LOSE)) {
                prefs.putInteger("seriesWon6", 3);
            }
        }
        prefs.putInteger("highscoreTimeAttack", highscoreTimeAttack);
        prefs.putInteger("highscoreTimeAttack2", highscoreTimeAttack2);
        prefs.putInteger("highscoreInARow", highscoreInARow);
        prefs.putString("seriesText1", seriesText1);
        prefs.putString("seriesText2", seriesText2);
        prefs.putString("seriesText3", seriesText3);
        prefs.putString("seriesText4", seriesText4);
        prefs.putString("seriesText5", seriesText5);
        prefs.putString("seriesText6", seriesText6);
        for (int n = 0; n < this.lieblingsanime.length; n++) {
            prefs.putString("lieblingsanime" + n, lieblingsanime[n]);
            prefs.putInteger("lieblingsanimeAmount" + n, lieblingsanimeAmount[n]);
        }
        for (int n = 0; n < ratio.length; n++) {
            prefs.putInteger("ratio" + n, ratio[n]);
        }
        for (int n = 0; n < amountPlayedAnime.length; n++) {
            prefs.putInteger("amountPlayedAnime" + n, amountPlayedAnime[n]);
        }
        prefs.putBoolean("slowFPS", slowFPS);

        prefs.putInteger("INDEX_BASE_SPRITE", netengine.playerME.INDEX_BASE_SPRITE);
        prefs.putInteger("INDEX_BROW_SPRITE", netengine.playerME.INDEX_BROW_SPRITE);
        prefs.putInteger("INDEX_CLOTHES_SPRITE", netengine.playerME.INDEX_CLOTHES_SPRITE);
        prefs.putInteger("INDEX_EXTRAS_SPRITE", netengine.playerME.INDEX_EXTRAS_SPRITE);
        prefs.putInteger("INDEX_EYES_SPRITE", netengine.playerME.INDEX_EYES_SPRITE);
        prefs.putInteger("INDEX_HAIR_SPRITE", netengine.playerME.INDEX_HAIR_SPRITE);
        prefs.putInteger("INDEX_HATS_SPRITE", netengine.playerME.INDEX_HATS_SPRITE);
        prefs.putInteger("INDEX_LIPS_SPRITE", netengine.playerME.INDEX_LIPS_SPRITE);
        prefs.putInteger("INDEX_NOSE_SPRITE", netengine.playerME.INDEX_NOSE_SPRITE);

        prefs.putInteger("i_sprite_base", i_sprite_base);
        prefs.putInteger("i_sprite_brow", i_sprite_brow);
        prefs.putInteger("i_sprite_clothes", i_sprite_clothes);
        prefs.putInteger("i_sprite_extras", i_sprite_extras);
        prefs.putInteger("i_sprite_eyes", i_sprite_eyes);
        prefs.putInteger("i_sprite_hair", i_sprite_hair);
        prefs.putInteger("i_sprite_hats", i_sprite_hats);
        prefs.putInteger("i_sprite_lips", i_sprite_lips);
        prefs.putInteger("i_sprite_nose", i_sprite_nose);

        prefs.putInteger("PlayerCoins", PlayerCoins);

        // The key joins type and id as "item" + type + "id" + id, e.g. "item2id5" for type 2 and
        // id 5. loadGame reads the same key, so both places must change together.
        for(Item item : shop.shopitems){
            prefs.putBoolean("item" + item.type + "id" + item.id, item.purchased);
        }

        // checksum over the saved values, stored under "c"
        int checksum = calcChecksum();
        prefs.putInteger("c", checksum);
        // Preferences values are only persisted once flushed; without this call the puts above
        // stay in memory.
        prefs.flush();
    }

    /**
     * Plain sum of the persisted stats, so it is independent of the order of the values. Example:
     * highscore {120, 80}, highscoreTimeAttack 15, ratio {4, 2}, amountPlayedAnime {3}, slowFPS
     * false, 50 coins, sprite indexes summing to 7 and one purchased item with id 5 give 200 + 15
     * + 6 - 3 - 1 + 50 + 7 + 5 = 279.
     */
    private int calcChecksum(){
        int checksum = 0;
        for(int n=0; n<highscore.length; n++){
            // Compound assignment narrows each long highscore to int, so only its low 32 bits
            // count: a score of 4294967396 adds the same as 100, and the running sum wraps on
            // overflow instead of failing.
            checksum += highscore[n];
        }
        checksum += highscoreTimeAttack;
        checksum += highscoreTimeAttack2;
        checksum += highscoreInARow;

        for(int n=0; n<ratio.length; n++){
            checksum += ratio[n];
        }
        for(int n=0; n<amountPlayedAnime.length; n++){
            // Play counts are subtracted rather than added, so changing this sign changes every
            // stored checksum.
            checksum -= amountPlayedAnime[n];
        }
        // The flag adds +1 or -1, so both settings affect the sum.
        if(slowFPS){
            checksum++;
        } else {
            checksum--;
        }
        checksum += PlayerCoins;
        checksum += netengine.playerME.INDEX_BASE_SPRITE;
        checksum += netengine.playerME.INDEX_BROW_SPRITE;
        checksum += netengine.playerME.INDEX_CLOTHES_SPRITE;
        checksum += netengine.playerME.INDEX_EXTRAS_SPRITE;
        checksum += netengine.playerME.INDEX_EYES_SPRITE ;
        checksum += netengine.playerME.INDEX_HAIR_SPRITE ;
        checksum += netengine.playerME.INDEX_HATS_SPRITE ;
        checksum += netengine.playerME.INDEX_LIPS_SPRITE;
        checksum += netengine.playerME.INDEX_NOSE_SPRITE ;

        // Only purchased items count, and an item with id 0 leaves the sum unchanged.
        for(Item item : shop.shopitems){
            if(item.purchased) {
                checksum += item.id;
            }
        }

        return checksum;
    }

    /**
     * Restores the state written by saveGame. highscore, ratio, amountPlayedAnime, lieblingsanime
     * and lieblingsanimeAmount must already be allocated, because their lengths decide which keys
     * are read. animeAllowed is reallocated here with MAX_ANIMES entries.
     */
    private void loadGame() {
        animeAllowed = new boolean[MAX_ANIMES];
        for (int n = 0; n < MAX_ANIMES; n++) {
            // Series missing from prefs default to allowed.
            animeAllowed[n] = prefs.getBoolean("allowed" + n, true);
        }
        for (int n = 0; n < highscore.length; n++) {
            highscore[n] = prefs.getLong("highscore" + n, 0);
        }
        // Only the first two highscores are clamped at zero, so highscore needs at least two
        // entries.
        if (highscore[1] < 0) {
            highscore[1] = 0;
        }
        if (highscore[0] < 0) {
            highscore[0] = 0;
        }
        for (int n = 0; n < ratio.length; n++) {
            ratio[n] = prefs.getInteger("ratio" + n, 0);
        }
        for (int n = 0; n < amountPlayedAnime.length; n++) {
            amountPlayedAnime[n] = prefs.getInteger("amountPlayedAnime" + n, 0);
        }
        highscoreTimeAttack = prefs.getInteger("highscoreTimeAttack", 0);
        highscoreTimeAttack2 = prefs.getInteger("highscoreTimeAttack2", 0);
        highscoreInARow = prefs.getInteger("highscoreInARow", 0);
        seriesName1 = prefs.getString("seriesName1", "");
        seriesName2 = prefs.getString("seriesName2", "");
        seriesName3 = prefs.getString("seriesName3", "");
        seriesName4 = prefs.getString("seriesName4", "");
        seriesName5 = prefs.getString("seriesName5", "");
        seriesName6 = prefs.getString("seriesName6", "");

        PlayerCoins = prefs.getInteger("PlayerCoins", 0);

        // A missing key (0) or any code other than 1 to 3 leaves the field as it was before
        // loading.
        if(prefs.getInteger("seriesWon1",0) == 1){
            seriesWon1 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon1",0) == 2){
            seriesWon1 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon1",0) == 3){
            seriesWon1 = RoundStatus.LOSE;
        }

        if(prefs.getInteger("seriesWon2", 0) == 1){
            seriesWon2 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon2", 0) == 2){
            seriesWon2 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon2", 0) == 3){
            seriesWon2 = RoundStatus.LOSE;
        }

        if(prefs.getInteger("seriesWon3", 0) == 1){
            seriesWon3 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon3", 0) == 2){
            seriesWon3 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon3", 0) == 3){
            seriesWon3 = RoundStatus.LOSE;
        }

        if(prefs.getInteger("seriesWon4", 0) == 1){
            seriesWon4 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon4", 0) == 2){
            seriesWon4 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon4", 0) == 3){
            seriesWon4 = RoundStatus.LOSE;
        }

        if(prefs.getInteger("seriesWon5", 0) == 1){
            seriesWon5 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon5", 0) == 2){
            seriesWon5 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon5", 0) == 3){
            seriesWon5 = RoundStatus.LOSE;
        }

        if(prefs.getInteger("seriesWon6", 0) == 1){
            seriesWon6 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon6", 0) == 2){
            seriesWon6 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon6", 0) == 3){
            seriesWon6 = RoundStatus.LOSE;
        }

        seriesText1 = prefs.getString("seriesText1", "");
        seriesText2 = prefs.getString("seriesText2", "");
        seriesText3 = prefs.getString("seriesText3", "");
        seriesText4 = prefs.getString("seriesText4", "");
        seriesText5 = prefs.getString("seriesText5", "");
        seriesText6 = prefs.getString("seriesText6", "");

        slowFPS = prefs.getBoolean("slowFPS", false);

        for (int n = 0; n < lieblingsanime.length; n++) {
            // Favourites missing from prefs default to "Keiner" with an amount of 0.
            lieblingsanime[n] = prefs.getString("lieblingsanime" + n, "Keiner");
            lieblingsanimeAmount[n] = prefs.getInteger("lieblingsanimeAmount" + n, 0);
        }

        // Extras and hats default to index 0, all other parts to index 1. calcChecksum adds these
        // indexes, so changing a default changes the checksum of a fresh save.
        netengine.playerME.INDEX_BASE_SPRITE = prefs.getInteger("INDEX_BASE_SPRITE", 1);
        netengine.playerME.INDEX_BROW_SPRITE = prefs.getInteger("INDEX_BROW_SPRITE", 1);
        netengine.playerME.INDEX_CLOTHES_SPRITE = prefs.getInteger("INDEX_CLOTHES_SPRITE", 1);
        netengine.playerME.INDEX_EXTRAS_SPRITE = prefs.getInteger("INDEX_EXTRAS_SPRITE", 0);
        netengine.playerME.INDEX_EYES_SPRITE = prefs.getInteger("INDEX_EYES_SPRITE", 1);
        netengine.playerME.INDEX_HAIR_SPRITE = prefs.getInteger("INDEX_HAIR_SPRITE", 1);
        netengine.playerME.INDEX_HATS_SPRITE = prefs.getInteger("INDEX_HATS_SPRITE", 0);
        netengine.playerME.INDEX_LIPS_SPRITE = prefs.getInteger("INDEX_LIPS_SPRITE", 1);
        netengine.playerME.INDEX_NOSE_SPRITE = prefs.getInteger("INDEX_NOSE_SPRITE", 1);

        // Copied after playerME is loaded, so the act_sprite_* fields start equal to the stored
        // avatar.
        act_sprite_base = netengine.playerME.INDEX_BASE_SPRITE;
        act_sprite_brow = netengine.playerME.INDEX_BROW_SPRITE;
        act_sprite_clothes = netengine.playerME.INDEX_CLOTHES_SPRITE;
        act_sprite_extras = netengine.playerME.INDEX_EXTRAS_SPRITE;
        act_sprite_eyes = netengine.playerME.INDEX_EYES_SPRITE;
        act_sprite_hair = netengine.playerME.INDEX_HAIR_SPRITE;
        act_sprite_hats = netengine.playerME.INDEX_HATS_SPRITE;
        act_sprite_lips = netengine.playerME.INDEX_LIPS_SPRITE;
        act_sprite_nose = netengine.playerME.INDEX_NOSE_SPRITE;

        System.out.println("laod game: brown: " + act_sprite_brow);

        // An item already purchased in memory stays purchased even if its stored key is false or
        // absent; stored values can only add purchases.
        for(Item item : shop.shopitems){
            if(!item.purchased) {
                item.purchased = prefs.getBoolean("item" + item.type + "id" + item.id, false);
            }
        }

        // Runs after the purchase flags are loaded, so it sees the restored shop state.
        calcUseableItems();
    }

    /**
     * Layers the opponent avatar parts in a fixed order, each over the previous one. A null part
     * is skipped, so missing features leave lower layers visible.
     */
    private void drawAvatarOp() {
        if (img_base_sprite_op != null)
            batch.draw(img_base_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_lips_sprite_op != null)
            batch.draw(img_lips_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_nose_sprite_op != null)
            batch.draw(img_nose_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_extras_sprite_op != null)
            batch.draw(img_extras_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_eyes_sprite_op != null)
            batch.draw(img_eyes_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_brow_sprite_op != null)
            batch.draw(img_brow_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_hair_sprite_op != null)
            batch.draw(img_hair_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_clothes_sprite_op != null)
            batch.draw(img_clothes_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_hat_sprite_op != null)
            batch.draw(img_hat_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);

        // The frame is drawn last so it sits over every avatar part. It has no null check and must
        // be loaded.
        batch.draw(img_face_border, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
    }

    /**
     * The statistics arrays need at least nine entries, because indices up to 8 are read. Caption,
     * title and text objects are drawn at their own positions and are not placed by these
     * rectangles.
     */
    private void drawStatistics() {
        // Three caption bars, each followed by its statistics panel. The caption text is drawn
        // before the panel background.
        for (int i = 0; i < 3; i++) {
            batch.draw(img_series_games_caption_bg, rec_statistics_caption_bg[i].x, rec_statistics_caption_bg[i].y,
                    rec_statistics_caption_bg[i].width, rec_statistics_caption_bg[i].height);
            statsCaption[i].draw(batch, true, Color.BLACK);
            batch.draw(img_stats_bg, rec_statistics_bg[i].x, rec_statistics_bg[i].y, rec_statistics_bg[i].width, rec_statistics_bg[i].height);
        }


        // Each entry gets a won, lost or tie background, then a white title and black text on top.
        batch.draw(img_series_games_bg_won, rec_Stats_Bg[0].x, rec_Stats_Bg[0].y, rec_Stats_Bg[0].width, rec_Stats_Bg[0].height);
        statsTitel[0].draw(batch, true, Color.WHITE);
        statsText[0].draw(batch, true, Color.BLACK);
        batch.draw(img_series_games_bg_lose, rec_Stats_Bg[1].x, rec_Stats_Bg[1].y, rec_Stats_Bg[1].width, rec_Stats_Bg[1].height);
        statsTitel[1].draw(batch, true, Color.WHITE);
        statsText[1].draw(batch, true, Color.BLACK);
        batch.draw(img_series_games_bg_won, rec_Stats_Bg[3].x, rec_Stats_Bg[3].y, rec_Stats_Bg[3].width, rec_Stats_Bg[3].height);
        statsTitel[3].draw(batch, true, Color.WHITE);
        statsText[3].draw(batch, true, Color.BLACK);

        batch.draw(img_series_games_bg_tie, rec_Stats_Bg[4].x, rec_Stats_Bg[4].y, rec_Stats_Bg[4].width, rec_Stats_Bg[4].height);
        statsTitel[4].draw(batch, true, Color.WHITE);
        statsText[4].draw(batch, true, Color.BLACK);


        batch.draw(img_series_games_bg_lose, rec_Stats_Bg[5].x, rec_Stats_Bg[5].y, rec_Stats_Bg[5].width, rec_Stats_Bg[5].height);
        statsTitel[5].draw(batch, true, Color.WHITE);
        statsText[5].draw(batch, true, Color.BLACK);

        for (int i = 6; i < 9; i++) {
            batch.draw(img_series_games_bg_won, rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, rec_Stats_Bg[i].width, rec_Stats_Bg[i].height);
            statsTitel[i].draw(batch, true, Color.WHITE);
            statsText[i].draw(batch, true, Color.BLACK);
        }

    }

    /**
     * Six fixed slots, one per recent series. Slot N uses seriesNames[N-1] and seriesText[N-1] and
     * its own rectangle.
     */
    private void drawOnlineSeries() {
        batch.draw(img_series_games_caption_bg, rec_siegesserie_caption_bg.x, rec_siegesserie_caption_bg.y, rec_siegesserie_caption_bg.width, rec_siegesserie_caption_bg.height);
        seriesCaption.draw(batch, true, Color.BLACK);
        // The shared caption and background are drawn even when every slot is empty.
        batch.draw(img_series_games_bg, rec_siegesserie_bg.x, rec_siegesserie_bg.y, rec_siegesserie_bg.width, rec_siegesserie_bg.height);

        //siegesserie 1
        if (!seriesName1.equals("")) {
            // When the name is non-empty the status must be non-null, or the switch throws. A
            // status other than WIN, LOSE or TIE draws no slot background, but the name and text
            // still appear.
            switch (seriesWon1) {
                case WIN:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_1_bg.x, rec_siegesserie_1_bg.y, rec_siegesserie_1_bg.width, rec_siegesserie_1_bg.height);
                    break;
                case LOSE:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_1_bg.x, rec_siegesserie_1_bg.y, rec_siegesserie_1_bg.width, rec_siegesserie_1_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_1_bg.x, rec_siegesserie_1_bg.y, rec_siegesserie_1_bg.width, rec_siegesserie_1_bg.height);
                    break;
            }
            seriesNames[0].draw(batch, true, Color.WHITE);
            seriesText[0].draw(batch, true, Color.BLACK);
        }

        //siegesserie 2
        if (!seriesName2.equals("")) {
            switch (seriesWon2) {
                case WIN:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_2_bg.x, rec_siegesserie_2_bg.y, rec_siegesserie_2_bg.width, rec_siegesserie_2_bg.height);
                    break;
                case LOSE:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_2_bg.x, rec_siegesserie_2_bg.y, rec_siegesserie_2_bg.width, rec_siegesserie_2_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_2_bg.x, rec_siegesserie_2_bg.y, rec_siegesserie_2_bg.width, rec_siegesserie_2_bg.height);
                    break;
            }
            seriesNames[1].draw(batch, true, Color.WHITE);
            seriesText[1].draw(batch, true, Color.BLACK);
        }
        //siegesserie 3
        if (!seriesName3.equals("")) {
            switch (seriesWon3) {
                case WIN:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_3_bg.x, rec_siegesserie_3_bg.y, rec_siegesserie_3_bg.width, rec_siegesserie_3_bg.height);
                    break;
                case LOSE:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_3_bg.x, rec_siegesserie_3_bg.y, rec_siegesserie_3_bg.width, rec_siegesserie_3_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_3_bg.x, rec_siegesserie_3_bg.y, rec_siegesserie_3_bg.width, rec_siegesserie_3_bg.height);
                    break;
            }
            seriesNames[2].draw(batch, true, Color.WHITE);
            seriesText[2].draw(batch, true, Color.BLACK);
        }
        //siegesserie 4
        if (!seriesName4.equals("")) {
            switch (seriesWon4) {
                case WIN:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_4_bg.x, rec_siegesserie_4_bg.y, rec_siegesserie_4_bg.width, rec_siegesserie_4_bg.height);
                    break;
                case LOSE:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_4_bg.x, rec_siegesserie_4_bg.y, rec_siegesserie_4_bg.width, rec_siegesserie_4_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_4_bg.x, rec_siegesserie_4_bg.y, rec_siegesserie_4_bg.width, rec_siegesserie_4_bg.height);
                    break;
            }
            seriesNames[3].draw(batch, true, Color.WHITE);
            seriesText[3].draw(batch, true, Color.BLACK);
        }
//siegesserie 5
        if (!seriesName5.equals("")) {
            switch (seriesWon5) {
                case WIN:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_5_bg.x, rec_siegesserie_5_bg.y, rec_siegesserie_5_bg.width, rec_siegesserie_5_bg.height);
                    break;
                case LOSE:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_5_bg.x, rec_siegesserie_5_bg.y, rec_siegesserie_5_bg.width, rec_siegesserie_5_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_5_bg.x, rec_siegesserie_5_bg.y, rec_siegesserie_5_bg.width, rec_siegesserie_5_bg.height);
                    break;
            }
            seriesNames[4].draw(batch, true, Color.WHITE);
            seriesText[4].draw(batch, true, Color.BLACK);
        }
        //siegesserie 6
        if (!seriesName6.equals("")) {
            switch (seriesWon6) {
                case WIN:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_6_bg.x, rec_siegesserie_6_bg.y, rec_siegesserie_6_bg.width, rec_siegesserie_6_bg.height);
                    break;
                case LOSE:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_6_bg.x, rec_siegesserie_6_bg.y, rec_siegesserie_6_bg.width, rec_siegesserie_6_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_6_bg.x, rec_siegesserie_6_bg.y, rec_siegesserie_6_bg.width, rec_siegesserie_6_bg.height);
                    break;
            }
            seriesNames[5].draw(batch, true, Color.WHITE);
            seriesText[5].draw(batch, true, Color.BLACK);
        }
    }

    private void drawOnlineMatchResult() {
        // one bar per round for each player, stacked downwards
        for (int y = 0; y < 5; y++) {
            // Row y is shifted down by y times (bar height plus getY(10)). With a bar height of 60
            // and getY(10) of 10, row 2 sits 140 below row 0.
            batch.draw(img_match_bar_left, rec_match_bar.x, rec_match_bar.y - y * (rec_match_bar.height + getY(10)), rec_match_bar.width, rec_match_bar.height);
            // The opponent bar is right-aligned, so its left edge is the screen width minus the
            // bar width.
            batch.draw(img_match_bar_right, width - rec_match_bar.width, rec_match_bar.y - y * (rec_match_bar.height + getY(10)), rec_match_bar.width, rec_match_bar.height);
        }

        // Both result arrays and both finished arrays are read at indices 0..4. Each needs at
        // least five rounds of five questions.
        for (int y = 0; y < 5; y++) {
            // A player's answers for a round appear only once that player has finished it. Within
            // a finished round, null answers are left blank.
            if (netengine.playerME.finished[y]) {
                for (int x = 0; x < 5; x++) {
                    if (b_series_online_me[y][x] != null) {
                        // Icons start getX(10) from the bar's left edge and advance one icon width
                        // per question. Each is centred vertically on its bar row.
                        if (b_series_online_me[y][x])
                            batch.draw(icon_win, rec_match_bar.x + getX(10) + x * rec_series_icons.width, rec_match_bar.y + rec_match_bar.height / 2f - rec_series_icons.height / 2f - y * (rec_match_bar.height + getY(10)), rec_series_icons.width, rec_series_icons.height);
                        else
                            batch.draw(icon_lose, rec_match_bar.x + getX(10) + x * rec_series_icons.width, rec_match_bar.y + rec_match_bar.height / 2f - rec_series_icons.height / 2f - y * (rec_match_bar.height + getY(10)), rec_series_icons.width, rec_series_icons.height);
                    }
                }
            }
            if (netengine.opponent.finished[y]) {
                for (int x = 0; x < 5; x++) {
                    if (b_series_online_opponent[y][x] != null) {
                        if (b_series_online_opponent[y][x])
                            batch.draw(icon_win, width - rec_match_bar.width + getX(10) + x * rec_series_icons.width, rec_match_bar.y + rec_match_bar.height / 2f - rec_series_icons.height / 2f - y * (rec_match_bar.height + getY(10)), rec_series_icons.width, rec_series_icons.height);
                        else
                            batch.draw(icon_lose, width - rec_match_bar.width + getX(10) + x * rec_series_icons.width, rec_match_bar.y + rec_match_bar.height / 2f - rec_series_icons.height / 2f - y * (rec_match_bar.height + getY(10)), rec_series_icons.width, rec_series_icons.height);
                    }
                }
            }
            // Loop rows are 0-based but didIWinTheRound takes a 1-based round number.
            switch (didIWinTheRound(y + 1)) {
                case WIN:
                    // The round icon is placed from the bar width, not the bar x, just right of
                    // the left bar. It shares the row offset of the bars.
                    batch.draw(icon_round_win, rec_match_bar.width + getX(5), rec_match_bar.y + getY(5) - y * (rec_match_bar.height + getY(10)), rec_round_icons.width, rec_round_icons.height);
                    break;
                case LOSE:
                    batch.draw(icon_round_lose, rec_match_bar.width + getX(5), rec_match_bar.y + getY(5) - y * (rec_match_bar.height + getY(10)), rec_round_icons.width, rec_round_icons.height);
                    break;
                case TIE:
                    batch.draw(icon_round_win, rec_match_bar.width + getX(5), rec_match_bar.y + getY(5) - y * (rec_match_bar.height + getY(10)), rec_round_icons.width, rec_round_icons.height);
                    break;
            }
        }

        // Only the background colour depends on rightAnswer. The result text is drawn in black
        // either way.
        if (rightAnswer) {
            batch.draw(img_button_large_bg_green, rect_result.x, rect_result.y, rect_result.width, rect_result.height);
            text.draw(batch, true, Color.BLACK);
        } else {
            batch.draw(img_button_large_bg_red, rect_result.x, rect_result.y, rect_result.width, rect_result.height);
            text.draw(batch, true, Color.BLACK);
        }

        batch.draw(img_button_large_bg, rect_boni.x, rect_boni.y, rect_boni.width, rect_boni.height);
        txt_boni.draw(batch, true, Color.BLACK);
    }

	private void drawMatchScreen() {
		for (int i = 0; i < 5; i++) {
			// Each of the 5 rows sits one bar height plus a getY(10) gap below the previous one.
			// Every icon in a row uses the same offset.
			batch.draw(img_match_bar_left, rec_match_bar.x, rec_match_bar.y 
					- i * (rec_match_bar.height + getY(10)), rec_match_bar.width, rec_match_bar.height);

			batch.draw(img_match_bar_right, width - rec_match_bar.width, rec_match_bar.y
					- i * (rec_match_bar.height + getY(10)), rec_match_bar.width,
					rec_match_bar.height);
		}

		// curr_match_online is the 1-based current round, so only the rounds before it (y = 0 ..
		// curr_match_online - 2) are finished and get icons. Round 3 draws rows 0 and 1.
		for (int y = 0; y < curr_match_online - 1; y++) {
			loadIcons(onlineAnimesChoosed[y]);
			for (int i = 0; i < 5; i++) {
				// A null entry is a question not answered yet and is left blank.
				if (b_series_online_me[y][i] != null) {
					if (b_series_online_me[y][i] == true) {
						batch.draw(
								icon_win, 
								rec_match_bar.x + getX(10) + i* rec_series_icons.width,
								rec_match_bar.y + rec_match_bar.height / 2 - rec_series_icons.height / 2-y*(rec_match_bar.height+getY(10)) , 
								rec_series_icons.width, rec_series_icons.height);
					} else {
						batch.draw(icon_lose, 
								rec_match_bar.x +getX(10)+i * rec_series_icons.width,
								rec_match_bar.y + rec_match_bar.height / 2 -rec_series_icons.height / 2-y*(rec_match_bar.height+getY(10)), 
								rec_series_icons.width,rec_series_icons.height);
					}
				}
			}
			// The opponent's icons for a round stay hidden until the opponent has finished that
			// round.
			if (netengine.opponent.finished[y]) {
				for (int i = 0; i < 5; i++) {
					if (b_series_online_opponent[y][i] != null) {
						if (b_series_online_opponent[y][i] == true) {
							batch.draw(icon_win, 
									width - rec_match_bar.width+getX(10)+i * rec_series_icons.width, 
									rec_match_bar.y + rec_match_bar.height / 2 -rec_series_icons.height / 2-y*(rec_match_bar.height+getY(10)),
									rec_series_icons.width,	rec_series_icons.height);
						} else {
							batch.draw(icon_lose,
									width - rec_match_bar.width+getX(10)+i * rec_series_icons.width, 
									rec_match_bar.y + rec_match_bar.height / 2 -rec_series_icons.height / 2-y*(rec_match_bar.height+getY(10)),
									rec_series_icons.width,rec_series_icons.height);
						}
					}
				}
			}
			// didIWinTheRound takes the 1-based round, so row y is passed as y + 1.
			switch (didIWinTheRound(y + 1)) {
			case WIN:
				batch.draw(icon_round_win, 
						rec_match_bar.width+getX(5), 
						rec_match_bar.y+getY(5)-y*(rec_match_bar.height+getY(10)),
						rec_round_icons.width, rec_round_icons.height);
				break;
			case LOSE:
				batch.draw(icon_round_lose,
						rec_match_bar.width+getX(5), 
						rec_match_bar.y+getY(5)-y*(rec_match_bar.height+getY(10)),
						rec_round_icons.width, rec_round_icons.height);
				break;
			// A tie draws the same icon as a win.
			case TIE:
				batch.draw(icon_round_win,
						rec_match_bar.width+getX(5),
						rec_match_bar.y+getY(5)-y*(rec_match_bar.height+getY(10)),
						rec_round_icons.width, rec_round_icons.height);
				break;
			default:
				break;
			}
		}

		batch.draw(img_time_bg, rec_time.x, rec_time.y,
		rec_time.width,
		rec_time.height);
		batch.draw(img_time_fill_bg, rec_time_fill.x, rec_time_fill.y,
		rec_time_fill.width * time_to_start_game / TIME_TO_START, rec_time_fill.height);
		drawAvatar();
		drawAvatarOp();
	}

	/**
	 * Draws the own avatar in avatar_rec, in the same layer order as drawAvatarOp.
	 */
	private void drawAvatar() {
		drawAvatarParts(avatar_rec, img_base_sprite, img_lips_sprite, img_nose_sprite, img_extras_sprite, img_eyes_sprite,
				img_brow_sprite, img_hair_sprite, img_clothes_sprite, img_hat_sprite);
	}

	/**
	 * Each part over the previous one, a missing part skipped, the frame last.
	 */
	private void drawAvatarParts(Rectangle rec, TextureAtlas.AtlasRegion... parts) {
		for (TextureAtlas.AtlasRegion part : parts) {
			if (part != null)
				batch.draw(part, rec.x, rec.y, rec.width, rec.height);
		}
		batch.draw(img_face_border, rec.x, rec.y, rec.width, rec.height);
	}

	/**
	 * One answered series in a bar: a right or wrong icon per answered question.
	 */
	private void drawSeries(Boolean[] series, Rectangle bar, Rectangle icons) {
		batch.draw(img_series_bg, bar.x, bar.y, bar.width, bar.height);
		for (int i = 0; i < series.length; i++) {
			if (series[i] != null)
				batch.draw(series[i] ? icon_win : icon_lose, icons.x + i * icons.width, icons.y, icons.width, icons.height);
		}
	}

	/**
	 * The time bar, full at 20 s, or at 120 s in the time modes.
	 */
	private void drawTime() {
		float share = normal_time / TIME_DURATION;
		if (gamestate == GameState.InOfflineGame && (gamemodi == GameModi.TIMEATTACK || gamemodi == GameModi.TIMEATTACK2))
			share = timeattack_time / TIMEATTACK_DURATION;
		batch.draw(img_time_bg, rec_time.x, rec_time.y, rec_time.width, rec_time.height);
		batch.draw(img_time_fill_bg, rec_time_fill.x, rec_time_fill.y, rec_time_fill.width * share, rec_time_fill.height);
	}

	/**
	 * The answer's result, green when it was right.
	 */
	private void drawResult(TextureAtlas.AtlasRegion background) {
		batch.draw(background, rect_result.x, rect_result.y, rect_result.width, rect_result.height);
		text.draw(batch, true, Color.BLACK);
	}

	@Override
	public void render(float delta) {
		long frameStart = TimeUtils.millis();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		update(delta);

		batch.begin();
		batch.draw(img_background, 0, 0, width, height);
		batch.draw(img_header, rec_header.x, rec_header.y, rec_header.width, rec_header.height);
		switch (gamestate) {
		case StartScreen:
			batch.draw(img_start_screen_upper_layer, rec_start_screen_upper_layer.x, rec_start_screen_upper_layer.y,
					rec_start_screen_upper_layer.width, rec_start_screen_upper_layer.height);
			break;
		case MainMenu:
		case GameMenu:
		case AvatarConfig:
		case ShopButtons:
			drawAvatar();
			break;
		case Shop:
			drawAvatarParts(shop_avatar_rec, img_base_sprite_shop, img_lips_sprite_shop, img_nose_sprite_shop, img_extras_sprite_shop,
					img_eyes_sprite_shop, img_brow_sprite_shop, img_hair_sprite_shop, img_clothes_sprite_shop, img_hat_sprite_shop);
			shop.RenderShop(batch);
			break;
		case InOfflineGame:
			drawTime();
			if (gamemodi == GameModi.NORMAL)
				drawSeries(b_series_offline, rec_series_me, rec_series_icons);
			break;
		case InOnlineGame:
			drawTime();
			drawSeries(b_series_online_me[curr_match_online - 1], rec_series_me, rec_series_icons);
			drawSeries(b_series_online_opponent[curr_match_online - 1], rec_series_opponent, rec_series_icons_op);
			break;
		case ChooseAnime:
			drawTime();
			break;
		case InGameShowSeries:
			// one row per answered question, its icon left of its "+1" or "-1"
			for (int i = 0; i < b_series_offline.length; i++) {
				if (b_series_offline[i] != null) {
					batch.draw(b_series_offline[i] ? icon_win : icon_lose, getX(300) - rec_series_icons.width,
							offline_series_top_y - i * (rec_match_bar.height + getY(10)), rec_series_icons.width, rec_series_icons.height);
					series_text[i].draw(batch, true, Color.WHITE);
				}
			}
			break;
		case OnlineMatchScreen:
		case onlineWaitOpponentToBeReady:
		case WaitForOpponentFinishingTheTurn:
			drawMatchScreen();
			break;
		case OnlineMatchResult:
			drawOnlineMatchResult();
			break;
		case TimeAttackResult:
		case InARowResult:
			drawResult(img_button_large_bg);
			batch.draw(img_button_large_bg, rect_boni.x, rect_boni.y, rect_boni.width, rect_boni.height);
			txt_boni.draw(batch, true, Color.BLACK);
			break;
		case Statistics:
			drawStatistics();
			break;
		case OnlineMenu:
			drawOnlineSeries();
			break;
		default:
			break;
		}
		// the buttons last, so dialogs sit on top
		guiManager.drawGUI(batch);
		// once the answers have moved into place (no dialog opens then), the result shows between them
		if (animdone && (gamestate == GameState.InOfflineGame || gamestate == GameState.InOnlineGame))
			drawResult(rightAnswer ? img_button_large_bg_green : img_button_large_bg_red);
		batch.end();

		// power saving: at most FPS_VALUE frames a second while no animation runs
		if (slowFPS && !renderHighFPS) {
			long rest = 1000 / FPS_VALUE - TimeUtils.timeSinceMillis(frameStart);
			if (rest > 0) {
				try {
					Thread.sleep(rest);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	private void update(float delta) {
		calculateAnimations(delta);
		if (gamestate.equals(GameState.InOnlineGame) || gamestate.equals(GameState.InOfflineGame)) {
			guiManager.handleTouch();
		}
		switch (gamestate) {
		case InOfflineGame:
			switch (gamemodi) {
			case NORMAL:
				if (normal_time <= 0) {
					show_dialog = false;
					normal_time = 0;
					// A timeout is checked as answer 0. The time is clamped to 0 so the bar never
					// shows a negative width.
					checkAnswer(0);
					showAnsweredButtonsTimeOut();
					animdone = true;
				} else {
					if (!alreadyAnswered && !anim_show_ingameSeries) {
						normal_time -= delta;
					}
				}

				break;
			case TIMEATTACK:
				if (timeattack_time <= 0) {
					show_dialog = false;
					timeattack_time = 0;
					// In the time-based modes, running out of time ends the game through the
					// series slide-out animation.
					anim_show_ingameSeries = true;
					renderHighFPS = true;
				} else {
					if (!alreadyAnswered) {
						timeattack_time -= delta;
					}

				}
				break;
			case INAROW:
				if (normal_time <= 0) {
					show_dialog = false;
					normal_time = 0;
					checkAnswer(0);
					showAnsweredButtonsTimeOut();
					animdone = true;
				} else {
					if (!alreadyAnswered) {
						normal_time -= delta;
					}
				}
				break;
			case TIMEATTACK2:
				if (timeattack_time <= 0) {
					show_dialog = false;
					timeattack_time = 0;
					anim_show_ingameSeries = true;
					renderHighFPS = true;
				} else {
					if (!alreadyAnswered) {
						timeattack_time -= delta;
					}

				}
				break;
			default:
				break;

			}

			break;

		case OnlineMatchScreen:
			if (netengine.opponent.ready && !netengine.playerME.ready) {
				time_to_start_game -= delta;
				if (time_to_start_game <= 0) {
					meGiveUp();
				}
			}
			break;

		case ChooseAnime:
			normal_time -= delta;
			if (normal_time <= 0) {
				meGiveUp();
			}
			break;

		case onlineWaitOpponentToBeReady:
			// Only the host decides who starts. hostCalculated keeps this to once per wait, even
			// though update runs every frame.
			if (!hostCalculated && netengine.opponent.ready && netengine.playerME.ready && netengine.playerME.host) {
				calculateBeginner();
				hostCalculated = true;
			}
			break;

		case InOnlineGame:
			if (normal_time <= 0) {
				show_dialog = false;
				normal_time = 0;
				// normal_time serves two phases. Without showTime it is the answer time and
				// running out counts as a timeout. With showTime it is the time the answer stays
				// on screen, after which the next question starts.
				if (!showTime) {
					checkAnswer(0);
					showAnsweredButtonsTimeOut();
					animdone = true;
				} else {
					// time for showing the answer is over, go on with the next question
					showTime = false;
					alreadyAnswered = false;
					animdone = false;
					timeout = false;
					showTime = false;
					startNextOnlineQuestion(choosedAnime, true);
				}
			} else {
				// && binds tighter than ||, so while the answer is being shown (showTime) the
				// timer runs even after answering or during the series animation.
				if (!alreadyAnswered && !anim_show_ingameSeries || showTime) {
					normal_time -= delta;
				}
			}
			break;

		case WaitForOpponentFinishingTheTurn:
			// Index 4 is the fifth and last round, so the result is shown only when both players
			// have finished it.
			if (netengine.opponent.finished[4] && netengine.playerME.finished[4]) {
				showOnlineGameResult(false, false);
			}
			break;

		default:
			break;

		}
	}

	private void calculateBeginner() {

		// The first round has no previous result, so the starter is random. Later rounds let the
		// loser of the previous round choose, and a tie is random.
		if (curr_match_online == 1) {
			sendRandomAnimeChoose();// for 2 player start
		} else {
			switch (didIWinTheRound(curr_match_online - 1)) {
			case LOSE: // I Start
				showButtonsAnimeChooseOnline(true);
				platformInterface.sendIAmChoosingAnime();
				break;
			case TIE: // random!
				sendRandomAnimeChoose();
				break;
			case WIN: // opponent starts
				platformInterface.sendChooseAnime();
				setOpponentToChoosing();
				break;
			default:
				sendRandomAnimeChoose();
			}
		}
	} // calculate next round beginner

	private void sendRandomAnimeChoose() {

		// Gives 0..19, so each side chooses with a one in two chance.
		int random = (int) (Math.random() * 20);

		if (random >= 10) {
			showButtonsAnimeChooseOnline(true);
			platformInterface.sendIAmChoosingAnime();
		} else {
			platformInterface.sendChooseAnime();
			setOpponentToChoosing();
		}
	}

	/**
	 * calculates the final series result
	 * 
	 * @param round
	 *            1-5
	 */
	private RoundStatus didIWinTheRound(int round) {

		// At most 5 points per side, so a byte cannot overflow.
		byte opponent_points = 0;
		byte my_points = 0;

		for (int i = 0; i < 5; i++) {
			// Null answers count for neither side.
			if (b_series_online_opponent[round - 1][i] != null) {
				if (b_series_online_opponent[round - 1][i]) {

					opponent_points++;
				}
			}
			if (b_series_online_me[round - 1][i] != null) {
				if (b_series_online_me[round - 1][i]) {

					my_points++;
				}
			}
		}
		if (my_points > opponent_points) {
			return RoundStatus.WIN;
		}
		if (my_points < opponent_points) {
			return RoundStatus.LOSE;
		}
		return RoundStatus.TIE;
	}

	private void calculateAnimations(float delta) {

		// calculate animation for answer buttons
		if (alreadyAnswered && !show_dialog && btn_anime_used_false1 != null) {
			// First the three false buttons slide right until they leave the screen. Then the
			// remaining button moves up to getY(535).
			if (btn_anime_used_false1.getX() < width) {
				btn_anime_used_false1.setX(btn_anime_used_false1.getX() + velocity_anim_btns_x * delta);
				btn_anime_used_false2.setX(btn_anime_used_false2.getX() + velocity_anim_btns_x * delta);
				btn_anime_used_false3.setX(btn_anime_used_false3.getX() + velocity_anim_btns_x * delta);
			} else {
				if (btn_anime_used_moveupbtn.getY() < getY(535)) {
					btn_anime_used_moveupbtn.setY(btn_anime_used_moveupbtn.getY() + velocity_anim_btns_y * delta);
				} else {
					if (!timeout) {
						// Snaps to the exact target, because the last frame's step can overshoot
						// it. After a timeout the answered buttons are not shown here.
						btn_anime_used_moveupbtn.setY(getY(535));
						showAnsweredButtons();
						animdone = true;
						renderHighFPS = false;
					}
				}
			}
		}

		// calculate animation for showing the ingame series
		if (anim_show_ingameSeries) {
			// The slide ends once the answer background has passed the right edge. The player's
			// series moves left while the question parts move right.
			if (btn_answer_bg.getX() < width) {
				btn_answer_1.setX(btn_answer_1.getX() + velocity_anim_btns_x * delta);
				btn_answer_2.setX(btn_answer_2.getX() + velocity_anim_btns_x * delta);
				btn_answer_3.setX(btn_answer_3.getX() + velocity_anim_btns_x * delta);
				btn_answer_4.setX(btn_answer_4.getX() + velocity_anim_btns_x * delta);
				btn_right_answer.setX(btn_right_answer.getX() + velocity_anim_btns_x * delta);
				btn_question.setX(btn_question.getX() + velocity_anim_btns_x * delta);
				btn_answer_bg.setX(btn_answer_bg.getX() + velocity_anim_btns_x * delta);
				btn_curr_anime.setY(btn_curr_anime.getY() + velocity_anim_btns_y * delta);
				btn_player_me.setX(btn_player_me.getX() - velocity_anim_btns_x * delta);
				rec_series_me.x -= velocity_anim_btns_x * delta;
				rec_series_icons.x -= velocity_anim_btns_x * delta;

			} else {
				// High FPS is only needed while this animation runs.
				renderHighFPS = false;
				switch (gamemodi) {
				case NORMAL:
					gamestate = GameState.InGameShowSeries;
					anim_show_ingameSeries = false;
					break;
				case TIMEATTACK:
					anim_show_ingameSeries = false;
					showResultTimeAttack();
					break;
				case INAROW:
					anim_show_ingameSeries = false;
					showResultInARow();
					break;
				case TIMEATTACK2:
					anim_show_ingameSeries = false;
					showResultTimeAttack();
					break;
				default:
					break;
				}
			}
		}
	}

	// give up a running online match and store the game when it is left
	@Override
	public void pause() {

		// Leaving the app during a running online match counts as giving up. The game is saved in
		// every state.
		if (gamestate.equals(GameState.InOnlineGame) || gamestate.equals(GameState.OnlineMatchScreen)) {
			if (netengine.bMultiplayer) {
				meGiveUp();
			}

		}
		saveGame();

	}

	@Override
	public void resume() {
		loadGame();

	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	// DEBUG STUFF
	@Override
	public boolean keyUp(int keycode) {
		// correct answer
		if (keycode == Keys.B) {
			increaseAnimeStats(currentQuestion.anime);
		}
		// end game completely
		if (keycode == Keys.DEL) {
			showBackDialog();
		}
		if (keycode == Keys.V) {
			netengine.bInvitation = !netengine.bInvitation;
			btn_new_Invatation.visible = netengine.bInvitation;
		}

		if (keycode == Keys.R) {
			setOpponentToReady();
		}
		if (keycode == Keys.Q) {
			// ONLINE MULTI

			netengine.bMultiplayer = true;
			showQuestionButtons();
			gamestate = GameState.InOnlineGame;
		}

		if (keycode == Keys.I) { // set loser of the round
			// insert in the match series
			insertNewMatchInOnlineSeries("Testgegner", "Niederlage 2 - 3", RoundStatus.LOSE);
			increaseStatsOnline(RoundStatus.LOSE);

		}
		if (keycode == Keys.U) { // set tie for the round
			insertNewMatchInOnlineSeries("Testgegner", "Unentschieden 3 - 3", RoundStatus.TIE);
			increaseStatsOnline(RoundStatus.TIE);
		}

		if (keycode == Keys.S) { // set win for the round
			insertNewMatchInOnlineSeries("Testgegner", "Sieg 3 - 2", RoundStatus.WIN);
			increaseStatsOnline(RoundStatus.WIN);
		}
		if (keycode == Keys.W) {
			// temp is the index of the opponent's next answered question in the current round.
			b_series_online_opponent[curr_match_online - 1][temp] = true;
			temp++;
			netengine.opponent.actQuestion=temp;
		}

		if (keycode == Keys.M) {
			System.out.println(NetworkEngine.NetworkMsgType.convert(9));
			loadAvatarImgs();
			loadAvatarImgsOp();
			netengine.bMultiplayer = true;

			onlineAnimesChoosed[0] = Anime.AttackOnTitan;
			onlineAnimesChoosed[1] = Anime.Naruto;
			onlineAnimesChoosed[2] = Anime.FairyTail;
			onlineAnimesChoosed[3] = Anime.Dragonball;
			onlineAnimesChoosed[4] = Anime.OnePiece;

			netengine.opponent.finished[0] = true;
			netengine.opponent.finished[1] = true;
			netengine.opponent.finished[2] = true;
			netengine.opponent.finished[3] = true;
			netengine.opponent.finished[4] = true;

			netengine.playerME.finished[0] = true;
			netengine.playerME.finished[1] = true;
			netengine.playerME.finished[2] = true;
			netengine.playerME.finished[3] = true;
			netengine.playerME.finished[4] = true;

			if (gamestate.equals(GameState.OnlineMatchScreen)) {
				b_series_online_me[curr_match_online - 1][0] = false;
				b_series_online_me[curr_match_online - 1][1] = false;
				b_series_online_me[curr_match_online - 1][2] = true;
				b_series_online_me[curr_match_online - 1][3] = true;
				b_series_online_me[curr_match_online - 1][4] = true;

				b_series_online_opponent[curr_match_online - 1][0] = true;
				b_series_online_opponent[curr_match_online - 1][1] = true;
				b_series_online_opponent[curr_match_online - 1][2] = true;
				b_series_online_opponent[curr_match_online - 1][3] = false;
				b_series_online_opponent[curr_match_online - 1][4] = true;

				curr_match_online++;
				// After the fifth round the match ends, and curr_match_online stays capped at 6.
				if (curr_match_online>=6){
					opponentGivedUp();
					curr_match_online=6;
				}

			} else {
				gamestate = GameState.OnlineMatchScreen;
				showMatchButtons();

			}
		}
		
		//change host
		if (keycode == Keys.H) {
			netengine.playerME.host =( netengine.playerME.host? false: true);
			
		}
		
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		guiManager.handleTouch();

		if (gamestate.equals(GameState.Shop)) {
			// The start x of the touch is kept so that later drags in the shop can be measured
			// from it.
			dragXstart = screenX;
		}

		// Returning false leaves the touch unconsumed for other processors.
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			if(gamestate.equals(GameState.Shop) && !show_dialog){
				// Screen y grows downward, so it is flipped before the shop does its hit test.
				itemToBuy = shop.buyItem(screenX, (int)height-screenY);
				if(itemToBuy!=null)
					itemToBuyTemp = itemToBuy;
			}
			guiManager.handleTouch();
			if(itemToBuy!=null){
				switch(itemToBuy.type){
						case Base:
							// Item ids start at 0 and region names at 1, so id 0 loads "base1".
							// The same offset applies to every case below.
							avatar_shop_imgID_base=itemToBuy.id+1;
							img_base_sprite_shop  = atlas.findRegion("base"+avatar_shop_imgID_base);
							break;
						case Brow:
							avatar_shop_imgID_brow=itemToBuy.id+1;
							img_brow_sprite_shop  = atlas.findRegion("brow"+avatar_shop_imgID_brow);
							break;
						case Clothes:
							avatar_shop_imgID_clothes=itemToBuy.id+1;
							img_clothes_sprite_shop  = atlas.findRegion("c"+avatar_shop_imgID_clothes);
							break;
						case Extra:
							avatar_shop_imgID_extra=itemToBuy.id+1;
							img_extras_sprite_shop  = atlas.findRegion("ex"+avatar_shop_imgID_extra);
							break;
						case Eyes:
							avatar_shop_imgID_eyes=itemToBuy.id+1;
							img_eyes_sprite_shop  = atlas.findRegion("eye"+avatar_shop_imgID_eyes);
							break;
						case Hair:
							avatar_shop_imgID_hair=itemToBuy.id+1;
							img_hair_sprite_shop  = atlas.findRegion("hair"+avatar_shop_imgID_hair);
							break;
						case Hat:
							avatar_shop_imgID_hat=itemToBuy.id+1;
							img_hat_sprite_shop  = atlas.findRegion("hat"+avatar_shop_imgID_hat);
							break;
						case Lips:
							avatar_shop_imgID_lips=itemToBuy.id+1;
							img_lips_sprite_shop  = atlas.findRegion("lip"+avatar_shop_imgID_lips);
							break;
						case Nose:
							avatar_shop_imgID_nose=itemToBuy.id+1;
							img_nose_sprite_shop  = atlas.findRegion("nose"+avatar_shop_imgID_nose);
							break;
						default:
							break;
				}
			}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if(gamestate.equals(GameState.Shop)){
			// Moving the finger left raises the offset, and dragXstart is reset on every event so
			// each step adds only the delta since the last one.
			shop.offsetX +=(dragXstart - screenX); 
			if(shop.offsetX<0)
				shop.offsetX=0;
			// The offset is kept within 0..rightCorner*width.
			if(shop.offsetX>(shop.rightCorner*width))
				shop.offsetX=(shop.rightCorner*width);
			dragXstart=screenX;
			
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		// Each scroll unit moves the shop 20 pixels, with the same clamp as dragging. This runs in
		// every game state.
		shop.offsetX +=(amountY*20); 
		if(shop.offsetX<0)
			shop.offsetX=0;
		if(shop.offsetX>(shop.rightCorner*width))
			shop.offsetX=(shop.rightCorner*width);
		return false;
	}

	@Override
	public void resize(int width, int height) {
		System.out.println("resizeeeeeeeeeee");		
	}

	@Override
	public void dispose() {
		closeApp();
	}

	@Override
	public void hide() {
		System.out.println("hideeeeeeeeeee");
		saveGame();
	}

	//Close App
	public void closeApp(){
		if(netengine.bMultiplayer)//wenn vor dem beenden gerade ein online spiel lief muss es beendet werden damit der gegner nicht von einem verbundenen gegner ausgeht
			meGiveUp();
		// The game is saved before the batch and atlas are disposed, and System.exit ends the
		// process right after.
		saveGame();
		batch.dispose();
		atlas.dispose();
		Gdx.input.setInputProcessor(null);
		System.exit(0);
	}

	public float getX(float x){
		// Converts from world units to pixels using the per-axis scale.
		return ppuX*x;
	}

	public float getY(float y){
		return ppuY*y;
	}

	// Parses an AARRGGBB value into a Color
	private Color colorFromHex(long hex) {

	    // The mask works on a long, so the top byte shifts down as 0..255 without the sign bit
	    // that an int would carry. For example, 0x80FF0000L gives a=128 (about 0.5), r=1, g=0,
	    // b=0.
	    float a = (hex & 0xFF000000L) >> 24;
	    float r = (hex & 0x00FF0000L) >> 16;
	    float g = (hex & 0x0000FF00L) >> 8;
	    float b =(hex & 0x000000FFL);

	    return new Color(r/255f, g/255f, b/255f, a/255f);
	}

	private Color colorFromHexString(String hex){
	    // An optional "0x" prefix is accepted; after stripping it, exactly eight hex digits must
	    // remain, alpha first.
	    if (hex.startsWith("0x")){
	        hex = hex.substring(2);
	    }
	    if (hex.length() != 8){
	        throw new IllegalArgumentException("String must have the form AARRGGBB - AA ==> FF => 'FFXXXXXX'");
	    }
	    // Non-hex characters make parseLong throw NumberFormatException.
	    return colorFromHex(Long.parseLong(hex, 16));
	}

	/**
	 * Builds the GUIManager, every button with its listener, and the fixed rectangles and texts
	 * for the match, statistics and series screens. fontatlas, atlas, width, height, the button
	 * sizes and all text and rectangle arrays must be set before it runs. Replacing guiManager
	 * drops any buttons added to an earlier manager.
	 */
	private void loadButtons() {
		guiManager = new GUIManager();

		// layout_button_normal_green and layout_button_normal_red are attached further down (rate
		// button, back button, ready state). They must already hold layouts before this method
		// reaches those buttons.
		createLayouts();

		// Layout fuer den Start-Button und die weiteren Buttons im Startbildschirm
		ButtonLayout btn_layout_start;
		btn_layout_start = new ButtonLayout();
		btn_layout_start.fontAtlas = fontatlas;
		btn_layout_start.fontName = "nirm";
		btn_layout_start.onTouchTexture = atlas.findRegion("button-big-bg-touched");
		btn_layout_start.standardTexture = atlas.findRegion("button-big-bg");
		btn_layout_start.standardFontColor = Color.WHITE;
		btn_layout_start.onTouchFontColor = Color.WHITE;
		// While touched, top padding grows by 5 and bottom shrinks by 5 (20/25 to 25/20), and left
		// grows by 5 while right shrinks by 5 (25/30 to 30/25). The label therefore shifts 5 units
		// down and to the right while pressed. The other big-button layouts keep the same 5-unit
		// shift.
		btn_layout_start.spacingTop = getY(20);
		btn_layout_start.spacingTopTouch = getY(25);
		btn_layout_start.spacingBottom = getY(25);
		btn_layout_start.spacingBottomTouch = getY(20);
		btn_layout_start.spacingLeft = getX(25);
		btn_layout_start.spacingLeftTouch = getX(30);
		btn_layout_start.spacingRight = getX(30);
		btn_layout_start.spacingRightTouch = getX(25);
		// x is width/2 minus half the button width, which centers the button horizontally. The
		// other main-screen buttons use the same rule at different heights.
		btn_start = new Button(width / 2 - button_width_normal / 2, getY(500), button_width_normal,
				button_height_normal);
		btn_start.addButtonLayout(btn_layout_start);
		btn_start.setButtonText("Start", "Start");
		btn_start.listener = new ActionListener() {
			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}

			@Override
			public void onTouchUp() {
				// Im "Start-Screen" wird zuerst die Spoilerwarnung angezeigt
				if (gamestate.equals(GameState.StartScreen))
					showDialog(DialogType.SPOILERWARNING);
			}
		};
		guiManager.add(btn_start);

		btn_moreGames = new Button(width / 2 - button_width_normal / 2, getY(300), button_width_normal,
				button_height_normal);
		btn_moreGames.addButtonLayout(btn_layout_start);
		btn_moreGames.setButtonText("Mehr Spiele", "Mehr Spiele");
		btn_moreGames.listener = new ActionListener() {
			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}

			@Override
			public void onTouchUp() {
				platformInterface.goToGame();
			}
		};
		guiManager.add(btn_moreGames);

		btn_goToFacebook = new Button(width / 2 - button_width_normal / 2, getY(200), button_width_normal,
				button_height_normal);
		btn_goToFacebook.addButtonLayout(btn_layout_start);
		btn_goToFacebook.setButtonText("Phanimenal", "Phanimenal");
		btn_goToFacebook.listener = new ActionListener() {
			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}

			@Override
			public void onTouchUp() {
				platformInterface.goToFacebook();
			}
		};
		guiManager.add(btn_goToFacebook);

		btn_rateApp = new Button(width / 2 - button_width_normal / 2, getY(50), button_width_normal,
				button_height_normal);
		btn_rateApp.addButtonLayout(layout_button_normal_green);
		btn_rateApp.setButtonText("Bewerten", "Bewerten");
		btn_rateApp.listener = new ActionListener() {
			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}

			@Override
			public void onTouchUp() {
				platformInterface.rateApp();
			}
		};
		guiManager.add(btn_rateApp);

		// The back button copies its size from btn_start, so btn_start must be created first. It
		// sits centered on the left quarter of the screen instead of the middle.
		btn_back = new Button(width / 4 - button_width_normal / 2, getY(20), btn_start.getWidth(), btn_start.getHeight());
		btn_back.addButtonLayout(layout_button_normal_red);
		btn_back.setButtonText("Zurück", "Zurück");
		btn_back.listener = new ActionListener() {
			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}

			@Override
			public void onTouchUp() {
				// Only the listed states act. Any other state, such as StartScreen or
				// onlineWaitOpponentToBeReady, ignores the back touch.
				switch (gamestate) {
				case GameMenu:
					showMainMenuButtons();
					break;
				// During a running game, back only offers to give up while the current question is
				// unanswered. Once alreadyAnswered is set, back does nothing until the continue
				// button clears it.
				case InOfflineGame:
					if (!alreadyAnswered)
						showDialog(DialogType.OFFLINEGIVEUP);
					break;
				case OnlineMatchScreen:
					if (!alreadyAnswered)
						showDialog(DialogType.ONLINEGIVEUP);
					break;
				case ChooseAnime:
					showMainMenuButtons();
					break;
				case ChooseAnimeHighscore:
					showMainMenuButtons();
					break;
				case InOnlineGame:
					if (!alreadyAnswered)
						showDialog(DialogType.ONLINEGIVEUP);
					break;
				// Leaving the result screen also leaves the online room, shows a full-screen ad
				// and resets all match state, in that order.
				case OnlineMatchResult:
					showMainMenuButtons();
					platformInterface.callLeaveRoom();
					platformInterface.showFullAd(true);
					resetEverything();
					break;
				case Statistics:
					showMainMenuButtons();
					break;

				// OnlineMenu and SpielModi step back only one level, to the game menu with its
				// play buttons, instead of going to the main menu.
				case OnlineMenu:
					gamestate = GameState.GameMenu;
					showPlayButtons();
					break;
				case SpielModi:
					gamestate = GameState.GameMenu;
					showPlayButtons();
					break;
				case TimeAttackResult:
					showMainMenuButtons();
					platformInterface.showFullAd(true);
					break;
				case InARowResult:
					showMainMenuButtons();
					platformInterface.showFullAd(true);
					break;
				case Configuration:
					showMainMenuButtons();
					break;
				case AvatarConfig:
					showMainMenuButtons();
					break;
				// The shop is two levels deep: Shop goes back to the shop buttons, and ShopButtons
				// goes back to the main menu.
				case Shop:
					showShopButtons();
					break;
				case ShopButtons:
					showMainMenuButtons();
					break;
				default:
					break;
				}
			}
		};
		btn_back.visible = false;
		guiManager.add(btn_back);

		ButtonLayout btn_layout_spiel_start;
		btn_layout_spiel_start = new ButtonLayout();
		btn_layout_spiel_start.fontAtlas = fontatlas;
		btn_layout_spiel_start.fontName = "nirm";
		btn_layout_spiel_start.onTouchTexture = atlas.findRegion("button-big-bg-touched");
		btn_layout_spiel_start.standardTexture = atlas.findRegion("button-big-bg");
		btn_layout_spiel_start.standardFontColor = Color.WHITE;
		btn_layout_spiel_start.onTouchFontColor = Color.WHITE;
		btn_layout_spiel_start.spacingTop = getY(10);
		btn_layout_spiel_start.spacingTopTouch = getY(15);
		btn_layout_spiel_start.spacingBottom = getY(30);
		btn_layout_spiel_start.spacingBottomTouch = getY(25);
		btn_layout_spiel_start.spacingLeft = getX(25);
		btn_layout_spiel_start.spacingLeftTouch = getX(30);
		btn_layout_spiel_start.spacingRight = getX(30);
		btn_layout_spiel_start.spacingRightTouch = getX(25);
		btn_spiel_start = new Button(width / 2 - button_width_normal / 2, getY(20), button_width_normal,
				button_height_normal);
		btn_spiel_start.addButtonLayout(btn_layout_spiel_start);
		btn_spiel_start.setButtonText("Spielen", "Spielen");
		btn_spiel_start.listener = new ActionListener() {
			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}

			@Override
			public void onTouchUp() {
				// Tritt nur in Kraft wenn online gespielt wird
				if (netengine.bMultiplayer) {
					// Sendet ein PLAYERREADY-Packet an den Gegner und zeigt an,
					// dass man selber bereit zum spielen ist
					platformInterface.sendPlayerReady(NetworkEngine.NetworkMsgType.PLAYERREADY);
					// The local player is marked ready right after the message is sent, without
					// waiting for any reply from the opponent.
					netengine.playerME.ready = true;
					btn_player_me_state.addButtonLayout(layout_button_normal_green);
					btn_player_me_state.setButtonText("Bereit", "Bereit");
					btn_player_me_state.refreshButton();
					// Wartet bis der Gegner bereit ist
					gamestate = GameState.onlineWaitOpponentToBeReady;
					btn_spiel_start.visible = false;
				}
			}
		};
		btn_spiel_start.visible = false;
		guiManager.add(btn_spiel_start);

		// Occupies exactly the same rectangle as btn_spiel_start and shares its layout. Both start
		// hidden.
		btn_spiel_weiter = new Button(width / 2 - button_width_normal / 2, getY(20), button_width_normal,
				button_height_normal);
		btn_spiel_weiter.addButtonLayout(btn_layout_spiel_start);
		btn_spiel_weiter.setButtonText("Weiter", "Weiter");
		btn_spiel_weiter.listener = new ActionListener() {
			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}

			@Override
			public void onTouchUp() {
				// States without a case here, such as OnlineMatchScreen or GameMenu, ignore the
				// touch.
				switch (gamestate) {
				case InOfflineGame:
					// The per-question flags are cleared before the next question starts. Clearing
					// alreadyAnswered also makes the back button offer the give-up dialog again.
					alreadyAnswered = false;
					animdone = false;
					timeout = false;
					switch (gamemodi) {
					case NORMAL:
						// Only NORMAL passes true; both time attack modes and INAROW pass false.
						startOfflineGame(choosedAnime, true);
						break;
					case TIMEATTACK:
						startOfflineGame(choosedAnime, false);
						break;
					case INAROW:
						// Checkt ob man beim vorherigen Spiel falsch geantwortet hat
						if (inARowLose) {
							// After a wrong answer in INAROW no new question is started; only
							// anim_show_ingameSeries is set.
							anim_show_ingameSeries = true;
						} else {
							startOfflineGame(choosedAnime, false);
						}
						break;
					case TIMEATTACK2:
						startOfflineGame(choosedAnime, false);
						break;
					}
					break;
				case InGameShowSeries:
					alreadyAnswered = false;
					animdone = false;
					timeout = false;
					// Zurueck ins Spielmenue
					gamestate = GameState.GameMenu;
					platformInterface.showFullAd(true);
					showPlayButtons();
					break;
				case InOnlineGame:
					alreadyAnswered = false;
					animdone = false;
					timeout = false;
					// The online path also clears showTime, which the offline path leaves as it
					// is.
					showTime = false;
					// Startet die naechste Online-Frage
					startNextOnlineQuestion(choosedAnime, true);
					break;
				}
			}
		};
		btn_spiel_weiter.visible = false;
		guiManager.add(btn_spiel_weiter);

		ButtonLayout btn_layout_spiel_aufgeben;
		btn_layout_spiel_aufgeben = new ButtonLayout();
		btn_layout_spiel_aufgeben.fontAtlas = fontatlas;
		btn_layout_spiel_aufgeben.fontName = "nirm";
		btn_layout_spiel_aufgeben.onTouchTexture = atlas.findRegion("button-big-bg-red-touched");
		btn_layout_spiel_aufgeben.standardTexture = atlas.findRegion("button-big-bg-red");
		btn_layout_spiel_aufgeben.standardFontColor = Color.WHITE;
		btn_layout_spiel_aufgeben.onTouchFontColor = Color.WHITE;
		btn_layout_spiel_aufgeben.spacingTop = getY(10);
		btn_layout_spiel_aufgeben.spacingTopTouch = getY(15);
		btn_layout_spiel_aufgeben.spacingBottom = getY(20);
		btn_layout_spiel_aufgeben.spacingBottomTouch = getY(15);
		btn_layout_spiel_aufgeben.spacingLeft = getX(25);
		btn_layout_spiel_aufgeben.spacingLeftTouch = getX(30);
		btn_layout_spiel_aufgeben.spacingRight = getX(30);
		btn_layout_spiel_aufgeben.spacingRightTouch = getX(25);
		btn_spiel_aufgeben = new Button(width / 4 - button_width_normal / 2, getY(350), button_width_normal,
				button_height_normal);
		btn_spiel_aufgeben.addButtonLayout(btn_layout_spiel_aufgeben);
		btn_spiel_aufgeben.setButtonText("Aufgeben", "Aufgeben");
		btn_spiel_aufgeben.listener = new ActionListener() {
			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}

			@Override
			public void onTouchUp() {
				// Always opens the online give-up dialog, whatever the current state or mode.
				showDialog(DialogType.ONLINEGIVEUP);
			}
		};
		btn_spiel_aufgeben.visible = false;
		guiManager.add(btn_spiel_aufgeben);

		ButtonLayout btn_layout_player;
		btn_layout_player = new ButtonLayout();
		btn_layout_player.fontAtlas = fontatlas;
		btn_layout_player.fontName = "nirm";
		// Touched and standard texture and all spacings are identical, so the player boxes show no
		// touch feedback. Their listeners are empty as well.
		btn_layout_player.onTouchTexture = atlas.findRegion("player-bg");
		btn_layout_player.standardTexture = atlas.findRegion("player-bg");
		btn_layout_player.standardFontColor = Color.BLACK;
		btn_layout_player.onTouchFontColor = Color.BLACK;
		btn_layout_player.spacingTop = getY(10);
		btn_layout_player.spacingTopTouch = getY(10);
		btn_layout_player.spacingBottom = getY(30);
		btn_layout_player.spacingBottomTouch = getY(30);
		btn_layout_player.spacingLeft = getX(10);
		btn_layout_player.spacingLeftTouch = getX(10);
		btn_layout_player.spacingRight = getX(10);
		btn_layout_player.spacingRightTouch = getX(10);
		btn_player_me = new Button(getX(20), getY(1000), getX(251), getY(74));
		btn_player_me.addButtonLayout(btn_layout_player);
		btn_player_me.setButtonText("Ich", "Ich");
		btn_player_me.listener = new ActionListener() {
			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}

			@Override
			public void onTouchUp() {
			}
		};
		btn_player_me.visible = false;
		guiManager.add(btn_player_me);

		btn_player_opponent = new Button(getX(455), getY(880), getX(251), getY(74));
		btn_player_opponent.addButtonLayout(btn_layout_player);
		btn_player_opponent.setButtonText("Gegner", "Gegner");
		btn_player_opponent.listener = new ActionListener() {
			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}

			@Override
			public void onTouchUp() {
			}
		};
		btn_player_opponent.visible = false;
		guiManager.add(btn_player_opponent);

		ButtonLayout btn_layout_curr_anime;
		btn_layout_curr_anime = new ButtonLayout();
		btn_layout_curr_anime.fontAtlas = fontatlas;
		btn_layout_curr_anime.fontName = "nirm";
		btn_layout_curr_anime.onTouchTexture = atlas.findRegion("curr-anime-bg");
		btn_layout_curr_anime.standardTexture = atlas.findRegion("curr-anime-bg");
		btn_layout_curr_anime.standardFontColor = Color.BLACK;
		btn_layout_curr_anime.onTouchFontColor = Color.BLACK;
		btn_layout_curr_anime.spacingTop = getY(20);
		btn_layout_curr_anime.spacingTopTouch = getY(20);
		btn_layout_curr_anime.spacingBottom = getY(30);
		btn_layout_curr_anime.spacingBottomTouch = getY(30);
		btn_layout_curr_anime.spacingLeft = getX(10);
		btn_layout_curr_anime.spacingLeftTouch = getX(10);
		// Right padding is 150 against 10 on the left, which keeps the label in the left part of
		// the box.
		btn_layout_curr_anime.spacingRight = getX(150);
		btn_layout_curr_anime.spacingRightTouch = getX(150);
		btn_curr_anime = new Button(width - getX(400), getY(1000), getX(555), getY(92));
		btn_curr_anime.addButtonLayout(btn_layout_curr_anime);
		btn_curr_anime.setButtonText("Anime:", "Anime:");
		btn_curr_anime.listener = new ActionListener() {
			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}

			@Override
			public void onTouchUp() {
			}
		};
		btn_curr_anime.visible = false;
		guiManager.add(btn_curr_anime);

		createOnlineAnimeButtons();
		createMainMenuButtons();
		createAvatarButtons();
		createAnimeButtons();
		createQuestionButtons();
		createDialogButtons();
		createMatchButtons();
		createConfigButtons();
		createShopButtons();
		updateAnimeButtons();

		rect_result = new Rectangle(width / 2 - getX(300), getY(300), getX(600), getY(97));
		rect_boni = new Rectangle(width / 2 - getX(300), getY(150), getX(600), getY(97));
		rec_txt_challenge = new Rectangle(getX(450), getY(1110), getX(200), getY(77));
		// Covers exactly the upper half of the screen.
		rec_start_screen_upper_layer = new Rectangle(0, height / 2, width, height / 2);
		// The header's y is height minus its scaled region height, so its top edge meets the top
		// of the screen. img_header and img_match_bar_left must be loaded before this point, since
		// their region sizes are read here.
		rec_header = new Rectangle(0, height - getY(img_header.getRegionHeight()),
				getX(img_header.getRegionWidth()), getY(img_header.getRegionHeight()));
		rec_match_bar = new Rectangle(0, getY(800), getX(img_match_bar_left.getRegionWidth()),
				getY(img_match_bar_left.getRegionHeight()));
		rec_series_me = new Rectangle(0, getY(950), getX(711), getY(73));
		// The icon rectangle is computed from the row's position at this moment, offset by 20 and
		// 16 units. Moving rec_series_me later does not carry the icons along.
		rec_series_icons = new Rectangle(rec_series_me.x + getX(20), rec_series_me.y + getY(16), getX(60), getY(45));
		// x is width minus the scaled row width, so the opponent row ends flush with the right
		// edge, while rec_series_me starts at 0.
		rec_series_opponent = new Rectangle(width - getX(711), getY(830), getX(711), getY(73));
		rec_series_icons_op = new Rectangle(rec_series_opponent.x + getX(20), rec_series_opponent.y + getY(16),
				getX(60), getY(45));
		rec_round_icons = new Rectangle(0, 0, getX(28), getY(59));

		rec_time = new Rectangle(width / 2 - getX(355), getY(120), getX(711), getY(31));
		// The fill bar lies inside rec_time: 7 units further right, 8 units higher, 703 of 711
		// units wide and 22 of 31 high.
		rec_time_fill = new Rectangle(width / 2 - getX(348), getY(128), getX(703), getY(22));

		// The array index does not follow screen order: 0 is the top block at 820, 2 the middle at
		// 480 and 1 the bottom at 150. This matches the captions below, where index 1 is the
		// online win statistics and index 2 the favourite animes.
		rec_statistics_bg[0] = new Rectangle(width / 2 - getX(352), getY(820), getX(702), getY(261));
		rec_statistics_bg[2] = new Rectangle(width / 2 - getX(352), getY(480), getX(702), getY(261));
		rec_statistics_bg[1] = new Rectangle(width / 2 - getX(352), getY(150), getX(702), getY(261));

		rec_statistics_caption_bg[0] = new Rectangle(width / 2 - getX(327), getY(970), getX(654), getY(179));
		statsCaption[0] = fontatlas.getTextForRect("Fragenstatistiken", rec_statistics_caption_bg[0], "nirm",
				getX(30.0f), getX(30.0f), getY(20), getY(125.0f), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		rec_statistics_caption_bg[1] = new Rectangle(width / 2 - getX(327), getY(295), getX(654), getY(179));
		statsCaption[1] = fontatlas.getTextForRect("Online Siegesstatistiken", rec_statistics_caption_bg[1], "nirm",
				getX(30.0f), getX(30.0f), getY(20), getY(125.0f), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		rec_statistics_caption_bg[2] = new Rectangle(width / 2 - getX(327), getY(625), getX(654), getY(179));
		statsCaption[2] = fontatlas.getTextForRect("Lieblingsanimes", rec_statistics_caption_bg[2], "nirm",
				getX(30.0f), getX(30.0f), getY(20), getY(125.0f), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		// i is shared by rec_Stats_Bg, statsTitel, statsText and ratio, and it reaches 8, so the
		// first three arrays need at least 9 slots. ratio is read at 0, 1, 3, 4 and 5, so it needs
		// at least 6 entries. ratio[2] is never read here because row 2 shows a name instead of a
		// number.
		int i = 0;

		rec_Stats_Bg[i] = new Rectangle(width / 2 - getX(337), getY(960), getX(675), getY(74));
		// Each row is split in two. The title gets the left 244 units, and the value starts at 244
		// and is 370 units wide. That uses 614 of the 675-unit row and leaves 61 units empty at
		// the right.
		statsTitel[i] = fontatlas.getTextForRect("Richtig",
				new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm",
				getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		// ratio[i] + "" turns the current value into a string once. Later changes to ratio do not
		// show in this text until it is built again, and the same holds for every number row
		// below.
		statsText[i] = fontatlas.getTextForRect(ratio[i] + "", new Rectangle(rec_Stats_Bg[i].x + getX(244),
				rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20),
				0, FontAtlas.Alignment.MIDDLE_CENTER);

		i++;

		rec_Stats_Bg[i] = new Rectangle(width / 2 - getX(337), getY(860), getX(675), getY(74));
		statsTitel[i] = fontatlas.getTextForRect("Falsch",
				new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm",
				getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		statsText[i] = fontatlas.getTextForRect(ratio[i] + "", new Rectangle(rec_Stats_Bg[i].x + getX(244),
				rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20),
				0, FontAtlas.Alignment.MIDDLE_CENTER);

		i++;

		// From here the rows step down by 80 units. With a row height of 74 this leaves a 6-unit
		// gap; the first two rows are 100 apart.
		rec_Stats_Bg[i] = new Rectangle(width / 2 - getX(337), getY(400), getX(675), getY(74));
		statsTitel[i] = fontatlas.getTextForRect("Lieblingsanime:",
				new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm",
				getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		// Indices 0 to 2 of lieblingsanime and lieblingsanimeAmount are read in this method, so
		// both arrays need at least three entries before it runs.
		statsText[i] = fontatlas.getTextForRect(lieblingsanime[0], new Rectangle(rec_Stats_Bg[i].x + getX(244),
				rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20),
				0, FontAtlas.Alignment.MIDDLE_CENTER);

		i++;

		rec_Stats_Bg[i] = new Rectangle(width / 2 - getX(337), getY(320), getX(675), getY(74));
		statsTitel[i] = fontatlas.getTextForRect("Siege",
				new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm",
				getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		statsText[i] = fontatlas.getTextForRect(ratio[i] + "", new Rectangle(rec_Stats_Bg[i].x + getX(244),
				rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20),
				0, FontAtlas.Alignment.MIDDLE_CENTER);

		i++;

		rec_Stats_Bg[i] = new Rectangle(width / 2 - getX(337), getY(240), getX(675), getY(74));
		statsTitel[i] = fontatlas.getTextForRect("Unentschieden",
				new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm",
				getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		statsText[i] = fontatlas.getTextForRect(ratio[i] + "", new Rectangle(rec_Stats_Bg[i].x + getX(244),
				rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20),
				0, FontAtlas.Alignment.MIDDLE_CENTER);

		i++;

		rec_Stats_Bg[i] = new Rectangle(width / 2 - getX(337), getY(160), getX(675), getY(74));
		statsTitel[i] = fontatlas.getTextForRect("Niederlagen",
				new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm",
				getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		statsText[i] = fontatlas.getTextForRect(ratio[i] + "", new Rectangle(rec_Stats_Bg[i].x + getX(244),
				rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20),
				0, FontAtlas.Alignment.MIDDLE_CENTER);

		i++;

		rec_Stats_Bg[i] = new Rectangle(width / 2 - getX(337), getY(650), getX(675), getY(74));
		statsTitel[i] = fontatlas.getTextForRect(lieblingsanime[0],
				new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm",
				getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		statsText[i] = fontatlas.getTextForRect(lieblingsanimeAmount[0] + "", new Rectangle(rec_Stats_Bg[i].x
				+ getX(244), rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20),
				getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		i++;

		rec_Stats_Bg[i] = new Rectangle(width / 2 - getX(337), getY(570), getX(675), getY(74));
		statsTitel[i] = fontatlas.getTextForRect(lieblingsanime[1],
				new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm",
				getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		statsText[i] = fontatlas.getTextForRect(lieblingsanimeAmount[1] + "", new Rectangle(rec_Stats_Bg[i].x
				+ getX(244), rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20),
				getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		i++;

		rec_Stats_Bg[i] = new Rectangle(width / 2 - getX(337), getY(490), getX(675), getY(74));
		statsTitel[i] = fontatlas.getTextForRect(lieblingsanime[2],
				new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm",
				getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		statsText[i] = fontatlas.getTextForRect(lieblingsanimeAmount[2] + "", new Rectangle(rec_Stats_Bg[i].x
				+ getX(244), rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20),
				getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		rec_siegesserie_bg = new Rectangle(width / 2 - getX(352), getY(130), getX(702), getY(508));
		rec_siegesserie_caption_bg = new Rectangle(width / 2 - getX(327), getY(540), getX(654), getY(179));
		seriesCaption = fontatlas.getTextForRect("Online Siegesserie", rec_siegesserie_caption_bg, "nirm",
				getX(30.0f), getX(30.0f), getY(20), getY(120.0f), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		// The six series rows step down by 80 units, from 555 to 155, each 74 high with a 6-unit
		// gap.
		rec_siegesserie_1_bg = new Rectangle(width / 2 - getX(337), getY(555), getX(675), getY(74));
		seriesNames[0] = fontatlas.getTextForRect(seriesName1, new Rectangle(rec_siegesserie_1_bg.x,
				rec_siegesserie_1_bg.y, getX(244), rec_siegesserie_1_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		seriesText[0] = fontatlas.getTextForRect(seriesText1, new Rectangle(rec_siegesserie_1_bg.x + getX(244),
				rec_siegesserie_1_bg.y, getX(370), rec_siegesserie_1_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		rec_siegesserie_2_bg = new Rectangle(width / 2 - getX(337), getY(475), getX(675), getY(74));
		seriesNames[1] = fontatlas.getTextForRect(seriesName2, new Rectangle(rec_siegesserie_2_bg.x,
				rec_siegesserie_2_bg.y, getX(244), rec_siegesserie_2_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		seriesText[1] = fontatlas.getTextForRect(seriesText2, new Rectangle(rec_siegesserie_2_bg.x + getX(244),
				rec_siegesserie_2_bg.y, getX(370), rec_siegesserie_2_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		rec_siegesserie_3_bg = new Rectangle(width / 2 - getX(337), getY(395), getX(675), getY(74));
		seriesNames[2] = fontatlas.getTextForRect(seriesName3, new Rectangle(rec_siegesserie_3_bg.x,
				rec_siegesserie_3_bg.y, getX(244), rec_siegesserie_3_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		seriesText[2] = fontatlas.getTextForRect(seriesText3, new Rectangle(rec_siegesserie_3_bg.x + getX(244),
				rec_siegesserie_3_bg.y, getX(370), rec_siegesserie_3_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		rec_siegesserie_4_bg = new Rectangle(width / 2 - getX(337), getY(315), getX(675), getY(74));
		seriesNames[3] = fontatlas.getTextForRect(seriesName4, new Rectangle(rec_siegesserie_4_bg.x,
				rec_siegesserie_4_bg.y, getX(244), rec_siegesserie_4_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		seriesText[3] = fontatlas.getTextForRect(seriesText4, new Rectangle(rec_siegesserie_4_bg.x + getX(244),
				rec_siegesserie_4_bg.y, getX(370), rec_siegesserie_4_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		rec_siegesserie_5_bg = new Rectangle(width / 2 - getX(337), getY(235), getX(675), getY(74));
		seriesNames[4] = fontatlas.getTextForRect(seriesName5, new Rectangle(rec_siegesserie_5_bg.x,
				rec_siegesserie_5_bg.y, getX(244), rec_siegesserie_5_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		seriesText[4] = fontatlas.getTextForRect(seriesText5, new Rectangle(rec_siegesserie_5_bg.x + getX(244),
				rec_siegesserie_5_bg.y, getX(370), rec_siegesserie_5_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);

		rec_siegesserie_6_bg = new Rectangle(width / 2 - getX(337), getY(155), getX(675), getY(74));
		seriesNames[5] = fontatlas.getTextForRect(seriesName6, new Rectangle(rec_siegesserie_6_bg.x,
				rec_siegesserie_6_bg.y, getX(244), rec_siegesserie_6_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		seriesText[5] = fontatlas.getTextForRect(seriesText6, new Rectangle(rec_siegesserie_6_bg.x + getX(244),
				rec_siegesserie_6_bg.y, getX(370), rec_siegesserie_6_bg.height), "nirm", getX(20), getX(20), getY(20),
				getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
	}

    private void loadRiddleMenuButtons() {

     }

    /**
     * Hides every button and switches state without showing any, so the riddle screen starts with
     * no visible buttons.
     */
    private void showRiddleAnimes() {
        hideAllButtons();
        gamestate = GameState.Riddles;
    }

    /**
     * Needs fontatlas, atlas, guiManager, btn_start, layout_button_normal_green and
     * button_width_normal set first; btn_buy reads btn_start's size. Every button starts hidden
     * and is only shown by showItemsInShop or other screens.
     */
    private void createShopButtons() {

        /**
         * Coins display
         */

        ButtonLayout btn_layout_coins = new ButtonLayout();
        btn_layout_coins.fontAtlas = fontatlas;
        btn_layout_coins.fontName = "nirm";
        // Both states use the same texture and the same spacing, so touching the coin display
        // changes nothing visually.
        btn_layout_coins.onTouchTexture = atlas.findRegion("button-coins");
        btn_layout_coins.standardTexture = atlas.findRegion("button-coins");
        btn_layout_coins.standardFontColor = Color.BLACK;
        btn_layout_coins.onTouchFontColor = Color.BLACK;
        btn_layout_coins.spacingTop = getY(6);
        btn_layout_coins.spacingTopTouch = getY(6);
        btn_layout_coins.spacingBottom = getY(16);
        btn_layout_coins.spacingBottomTouch = getY(16);
        btn_layout_coins.spacingLeft = getX(36);
        btn_layout_coins.spacingLeftTouch = getX(36);
        btn_layout_coins.spacingRight = getX(10);
        btn_layout_coins.spacingRightTouch = getX(10);
        // Placed getX(250) from the right edge with width getX(200), leaving a getX(50) gap on the
        // right, and getY(90) below the top.
        btn_coins = new Button(width - getX(250),height - getY(90),getX(200),getY(69));
        btn_coins.addButtonLayout(btn_layout_coins);
        // This is only the count at creation; showItemsInShop rewrites it each time the shop
        // opens.
        btn_coins.setButtonText(""+PlayerCoins,""+PlayerCoins);
        btn_coins.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {

            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_coins.visible = false;
        guiManager.add(btn_coins);

        // The x centres button_width_normal on the three-quarter mark, but the size comes from
        // btn_start, so it is only centred while the two widths match.
        btn_buy = new Button(width*3/4 - button_width_normal/2,getY(20),btn_start.getWidth(),btn_start.getHeight());
        btn_buy.addButtonLayout(layout_button_normal_green);
        btn_buy.setButtonText("Kaufen","Kaufen");
        btn_buy.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                // Buying goes through the BUYITEM dialog; with no item chosen the tap does
                // nothing.
                if (itemToBuyTemp != null) {

                    showDialog(DialogType.BUYITEM);

                }

            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_buy.visible = false;
        guiManager.add(btn_buy);

        /**
         * ButtonLayout
         */
        ButtonLayout btn_layout_mainmenu = new ButtonLayout();
        btn_layout_mainmenu.fontAtlas = fontatlas;
        btn_layout_mainmenu.fontName = "nirm";
        btn_layout_mainmenu.onTouchTexture = atlas.findRegion("button-large-bg-touch");
        btn_layout_mainmenu.standardTexture = atlas.findRegion("button-large-bg");
        btn_layout_mainmenu.standardFontColor = Color.BLACK;
        btn_layout_mainmenu.onTouchFontColor = Color.BLACK;
        // Pressing moves the text: top grows 20 to 25 and bottom shrinks 30 to 25, so it drops by
        // getY(5); left grows 45 to 50 and right shrinks 55 to 50, so it moves right by getX(5).
        // The totals stay 50 and 100, so the text area keeps its size.
        btn_layout_mainmenu.spacingTop = getY(20);
        btn_layout_mainmenu.spacingTopTouch = getY(25);
        btn_layout_mainmenu.spacingBottom = getY(30);
        btn_layout_mainmenu.spacingBottomTouch = getY(25);
        btn_layout_mainmenu.spacingLeft = getX(45);
        btn_layout_mainmenu.spacingLeftTouch = getX(50);
        btn_layout_mainmenu.spacingRight = getX(55);
        btn_layout_mainmenu.spacingRightTouch = getX(50);

        /**
         * Base
         */
        btn_shop_base = new Button(width/2 - getX(300),getY(1050),getX(600),getY(97));
        btn_shop_base.addButtonLayout(btn_layout_mainmenu);
        btn_shop_base.setButtonText("Gesicht","Gesicht");
        btn_shop_base.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                // Each category button opens the item list for its own ShopItemType.
                showItemsInShop(Shop.ShopItemType.Base);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_base.visible = false;
        guiManager.add(btn_shop_base);

        /**
         * Hair
         */
        btn_shop_hair = new Button(width/2 - getX(300),getY(950),getX(600),getY(97));
        btn_shop_hair.addButtonLayout(btn_layout_mainmenu);
        btn_shop_hair.setButtonText("Haare","Haare");
        btn_shop_hair.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Hair);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_hair.visible = false;
        guiManager.add(btn_shop_hair);

        /**
         * Brow
         */
        btn_shop_brow = new Button(width/2 - getX(300),getY(850),getX(600),getY(97));
        btn_shop_brow.addButtonLayout(btn_layout_mainmenu);
        btn_shop_brow.setButtonText("Augenbrauen","Augenbrauen");
        btn_shop_brow.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Brow);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_brow.visible = false;
        guiManager.add(btn_shop_brow);

        /**
         * Eyes
         */
        btn_shop_eyes = new Button(width/2 - getX(300),getY(750),getX(600),getY(97));
        btn_shop_eyes.addButtonLayout(btn_layout_mainmenu);
        btn_shop_eyes.setButtonText("Augen","Augen");
        btn_shop_eyes.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Eyes);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_eyes.visible = false;
        guiManager.add(btn_shop_eyes);

        /**
         * Nose
         */
        btn_shop_nose = new Button(width/2 - getX(300),getY(650),getX(600),getY(97));
        btn_shop_nose.addButtonLayout(btn_layout_mainmenu);
        btn_shop_nose.setButtonText("Nase","Nase");
        btn_shop_nose.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Nose);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_nose.visible = false;
        guiManager.add(btn_shop_nose);

        /**
         * Lips
         */
        btn_shop_lips = new Button(width/2 - getX(300),getY(550),getX(600),getY(97));
        btn_shop_lips.addButtonLayout(btn_layout_mainmenu);
        btn_shop_lips.setButtonText("Mund","Mund");
        btn_shop_lips.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Lips);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_lips.visible = false;
        guiManager.add(btn_shop_lips);

        /**
         * Clothes
         */
        btn_shop_clothes = new Button(width/2 - getX(300),getY(450),getX(600),getY(97));
        btn_shop_clothes.addButtonLayout(btn_layout_mainmenu);
        btn_shop_clothes.setButtonText("Kleidung","Kleidung");
        btn_shop_clothes.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Clothes);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_clothes.visible = false;
        guiManager.add(btn_shop_clothes);

        /**
         * Extra
         */
        btn_shop_extra = new Button(width/2 - getX(300),getY(350),getX(600),getY(97));
        btn_shop_extra.addButtonLayout(btn_layout_mainmenu);
        btn_shop_extra.setButtonText("Extras","Extras");
        btn_shop_extra.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Extra);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_extra.visible = false;
        guiManager.add(btn_shop_extra);

        /**
         * Hats
         */
        btn_shop_hats = new Button(width/2 - getX(300),getY(250),getX(600),getY(97));
        btn_shop_hats.addButtonLayout(btn_layout_mainmenu);
        btn_shop_hats.setButtonText("Hut","Hut");
        btn_shop_hats.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Hat);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_hats.visible = false;
        guiManager.add(btn_shop_hats);

    }

    /**
     * hideAllButtons has to run before the shop buttons are made visible, or it would hide them
     * again.
     */
    protected void showItemsInShop(Shop.ShopItemType type) {
        hideAllButtons();

        shop.initShopFor(type);

        // PlayerCoins can change between visits, so the text is rewritten before the button is
        // shown.
        btn_coins.setButtonText(""+PlayerCoins,""+PlayerCoins);
        btn_coins.refreshButton();
        // Puts the coin display back at the y used at creation, height - getY(90).
        btn_coins.setY(height - getY(90));
        btn_coins.visible = true;

        gamestate = GameState.Shop;
        // The category buttons stay hidden here; only back, buy and the coin display are visible
        // in the Shop state.
        btn_back.visible = true;
        btn_buy.visible = true;

    }

	// Creates the hidden avatar editor buttons: a save button and, per avatar part, left/right arrows around a label.
	private void createAvatarButtons() {

		//COMMON

		btn_save_face = new Button(width*3/4f - button_width_normal/2, getY(20), button_width_normal, button_height_normal);
		btn_save_face.addButtonLayout(layout_button_normal_green);
		btn_save_face.setButtonText("Speichern", "Speichern");
		btn_save_face.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				// Stores the ids taken from the arr_* arrays, not the one-based positions the
				// labels show.
				netengine.playerME.INDEX_BASE_SPRITE = act_sprite_base;
				netengine.playerME.INDEX_BROW_SPRITE = act_sprite_brow;
				netengine.playerME.INDEX_CLOTHES_SPRITE = act_sprite_clothes;
				netengine.playerME.INDEX_EXTRAS_SPRITE = act_sprite_extras;
				netengine.playerME.INDEX_EYES_SPRITE = act_sprite_eyes;
				netengine.playerME.INDEX_HAIR_SPRITE = act_sprite_hair;
				netengine.playerME.INDEX_HATS_SPRITE = act_sprite_hats;
				netengine.playerME.INDEX_LIPS_SPRITE = act_sprite_lips;
				netengine.playerME.INDEX_NOSE_SPRITE = act_sprite_nose;
				showMainMenuButtons();
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_save_face);
		// Every editor button starts hidden, so whatever opens the editor has to make them
		// visible. The save listener leaves through showMainMenuButtons.
		btn_save_face.visible = false;
		
		// HEAD

		btn_base_left = new Button(getX(50), getY(840), getX(93), getY(69));
		btn_base_left.addButtonLayout(layout_button_left);
		btn_base_left.setButtonText("", "");
		// This listener reads btn_base_txt, which is assigned further down. That works because it
		// runs on touch, after this method has built every button. If the labels were created in a
		// later step, a touch before that step would throw a NullPointerException.
		btn_base_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_base > 0) {
					i_sprite_base--;
					act_sprite_base = arr_bases[i_sprite_base];
					// If the atlas has no region named "base" plus the id, the previous image is
					// kept. act_sprite_base and the label still move, so the saved value can
					// differ from the image held in img_base_sprite.
					if (atlas.findRegion("base" + act_sprite_base) != null) {
						img_base_sprite = atlas.findRegion("base" + act_sprite_base);
					}

					// The label shows the one-based position in arr_bases, not the sprite id. With
					// arr_bases {3, 7} and i_sprite_base 1 it reads "Kopf: 2" while the region
					// looked up is "base7".
					btn_base_txt.setButtonText("Kopf: " + (i_sprite_base + 1), "Kopf: " + (i_sprite_base + 1));
					btn_base_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_base_left);
		btn_base_left.visible = false;

		// The label is centred: x = width/2 - getX(215) with width getX(431) puts its middle half
		// a unit right of centre. It sits 2 units lower and is 5 taller than the arrows (74 vs
		// 69), so the vertical centres nearly match (874.5 vs 875 design units).
		btn_base_txt = new Button(width / 2f - getX(215), getY(838), getX(431), getY(74));
		btn_base_txt.addButtonLayout(layout_text_avatar);
		// The first text is built from the current i_sprite_base, so the index has to be set
		// before this method runs for the label to match. After that only the arrow listeners
		// update it.
		btn_base_txt.setButtonText("Kopf: " + (i_sprite_base + 1), "Kopf: " + (i_sprite_base + 1));
		// The label's listener is empty, so it only displays text and reacts to no touch.
		btn_base_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_base_txt);
		btn_base_txt.visible = false;

		// Mirrors the left arrow. That arrow starts at getX(50) and is getX(93) wide, ending at
		// design x 143, so placing this one at width - getX(143) leaves the same 50-unit margin on
		// the right.
		btn_base_right = new Button(width - getX(143), getY(840), getX(93), getY(69));
		btn_base_right.addButtonLayout(layout_button_right);
		btn_base_right.setButtonText("", "");
		btn_base_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				// The bound is the last valid position, so the arrow stops at the end instead of
				// wrapping round. With an empty arr_bases the bound is -1 and this arrow does
				// nothing, and the left arrow's i_sprite_base > 0 guard blocks it too.
				if (i_sprite_base < arr_bases.length - 1) {
					i_sprite_base++;
					act_sprite_base = arr_bases[i_sprite_base];
					if (atlas.findRegion("base" + act_sprite_base) != null) {
						img_base_sprite = atlas.findRegion("base" + act_sprite_base);
					}

					btn_base_txt.setButtonText("Kopf: " + (i_sprite_base + 1), "Kopf: " + (i_sprite_base + 1));
					btn_base_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_base_right);
		btn_base_right.visible = false;

		// HAIR

		btn_hair_left = new Button(getX(50), getY(760), getX(93), getY(69));
		btn_hair_left.addButtonLayout(layout_button_left);
		btn_hair_left.setButtonText("", "");
		btn_hair_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_hair > 0) {
					i_sprite_hair--;
					act_sprite_hair = arr_hairs[i_sprite_hair];
					if (atlas.findRegion("hair" + act_sprite_hair) != null) {
						img_hair_sprite = atlas.findRegion("hair" + act_sprite_hair);
					}

					btn_hair_txt.setButtonText("Haare: " + (i_sprite_hair + 1),
							"Haare: " + (i_sprite_hair + 1));
					btn_hair_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_hair_left);
		btn_hair_left.visible = false;

		btn_hair_txt = new Button(width / 2f - getX(215), getY(758), getX(431), getY(74));
		btn_hair_txt.addButtonLayout(layout_text_avatar);
		btn_hair_txt.setButtonText("Haare: " + (i_sprite_hair + 1), "Haare: " + (i_sprite_hair + 1));
		btn_hair_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_hair_txt);
		btn_hair_txt.visible = false;

		btn_hair_right = new Button(width - getX(143), getY(760), getX(93), getY(69));
		btn_hair_right.addButtonLayout(layout_button_right);
		btn_hair_right.setButtonText("", "");
		btn_hair_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_hair < arr_hairs.length - 1) {
					i_sprite_hair++;
					act_sprite_hair = arr_hairs[i_sprite_hair];
					if (atlas.findRegion("hair" + act_sprite_hair) != null) {
						img_hair_sprite = atlas.findRegion("hair" + act_sprite_hair);
					}

					btn_hair_txt.setButtonText("Haare: " + (i_sprite_hair + 1),
							"Haare: " + (i_sprite_hair + 1));
					btn_hair_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_hair_right);
		btn_hair_right.visible = false;
		
		// BROWS

		btn_brow_left = new Button(getX(50), getY(680), getX(93), getY(69));
		btn_brow_left.addButtonLayout(layout_button_left);
		btn_brow_left.setButtonText("", "");
		btn_brow_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_brow > 0) {
					i_sprite_brow--;
					act_sprite_brow = arr_brows[i_sprite_brow];
					if (atlas.findRegion("brow" + act_sprite_brow) != null) {
						img_brow_sprite = atlas.findRegion("brow" + act_sprite_brow);
					}

					btn_brow_txt.setButtonText("Augenbrauen: " + (i_sprite_brow + 1),
							"Augenbrauen: " + (i_sprite_brow + 1));
					btn_brow_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_brow_left);
		btn_brow_left.visible = false;

		btn_brow_txt = new Button(width / 2f - getX(215), getY(678), getX(431), getY(74));
		btn_brow_txt.addButtonLayout(layout_text_avatar);
		btn_brow_txt.setButtonText("Augenbrauen: " + (i_sprite_brow + 1),
				"Augenbrauen: " + (i_sprite_brow + 1));
		btn_brow_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_brow_txt);
		btn_brow_txt.visible = false;

		btn_brow_right = new Button(width - getX(143), getY(680), getX(93), getY(69));
		btn_brow_right.addButtonLayout(layout_button_right);
		btn_brow_right.setButtonText("", "");
		btn_brow_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_brow < arr_brows.length - 1) {
					i_sprite_brow++;
					act_sprite_brow = arr_brows[i_sprite_brow];
					if (atlas.findRegion("brow" + act_sprite_brow) != null) {
						img_brow_sprite = atlas.findRegion("brow" + act_sprite_brow);
					}

					btn_brow_txt.setButtonText("Augenbrauen: " + (i_sprite_brow + 1),
							"Augenbrauen: " + (i_sprite_brow + 1));
					btn_brow_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_brow_right);
		btn_brow_right.visible = false;

		//// EYES

		btn_eyes_left = new Button(getX(50), getY(600), getX(93), getY(69));
		btn_eyes_left.addButtonLayout(layout_button_left);
		btn_eyes_left.setButtonText("", "");
		btn_eyes_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_eyes > 0) {
					i_sprite_eyes--;
					act_sprite_eyes = arr_eyes[i_sprite_eyes];
					if (atlas.findRegion("eye" + act_sprite_eyes) != null) {
						img_eyes_sprite = atlas.findRegion("eye" + act_sprite_eyes);
					}

					btn_eyes_txt.setButtonText("Augen: " + (i_sprite_eyes + 1),
							"Augen: " + (i_sprite_eyes + 1));
					btn_eyes_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_eyes_left);
		btn_eyes_left.visible = false;

		btn_eyes_txt = new Button(width / 2f - getX(215), getY(598), getX(431), getY(74));
		btn_eyes_txt.addButtonLayout(layout_text_avatar);
		btn_eyes_txt.setButtonText("Augen: " + (i_sprite_eyes + 1), "Augen: " + (i_sprite_eyes + 1));
		btn_eyes_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_eyes_txt);
		btn_eyes_txt.visible = false;

		btn_eyes_right = new Button(width - getX(143), getY(600), getX(93), getY(69));
		btn_eyes_right.addButtonLayout(layout_button_right);
		btn_eyes_right.setButtonText("", "");
		btn_eyes_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_eyes < arr_eyes.length - 1) {
					i_sprite_eyes++;
					act_sprite_eyes = arr_eyes[i_sprite_eyes];
					if (atlas.findRegion("eye" + act_sprite_eyes) != null) {
						img_eyes_sprite = atlas.findRegion("eye" + act_sprite_eyes);
					}

					btn_eyes_txt.setButtonText("Augen: " + (i_sprite_eyes + 1),
							"Augen: " + (i_sprite_eyes + 1));
					btn_eyes_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_eyes_right);
		btn_eyes_right.visible = false;
		
		//// NOSE

		btn_nose_left = new Button(getX(50), getY(520), getX(93), getY(69));
		btn_nose_left.addButtonLayout(layout_button_left);
		btn_nose_left.setButtonText("", "");
		btn_nose_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_nose > 0) {
					i_sprite_nose--;
					act_sprite_nose = arr_nose[i_sprite_nose];
					if (atlas.findRegion("nose" + act_sprite_nose) != null) {
						img_nose_sprite = atlas.findRegion("nose" + act_sprite_nose);
					}

					btn_nose_txt.setButtonText("Nase: " + (i_sprite_nose + 1), "Nase: " + (i_sprite_nose + 1));
					btn_nose_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_nose_left);
		btn_nose_left.visible = false;

		btn_nose_txt = new Button(width / 2f - getX(215), getY(518), getX(431), getY(74));
		btn_nose_txt.addButtonLayout(layout_text_avatar);
		btn_nose_txt.setButtonText("Nase: " + (i_sprite_nose + 1), "Nase: " + (i_sprite_nose + 1));
		btn_nose_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_nose_txt);
		btn_nose_txt.visible = false;

		btn_nose_right = new Button(width - getX(143), getY(520), getX(93), getY(69));
		btn_nose_right.addButtonLayout(layout_button_right);
		btn_nose_right.setButtonText("", "");
		btn_nose_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_nose < arr_nose.length - 1) {
					i_sprite_nose++;
					act_sprite_nose = arr_nose[i_sprite_nose];
					if (atlas.findRegion("nose" + act_sprite_nose) != null) {
						img_nose_sprite = atlas.findRegion("nose" + act_sprite_nose);
					}

					btn_nose_txt.setButtonText("Nase: " + (i_sprite_nose + 1), "Nase: " + (i_sprite_nose + 1));
					btn_nose_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_nose_right);
		btn_nose_right.visible = false;

		////LIPS

		btn_lips_left = new Button(getX(50), getY(440), getX(93), getY(69));
		btn_lips_left.addButtonLayout(layout_button_left);
		btn_lips_left.setButtonText("", "");
		btn_lips_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_lips > 0) {
					i_sprite_lips--;
					act_sprite_lips = arr_lips[i_sprite_lips];
					if (atlas.findRegion("lip" + act_sprite_lips) != null) {
						img_lips_sprite = atlas.findRegion("lip" + act_sprite_lips);
					}

					btn_lips_txt.setButtonText("Mund: " + (i_sprite_lips + 1), "Mund: " + (i_sprite_lips + 1));
					btn_lips_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_lips_left);
		btn_lips_left.visible = false;

		btn_lips_txt = new Button(width / 2f - getX(215), getY(438), getX(431), getY(74));
		btn_lips_txt.addButtonLayout(layout_text_avatar);
		btn_lips_txt.setButtonText("Mund: " + (i_sprite_lips + 1), "Mund: " + (i_sprite_lips + 1));
		btn_lips_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_lips_txt);
		btn_lips_txt.visible = false;

		btn_lips_right = new Button(width - getX(143), getY(440), getX(93), getY(69));
		btn_lips_right.addButtonLayout(layout_button_right);
		btn_lips_right.setButtonText("", "");
		btn_lips_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_lips < arr_lips.length - 1) {
					i_sprite_lips++;
					act_sprite_lips = arr_lips[i_sprite_lips];
					if (atlas.findRegion("lip" + act_sprite_lips) != null) {
						img_lips_sprite = atlas.findRegion("lip" + act_sprite_lips);
					}

					btn_lips_txt.setButtonText("Mund: " + (i_sprite_lips + 1), "Mund: " + (i_sprite_lips + 1));
					btn_lips_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_lips_right);
		btn_lips_right.visible = false;

		// CLOTHES

		btn_clothes_left = new Button(getX(50), getY(360), getX(93), getY(69));
		btn_clothes_left.addButtonLayout(layout_button_left);
		btn_clothes_left.setButtonText("", "");
		btn_clothes_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_clothes > 0) {
					i_sprite_clothes--;
					act_sprite_clothes = arr_clothes[i_sprite_clothes];
					// Clothes regions use the short prefix "c", and extras further down use "ex".
					// Each prefix here has to match the atlas names, or the findRegion check keeps
					// the old image.
					if (atlas.findRegion("c" + act_sprite_clothes) != null) {
						img_clothes_sprite = atlas.findRegion("c" + act_sprite_clothes);
					}

					btn_clothes_txt.setButtonText("Kleidung: " + (i_sprite_clothes + 1),
							"Kleidung: " + (i_sprite_clothes + 1));
					btn_clothes_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_clothes_left);
		btn_clothes_left.visible = false;

		btn_clothes_txt = new Button(width / 2f - getX(215), getY(358), getX(431), getY(74));
		btn_clothes_txt.addButtonLayout(layout_text_avatar);
		btn_clothes_txt.setButtonText("Kleidung: " + (i_sprite_clothes + 1),
				"Kleidung: " + (i_sprite_clothes + 1));
		btn_clothes_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_clothes_txt);
		btn_clothes_txt.visible = false;

		btn_clothes_right = new Button(width - getX(143), getY(360), getX(93), getY(69));
		btn_clothes_right.addButtonLayout(layout_button_right);
		btn_clothes_right.setButtonText("", "");
		btn_clothes_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_clothes < arr_clothes.length - 1) {
					i_sprite_clothes++;
					act_sprite_clothes = arr_clothes[i_sprite_clothes];
					if (atlas.findRegion("c" + act_sprite_clothes) != null) {
						img_clothes_sprite = atlas.findRegion("c" + act_sprite_clothes);
					}

					btn_clothes_txt.setButtonText("Kleidung: " + (i_sprite_clothes + 1),
							"Kleidung: " + (i_sprite_clothes + 1));
					btn_clothes_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_clothes_right);
		btn_clothes_right.visible = false;
		
		// HATS

		btn_hats_left = new Button(getX(50), getY(280), getX(93), getY(69));
		btn_hats_left.addButtonLayout(layout_button_left);
		btn_hats_left.setButtonText("", "");
		btn_hats_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_hats > 0) {
					i_sprite_hats--;
					act_sprite_hats = arr_hats[i_sprite_hats];
					if (atlas.findRegion("hat" + act_sprite_hats) != null) {
						img_hat_sprite = atlas.findRegion("hat" + act_sprite_hats);
					}

					btn_hats_txt.setButtonText("Hut: " + (i_sprite_hats + 1), "Hut: " + (i_sprite_hats + 1));
					btn_hats_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {}
		};
		guiManager.add(btn_hats_left);
		btn_hats_left.visible = false;

		btn_hats_txt = new Button(width / 2f - getX(215), getY(278), getX(431), getY(74));
		btn_hats_txt.addButtonLayout(layout_text_avatar);
		btn_hats_txt.setButtonText("Hut: " + (i_sprite_hats + 1), "Hut: " + (i_sprite_hats + 1));
		btn_hats_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {}

			@Override
			public void onTouchDown() {}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {}
		};
		guiManager.add(btn_hats_txt);
		btn_hats_txt.visible = false;

		btn_hats_right = new Button(width - getX(143), getY(280), getX(93), getY(69));
		btn_hats_right.addButtonLayout(layout_button_right);
		btn_hats_right.setButtonText("", "");
		btn_hats_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_hats < arr_hats.length - 1) {
					i_sprite_hats++;
					act_sprite_hats = arr_hats[i_sprite_hats];
					if (atlas.findRegion("hat" + act_sprite_hats) != null) {
						img_hat_sprite = atlas.findRegion("hat" + act_sprite_hats);
					}

					btn_hats_txt.setButtonText("Hut: " + (i_sprite_hats + 1), "Hut: " + (i_sprite_hats + 1));
					btn_hats_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {}
		};
		guiManager.add(btn_hats_right);
		btn_hats_right.visible = false;
		
		// EXTRAS

		btn_extras_left = new Button(getX(50), getY(200), getX(93), getY(69));
		btn_extras_left.addButtonLayout(layout_button_left);
		btn_extras_left.setButtonText("", "");
		btn_extras_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_extras > 0) {
					i_sprite_extras--;
					act_sprite_extras = arr_extras[i_sprite_extras];
					if (atlas.findRegion("ex" + act_sprite_extras) != null) {
						img_extras_sprite = atlas.findRegion("ex" + act_sprite_extras);
					}

					btn_extras_txt.setButtonText("Extra: " + (i_sprite_extras + 1),
							"Extra: " + (i_sprite_extras + 1));
					btn_extras_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_extras_left);
		btn_extras_left.visible = false;

		btn_extras_txt = new Button(width / 2f - getX(215), getY(198), getX(431), getY(74));
		btn_extras_txt.addButtonLayout(layout_text_avatar);
		btn_extras_txt.setButtonText("Extra: " + (i_sprite_extras + 1), "Extra: " + (i_sprite_extras + 1));
		btn_extras_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_extras_txt);
		btn_extras_txt.visible = false;

		btn_extras_right = new Button(width - getX(143), getY(200), getX(93), getY(69));
		btn_extras_right.addButtonLayout(layout_button_right);
		btn_extras_right.setButtonText("", "");
		btn_extras_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_extras < arr_extras.length - 1) {
					i_sprite_extras++;
					act_sprite_extras = arr_extras[i_sprite_extras];
					if (atlas.findRegion("ex" + act_sprite_extras) != null) {
						img_extras_sprite = atlas.findRegion("ex" + act_sprite_extras);
					}

					btn_extras_txt.setButtonText("Extra: " + (i_sprite_extras + 1),
							"Extra: " + (i_sprite_extras + 1));
					btn_extras_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_extras_right);
		btn_extras_right.visible = false;

	}

	protected void showAvatarButtons() {
		// calcUseableItems must run before the labels below, because they read the i_sprite_*
		// positions it sets.
		calcUseableItems();
		loadAvatarImgs();
		// Buttons
		avatar_rec.setX(width / 2 - this.getX(96));
		// Everything is hidden first and the state is switched, so buttons from the previous
		// screen do not stay visible.
		hideAllButtons();
		gamestate=GameState.AvatarConfig;
		btn_base_right.visible=true;
		btn_base_left.visible=true;
		btn_save_face.visible=true;
		btn_hair_right.visible=true;
		btn_hair_left.visible=true;
		btn_eyes_right.visible=true;
		btn_eyes_left.visible=true;				
		btn_lips_right.visible=true;
		btn_lips_left.visible=true;
		btn_brow_right.visible=true;
		btn_brow_left.visible=true;
		btn_nose_right.visible=true;
		btn_nose_left.visible=true;
		btn_clothes_right.visible=true;
		btn_clothes_left.visible=true;
		
		
		btn_hats_left.visible=true;
		btn_hats_right.visible=true;
		btn_extras_left.visible=true;
		btn_extras_right.visible=true;
		btn_extras_txt.visible=true;		
		// Labels show the 1-based position in the purchased list, not the sprite number. For
		// example, i_sprite_extras 0 reads "Extra: 1" even when the worn extra is sprite 5.
		btn_extras_txt.setButtonText("Extra: "+(i_sprite_extras+1),"Extra: "+(i_sprite_extras+1));
		btn_hats_txt.visible=true;		
		btn_hats_txt.setButtonText("Hut: "+(i_sprite_hats+1),"Hut: "+(i_sprite_hats+1));
		btn_clothes_txt.visible=true;		
		btn_clothes_txt.setButtonText("Kleidung: "+(i_sprite_clothes+1),"Kleidung: "+(i_sprite_clothes+1));
		btn_nose_txt.visible=true;		
		btn_nose_txt.setButtonText("Nase: "+(i_sprite_nose+1),"Nase: "+(i_sprite_nose+1));
		btn_brow_txt.visible=true;		
		btn_brow_txt.setButtonText("Augenbrauen: "+(i_sprite_brow+1),"Augenbrauen: "+(i_sprite_brow+1));
		btn_lips_txt.visible=true;		
		btn_lips_txt.setButtonText("Mund: "+(i_sprite_lips+1),"Mund: "+(i_sprite_lips+1));
		btn_eyes_txt.visible=true;		
		btn_eyes_txt.setButtonText("Augen: "+(i_sprite_eyes+1),"Augen: "+(i_sprite_eyes+1));
		btn_hair_txt.visible=true;		
		btn_hair_txt.setButtonText("Haare: "+(i_sprite_hair+1),"Haare: "+(i_sprite_hair+1));
		btn_base_txt.visible=true;		
		btn_base_txt.setButtonText("Gesicht: "+(i_sprite_base+1),"Gesicht: "+(i_sprite_base+1));
		
		btn_back.visible=true;
	}

	/**
	 * Rebuilds the per-type lists of purchased sprite numbers and finds the worn sprite in each.
	 * Both passes skip unpurchased items; if their filters ever differ, the second pass writes
	 * past the array sized by the first.
	 */
	private void calcUseableItems() {
		// anzahl
		int hair=0, eyes=0, lips=0, nose=0, brow=0, base=0, clothes=0, hat=0, extras=0;
		for(Item appendItem : shop.shopitems){
			if(appendItem.purchased){
				switch(appendItem.type){			
				case Hair:
					hair++;
					break;
				case Brow:
					brow++;
					break;
				case Base:
					base++;
					break;
				case Clothes:
					clothes++;
					break;
				case Eyes:
					eyes++;
					break;
				case Lips:
					lips++;
					break;
				case Hat:
					hat++;
					break;
				case Nose:
					nose++;
					break;
				case Extra:
					extras++;
					break;
				}
			}
		}
		// Each array is sized exactly from the first count, so a type with no purchased items gets
		// a zero-length array.
		arr_bases=new int[base];
		arr_brows=new int[brow];
		arr_clothes=new int[clothes];
		arr_extras=new int[extras];
		arr_eyes=new int[eyes];
		arr_hairs=new int[hair];
		arr_hats=new int[hat];
		arr_lips=new int[lips];
		arr_nose=new int[nose];
		int i_bases=0, i_brows=0, i_clothes=0, i_extras=0, i_eyes=0, i_hairs=0, i_hats=0, i_lips=0, i_nose=0;
		// The second pass fills each array in shop order with id+1, because sprite numbers are
		// 1-based. For example, item id 0 is stored as 1 and matches region "hair1" and
		// act_sprite_hair 1.
		for(Item appendItem : shop.shopitems){
			if(appendItem.purchased){
				switch(appendItem.type){			
				case Hair:
					arr_hairs[i_hairs]=(appendItem.id+1);
					// i_sprite_hair becomes the list position of the worn sprite. If no purchased
					// hair matches, the previous position stays; it is not reset.
					if (arr_hairs[i_hairs]==act_sprite_hair) {
						i_sprite_hair=i_hairs;
					}
					i_hairs++;
					break;
				case Brow:
					arr_brows[i_brows]=(appendItem.id+1);
					if (arr_brows[i_brows]==act_sprite_brow) {
						i_sprite_brow=i_brows;
						System.out.println("bronw"+i_sprite_brow+" ; act_bronw:"+act_sprite_brow);
					}
					i_brows++;
					break;
				case Base:
					arr_bases[i_bases]=(appendItem.id+1);
					if (arr_bases[i_bases]==act_sprite_base) {
						i_sprite_base=i_bases;
						System.out.println("base"+i_sprite_base+" ; act_base:"+act_sprite_base);
					}
					i_bases++;
					break;
				case Clothes:
					arr_clothes[i_clothes]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_clothes) {
						i_sprite_clothes=i_clothes;
					}
					i_clothes++;
					break;
				case Eyes:
					arr_eyes[i_eyes]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_eyes) {
						i_sprite_eyes=i_eyes;
					}
					i_eyes++;
					break;
				case Lips:
					arr_lips[i_lips]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_lips) {
						i_sprite_lips=i_lips;
					}
					i_lips++;
					break;
				case Hat:
					arr_hats[i_hats]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_hats) {
						i_sprite_hats=i_hats;
					}
					i_hats++;
					break;
				case Nose:
					arr_nose[i_nose]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_nose) {
						i_sprite_nose=i_nose;
					}
					i_nose++;
					break;
				case Extra:
					arr_extras[i_extras]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_extras) {
						i_sprite_extras=i_extras;
					}
					i_extras++;
					break;
				}
			}
		}
	}

	/**
	 * Shop preview parts come from playerME rather than act_sprite_*. They match only after
	 * loadAvatarImgs has stored the current choice.
	 */
	private void loadShopAvatarImgs() {
		
		avatar_shop_imgID_base=netengine.playerME.INDEX_BASE_SPRITE;
		avatar_shop_imgID_brow=netengine.playerME.INDEX_BROW_SPRITE;
		avatar_shop_imgID_clothes=netengine.playerME.INDEX_CLOTHES_SPRITE;
		avatar_shop_imgID_extra=netengine.playerME.INDEX_EXTRAS_SPRITE;
		avatar_shop_imgID_eyes=netengine.playerME.INDEX_EYES_SPRITE;
		avatar_shop_imgID_hair=netengine.playerME.INDEX_HAIR_SPRITE;
		avatar_shop_imgID_hat=netengine.playerME.INDEX_HATS_SPRITE;
		avatar_shop_imgID_lips=netengine.playerME.INDEX_LIPS_SPRITE;
		avatar_shop_imgID_nose=netengine.playerME.INDEX_NOSE_SPRITE;
		
		img_base_sprite_shop = atlas.findRegion("base"+avatar_shop_imgID_base);
		img_brow_sprite_shop = atlas.findRegion("brow"+avatar_shop_imgID_brow);
		img_clothes_sprite_shop = atlas.findRegion("c"+avatar_shop_imgID_clothes);
		img_extras_sprite_shop = atlas.findRegion("ex"+avatar_shop_imgID_extra);
		img_eyes_sprite_shop = atlas.findRegion("eye"+avatar_shop_imgID_eyes);
		img_hair_sprite_shop = atlas.findRegion("hair"+avatar_shop_imgID_hair);
		img_hat_sprite_shop = atlas.findRegion("hat"+avatar_shop_imgID_hat);
		img_lips_sprite_shop = atlas.findRegion("lip"+avatar_shop_imgID_lips);
		img_nose_sprite_shop = atlas.findRegion("nose"+avatar_shop_imgID_nose);
	}

	/**
	 * Looks up the player's own parts by act_sprite_* number. Unlike loadAvatarImgsOp there is no
	 * fallback, so a number with no region leaves that image null.
	 */
	public void loadAvatarImgs() {
		img_base_sprite = atlas.findRegion("base"+act_sprite_base);
		img_brow_sprite = atlas.findRegion("brow"+act_sprite_brow);
		img_clothes_sprite = atlas.findRegion("c"+act_sprite_clothes);
		img_extras_sprite = atlas.findRegion("ex"+act_sprite_extras);
		img_eyes_sprite = atlas.findRegion("eye"+act_sprite_eyes);
		img_hair_sprite = atlas.findRegion("hair"+act_sprite_hair);
		img_hat_sprite = atlas.findRegion("hat"+act_sprite_hats);
		img_lips_sprite = atlas.findRegion("lip"+act_sprite_lips);
		img_nose_sprite = atlas.findRegion("nose"+act_sprite_nose);
		
		// Writes the chosen numbers back to playerME. loadShopAvatarImgs reads these same fields,
		// so the shop preview shows whatever was last loaded here.
		netengine.playerME.INDEX_BASE_SPRITE=act_sprite_base;
		netengine.playerME.INDEX_BROW_SPRITE=act_sprite_brow;
		netengine.playerME.INDEX_CLOTHES_SPRITE=act_sprite_clothes;
		netengine.playerME.INDEX_EXTRAS_SPRITE=act_sprite_extras;
		netengine.playerME.INDEX_EYES_SPRITE=act_sprite_eyes;
		netengine.playerME.INDEX_HAIR_SPRITE=act_sprite_hair;
		netengine.playerME.INDEX_HATS_SPRITE=act_sprite_hats;
		netengine.playerME.INDEX_LIPS_SPRITE=act_sprite_lips;
		netengine.playerME.INDEX_NOSE_SPRITE=act_sprite_nose;
	}

	/**
	 * Loads the opponent's avatar parts from netengine.opponent, mirrored, with a fallback to
	 * variant 1 for each part.
	 */
	public void loadAvatarImgsOp() {
		// The region is copied into a new AtlasRegion so that flip mirrors only the opponent's
		// copy. The atlas hands out one shared region per name, and loadAvatarImgs reads those
		// same regions for the player's avatar. An index with no region falls back to variant 1.
		if(atlas.findRegion("base"+netengine.opponent.INDEX_BASE_SPRITE)!=null)
			img_base_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("base"+netengine.opponent.INDEX_BASE_SPRITE));
		else
			img_base_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("base1"));
		// flip(true, false) mirrors horizontally only.
		img_base_sprite_op.flip(true, false);
		
		if(atlas.findRegion("brow"+netengine.opponent.INDEX_BROW_SPRITE)!=null)
			img_brow_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("brow"+netengine.opponent.INDEX_BROW_SPRITE));
		else
			img_brow_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("brow1"));
		img_brow_sprite_op.flip(true, false);
		
		if(atlas.findRegion("c"+netengine.opponent.INDEX_CLOTHES_SPRITE)!=null)
			img_clothes_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("c"+netengine.opponent.INDEX_CLOTHES_SPRITE));
		else
			img_clothes_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("c1"));
		img_clothes_sprite_op.flip(true, false);
		
		if(atlas.findRegion("ex"+netengine.opponent.INDEX_EXTRAS_SPRITE)!=null)
			img_extras_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("ex"+netengine.opponent.INDEX_EXTRAS_SPRITE));
		else
			img_extras_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("ex1"));
		img_extras_sprite_op.flip(true, false);
		
		if(atlas.findRegion("eye"+netengine.opponent.INDEX_EYES_SPRITE)!=null)
			img_eyes_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("eye"+netengine.opponent.INDEX_EYES_SPRITE));
		else
			img_eyes_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("eye1"));
		img_eyes_sprite_op.flip(true, false);
		
		if(atlas.findRegion("hair"+netengine.opponent.INDEX_HAIR_SPRITE)!=null)
			img_hair_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("hair"+netengine.opponent.INDEX_HAIR_SPRITE));
		else
			img_hair_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("hair1"));
		img_hair_sprite_op.flip(true, false);
		
		if(atlas.findRegion("hat"+netengine.opponent.INDEX_HATS_SPRITE)!=null)
			img_hat_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("hat"+netengine.opponent.INDEX_HATS_SPRITE));
		else
			img_hat_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("hat1"));
		img_hat_sprite_op.flip(true, false);
		
		if(atlas.findRegion("lip"+netengine.opponent.INDEX_LIPS_SPRITE)!=null)
			img_lips_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("lip"+netengine.opponent.INDEX_LIPS_SPRITE));
		else
			img_lips_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("lip1"));
		img_lips_sprite_op.flip(true, false);
		
		if(atlas.findRegion("nose"+netengine.opponent.INDEX_NOSE_SPRITE)!=null)
			img_nose_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("nose"+netengine.opponent.INDEX_NOSE_SPRITE));
		else
			img_nose_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("nose1"));
		img_nose_sprite_op.flip(true, false);
	}

	/**
	 * Builds the anime toggle buttons in two columns and one extra button, all hidden until the
	 * settings view shows them. Each button is centred on a quarter of the width: with width 720
	 * and button_width_normal 300, x is 180-150=30 on the left and 540-150=390 on the right. Rows
	 * step down by 100 in the getY argument, from 1020 for the first pair to 120 for the last,
	 * with the power-saving button at 20. Every anime button starts with the green layout,
	 * whatever animeAllowed holds.
	 */
	private void createConfigButtons() {
	  
		//-- One Piece ----
		btn_onepiece_allowed = new Button(width/4-button_width_normal/2,getY(1020),button_width_normal,button_height_normal);
		btn_onepiece_allowed.addButtonLayout(layout_button_normal_green);
		btn_onepiece_allowed.setButtonText("One Piece", "One Piece");
		// Only the release acts, so the toggle fires on touch-up and pressing or dragging alone
		// changes nothing. All anime buttons below follow this same pattern.
		btn_onepiece_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.OnePiece);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_onepiece_allowed);
		// Added to the GUI manager first and then hidden, so it exists for later display without
		// appearing on the current screen. The same holds for every button in this method.
		btn_onepiece_allowed.visible = false;
		
		//-- Naruto ----
		btn_naruto_allowed = new Button(3*width/4-button_width_normal/2,getY(1020),button_width_normal,button_height_normal);
		btn_naruto_allowed.addButtonLayout(layout_button_normal_green);
		btn_naruto_allowed.setButtonText("Naruto", "Naruto");
		btn_naruto_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Naruto);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_naruto_allowed);
		btn_naruto_allowed.visible = false;

		//-- AttackOnTitan ----
		btn_AttackOnTitan_allowed = new Button(width/4-button_width_normal/2,getY(920),button_width_normal,button_height_normal);
		btn_AttackOnTitan_allowed.addButtonLayout(layout_button_normal_green);
		btn_AttackOnTitan_allowed.setButtonText("Attack on Titan", "Attack on Titan");
		btn_AttackOnTitan_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.AttackOnTitan);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_AttackOnTitan_allowed);
		btn_AttackOnTitan_allowed.visible = false;

		//-- FairyTail ----
		btn_FairyTail_allowed = new Button(3*width/4-button_width_normal/2,getY(920),button_width_normal,button_height_normal);
		btn_FairyTail_allowed.addButtonLayout(layout_button_normal_green);
		btn_FairyTail_allowed.setButtonText("Fairy Tail", "Fairy Tail");
		btn_FairyTail_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.FairyTail);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_FairyTail_allowed);
		btn_FairyTail_allowed.visible = false;

		//-- Bleach ----
		btn_Bleach_allowed = new Button(width/4-button_width_normal/2,getY(820),button_width_normal,button_height_normal);
		btn_Bleach_allowed.addButtonLayout(layout_button_normal_green);
		btn_Bleach_allowed.setButtonText("Bleach", "Bleach");
		btn_Bleach_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Bleach);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Bleach_allowed);
		btn_Bleach_allowed.visible = false;

		//-- Dragonball ----
		btn_Dragonball_allowed = new Button(3*width/4-button_width_normal/2,getY(820),button_width_normal,button_height_normal);
		btn_Dragonball_allowed.addButtonLayout(layout_button_normal_green);
		btn_Dragonball_allowed.setButtonText("Dragonball", "Dragonball");
		btn_Dragonball_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Dragonball);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Dragonball_allowed);
		btn_Dragonball_allowed.visible = false;

		//-- Detektiv Conan ----
		btn_Conan_allowed = new Button(width/4-button_width_normal/2,getY(720),button_width_normal,button_height_normal);
		btn_Conan_allowed.addButtonLayout(layout_button_normal_green);
		btn_Conan_allowed.setButtonText("Conan", "Conan");
		btn_Conan_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Conan);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Conan_allowed);
		btn_Conan_allowed.visible = false;

		//-- Death Note ----
		btn_Deathnote_allowed = new Button(3*width/4-button_width_normal/2,getY(720),button_width_normal,button_height_normal);
		btn_Deathnote_allowed.addButtonLayout(layout_button_normal_green);
		btn_Deathnote_allowed.setButtonText("Death Note", "Death Note");
		btn_Deathnote_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.DeathNote);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Deathnote_allowed);
		btn_Deathnote_allowed.visible = false;

		//-- Digimon ----
		btn_Digimon_allowed = new Button(width/4-button_width_normal/2,getY(620),button_width_normal,button_height_normal);
		btn_Digimon_allowed.addButtonLayout(layout_button_normal_green);
		btn_Digimon_allowed.setButtonText("Digimon", "Digimon");
		btn_Digimon_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Digimon);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Digimon_allowed);
		btn_Digimon_allowed.visible = false;

		//-- Yu-Gi-Oh ----
		btn_YuGiOh_allowed = new Button(3*width/4-button_width_normal/2,getY(620),button_width_normal,button_height_normal);
		btn_YuGiOh_allowed.addButtonLayout(layout_button_normal_green);
		btn_YuGiOh_allowed.setButtonText("Yu-Gi-Oh", "Yu-Gi-Oh");
		btn_YuGiOh_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.YuGiOh);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_YuGiOh_allowed);
		btn_YuGiOh_allowed.visible = false;

		//-- Code Geass ----
		btn_CodeGeass_allowed = new Button(width/4-button_width_normal/2,getY(520),button_width_normal,button_height_normal);
		btn_CodeGeass_allowed.addButtonLayout(layout_button_normal_green);
		btn_CodeGeass_allowed.setButtonText("Code Geass", "Code Geass");
		btn_CodeGeass_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.CodeGeass);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_CodeGeass_allowed);
		btn_CodeGeass_allowed.visible = false;

		//-- Sword Art Online ----
		btn_SwordArtOnline_allowed = new Button(3*width/4-button_width_normal/2,getY(520),button_width_normal,button_height_normal);
		btn_SwordArtOnline_allowed.addButtonLayout(layout_button_normal_green);
		btn_SwordArtOnline_allowed.setButtonText("Sword Art Online", "Sword Art Online");
		btn_SwordArtOnline_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.SwordArtOnline);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_SwordArtOnline_allowed);
		btn_SwordArtOnline_allowed.visible = false;

		//-- Elfenlied ----
		btn_Elfenlied_allowed = new Button(width/4-button_width_normal/2,getY(420),button_width_normal,button_height_normal);
		btn_Elfenlied_allowed.addButtonLayout(layout_button_normal_green);
		btn_Elfenlied_allowed.setButtonText("Elfenlied", "Elfenlied");
		btn_Elfenlied_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Elfenlied);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Elfenlied_allowed);
		btn_Elfenlied_allowed.visible = false;

		//-- Pokemon ----
		btn_Pokemon_allowed = new Button(3*width/4-button_width_normal/2,getY(420),button_width_normal,button_height_normal);
		btn_Pokemon_allowed.addButtonLayout(layout_button_normal_green);
		btn_Pokemon_allowed.setButtonText("Pokemon", "Pokemon");
		btn_Pokemon_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Pokemon);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Pokemon_allowed);
		btn_Pokemon_allowed.visible = false;

		//-- Super Kickers 2006 ----
		btn_SuperKickers_allowed = new Button(width/4-button_width_normal/2,getY(320),button_width_normal,button_height_normal);
		btn_SuperKickers_allowed.addButtonLayout(layout_button_normal_green);
		btn_SuperKickers_allowed.setButtonText("Super Kickers 2006", "Super Kickers 2006");
		btn_SuperKickers_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.SuperKickers2006);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_SuperKickers_allowed);
		btn_SuperKickers_allowed.visible = false;

		//-- Inu Yasha ----
		btn_InuYasha_allowed = new Button(3*width/4-button_width_normal/2,getY(320),button_width_normal,button_height_normal);
		btn_InuYasha_allowed.addButtonLayout(layout_button_normal_green);
		btn_InuYasha_allowed.setButtonText("Inu Yasha", "Inu Yasha");
		btn_InuYasha_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.InuYasha);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_InuYasha_allowed);
		btn_InuYasha_allowed.visible = false;

		//-- Bayblade ----
		btn_BayBlade_allowed = new Button(width/4-button_width_normal/2,getY(220),button_width_normal,button_height_normal);
		btn_BayBlade_allowed.addButtonLayout(layout_button_normal_green);
		btn_BayBlade_allowed.setButtonText("Bayblade", "Bayblade");
		btn_BayBlade_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Beyblade);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_BayBlade_allowed);
		btn_BayBlade_allowed.visible = false;

		//-- HunterXHunter ----
		btn_HunterxHunter_allowed = new Button(3*width/4-button_width_normal/2,getY(220),button_width_normal,button_height_normal);
		btn_HunterxHunter_allowed.addButtonLayout(layout_button_normal_green);
		btn_HunterxHunter_allowed.setButtonText("Hunter x Hunter", "Hunter x Hunter");
		btn_HunterxHunter_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.HunterXHunter);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_HunterxHunter_allowed);
		btn_HunterxHunter_allowed.visible = false;

		//-- KurokoNoBasuke ----
		btn_KurokoNoBasuke_allowed = new Button(width/4-button_width_normal/2,getY(120),button_width_normal,button_height_normal);
		btn_KurokoNoBasuke_allowed.addButtonLayout(layout_button_normal_green);
		btn_KurokoNoBasuke_allowed.setButtonText("Kuroko no Basuke", "Kuroko no Basuke");
		btn_KurokoNoBasuke_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.KurokoNoBasuke);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_KurokoNoBasuke_allowed);
		btn_KurokoNoBasuke_allowed.visible = false;

		//-- GuiltyCrown ----
		btn_GuiltyCrown_allowed = new Button(3*width/4-button_width_normal/2,getY(120),button_width_normal,button_height_normal);
		btn_GuiltyCrown_allowed.addButtonLayout(layout_button_normal_green);
		btn_GuiltyCrown_allowed.setButtonText("Guilty Crown", "Guilty Crown");
		btn_GuiltyCrown_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.GuiltyCrown);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_GuiltyCrown_allowed);
		btn_GuiltyCrown_allowed.visible = false;

		
		//-- SlowFPS ----
		btn_slowFPS = new Button(3*width/4-button_width_normal/2,getY(20),button_width_normal,button_height_normal);
		// The starting layout follows the current flag, green for on and red for off, so the
		// button matches slowFPS when it is created.
		if(slowFPS)
			btn_slowFPS.addButtonLayout(layout_button_normal_green);
		else
			btn_slowFPS.addButtonLayout(layout_button_normal_red);
		btn_slowFPS.setButtonText("Energiesparmodus", "Energiesparmodus");
		btn_slowFPS.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				// The flag flips before the layout is chosen, so the colour shown is the new
				// state. Each tap adds a layout again instead of building a new button.
				slowFPS = !slowFPS;
				if(slowFPS)
					btn_slowFPS.addButtonLayout(layout_button_normal_green);
				else
					btn_slowFPS.addButtonLayout(layout_button_normal_red);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_slowFPS);
		btn_slowFPS.visible = false;
		
	}

	/**
	 * Flips one anime's allowed flag, then undoes a deselection that would leave fewer than four
	 * allowed. For example, with four allowed, turning one off counts 3, so that entry is set back
	 * to true, the count is 4 again and the MINANIMES dialog is shown. The count runs only over
	 * the first MAX_ANIMES entries, so flags past that bound never count toward the minimum.
	 */
	private void toggleAnime(Anime inputAnime) {
		// The array slot comes from getAnimeForPlayedAnimeIndex rather than from the enum's
		// declaration order, so reordering Anime does not by itself move a flag.
		int index = getAnimeForPlayedAnimeIndex(inputAnime);
		animeAllowed[index] = !animeAllowed[index];
		// Anzahl der erlaubten Animes
		int anzahl = 0;
		// animeAllowed must hold at least MAX_ANIMES entries, or this loop throws.
		for(int i=0; i<MAX_ANIMES; i++){
			if(animeAllowed[i])
				anzahl++;
		}

		// at least four animes must stay allowed
		if(anzahl < MIN_ANIMES_CHOOSED){
			// Only a just-cleared flag can need restoring here. If the flag was just switched on
			// and the count is still below four, it is already true, but the dialog is still
			// shown.
			animeAllowed[index] = true;
			showDialog(DialogType.MINANIMES);
		}
		// Runs after every toggle, including a refused one, so the buttons always match
		// animeAllowed after the restore.
		updateAnimeButtons();
		
	}

	/**
	 * Colours each toggle button green when its title is allowed and red when not. The
	 * minimum-count check runs first, so the colours show the flags after any reset.
	 */
	private void updateAnimeButtons() {
		
		//Sicherheit: falls weniger als 4 Anime ausgewählt wurden, alle wieder erlauben
		int anzahl = 0;
		// animeAllowed must hold at least MAX_ANIMES entries. If MAX_ANIMES is still 0, the count
		// stays 0 and the reset loop below changes nothing.
		for(int i=0; i<MAX_ANIMES; i++) {
			if (animeAllowed[i]) {
				anzahl++;
			}
		}
		
		// Exactly four allowed titles is enough; only three or fewer turn every flag back on, so
		// the player can never end up with a pool smaller than four.
		if (anzahl < MIN_ANIMES_CHOOSED) {
			for(int i=0; i<MAX_ANIMES; i++) {
				animeAllowed[i] = true;
				
			}
		}
		
		//Layouts updaten
		
		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.OnePiece)]) {
			btn_onepiece_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_onepiece_allowed.addButtonLayout(layout_button_normal_red);
		}
		// refreshButton comes after addButtonLayout in every block so the button picks up the
		// colour just chosen.
		btn_onepiece_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Naruto)]) {
			btn_naruto_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_naruto_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_naruto_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.AttackOnTitan)]) {
			btn_AttackOnTitan_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_AttackOnTitan_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_AttackOnTitan_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.FairyTail)]) {
			btn_FairyTail_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_FairyTail_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_FairyTail_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Bleach)]) {
			btn_Bleach_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Bleach_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Bleach_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Dragonball)]) {
			btn_Dragonball_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Dragonball_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Dragonball_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Conan)]) {
			btn_Conan_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Conan_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Conan_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.DeathNote)]) {
			btn_Deathnote_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Deathnote_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Deathnote_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Digimon)]) {
			btn_Digimon_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Digimon_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Digimon_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.YuGiOh)]) {
			btn_YuGiOh_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_YuGiOh_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_YuGiOh_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.CodeGeass)]) {
			btn_CodeGeass_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_CodeGeass_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_CodeGeass_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.SwordArtOnline)]) {
			btn_SwordArtOnline_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_SwordArtOnline_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_SwordArtOnline_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Elfenlied)]) {
			btn_Elfenlied_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Elfenlied_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Elfenlied_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Pokemon)]) {
			btn_Pokemon_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Pokemon_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Pokemon_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.SuperKickers2006)]) {
			btn_SuperKickers_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_SuperKickers_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_SuperKickers_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.InuYasha)]) {
			btn_InuYasha_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_InuYasha_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_InuYasha_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Beyblade)]) {
			btn_BayBlade_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_BayBlade_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_BayBlade_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.HunterXHunter)]) {
			btn_HunterxHunter_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_HunterxHunter_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_HunterxHunter_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.KurokoNoBasuke)]) {
			btn_KurokoNoBasuke_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_KurokoNoBasuke_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_KurokoNoBasuke_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.GuiltyCrown)]) {
			btn_GuiltyCrown_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_GuiltyCrown_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_GuiltyCrown_allowed.refreshButton();
	}

	/**
	 * This method must run after createLayouts and after width and the button sizes are set,
	 * because the positions and layouts are read here. Otherwise the buttons get null layouts or
	 * zero-based positions.
	 */
	private void createMatchButtons() {

		// This centres the button on the left quarter of the screen. For example, with width 800
		// and button_width_normal 200, x = 200 - 100 = 100.
		btn_player_me_state = new Button(width / 4f - button_width_normal/2f, getY(200), button_width_normal, button_height_normal);
		btn_player_me_state.addButtonLayout(layout_button_normal_blue);
		btn_player_me_state.setButtonText("Warten", "Warten");
		// The empty handlers make a touch on the state buttons do nothing. They only display text.
		btn_player_me_state.listener = new ActionListener() {

			@Override
			public void onTouchUp() {

			}

			@Override
			public void onTouchDragged(int screenX, int screenY, int pointer,
					int button) {

			}

			@Override
			public void onTouchDown() {
			}
		};
		// These buttons are created hidden and are registered with guiManager so they can be shown
		// later without being rebuilt.
		btn_player_me_state.visible = false;
		guiManager.add(btn_player_me_state);

		// This centres the button on the right quarter. With the same numbers, x = 600 - 100 =
		// 500, which mirrors the left button.
		btn_player_opponent_state = new Button(width * 3f / 4f - button_width_normal/2f, getY(200), button_width_normal, button_height_normal);
		btn_player_opponent_state.addButtonLayout(layout_button_normal_blue);
		btn_player_opponent_state.setButtonText("Warten", "Warten");
		btn_player_opponent_state.listener = new ActionListener() {

			@Override
			public void onTouchUp() {

			}

			@Override
			public void onTouchDragged(int screenX, int screenY, int pointer,
					int button) {

			}

			@Override
			public void onTouchDown() {
			}
		};
		btn_player_opponent_state.visible = false;
		guiManager.add(btn_player_opponent_state);
		
		// The right edge of the button sits getX(10) in from the screen edge.
		btn_match_info = new Button(width - button_width_normal - getX(10), getY(350), button_width_normal, button_height_normal);
		btn_match_info.addButtonLayout(layout_button_normal_red);
		btn_match_info.setButtonText("", "");
		btn_match_info.listener = new ActionListener() {

			@Override
			public void onTouchUp() {

			}

			@Override
			public void onTouchDragged(int screenX, int screenY, int pointer,
					int button) {

			}

			@Override
			public void onTouchDown() {
			}
		};
		guiManager.add(btn_match_info);
		btn_match_info.visible = false;
	}

	/**
	 * This reads fontatlas, img_txt_bg and the static atlas, so all three must be loaded before it
	 * is called. findRegion returns null for a region name that is not in the atlas.
	 */
	private void createLayouts() {

		layout_text_avatar = new ButtonLayout();
		layout_text_avatar.fontAtlas = fontatlas;
		layout_text_avatar.fontName = "nirm";
		// The same texture is used for both states, so touching this layout does not change its
		// background.
		layout_text_avatar.onTouchTexture = img_txt_bg;
		layout_text_avatar.standardTexture = img_txt_bg;
		layout_text_avatar.standardFontColor = Color.BLACK;
		layout_text_avatar.onTouchFontColor = Color.BLACK;
		layout_text_avatar.spacingTop = getY(10);
		layout_text_avatar.spacingTopTouch = getY(10);
		layout_text_avatar.spacingBottom = getY(20);
		layout_text_avatar.spacingBottomTouch = getY(20);
		layout_text_avatar.spacingLeft = getX(40);
		layout_text_avatar.spacingLeftTouch = getX(40);
		layout_text_avatar.spacingRight = getX(40);
		layout_text_avatar.spacingRightTouch = getX(40);

		layout_button_normal_green = new ButtonLayout();
		layout_button_normal_green.fontAtlas = fontatlas;
		layout_button_normal_green.fontName = "nirm";
		layout_button_normal_green.onTouchTexture = MainClass.atlas.findRegion("button-big-bg-green-touched");
		layout_button_normal_green.standardTexture = MainClass.atlas.findRegion("button-big-bg-green");
		layout_button_normal_green.standardFontColor = Color.WHITE;
		layout_button_normal_green.onTouchFontColor = Color.WHITE;
		layout_button_normal_green.spacingTop = getY(20);
		// The touched spacing moves the content by 5 units down and to the right, while the totals
		// stay the same. Top plus bottom is 20+30 and 25+25 = 50, and left plus right is 45+55 and
		// 50+50 = 100, so the text area keeps its size.
		layout_button_normal_green.spacingTopTouch = getY(25);
		layout_button_normal_green.spacingBottom = getY(30);
		layout_button_normal_green.spacingBottomTouch = getY(25);
		layout_button_normal_green.spacingLeft = getX(45);
		layout_button_normal_green.spacingLeftTouch = getX(50);
		layout_button_normal_green.spacingRight = getX(55);
		layout_button_normal_green.spacingRightTouch = getX(50);

		layout_button_normal_red = new ButtonLayout();
		layout_button_normal_red.fontAtlas = fontatlas;
		layout_button_normal_red.fontName = "nirm";
		layout_button_normal_red.onTouchTexture = MainClass.atlas.findRegion("button-big-bg-red-touched");
		layout_button_normal_red.standardTexture = MainClass.atlas.findRegion("button-big-bg-red");
		layout_button_normal_red.standardFontColor = Color.WHITE;
		layout_button_normal_red.onTouchFontColor = Color.WHITE;
		layout_button_normal_red.spacingTop = getY(20);
		layout_button_normal_red.spacingTopTouch = getY(25);
		layout_button_normal_red.spacingBottom = getY(30);
		layout_button_normal_red.spacingBottomTouch = getY(25);
		layout_button_normal_red.spacingLeft = getX(45);
		layout_button_normal_red.spacingLeftTouch = getX(50);
		layout_button_normal_red.spacingRight = getX(55);
		layout_button_normal_red.spacingRightTouch = getX(50);

		layout_button_normal_blue = new ButtonLayout();
		layout_button_normal_blue.fontAtlas = fontatlas;
		layout_button_normal_blue.fontName = "nirm";
		layout_button_normal_blue.onTouchTexture = MainClass.atlas.findRegion("button-big-bg-touched");
		layout_button_normal_blue.standardTexture = MainClass.atlas.findRegion("button-big-bg");
		layout_button_normal_blue.standardFontColor = Color.WHITE;
		layout_button_normal_blue.onTouchFontColor = Color.WHITE;
		layout_button_normal_blue.spacingTop = getY(20);
		layout_button_normal_blue.spacingTopTouch = getY(25);
		layout_button_normal_blue.spacingBottom = getY(30);
		layout_button_normal_blue.spacingBottomTouch = getY(25);
		layout_button_normal_blue.spacingLeft = getX(45);
		layout_button_normal_blue.spacingLeftTouch = getX(50);
		layout_button_normal_blue.spacingRight = getX(55);
		layout_button_normal_blue.spacingRightTouch = getX(50);

		layout_button_large_green = new ButtonLayout();
		layout_button_large_green.fontAtlas = fontatlas;
		layout_button_large_green.fontName = "nirm";
		// The large layouts use the suffix "-touch", while the normal ones use "-touched". The
		// names must match the atlas entries exactly.
		layout_button_large_green.onTouchTexture = MainClass.atlas.findRegion("button-large-bg-green-touch");
		layout_button_large_green.standardTexture = MainClass.atlas.findRegion("button-large-bg-green");
		// The large button backgrounds use black text, while the normal ones use white.
		layout_button_large_green.standardFontColor = Color.BLACK;
		layout_button_large_green.onTouchFontColor = Color.BLACK;
		layout_button_large_green.spacingTop = getY(20);
		layout_button_large_green.spacingTopTouch = getY(25);
		layout_button_large_green.spacingBottom = getY(30);
		layout_button_large_green.spacingBottomTouch = getY(25);
		layout_button_large_green.spacingLeft = getX(45);
		layout_button_large_green.spacingLeftTouch = getX(50);
		layout_button_large_green.spacingRight = getX(55);
		layout_button_large_green.spacingRightTouch = getX(50);
		
		layout_button_large_red = new ButtonLayout();
		layout_button_large_red.fontAtlas = fontatlas;
		layout_button_large_red.fontName = "nirm";
		layout_button_large_red.onTouchTexture = MainClass.atlas.findRegion("button-large-bg-red-touch");
		layout_button_large_red.standardTexture = MainClass.atlas.findRegion("button-large-bg-red");
		layout_button_large_red.standardFontColor = Color.BLACK;
		layout_button_large_red.onTouchFontColor = Color.BLACK;
		layout_button_large_red.spacingTop = getY(20);
		layout_button_large_red.spacingTopTouch = getY(25);
		layout_button_large_red.spacingBottom = getY(30);
		layout_button_large_red.spacingBottomTouch = getY(25);
		layout_button_large_red.spacingLeft = getX(45);
		layout_button_large_red.spacingLeftTouch = getX(50);
		layout_button_large_red.spacingRight = getX(55);
		layout_button_large_red.spacingRightTouch = getX(50);
		
		layout_button_left = new ButtonLayout();
		layout_button_left.fontAtlas = fontatlas;
		layout_button_left.fontName = "nirm";
		layout_button_left.onTouchTexture = MainClass.atlas.findRegion("button-left-touched");
		layout_button_left.standardTexture = MainClass.atlas.findRegion("button-left");
		layout_button_left.standardFontColor = Color.BLACK;
		layout_button_left.onTouchFontColor = Color.BLACK;
		// The arrow layouts use zero spacing, so their content fills the whole button area in both
		// states.
		layout_button_left.spacingTop = 0;
		layout_button_left.spacingTopTouch = 0;
		layout_button_left.spacingBottom = 0;
		layout_button_left.spacingBottomTouch = 0;
		layout_button_left.spacingLeft = 0;
		layout_button_left.spacingLeftTouch = 0;
		layout_button_left.spacingRight = 0;
		layout_button_left.spacingRightTouch = 0;
		
		layout_button_right = new ButtonLayout();
		layout_button_right.fontAtlas = fontatlas;
		layout_button_right.fontName = "nirm";
		layout_button_right.onTouchTexture = MainClass.atlas.findRegion("button-right-touched");
		layout_button_right.standardTexture = MainClass.atlas.findRegion("button-right");
		layout_button_right.standardFontColor = Color.BLACK;
		layout_button_right.onTouchFontColor = Color.BLACK;
		layout_button_right.spacingTop = 0;
		layout_button_right.spacingTopTouch = 0;
		layout_button_right.spacingBottom = 0;
		layout_button_right.spacingBottomTouch = 0;
		layout_button_right.spacingLeft = 0;
		layout_button_right.spacingLeftTouch = 0;
		layout_button_right.spacingRight = 0;
		layout_button_right.spacingRightTouch = 0;

	}

	private void createOnlineAnimeButtons(){
		ButtonLayout btn_layout_anime = new ButtonLayout();
		btn_layout_anime.fontAtlas = fontatlas;
		btn_layout_anime.fontName = "nirm";
		btn_layout_anime.onTouchTexture = atlas.findRegion("button-large-bg-touch");
		btn_layout_anime.standardTexture = atlas.findRegion("button-large-bg");
		btn_layout_anime.standardFontColor = Color.BLACK;
		btn_layout_anime.onTouchFontColor = Color.BLACK;
		
		// Top+bottom is 50 and left+right is 100 in both states. Touching therefore moves the
		// label without changing the size of its text area.
		btn_layout_anime.spacingTop = getY(20);
		btn_layout_anime.spacingTopTouch = getY(25);
		btn_layout_anime.spacingBottom = getY(30);
		btn_layout_anime.spacingBottomTouch = getY(25);
		btn_layout_anime.spacingLeft = getX(45);
		btn_layout_anime.spacingLeftTouch = getX(50);
		btn_layout_anime.spacingRight = getX(55);
		btn_layout_anime.spacingRightTouch = getX(50);

		
		// The left edge is width/2 minus getX(300) and the button is getX(600) wide, so it is
		// centred when getX scales linearly. For example, width 1080 with unscaled values gives
		// 240 to 840.
		btn_anime_anime1 = new Button(width/2-getX(300), getY(600), getX(600), getY(97));
		// All three anime buttons share this single layout object, so changing it restyles all of
		// them.
		btn_anime_anime1.addButtonLayout(btn_layout_anime);
		btn_anime_anime1.setButtonText("", "");
		btn_anime_anime1.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				// The touch does nothing outside multiplayer. The five IDs stored locally are the
				// same ones passed to sendAnimeChoosed, so onlineQuestionsIDs must hold at least
				// five entries.
				if(netengine.bMultiplayer){
					onlineQuestionsIDs[0] = qdb.getRandomQuestionID(firstAnime, GAME_VERSION_TO_USE);
					onlineQuestionsIDs[1] = qdb.getRandomQuestionID(firstAnime, GAME_VERSION_TO_USE);	
					onlineQuestionsIDs[2] = qdb.getRandomQuestionID(firstAnime, GAME_VERSION_TO_USE);	
					onlineQuestionsIDs[3] = qdb.getRandomQuestionID(firstAnime, GAME_VERSION_TO_USE);
					onlineQuestionsIDs[4] = qdb.getRandomQuestionID(firstAnime, GAME_VERSION_TO_USE);
					
					// Sends the anime as getAnimeIndex(firstAnime) plus the five question IDs
					// drawn just above, so the IDs must be filled first.
					platformInterface.sendAnimeChoosed(getAnimeIndex(firstAnime), onlineQuestionsIDs[0], onlineQuestionsIDs[1], onlineQuestionsIDs[2], onlineQuestionsIDs[3], onlineQuestionsIDs[4]);
					
					choosedAnime = firstAnime;
					
					curr_game_in_series = 0;
					
					increaseAnimeStats(choosedAnime);
					
					startNextOnlineQuestion(firstAnime, true);
					setOpponentToPlaying();
					setPlayerMeToWaiting();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}
		};
		// The button starts hidden with an empty label.
		btn_anime_anime1.visible = false;
		guiManager.add(btn_anime_anime1);
		
		
		// Rows sit 150 apart (600, 450, 300) with height 97, which leaves a gap of 53.
		btn_anime_anime2 = new Button(width/2-getX(300), getY(450), getX(600), getY(97));
		btn_anime_anime2.addButtonLayout(btn_layout_anime);
		btn_anime_anime2.setButtonText("", "");
		btn_anime_anime2.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if(netengine.bMultiplayer){
					onlineQuestionsIDs[0] = qdb.getRandomQuestionID(secondAnime, GAME_VERSION_TO_USE);
					onlineQuestionsIDs[1] = qdb.getRandomQuestionID(secondAnime, GAME_VERSION_TO_USE);	
					onlineQuestionsIDs[2] = qdb.getRandomQuestionID(secondAnime, GAME_VERSION_TO_USE);	
					onlineQuestionsIDs[3] = qdb.getRandomQuestionID(secondAnime, GAME_VERSION_TO_USE);	
					onlineQuestionsIDs[4] = qdb.getRandomQuestionID(secondAnime, GAME_VERSION_TO_USE);
					platformInterface.sendAnimeChoosed(getAnimeIndex(secondAnime), onlineQuestionsIDs[0], onlineQuestionsIDs[1], onlineQuestionsIDs[2], onlineQuestionsIDs[3], onlineQuestionsIDs[4]);
					
					choosedAnime = secondAnime;
					
					curr_game_in_series = 0;
					
					increaseAnimeStats(choosedAnime);
					
					startNextOnlineQuestion(secondAnime, true);
					setOpponentToPlaying();
					setPlayerMeToWaiting();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}
		};
		btn_anime_anime2.visible = false;
		guiManager.add(btn_anime_anime2);
		
		
		btn_anime_anime3 = new Button(width/2-getX(300), getY(300), getX(600), getY(97));
		btn_anime_anime3.addButtonLayout(btn_layout_anime);
		btn_anime_anime3.setButtonText("", "");
		btn_anime_anime3.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if(netengine.bMultiplayer){
					onlineQuestionsIDs[0] = qdb.getRandomQuestionID(thirdAnime, GAME_VERSION_TO_USE);
					onlineQuestionsIDs[1] = qdb.getRandomQuestionID(thirdAnime, GAME_VERSION_TO_USE);	
					onlineQuestionsIDs[2] = qdb.getRandomQuestionID(thirdAnime, GAME_VERSION_TO_USE);	
					onlineQuestionsIDs[3] = qdb.getRandomQuestionID(thirdAnime, GAME_VERSION_TO_USE);	
					onlineQuestionsIDs[4] = qdb.getRandomQuestionID(thirdAnime, GAME_VERSION_TO_USE);
					platformInterface.sendAnimeChoosed(getAnimeIndex(thirdAnime), onlineQuestionsIDs[0], onlineQuestionsIDs[1], onlineQuestionsIDs[2], onlineQuestionsIDs[3], onlineQuestionsIDs[4]);
					
					choosedAnime = thirdAnime;
					
					curr_game_in_series = 0;
					
					increaseAnimeStats(choosedAnime);
					
					startNextOnlineQuestion(thirdAnime, true);
					setOpponentToPlaying();
					setPlayerMeToWaiting();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}
		};
		btn_anime_anime3.visible = false;
		guiManager.add(btn_anime_anime3);
	}

	private void createDialogButtons(){		
		ButtonLayout btn_layout_question = new ButtonLayout();
		btn_layout_question.fontAtlas = fontatlas;
		btn_layout_question.lineSpacing = getY(10);
		btn_layout_question.fontName = "nirm";
		// The same texture and spacing are used for both states, so the question panel looks the
		// same when touched.
		btn_layout_question.onTouchTexture = atlas.findRegion("question-bg");
		btn_layout_question.standardTexture = atlas.findRegion("question-bg");
		btn_layout_question.standardFontColor = Color.BLACK;
		btn_layout_question.onTouchFontColor = Color.BLACK;
		
		btn_layout_question.spacingTop = getY(25);
		btn_layout_question.spacingTopTouch = getY(25);
		btn_layout_question.spacingBottom = getY(27);
		btn_layout_question.spacingBottomTouch = getY(27);
		btn_layout_question.spacingLeft = getX(25);
		btn_layout_question.spacingLeftTouch = getX(25);
		btn_layout_question.spacingRight = getX(32);
		btn_layout_question.spacingRightTouch = getX(32);

		btn_dialog = new Button(width/2-getX(345), getY(700), getX(691), getY(153));
		btn_dialog.addButtonLayout(btn_layout_question);
		btn_dialog.setButtonText("Bist Du dir sicher?", "Bist Du dir sicher?");
		// Every handler is empty, so touching the question panel triggers nothing.
		btn_dialog.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}
			

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}
		};
		btn_dialog.visible = false;
		guiManager.add(btn_dialog);
		
		
		// These values match the anime button layout, so both kinds of large button look alike.
		ButtonLayout btn_layout_large = new ButtonLayout();
		btn_layout_large.fontAtlas = fontatlas;
		btn_layout_large.fontName = "nirm";
		btn_layout_large.onTouchTexture = atlas.findRegion("button-large-bg-touch");
		btn_layout_large.standardTexture = atlas.findRegion("button-large-bg");
		btn_layout_large.standardFontColor = Color.BLACK;
		btn_layout_large.onTouchFontColor = Color.BLACK;
		
		btn_layout_large.spacingTop = getY(20);
		btn_layout_large.spacingTopTouch = getY(25);
		btn_layout_large.spacingBottom = getY(30);
		btn_layout_large.spacingBottomTouch = getY(25);
		btn_layout_large.spacingLeft = getX(45);
		btn_layout_large.spacingLeftTouch = getX(50);
		btn_layout_large.spacingRight = getX(55);
		btn_layout_large.spacingRightTouch = getX(50);
	
		// This has the same bounds as btn_anime_anime1, so only one of the two should be visible
		// at a time.
		btn_dialog_yes = new Button(width/2-getX(300), getY(600), getX(600), getY(97));
		btn_dialog_yes.addButtonLayout(btn_layout_large);
		btn_dialog_yes.setButtonText("Ja", "Ja");
		btn_dialog_yes.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				handleDialog(true);
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}
		};
		btn_dialog_yes.visible = false;
		guiManager.add(btn_dialog_yes);
		
		
		btn_dialog_no = new Button(width/2-getX(300), getY(400), getX(600), getY(97));
		btn_dialog_no.addButtonLayout(btn_layout_large);
		btn_dialog_no.setButtonText("Nein", "Nein");
		btn_dialog_no.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				handleDialog(false);
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int x, int y, int pointer, int button) {
			}
		};
		btn_dialog_no.visible = false;
		guiManager.add(btn_dialog_no);

	}

	// Reacts to the yes/no answer given for the currently shown dialog
	protected void handleDialog(boolean answer) {
		// The flag is cleared before any branch runs, whatever the answer.
		show_dialog = false;
		
		// Switching on a null enum throws NullPointerException, so act_dialogtype must be set
		// before every call. Several branches below reset it to null, so a repeated answer without
		// a new dialog would throw.
		switch(act_dialogtype){
		case ONLINEGIVEUP:
			if(answer){
				meGiveUp();
				
				platformInterface.showFullAd(true);
			}else{
				// The game state picks which buttons come back. Any other state restores none, and
				// a null gamestate throws here.
				if(gamestate.equals(GameState.InOnlineGame)){
					showQuestionButtons();
				}else if(gamestate.equals(GameState.OnlineMatchScreen)){
					showMatchButtons();
				}else if(gamestate.equals(GameState.ChooseAnime)){
					showButtonsAnimeChooseOnline(false);
				}
				
				btn_dialog.visible = false;
				btn_dialog_yes.visible = false;
				btn_dialog_no.visible = false;
				act_dialogtype = null;
			}
			break;
		case OFFLINEGIVEUP:
			if(answer){
				showMainMenuButtons();
				
				platformInterface.showFullAd(true);
				
				resetEverything();
			}else{
				showQuestionButtons();

				btn_dialog.visible = false;
				btn_dialog_yes.visible = false;
				btn_dialog_no.visible = false;
				act_dialogtype = null;
			}
			break;
		case STARTANIME:
			if(answer){
				startOfflineGame(choosedAnime, false);
			}else{
				// Declining clears the choice and resets all questions before returning to anime
				// selection.
				choosedAnime = null;
				
				gamestate = GameState.ChooseAnime;
				
				showChooseAnimeButtons();
				
				qdb.resetAllQuestions();
			}
			break;
		case SHUTDOWN:
			if(answer){
				closeApp();
			}else{
				btn_dialog.visible = false;
				btn_dialog_yes.visible = false;
				btn_dialog_no.visible = false;
				act_dialogtype = null;

				
				btn_start.visible = true;
				btn_moreGames.visible = true;
				btn_goToFacebook.visible = true;
				btn_rateApp.visible = true;
			}
			break;
		case SHOW_GAMEMODI:
			if(answer){
				// GAME_VERSION_TO_USE is set before loadAnimeList and before the random pick, so
				// both work under version 10.
				GAME_VERSION_TO_USE = GAME_VERSION;
				this.loadAnimeList();
				
				choosedAnime = getRandomAnimeFromList();
				startOfflineGame(choosedAnime, false);
				
				// The counters and their labels are reset after startOfflineGame has been called.
				amountRightAnswers = 0;
				amountFalseAnswers = 0;
				timeattack_time = TIMEATTACK_DURATION;
				
				btn_amount_false_answers.setButtonText("0", "0");
				btn_amount_false_answers.refreshButton();
				btn_amount_right_answers.setButtonText("0", "0");
				btn_amount_right_answers.refreshButton();
			}else{
				btn_dialog.visible = false;
				btn_dialog_yes.visible = false;
				btn_dialog_no.visible = false;
				act_dialogtype = null;
				
				gamestate = GameState.SpielModi;
				
				showSpielmodiButtons();
			}
			break;
		case GIVEUPTOSHOWINVITATION:
			if(answer){
				resetEverything();
				showMainMenuButtons();
				platformInterface.showInvitation();
			}else{
				showQuestionButtons();
				
				btn_dialog.visible = false;
				btn_dialog_yes.visible = false;
				btn_dialog_no.visible = false;
				act_dialogtype = null;
			}
		break;
		case SPOILERWARNING:
			// The answer is stored directly as the spoiler setting. Both answers lead to the main
			// menu.
			showRightAnswer = answer;

			showMainMenuButtons();
			break;
		case NOCORRESPONDS:
			showMatchButtons();
			btn_dialog.visible = false;
			btn_dialog_yes.visible = false;
			btn_dialog_no.visible = false;
			act_dialogtype = null;
			break;
		case OPPONENTOLDVERSION:
			showMatchButtons();
			btn_dialog.visible = false;
			btn_dialog_yes.visible = false;
			btn_dialog_no.visible = false;
			act_dialogtype = null;
			break;
		case MINANIMES:
			showConfigButtons();
			btn_dialog.visible = false;
			btn_dialog_yes.visible = false;
			btn_dialog_no.visible = false;
			act_dialogtype = null;
			break;
		case BUYITEM:
			if(answer){
				if(itemToBuyTemp != null){
					// Equal cost is allowed, so coins can reach exactly 0 but never go below it on
					// this path.
					if(itemToBuyTemp.costs <= PlayerCoins){
						PlayerCoins -= itemToBuyTemp.costs;
						itemToBuyTemp.purchased = true;
						
						showShopButtons();
						act_dialogtype = null;
						
						itemToBuyTemp = null;
					}else{
						// The no button is hidden before the not-enough-coins dialog opens.
						// itemToBuyTemp is cleared on every BUYITEM path, so a later purchase
						// always needs a fresh selection.
						btn_dialog_no.visible = false;
						showDialog(DialogType.NOTENOUGHCOINS);
						
						itemToBuyTemp = null;
					}
				}else{
					showShopButtons();
					act_dialogtype = null;
					
					itemToBuyTemp = null;
				}
			}else{
				showShopButtons();
				act_dialogtype = null;
				
				itemToBuyTemp = null;
			}
			break;
		case NOTENOUGHCOINS:
			showShopButtons();
			
			btn_dialog.visible = false;
			btn_dialog_yes.visible = false;
			btn_dialog_no.visible = false;
			act_dialogtype = null;
			
			itemToBuy = null;
			break;
		}
	}

	private Anime getRandomAnimeFromList() {
		// Math.random() is in [0,1), so the index runs from 0 to size-1. For example, 21 entries
		// give 0 to 20. An empty list makes get(0) throw IndexOutOfBoundsException, so animeList
		// must be filled first.
		int rnd = (int)(Math.random()*animeList.size());
		return animeList.get(rnd);
	}

	/**
	 * Records the dialog type, replaces the visible buttons with the dialog's buttons and sets
	 * show_dialog. Each case calls hideAllButtons before making its dialog buttons visible; in the
	 * reverse order the dialog buttons would be hidden again. show_dialog becomes true for every
	 * type, including one that falls to default.
	 */
	protected void showDialog(DialogType dt)
	{
		act_dialogtype = dt;
		switch(dt)
		{
		// itemToBuyTemp must be set before this call, since reading costs from a null item throws
		// a NullPointerException.
		case BUYITEM:
			hideAllButtons();
			btn_dialog.setButtonText("Möchtest du das Item wirklich kaufen?("+itemToBuyTemp.costs+")", "Möchtest du das Item wirklich kaufen?("+itemToBuyTemp.costs+")");
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ja", "Ja");
			btn_dialog_yes.refreshButton();

			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			btn_dialog_no.visible = true;
			break;
		// Notices that only need confirming, like this one, show no btn_dialog_no.
		case NOTENOUGHCOINS:
			hideAllButtons();
			btn_dialog.setButtonText("Du hast nicht genügend Münzen.", "Du hast nicht genügend Münzen.");
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ok", "Ok");
			btn_dialog_yes.refreshButton();

			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			break;
		case ONLINEGIVEUP:
			hideAllButtons();
			btn_dialog.setButtonText("Wollen Sie wirklich aufgeben?", "Wollen Sie wirklich aufgeben?");
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ja", "Ja");
			btn_dialog_yes.refreshButton();

			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			btn_dialog_no.visible = true;
			break;
		case OFFLINEGIVEUP:
			hideAllButtons();
			btn_dialog.setButtonText("Wollen Sie wirklich aufgeben? Die aktuellen Punkte gehen verloren.", "Wollen Sie wirklich aufgeben? Die aktuellen Punkte gehen verloren.");
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ja", "Ja");
			btn_dialog_yes.refreshButton();

			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			btn_dialog_no.visible = true;
			break;
		// The prompt includes the name for choosedAnime, so the anime should be chosen before this
		// dialog opens.
		case STARTANIME:
			hideAllButtons();
			btn_dialog.setButtonText("Quiz starten? ("+getAnimeNameByType(choosedAnime)+")", "Quiz starten? ("+getAnimeNameByType(choosedAnime)+")");
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ja", "Ja");
			btn_dialog_yes.refreshButton();

			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			btn_dialog_no.visible = true;
			break;
		case SHUTDOWN:
			hideAllButtons();
			btn_dialog.setButtonText("Anime Quiz beenden?", "Anime Quiz beenden?");
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ja", "Ja");
			btn_dialog_yes.refreshButton();

			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			btn_dialog_no.visible = true;
			break;
		// A switch on a null gamemodi throws a NullPointerException, so gamemodi must be set
		// before either game-mode dialog. A mode with no case here keeps whatever text btn_dialog
		// had before.
		case SHOW_GAMEMODI:
			hideAllButtons();
			switch(gamemodi)
			{
			case TIMEATTACK:
				btn_dialog.setButtonText("TimeAttack starten?", "TimeAttack starten?");
				break;
			case INAROW:
				btn_dialog.setButtonText("InARow starten?", "InARow starten?");
				break;
			case TIMEATTACK2:
				btn_dialog.setButtonText("TimeAttack 2 starten?", "TimeAttack 2 starten?");
				break;
			default:
				break;
			}
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ja", "Ja");
			btn_dialog_yes.refreshButton();

			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			btn_dialog_no.visible = true;
			break;
		case GIVEUPTOSHOWINVITATION:
			hideAllButtons();
			switch(gamemodi)
			{
			case NORMAL:
				btn_dialog.setButtonText("Willst Du diese Runde wirklich abbrechen?", "Willst Du diese Runde wirklich abbrechen?");
				break;
			case TIMEATTACK:
				btn_dialog.setButtonText("Willst Du TimeAttack wirklich abbrechen?", "Willst Du TimeAttack wirklich abbrechen?");
				break;
			case INAROW:
				btn_dialog.setButtonText("Willst Du InARow wirklich abbrechen?", "Willst Du InARow wirklich abbrechen?");
				break;
			case TIMEATTACK2:
				btn_dialog.setButtonText("Willst Du TimeAttack 2 wirklich abbrechen?", "Willst Du TimeAttack 2 wirklich abbrechen?");
				break;
			default:
				break;
			}
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ja", "Ja");
			btn_dialog_yes.refreshButton();

			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			btn_dialog_no.visible = true;
			break;
		case SPOILERWARNING:
			hideAllButtons();
			btn_dialog.setButtonText("Hinweis: Es könnten Spoiler enthalten sein! Sollen die richtigen Antworten angezeigt werden, bei falscher Antwort?", "Hinweis: Es könnten Spoiler enthalten sein! Sollen die richtigen Antworten angezeigt werden, bei falscher Antwort?");
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ja", "Ja");
			btn_dialog_yes.refreshButton();

			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			btn_dialog_no.visible = true;
			break;
		case NOCORRESPONDS:
			hideAllButtons();
			btn_dialog.setButtonText("Keine Übereinstimmung bei den gewählten Animes, von Dir und deinem Gegner, gefunden.", "Keine Übereinstimmung bei den gewählten Animes, von Dir und deinem Gegner, gefunden.");
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ok", "Ok");
			btn_dialog_yes.refreshButton();
			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			break;
		case OPPONENTOLDVERSION:
			hideAllButtons();
			btn_dialog.setButtonText("Dein Gegner hat eine ältere Version. Möglicherweise unterstützt diese keine eigene Animeauswahl.", "Dein Gegner hat eine ältere Version. Möglicherweise unterstützt diese keine eigene Animeauswahl.");
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ok", "Ok");
			btn_dialog_yes.refreshButton();
			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			break;
		case MINANIMES:
			hideAllButtons();
			btn_dialog.setButtonText("Es müssen mindestens 4 Animes ausgewählt sein.", "Es müssen mindestens 4 Animes ausgewählt sein.");
			btn_dialog.refreshButton();
			btn_dialog_yes.setButtonText("Ok", "Ok");
			btn_dialog_yes.refreshButton();
			btn_dialog.visible = true;
			btn_dialog_yes.visible = true;
			break;
		default:
			break;
		}
		show_dialog = true;
	}

	/**
	 * Opens the online menu. All buttons are hidden first, then the six online menu buttons are
	 * shown and gamestate becomes OnlineMenu.
	 */
	private void showOnlineButtons()
	{
		hideAllButtons();
		gamestate = GameState.OnlineMenu;
		btn_randomonlinegame.visible = true;
		btn_challenge.visible = true;
		btn_show_statistics.visible = true;
		btn_show_highscores.visible = true;
		btn_show_configuration.visible = true;
		btn_back.visible = true;
	}

		/**
		 * Builds every menu button hidden and registers it with guiManager; the show... methods
		 * make a group visible. Positions are computed once here, so width and height must already
		 * be set, and a later size change does not move the buttons.
		 */
		private void createMainMenuButtons() {
			// One layout instance is shared by all large menu buttons, so editing a field here
			// changes every one of them.
			ButtonLayout btn_layout_mainmenu = new ButtonLayout();
			btn_layout_mainmenu.fontAtlas = fontatlas;
			btn_layout_mainmenu.fontName = "nirm";
			btn_layout_mainmenu.onTouchTexture = atlas.findRegion("button-large-bg-touch");
			btn_layout_mainmenu.standardTexture = atlas.findRegion("button-large-bg");
			btn_layout_mainmenu.standardFontColor = Color.BLACK;
			btn_layout_mainmenu.onTouchFontColor = Color.BLACK;
	
			// On touch each inner spacing moves by 5 (top 20 to 25, bottom 30 to 25, left 45 to
			// 50, right 55 to 50). The sums stay at 50 vertical and 100 horizontal, so the label
			// shifts without changing size.
			btn_layout_mainmenu.spacingTop = getY(20); // top
			btn_layout_mainmenu.spacingTopTouch = getY(25); // top on
															// touch
			btn_layout_mainmenu.spacingBottom = getY(30); // bottom
			btn_layout_mainmenu.spacingBottomTouch = getY(25); // bottom
																// on touch
			btn_layout_mainmenu.spacingLeft = getX(45); // left
			btn_layout_mainmenu.spacingLeftTouch = getX(50); // left on
																// touch
			btn_layout_mainmenu.spacingRight = getX(55); // right
			btn_layout_mainmenu.spacingRightTouch = getX(50); // right
																// on
																// touch
	
			btn_spielen = new Button((width / 2) - getX(300), getY(950), getX(600), getY(97));
			// x is width/2 minus getX(300) with a button width of getX(600). This centres the
			// button as long as getX(600) is twice getX(300).
			btn_spielen.addButtonLayout(btn_layout_mainmenu);
			btn_spielen.setButtonText("Spielen", "Spielen");
			btn_spielen.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					showPlayButtons();
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_spielen.visible = false;
			guiManager.add(btn_spielen);
	
			btn_shop = new Button((width / 2) - getX(300), getY(850), getX(600), getY(97));
			btn_shop.addButtonLayout(btn_layout_mainmenu);
			btn_shop.setButtonText("Shop", "Shop");
			btn_shop.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					showShopButtons();
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_shop.visible = false;
			guiManager.add(btn_shop);
	
			btn_avatar = new Button((width / 2) - getX(300), getY(750), getX(600), getY(97));
			btn_avatar.addButtonLayout(btn_layout_mainmenu);
			btn_avatar.setButtonText("Avatar", "Avatar");
			btn_avatar.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					showAvatarButtons();
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_avatar.visible = false;
			guiManager.add(btn_avatar);

			// Online spielen
			btn_onlinegame = new Button((width / 2) - getX(300), getY(1050), getX(600), getY(97));
			// Same rectangle as the random-opponent and Timeattack buttons at y 1050. Only one of
			// them should be visible at a time.
			btn_onlinegame.addButtonLayout(btn_layout_mainmenu);
			btn_onlinegame.setButtonText("Herausfordern", "Herausfordern");
			btn_onlinegame.listener = new ActionListener() {
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchUp() {
					showOnlineButtons();
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};	
			btn_onlinegame.visible = false;
			guiManager.add(btn_onlinegame);

			// Spielmodi
			btn_showSpielmodi = new Button((width / 2) - getX(300), getY(900), getX(600), getY(97));
			btn_showSpielmodi.addButtonLayout(btn_layout_mainmenu);
			btn_showSpielmodi.setButtonText("Spielmodi", "Spielmodi");
			btn_showSpielmodi.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					showSpielmodiButtons();
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_showSpielmodi.visible = false;
			guiManager.add(btn_showSpielmodi);
			

			// Zufaelliger Online-Gegner
			btn_randomonlinegame = new Button((width / 2) - getX(300), getY(1050), getX(600), getY(97));
			btn_randomonlinegame.addButtonLayout(btn_layout_mainmenu);
			btn_randomonlinegame.setButtonText("Zufälliger Gegner", "Zufälliger Gegner");
			btn_randomonlinegame.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					// Without sign-in the tap only calls Login. This code does not start the quick
					// game afterwards, so the player has to tap again.
					if (platformInterface.getSignedIn()) {
						platformInterface.startQuickGame();
					} else
						platformInterface.Login();
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_randomonlinegame.visible = false;
			guiManager.add(btn_randomonlinegame);
	
			// Freunde herausfordern
			btn_challenge = new Button((width / 2) - getX(300), getY(900), getX(600), getY(97));
			btn_challenge.addButtonLayout(btn_layout_mainmenu);
			btn_challenge.setButtonText("Freunde herausfordern", "Freunde herausfordern");
			btn_challenge.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					if (platformInterface.getSignedIn())
						platformInterface.InvitePlayers();
					else
						platformInterface.Login();
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_challenge.visible = false;
			guiManager.add(btn_challenge);
	
			// Einladungen
			btn_showInvatation = new Button((width / 2) - getX(300), getY(750), getX(600), getY(97));
			btn_showInvatation.addButtonLayout(btn_layout_mainmenu);
			btn_showInvatation.setButtonText("Einladungen", "Einladungen");
			btn_showInvatation.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					if (platformInterface.getSignedIn()) {
						platformInterface.showInvitation();
						// The pending-invitation flag is cleared once the invitation list is
						// opened.
						netengine.bInvitation = false;
					} else
						platformInterface.Login();
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_showInvatation.visible = false;
			guiManager.add(btn_showInvatation);
	
			/** Bestenlistenbuttons **/
			ButtonLayout btn_layout_points = new ButtonLayout();
			btn_layout_points.fontAtlas = fontatlas;
			btn_layout_points.fontName = "nirm";
			// Both states use the same region, so these buttons show no touch feedback.
			btn_layout_points.onTouchTexture = atlas.findRegion("points-bg");
			btn_layout_points.standardTexture = atlas.findRegion("points-bg");
			btn_layout_points.standardFontColor = Color.BLACK;
			btn_layout_points.onTouchFontColor = Color.BLACK;
	
			// All spacings are zero, so the texture fills the whole button in both states.
			btn_layout_points.spacingTop = 0; // top
			btn_layout_points.spacingTopTouch = 0; // top on touch
			btn_layout_points.spacingBottom = 0; // bottom
			btn_layout_points.spacingBottomTouch = 0; // bottom on
														// touch
			btn_layout_points.spacingLeft = 0; // left
			btn_layout_points.spacingLeftTouch = 0; // left on touch
			btn_layout_points.spacingRight = 0; // right
			btn_layout_points.spacingRightTouch = 0; // right on
														// touch
	
			btn_points = new Button((getX(25)), height - getY(173), getX(200), getY(69));
			// Display only: its listener does nothing, and its text starts empty here.
			btn_points.addButtonLayout(btn_layout_points);
			btn_points.setButtonText("", "");
			btn_points.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_points.visible = false;
			guiManager.add(btn_points);
	
			btn_points2 = new Button((getX(250)), height - getY(173), getX(200), getY(69));
			btn_points2.addButtonLayout(btn_layout_points);
			btn_points2.setButtonText("", "");
			btn_points2.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
 
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_points2.visible = false;
			guiManager.add(btn_points2);
	
			ButtonLayout btn_layout_leaderboards = new ButtonLayout();
			btn_layout_leaderboards.fontAtlas = fontatlas;
			btn_layout_leaderboards.fontName = "nirm";
			btn_layout_leaderboards.onTouchTexture = atlas.findRegion("button-leaderboards-touched");
			btn_layout_leaderboards.standardTexture = atlas.findRegion("button-leaderboards");
			btn_layout_leaderboards.standardFontColor = Color.BLACK;
			btn_layout_leaderboards.onTouchFontColor = Color.BLACK;
	
			btn_layout_leaderboards.spacingTop = 0; // top
			btn_layout_leaderboards.spacingTopTouch = 0; // top on touch
			btn_layout_leaderboards.spacingBottom = 0; // bottom
			btn_layout_leaderboards.spacingBottomTouch = 0; // bottom on
															// touch
			btn_layout_leaderboards.spacingLeft = 0; // left
			btn_layout_leaderboards.spacingLeftTouch = 0; // left on touch
			btn_layout_leaderboards.spacingRight = 0; // right
			btn_layout_leaderboards.spacingRightTouch = 0; // right on
															// touch
	
			btn_show_highscores = new Button((width - getX(400)), height - getY(90), getX(93), getY(69));
			// The four top icons sit at width minus 400, 300, 200 and 100, each 93 wide, leaving 7
			// units between neighbours.
			btn_show_highscores.addButtonLayout(btn_layout_leaderboards);
			btn_show_highscores.setButtonText("", "");
			btn_show_highscores.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					if (platformInterface.getSignedIn()) {
						showChooseAnimeButtons();
						// gamestate is set after showChooseAnimeButtons, so that method still sees
						// the previous state.
						gamestate = GameState.ChooseAnimeHighscore;
					} else
						platformInterface.Login();
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_show_highscores.visible = false;
			guiManager.add(btn_show_highscores);
	
			/** Statistikbutton **/
			ButtonLayout btn_layout_statistics = new ButtonLayout();
			btn_layout_statistics.fontAtlas = fontatlas;
			btn_layout_statistics.fontName = "nirm";
			btn_layout_statistics.onTouchTexture = atlas.findRegion("button-statistics-touched");
			btn_layout_statistics.standardTexture = atlas.findRegion("button-statistics");
			btn_layout_statistics.standardFontColor = Color.BLACK;
			btn_layout_statistics.onTouchFontColor = Color.BLACK;
	
			btn_layout_statistics.spacingTop = 0; // top
			btn_layout_statistics.spacingTopTouch = 0; // top on touch
			btn_layout_statistics.spacingBottom = 0; // bottom
			btn_layout_statistics.spacingBottomTouch = 0; // bottom on
															// touch
			btn_layout_statistics.spacingLeft = 0; // left
			btn_layout_statistics.spacingLeftTouch = 0; // left on touch
			btn_layout_statistics.spacingRight = 0; // right
			btn_layout_statistics.spacingRightTouch = 0; // right on
															// touch
	
			btn_show_statistics = new Button((width - getX(300)), height - getY(90), getX(93), getY(69));
			btn_show_statistics.addButtonLayout(btn_layout_statistics);
			btn_show_statistics.setButtonText("", "");
			btn_show_statistics.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					showStatisticButtons();
					gamestate = GameState.Statistics;
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_show_statistics.visible = false;
			guiManager.add(btn_show_statistics);
	
			/** Konfigbutton **/
			ButtonLayout btn_layout_configs = new ButtonLayout();
			btn_layout_configs.fontAtlas = fontatlas;
			btn_layout_configs.fontName = "nirm";
			btn_layout_configs.onTouchTexture = atlas.findRegion("button-config-touched");
			btn_layout_configs.standardTexture = atlas.findRegion("button-config");
			btn_layout_configs.standardFontColor = Color.BLACK;
			btn_layout_configs.onTouchFontColor = Color.BLACK;
	
			btn_layout_configs.spacingTop = 0; // top
			btn_layout_configs.spacingTopTouch = 0; // top on touch
			btn_layout_configs.spacingBottom = 0; // bottom
			btn_layout_configs.spacingBottomTouch = 0; // bottom on
														// touch
			btn_layout_configs.spacingLeft = 0; // left
			btn_layout_configs.spacingLeftTouch = 0; // left on touch
			btn_layout_configs.spacingRight = 0; // right
			btn_layout_configs.spacingRightTouch = 0; // right on
														// touch
	
			btn_show_configuration = new Button((width - getX(200)), height - getY(90), getX(93), getY(69));
			btn_show_configuration.addButtonLayout(btn_layout_configs);
			btn_show_configuration.setButtonText("", "");
			btn_show_configuration.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					showConfigButtons();
					gamestate = GameState.Configuration;
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_show_configuration.visible = false;
			guiManager.add(btn_show_configuration);
	
			/** Herausfordernbutton **/
			ButtonLayout btn_layout_new_Invatation = new ButtonLayout();
			btn_layout_new_Invatation.fontAtlas = fontatlas;
			btn_layout_new_Invatation.fontName = "nirm";
			btn_layout_new_Invatation.onTouchTexture = atlas.findRegion("button-challenge-touched");
			btn_layout_new_Invatation.standardTexture = atlas.findRegion("button-challenge");
			btn_layout_new_Invatation.standardFontColor = Color.BLACK;
			btn_layout_new_Invatation.onTouchFontColor = Color.BLACK;
	
			btn_layout_new_Invatation.spacingTop = 0; // top
			btn_layout_new_Invatation.spacingTopTouch = 0; // top on touch
			btn_layout_new_Invatation.spacingBottom = 0; // bottom
			btn_layout_new_Invatation.spacingBottomTouch = 0; // bottom on
																// touch
			btn_layout_new_Invatation.spacingLeft = 0; // left
			btn_layout_new_Invatation.spacingLeftTouch = 0; // left on touch
			btn_layout_new_Invatation.spacingRight = 0; // right
			btn_layout_new_Invatation.spacingRightTouch = 0; // right on
																// touch
	
			btn_new_Invatation = new Button((width - getX(100)), height - getY(90), getX(93), getY(69));
			btn_new_Invatation.addButtonLayout(btn_layout_new_Invatation);
			btn_new_Invatation.setButtonText("", "");
			btn_new_Invatation.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					if (platformInterface.getSignedIn()) {
						// gamestate must not be null when this is tapped. During an offline game a
						// give-up dialog is shown instead of opening invitations. During a running
						// multiplayer match the tap does nothing.
						if (gamestate.equals(GameState.InOfflineGame)) {
							showDialog(DialogType.GIVEUPTOSHOWINVITATION);
						} else if (!netengine.bMultiplayer) {
							netengine.bInvitation = false;
							platformInterface.showInvitation();
						}
					} else
						platformInterface.Login();
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_new_Invatation.visible = false;
			guiManager.add(btn_new_Invatation);
			
			
			// Timeattack
			btn_timeattack = new Button((width / 2) - getX(300), getY(1050), getX(600), getY(97));
			btn_timeattack.addButtonLayout(btn_layout_mainmenu);
			btn_timeattack.setButtonText("Timeattack", "Timeattack");
			btn_timeattack.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					// Each mode button resets the questions and sets gamemodi before showDialog,
					// so the dialog opens with the chosen mode already stored.
					qdb.resetAllQuestions();
					gamemodi = GameModi.TIMEATTACK;
					showDialog(DialogType.SHOW_GAMEMODI);
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_timeattack.visible = false;
			guiManager.add(btn_timeattack);
			
			// Timeattack 2
			btn_timeattack2 = new Button((width / 2) - getX(300), getY(900), getX(600), getY(97));
			btn_timeattack2.addButtonLayout(btn_layout_mainmenu);
			btn_timeattack2.setButtonText("Timeattack 2", "Timeattack 2");
			btn_timeattack2.listener = new ActionListener() {

				@Override
				public void onTouchUp() {
					qdb.resetAllQuestions();
					gamemodi = GameModi.TIMEATTACK2;
					showDialog(DialogType.SHOW_GAMEMODI);
				}

				@Override
				public void onTouchDown() {
				}

				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_timeattack2.visible = false;
			guiManager.add(btn_timeattack2);
			
			// InARow
			btn_gamemodi2 = new Button((width / 2) - getX(300), getY(750), getX(600), getY(97));
			btn_gamemodi2.addButtonLayout(btn_layout_mainmenu);
			btn_gamemodi2.setButtonText("InARow", "InARow");
			btn_gamemodi2.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					qdb.resetAllQuestions();
					gamemodi = GameModi.INAROW;
					showDialog(DialogType.SHOW_GAMEMODI);
				}
	
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_gamemodi2.visible = false;
			guiManager.add(btn_gamemodi2);
	
			/** Show Highscore **/
			btn_show_GameModiHighscore = new Button((width / 2) - getX(300), getY(150), getX(600), getY(97));
			btn_show_GameModiHighscore.addButtonLayout(btn_layout_mainmenu);
			btn_show_GameModiHighscore.setButtonText("Bestenliste", "Bestenliste");
			btn_show_GameModiHighscore.listener = new ActionListener() {
	
				@Override
				public void onTouchUp() {
					// Only the InARow and Timeattack result screens are handled. In any other
					// state a signed-in tap does nothing.
					if(platformInterface.getSignedIn()){ 
						if(gamestate.equals(GameState.InARowResult)){
							platformInterface.getScores(leaderboardcode[2]);
						} else if(gamestate.equals(GameState.TimeAttackResult)){
							// true reads index 1, false reads index 3. Index 0 is not used by this
							// button.
							if(timeattack1)
								platformInterface.getScores(leaderboardcode[1]);
							else
								platformInterface.getScores(leaderboardcode[3]);
						}
					} else
						platformInterface.Login();
				}
				@Override
				public void onTouchDown() {
				}
	
				@Override
				public void onTouchDragged(int x, int y, int dx, int dy) {
				}
			};
			btn_show_GameModiHighscore.visible = false;
			guiManager.add(btn_show_GameModiHighscore);
		}

	public void showMainMenuButtons() {

		// Everything is hidden first, so only the buttons listed below stay visible on this
		// screen.
		hideAllButtons();
		gamestate = GameState.MainMenu;

		avatar_rec.setX(getX(50));

		btn_spielen.visible = true;
		btn_shop.visible = true;
		btn_avatar.visible = true;
		btn_show_highscores.visible = true;
		btn_show_statistics.visible = true;
		btn_show_configuration.visible = true;

		// The coin button's Y is set again on every screen because showShopButtons moves it to
		// height - getY(90).
		btn_coins.setY(height - getY(174));
		// The text is changed first and refreshButton is called afterwards, the same order used in
		// showShopButtons.
		btn_coins.setButtonText("" + PlayerCoins, "" + PlayerCoins);
		btn_coins.refreshButton();
		btn_coins.visible = true;

		// Index 0 holds the offline score and index 1 the online score, so highscore needs at
		// least two entries before this runs.
		btn_points2.setButtonText("" + highscore[0], "Offline");
		btn_points2.visible = true;

		btn_points.setButtonText("" + highscore[1], "Online");
		btn_points.visible = true;

		// Of the show methods here, only the main menu turns the ad on.
		this.platformInterface.showAd(true);
	}

	/**
	 * Resets the shop scroll offset and clears any item chosen earlier, so no pending purchase
	 * carries into the new visit.
	 */
	protected void showShopButtons() {

		hideAllButtons();

		loadAvatarImgs();
		loadShopAvatarImgs();

		this.shop.offsetX = 0;

		// The avatar sits at width / 2 - getX(96) in the shop, but at getX(50) in the main menu;
		// each screen sets its own X.
		this.avatar_rec.setX(width / 2 - getX(96));

		this.itemToBuyTemp = null;

		gamestate = GameState.ShopButtons;

		btn_coins.setButtonText("" + this.PlayerCoins, "" + this.PlayerCoins);
		btn_coins.refreshButton();
		btn_coins.setY(height - getY(90));
		btn_coins.visible = true;

		btn_shop_base.visible = true;
		btn_shop_brow.visible = true;
		btn_shop_hair.visible = true;
		btn_shop_eyes.visible = true;
		btn_shop_nose.visible = true;
		btn_shop_lips.visible = true;
		btn_shop_clothes.visible = true;
		btn_shop_extra.visible = true;
		btn_shop_hats.visible = true;

		btn_back.visible = true;

	}

	/**
	 * Unlike the main menu, shop and game-mode screens, this method leaves gamestate unchanged.
	 */
	protected void showConfigButtons() {
		hideAllButtons();

		this.btn_onepiece_allowed.visible = true;
		this.btn_naruto_allowed.visible = true;
		this.btn_AttackOnTitan_allowed.visible = true;
		this.btn_FairyTail_allowed.visible = true;
		this.btn_Bleach_allowed.visible = true;
		this.btn_Dragonball_allowed.visible = true;
		this.btn_Conan_allowed.visible = true;
		this.btn_Deathnote_allowed.visible = true;
		this.btn_Digimon_allowed.visible = true;
		this.btn_YuGiOh_allowed.visible = true;
		this.btn_CodeGeass_allowed.visible = true;
		this.btn_SwordArtOnline_allowed.visible = true;
		this.btn_Elfenlied_allowed.visible = true;
		this.btn_Pokemon_allowed.visible = true;
		this.btn_SuperKickers_allowed.visible = true;
		this.btn_InuYasha_allowed.visible = true;
		// The slow-FPS toggle is shown only together with the anime selection buttons.
		this.btn_slowFPS.visible = true;

		this.btn_BayBlade_allowed.visible = true;
		this.btn_HunterxHunter_allowed.visible = true;
		this.btn_KurokoNoBasuke_allowed.visible = true;
		this.btn_GuiltyCrown_allowed.visible = true;

		// The highscore, statistics and configuration buttons are shown on the main menu,
		// configuration, game-mode and statistics screens.
		this.btn_show_highscores.visible = true;
		this.btn_show_statistics.visible = true;
		this.btn_show_configuration.visible = true;

		this.btn_back.visible = true;
	}

	protected void showSpielmodiButtons() {
		hideAllButtons();
		gamestate = GameState.SpielModi;

		this.btn_back.visible = true;

		this.btn_gamemodi2.visible = true;
		this.btn_timeattack.visible = true;
		this.btn_timeattack2.visible = true;

		this.btn_show_highscores.visible = true;
		this.btn_show_statistics.visible = true;
		this.btn_show_configuration.visible = true;
	}

	/**
	 * This method also leaves gamestate unchanged, and besides the back button it shows only the
	 * three navigation buttons.
	 */
	private void showStatisticButtons() {
		hideAllButtons();

		this.btn_show_highscores.visible = true;
		this.btn_show_statistics.visible = true;
		this.btn_show_configuration.visible = true;

		this.btn_back.visible = true;
	}

	// Extra Funktionen

	// lets center the Buttons
	private void resetAnswerButtons() {

		// Zurückholen der objekte
		rec_series_me.set(0, getY(950), getX(711), getY(73));
		// The icon rectangle is positioned relative to rec_series_me, so rec_series_me has to be
		// set first.
		rec_series_icons.x = rec_series_me.x + getX(20);
		rec_series_icons.y = rec_series_me.y + getY(16);

		btn_player_me.setX(getX(20));
		btn_curr_anime.setY(getY(1050));

		// Subtracting half the button width centres it. For example, if width is 720 and getX(327)
		// returns 327, x is 33 for a getX(654)-wide button.
		btn_question.setX((width / 2 - getX(327)));
		btn_question.setY(getY(650));

		btn_answer_bg.setX((width / 2 - getX(351)));

		btn_answer_1.setX((width / 2 - getX(312)));
		btn_answer_2.setX((width / 2 - getX(312)));
		btn_answer_3.setX((width / 2 - getX(312)));
		btn_answer_4.setX((width / 2 - getX(312)));

		btn_answer_1.setY(getY(535));
		// These Y values step by 110 (535, 425, 315, 205), while createQuestionButtons places the
		// buttons 100 apart (535 to 235), so after a reset the layout no longer matches the
		// initial one.
		btn_answer_2.setY(getY(425));
		btn_answer_3.setY(getY(315));
		btn_answer_4.setY(getY(205));

		rect_boni.y = getY(150);

	}

	/**
	 * Builds the count, question, background and answer buttons, all hidden at first. The atlas,
	 * fontatlas, guiManager and width must already be set, because every layout and position reads
	 * them.
	 */
	private void createQuestionButtons() {
		// Layout
		ButtonLayout btn_layout_rightanswers = new ButtonLayout();
		btn_layout_rightanswers.fontAtlas = fontatlas;
		btn_layout_rightanswers.lineSpacing = getY(10);
		btn_layout_rightanswers.fontName = "nirm";
		btn_layout_rightanswers.onTouchTexture = atlas.findRegion("player-bg");
		btn_layout_rightanswers.standardTexture = atlas
				.findRegion("player-bg");
		btn_layout_rightanswers.standardFontColor = Color.WHITE;
		btn_layout_rightanswers.onTouchFontColor = Color.WHITE;
		btn_layout_rightanswers.spacingTop = getY(10);
		btn_layout_rightanswers.spacingTopTouch = getY(10);
		btn_layout_rightanswers.spacingBottom = getY(10);
		btn_layout_rightanswers.spacingBottomTouch = getY(10);
		btn_layout_rightanswers.spacingLeft = getX(10);
		btn_layout_rightanswers.spacingLeftTouch = getX(10);
		btn_layout_rightanswers.spacingRight = getX(10);
		btn_layout_rightanswers.spacingRightTouch = getX(10);

		// Create the button
		btn_amount_right_answers = new Button((width / 4) - getX(125),
				getY(860), getX(251), getY(74));
		// Add layout to button
		btn_amount_right_answers.addButtonLayout(btn_layout_rightanswers);
		// Set text on button
		btn_amount_right_answers.setButtonText("0", "0");
		// The listener is empty, so this button only displays the count and does nothing when
		// touched.
		btn_amount_right_answers.listener = new ActionListener() {
			@Override
			public void onTouchUp() {

			}

			@Override
			public void onTouchDragged(int rel_x, int rel_y, int abs_x, int abs_y) {

			}

			@Override
			public void onTouchDown() {

			}
		};
		btn_amount_right_answers.visible = false;
		guiManager.add(btn_amount_right_answers);

		// Layout
		ButtonLayout btn_layout_falseanswers = new ButtonLayout();
		btn_layout_falseanswers.fontAtlas = fontatlas;
		btn_layout_falseanswers.lineSpacing = getY(10);
		btn_layout_falseanswers.fontName = "nirm";
		btn_layout_falseanswers.onTouchTexture = atlas.findRegion("false-bg");
		btn_layout_falseanswers.standardTexture = atlas.findRegion("false-bg");
		btn_layout_falseanswers.standardFontColor = Color.WHITE;
		btn_layout_falseanswers.onTouchFontColor = Color.WHITE;
		btn_layout_falseanswers.spacingTop = getY(10);
		btn_layout_falseanswers.spacingTopTouch = getY(10);
		btn_layout_falseanswers.spacingBottom = getY(10);
		btn_layout_falseanswers.spacingBottomTouch = getY(10);
		btn_layout_falseanswers.spacingLeft = getX(10);
		btn_layout_falseanswers.spacingLeftTouch = getX(10);
		btn_layout_falseanswers.spacingRight = getX(10);
		btn_layout_falseanswers.spacingRightTouch = getX(10);

		// Create the button
		btn_amount_false_answers = new Button((width * 3 / 4) - getX(125),
				getY(860), getX(251), getY(74));
		// Add layout to button
		btn_amount_false_answers.addButtonLayout(btn_layout_falseanswers);
		// Set text on button
		btn_amount_false_answers.setButtonText("0", "0");
		btn_amount_false_answers.listener = new ActionListener() {
			@Override
			public void onTouchUp() {

			}

			@Override
			public void onTouchDragged(int rel_x, int rel_y, int abs_x, int abs_y) {

			}

			@Override
			public void onTouchDown() {

			}
		};
		btn_amount_false_answers.visible = false;
		guiManager.add(btn_amount_false_answers);

		ButtonLayout btn_layout_question = new ButtonLayout();
		btn_layout_question.fontAtlas = fontatlas;
		btn_layout_question.lineSpacing = getY(10);
		btn_layout_question.fontName = "nirm";
		btn_layout_question.onTouchTexture = atlas.findRegion("question-bg");
		btn_layout_question.standardTexture = atlas.findRegion("question-bg");
		btn_layout_question.standardFontColor = Color.BLACK;
		btn_layout_question.onTouchFontColor = Color.BLACK;
		btn_layout_question.spacingTop = getY(25);
		btn_layout_question.spacingTopTouch = getY(25);
		btn_layout_question.spacingBottom = getY(35);
		btn_layout_question.spacingBottomTouch = getY(35);
		btn_layout_question.spacingLeft = getX(25);
		btn_layout_question.spacingLeftTouch = getX(25);
		btn_layout_question.spacingRight = getX(32);
		btn_layout_question.spacingRightTouch = getX(32);

		// Create the button
		btn_question = new Button((width / 2) - getX(327), getY(650),
				getX(654), getY(179));
		// Add layout to button
		btn_question.addButtonLayout(btn_layout_question);
		// Set text on button
		btn_question.setButtonText("Frage", "Frage");
		btn_question.listener = new ActionListener() {
			@Override
			public void onTouchUp() {

			}

			@Override
			public void onTouchDragged(int rel_x, int rel_y, int abs_x, int abs_y) {

			}

			@Override
			public void onTouchDown() {

			}
		};
		btn_question.visible = false;
		guiManager.add(btn_question);

		// ///////////////////// Antworten /////////////////////

		// Layout
		ButtonLayout btn_layout_answerbg = new ButtonLayout();
		btn_layout_answerbg.fontAtlas = fontatlas;
		btn_layout_answerbg.fontName = "nirm";
		btn_layout_answerbg.onTouchTexture = atlas
				.findRegion("question-bg-2");
		btn_layout_answerbg.standardTexture = atlas
				.findRegion("question-bg-2");
		btn_layout_answerbg.standardFontColor = colorFromHexString("FFB01E00");
		btn_layout_answerbg.onTouchFontColor = colorFromHexString("FF7A1400");
		// All spacing is zero and the text is empty, so this button only draws the background
		// image behind the answers.
		btn_layout_answerbg.spacingTop = 0;
		btn_layout_answerbg.spacingTopTouch = 0;
		btn_layout_answerbg.spacingBottom = 0;
		btn_layout_answerbg.spacingBottomTouch = 0;
		btn_layout_answerbg.spacingLeft = 0;
		btn_layout_answerbg.spacingLeftTouch = 0;
		btn_layout_answerbg.spacingRight = 0;
		btn_layout_answerbg.spacingRightTouch = 0;

		// Create the button
		btn_answer_bg = new Button((width / 2) - getX(351), getY(160),
				getX(702), getY(508));
		// Add layout to button
		btn_answer_bg.addButtonLayout(btn_layout_answerbg);
		// Set text on button
		btn_answer_bg.setButtonText("", "");
		btn_answer_bg.listener = new ActionListener() {
			@Override
			public void onTouchUp() {

			}

			@Override
			public void onTouchDragged(int rel_x, int rel_y, int abs_x, int abs_y) {

			}

			@Override
			public void onTouchDown() {

			}
		};
		btn_answer_bg.visible = false;
		guiManager.add(btn_answer_bg);

		ButtonLayout btn_layout_large_green = new ButtonLayout();
		btn_layout_large_green.fontAtlas = fontatlas;
		btn_layout_large_green.lineSpacing = getY(10);
		btn_layout_large_green.fontName = "nirm";
		btn_layout_large_green.onTouchTexture = atlas
				.findRegion("button-large-bg-green-touch");
		btn_layout_large_green.standardTexture = atlas
				.findRegion("button-large-bg-green");
		btn_layout_large_green.standardFontColor = Color.BLACK;
		btn_layout_large_green.onTouchFontColor = Color.BLACK;
		// The touch spacings move the text 5 units down and 5 units right when pressed, while top
		// plus bottom stays 50 and left plus right stays 50 in both states.
		btn_layout_large_green.spacingTop = getY(20);
		btn_layout_large_green.spacingTopTouch = getY(25);
		btn_layout_large_green.spacingBottom = getY(30);
		btn_layout_large_green.spacingBottomTouch = getY(25);
		btn_layout_large_green.spacingLeft = getX(25);
		btn_layout_large_green.spacingLeftTouch = getX(30);
		btn_layout_large_green.spacingRight = getX(25);
		btn_layout_large_green.spacingRightTouch = getX(20);

		// Create the button
		btn_right_answer = new Button((width / 2) - getX(312), getY(180),
				getX(624), getY(97));
		// Add layout to button
		btn_right_answer.addButtonLayout(btn_layout_large_green);
		// Set text on button
		btn_right_answer.setButtonText("", "");
		btn_right_answer.listener = new ActionListener() {
			@Override
			public void onTouchUp() {

			}

			@Override
			public void onTouchDragged(int rel_x, int rel_y, int abs_x, int abs_y) {

			}

			@Override
			public void onTouchDown() {

			}
		};
		btn_right_answer.visible = false;
		guiManager.add(btn_right_answer);

		ButtonLayout btn_layout_large = new ButtonLayout();
		btn_layout_large.fontAtlas = fontatlas;
		btn_layout_large.lineSpacing = getY(10);
		btn_layout_large.fontName = "nirm";
		btn_layout_large.onTouchTexture = atlas
				.findRegion("answer-button-bg-touched");
		btn_layout_large.standardTexture = atlas
				.findRegion("answer-button-bg");
		btn_layout_large.standardFontColor = Color.BLACK;
		btn_layout_large.onTouchFontColor = Color.BLACK;
		btn_layout_large.spacingTop = getY(20);
		btn_layout_large.spacingTopTouch = getY(25);
		btn_layout_large.spacingBottom = getY(30);
		btn_layout_large.spacingBottomTouch = getY(25);
		btn_layout_large.spacingLeft = getX(25);
		btn_layout_large.spacingLeftTouch = getX(30);
		btn_layout_large.spacingRight = getX(25);
		btn_layout_large.spacingRightTouch = getX(20);

		// Create the button
		btn_answer_1 = new Button((width / 2) - getX(312), getY(535),
				getX(624), getY(97));
		// Add layout to button
		btn_answer_1.addButtonLayout(btn_layout_large);
		// Set text on button
		btn_answer_1.setButtonText("Antwort 1", "jaja");
		btn_answer_1.listener = new ActionListener() {
			@Override
			public void onTouchUp() {
				// Taps are ignored while alreadyAnswered is true; this listener never clears the
				// flag, so it must be reset elsewhere before the next question accepts input.
				if (alreadyAnswered != true) {
					// checkAnswer runs before the move-up and false buttons are reassigned below,
					// so during this call those fields still point at the buttons from the
					// previous answer.
					checkAnswer(1);

					// The tapped button becomes the move-up button and the other three fill false1
					// to false3 in ascending number order; every answer listener keeps this
					// pattern.
					btn_anime_used_moveupbtn = btn_answer_1;
					btn_anime_used_false1 = btn_answer_2;
					btn_anime_used_false2 = btn_answer_3;
					btn_anime_used_false3 = btn_answer_4;
				}
			}

			@Override
			public void onTouchDragged(int rel_x, int rel_y, int abs_x, int abs_y) {

			}

			@Override
			public void onTouchDown() {

			}
		};
		btn_answer_1.visible = false;
		guiManager.add(btn_answer_1);

		// Create the button
		btn_answer_2 = new Button((width / 2) - getX(312), getY(435),
				getX(624), getY(97));
		// Add layout to button
		btn_answer_2.addButtonLayout(btn_layout_large);
		// Set text on button
		btn_answer_2.setButtonText("Antwort 2", "jaja");
		btn_answer_2.listener = new ActionListener() {
			@Override
			public void onTouchUp() {
				if (alreadyAnswered != true) {
					checkAnswer(2);

					btn_anime_used_moveupbtn = btn_answer_2;
					btn_anime_used_false1 = btn_answer_1;
					btn_anime_used_false2 = btn_answer_3;
					btn_anime_used_false3 = btn_answer_4;
				}
			}

			@Override
			public void onTouchDragged(int rel_x, int rel_y, int abs_x, int abs_y) {

			}

			@Override
			public void onTouchDown() {

			}
		};
		btn_answer_2.visible = false;
		guiManager.add(btn_answer_2);

		// Create the button
		btn_answer_3 = new Button((width / 2) - getX(312), getY(335),
				getX(624), getY(97));
		// Add layout to button
		btn_answer_3.addButtonLayout(btn_layout_large);
		// Set text on button
		btn_answer_3.setButtonText("Antwort 3", "jaja");
		btn_answer_3.listener = new ActionListener() {
			@Override
			public void onTouchUp() {
				if (alreadyAnswered != true) {
					checkAnswer(3);

					btn_anime_used_moveupbtn = btn_answer_3;
					btn_anime_used_false1 = btn_answer_1;
					btn_anime_used_false2 = btn_answer_2;
					btn_anime_used_false3 = btn_answer_4;
				}
			}

			@Override
			public void onTouchDragged(int rel_x, int rel_y, int abs_x, int abs_y) {

			}

			@Override
			public void onTouchDown() {

			}
		};
		btn_answer_3.visible = false;
		guiManager.add(btn_answer_3);

		// Create the button
		btn_answer_4 = new Button((width / 2) - getX(312), getY(235),
				getX(624), getY(97));
		// Add layout to button
		btn_answer_4.addButtonLayout(btn_layout_large);
		// Set text on button
		btn_answer_4.setButtonText("Antwort 4", "jaja");
		btn_answer_4.listener = new ActionListener() {
			@Override
			public void onTouchUp() {
				if (alreadyAnswered != true) {
					checkAnswer(4);

					btn_anime_used_moveupbtn = btn_answer_4;
					btn_anime_used_false1 = btn_answer_1;
					btn_anime_used_false2 = btn_answer_2;
					btn_anime_used_false3 = btn_answer_3;
				}
			}

			@Override
			public void onTouchDragged(int rel_x, int rel_y, int abs_x, int abs_y) {

			}

			@Override
			public void onTouchDown() {

			}
		};
		btn_answer_4.visible = false;
		guiManager.add(btn_answer_4);
	}

	private void createAnimeButtons(){
		ButtonLayout btn_layout_random = new ButtonLayout();
		btn_layout_random.fontAtlas = fontatlas;
		btn_layout_random.fontName ="nirm";
		btn_layout_random.onTouchTexture = atlas.findRegion("button-big-bg-touched");
		btn_layout_random.standardTexture = atlas.findRegion("button-big-bg");
		btn_layout_random.standardFontColor = Color.WHITE;
		btn_layout_random.onTouchFontColor = Color.WHITE;
		// Touching shifts the label by 5 on each axis while the sums stay equal: 10+20 and 15+15
		// both give 30, so the text moves without the button resizing.
		btn_layout_random.spacingTop = getY(10);
		btn_layout_random.spacingTopTouch = getY(15);
		btn_layout_random.spacingBottom = getY(20);
		btn_layout_random.spacingBottomTouch = getY(15);
		btn_layout_random.spacingLeft = getX(25);
		btn_layout_random.spacingLeftTouch = getX(30);
		btn_layout_random.spacingRight = getX(30);
		btn_layout_random.spacingRightTouch = getX(25);
		
		ButtonLayout btn_layout_anime = new ButtonLayout();
		btn_layout_anime.fontAtlas = fontatlas;
		btn_layout_anime.fontName ="nirm";
		btn_layout_anime.onTouchTexture = atlas.findRegion("button-large-bg-touch");
		btn_layout_anime.standardTexture = atlas.findRegion("button-large-bg");
		btn_layout_anime.standardFontColor = Color.BLACK;
		btn_layout_anime.onTouchFontColor = Color.BLACK;
		// Same rule here: 20+30 and 25+25 give 50, and 45+55 and 50+50 give 100.
		btn_layout_anime.spacingTop = getY(20);
		btn_layout_anime.spacingTopTouch = getY(25);
		btn_layout_anime.spacingBottom = getY(30);
		btn_layout_anime.spacingBottomTouch = getY(25);
		btn_layout_anime.spacingLeft = getX(45);
		btn_layout_anime.spacingLeftTouch = getX(50);
		btn_layout_anime.spacingRight = getX(55);
		btn_layout_anime.spacingRightTouch = getX(50);
		
		// Each button is offset by half its 600 width from the screen centre, and the rows sit 200
		// apart from 850 down to 250.
		btn_HighscoreMatches = new Button(width/2 - getX(300), getY(850), getX(600), getY(97));
		btn_HighscoreMatches.addButtonLayout(btn_layout_anime);
		btn_HighscoreMatches.setButtonText("Duelle","Duelle");
		btn_HighscoreMatches.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				// The same button chooses an anime in ChooseAnime and opens a leaderboard in
				// ChooseAnimeHighscore; every other state ignores the touch.
				switch(gamestate) {
				case ChooseAnime:
					choosedAnime = Anime.Dragonball;
					showDialog(DialogType.STARTANIME);
					break;
				case ChooseAnimeHighscore:
					// Button order and leaderboard slot differ: Duelle uses 0, TimeAttack 1,
					// InARow 2 and TimeAttack 2 uses 3, so leaderboardcode needs at least four
					// entries.
					if(platformInterface.getSignedIn())
						platformInterface.getScores(leaderboardcode[0]);
					else
						platformInterface.Login();
					break;
				default: break;
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		// Hidden until a screen makes it visible.
		btn_HighscoreMatches.visible = false;
		guiManager.add(btn_HighscoreMatches);
		
		btn_HighscoreTimeAttack = new Button(width/2 - getX(300), getY(650), getX(600), getY(97));
		btn_HighscoreTimeAttack.addButtonLayout(btn_layout_anime);
		btn_HighscoreTimeAttack.setButtonText("TimeAttack","TimeAttack");
		btn_HighscoreTimeAttack.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				
				switch(gamestate) {
				case ChooseAnime:
					choosedAnime = Anime.Naruto;
					showDialog(DialogType.STARTANIME);
					break;
				case ChooseAnimeHighscore:
					if(platformInterface.getSignedIn())
						platformInterface.getScores(leaderboardcode[1]);
					else
						platformInterface.Login();
					break;
				default: break;
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		btn_HighscoreTimeAttack.visible = false;
		guiManager.add(btn_HighscoreTimeAttack);
		
		btn_HighscoreTimeAttack2 = new Button(width/2 - getX(300), getY(450), getX(600), getY(97));
		btn_HighscoreTimeAttack2.addButtonLayout(btn_layout_anime);
		btn_HighscoreTimeAttack2.setButtonText("TimeAttack 2","TimeAttack 2");
		btn_HighscoreTimeAttack2.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				// Unlike the two buttons above, this one and InARow do not check gamestate and
				// open their leaderboard from any screen.
				if(platformInterface.getSignedIn())
					platformInterface.getScores(leaderboardcode[3]);
				else
					platformInterface.Login();
				
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		btn_HighscoreTimeAttack2.visible = false;
		guiManager.add(btn_HighscoreTimeAttack2);
		
		btn_HighscoreInARow = new Button(width/2 - getX(300), getY(250), getX(600), getY(97));
		btn_HighscoreInARow.addButtonLayout(btn_layout_anime);
		btn_HighscoreInARow.setButtonText("InARow","InARow");
		btn_HighscoreInARow.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if(platformInterface.getSignedIn()) {
					platformInterface.getScores(leaderboardcode[2]);
				} else
					platformInterface.Login();
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		btn_HighscoreInARow.visible = false;
		guiManager.add(btn_HighscoreInARow);
	
	}

	// Maps an anime to its numeric index
	private int getAnimeIndex(Anime anime) {
		// The returned numbers do not follow declaration order: Dragonball gives 7 and OnePiece
		// gives 2. No constant gives 1, and 0 comes only from the default branch. A null argument
		// throws NullPointerException here.
		switch(anime){
		case Dragonball: return 7;
		case Naruto: return 3;
		case OnePiece: return 2;
		case FairyTail: return 5;
		case Bleach: return 6;
		case AttackOnTitan: return 4;
		case Conan: return 8;
		case Random: return 9;
		case DeathNote:return 10;
		case Digimon:return 11;
		case YuGiOh:return 12;
		case CodeGeass:return 13;
		case SwordArtOnline:return 14;
		case Elfenlied:return 15;
		case Pokemon: return 16;
		case SuperKickers2006:return 17;
		case InuYasha:return 18;
		case Beyblade:return 19;
		case HunterXHunter:return 20;
		case KurokoNoBasuke:return 21;
		case GuiltyCrown:return 22;
		default: return 0;
		}
	}

	public void setInvitation(boolean b) {
		netengine.bInvitation = b;
		// This can run before the buttons exist. The flag is still stored, so showPlayButtons can
		// show the button later.
		if(btn_new_Invatation != null) {
			// During a multiplayer match the invitation button stays as it is.
			if(!netengine.bMultiplayer)
				btn_new_Invatation.visible = b;
		}
	}

	public void startOnlineGame() {
		gamestate = GameState.OnlineMatchScreen;
		
		curr_game_in_series = 0;
		curr_match_online = 1;
		alreadyAnswered = false;
		
		// Our host number is sent first. An opponent value above 0 means theirs has already
		// arrived, so the host is worked out now; otherwise 0 means not yet received.
		platformInterface.sendNecessaryInformation(hostRandomNumber,GAME_VERSION);
		
		if(OpponentHostRndNo > 0) {
			showMatchButtons();
			calculateHost(OpponentHostRndNo);
		}
		// Needs finished arrays of at least 5 and series arrays of at least 5x5, or this throws
		// ArrayIndexOutOfBoundsException.
		for(int y = 0; y < 5; y++) {
			netengine.opponent.finished[y] = false;
			netengine.playerME.finished[y] = false;
			for(int x = 0; x <5; x++) {
				b_series_online_me[y][x] = false;
				b_series_online_opponent[y][x] = false;
			}
		}

		inOnlineGame = true;
		
		normal_time = TIME_DURATION;
		
		loadAvatarImgs();
		loadAvatarImgsOp();
		
		showMatchButtons();
	}

	private void showPlayButtons(){
		// Everything is hidden first so only the menu buttons below stay visible.
		hideAllButtons();
		
		avatar_rec.setX(getX(50));
		
		gamestate = GameState.GameMenu;
		btn_onlinegame.visible = true;
		btn_showSpielmodi.visible = true;
		btn_showInvatation.visible = true;
		btn_show_highscores.visible = true;
		btn_show_statistics.visible = true;
		btn_show_configuration.visible = true;
		// Cleared so the next match works out the host again. bMultiplayer is set false, so
		// setInvitation can toggle the invitation button again.
		hostCalculated = false;
		netengine.bMultiplayer = false;
		platformInterface.showAd(true);
		resetEverything();
		// Checked after resetEverything so a pending invitation still shows on the menu.
		if(netengine.bInvitation)
			btn_new_Invatation.visible = true;
	}

	private void showMatchButtons(){
		hideAllButtons();
		btn_spiel_start.visible = true;
		btn_spiel_aufgeben.visible = true;
		btn_player_opponent_state.visible = true;
		btn_player_me_state.visible = true;
		showPlayersForMatchscreens();
	}

	private void showAnsweredButtonsTimeOut() {
		hideAllButtons();
		// After a timeout the correct answer is shown only when showRightAnswer is on.
		if(!rightAnswer && showRightAnswer)
			btn_right_answer.visible = true;
		// Offline games show the counters for the current mode; online games show the time
		// instead.
		if(gamestate.equals(GameState.InOfflineGame)) {
		switch(gamemodi) {
		case NORMAL:
			btn_player_me.visible = true;
			break;
		case TIMEATTACK:
			btn_amount_right_answers.visible = true;
			btn_amount_false_answers.visible = true;
			break;	
		case INAROW:
			btn_amount_right_answers.visible = true;
			break;
		case TIMEATTACK2:
			btn_amount_right_answers.visible = true;
			btn_amount_false_answers.visible = true;
			break;
		default: break;
		}
		} else
			showTime = true;
		btn_spiel_weiter.visible = true;
		btn_question.visible = true;
		if(netengine.bMultiplayer)
			btn_player_opponent.visible = true;
		btn_answer_bg.visible = true;
		btn_curr_anime.visible = true;
		timeout = true;
	}

	/**
	 * Builds the screen shown after a question is answered. It hides everything first, so only the
	 * buttons set below stay visible.
	 */
	private void showAnsweredButtons() {
		hideAllButtons();

		// The right answer is revealed only when the player's answer was wrong and the
		// showRightAnswer setting is on.
		if (!rightAnswer && showRightAnswer) {
			btn_right_answer.visible = true;
		}

		switch (gamemodi) {
		case NORMAL:
			btn_player_me.visible = true;
			break;
		case TIMEATTACK:
			btn_amount_right_answers.visible = true;
			btn_amount_false_answers.visible = true;
			break;
		case INAROW:
			btn_amount_right_answers.visible = true;
			break;
		case TIMEATTACK2:
			btn_amount_right_answers.visible = true;
			btn_amount_false_answers.visible = true;
			break;
		default:
			break;
		}
		// showTime is switched on here for online games but never switched off in this method.
		if (gamestate.equals(GameState.InOnlineGame))
			showTime = true;

		btn_spiel_weiter.visible = true;
		btn_question.visible = true;
		// The opponent's button appears only in multiplayer.
		if (netengine.bMultiplayer)
			btn_player_opponent.visible = true;
		btn_answer_bg.visible = true;
		btn_answer_1.visible = true;
		btn_curr_anime.visible = true;
		btn_answer_2.visible = true;
		btn_answer_3.visible = true;
		btn_answer_4.visible = true;
		// Clears the timeout flag so the next question starts without a pending timeout.
		timeout = false;
	}

	/**
	 * Shows three anime buttons to choose from. With refresh false the previous three animes and
	 * button texts are kept and only shown again.
	 */
	public void showButtonsAnimeChooseOnline(boolean refresh) {
		// Zeige die drei Anime-Buttons zur Auswahl
		hideAllButtons();

		if (refresh) {

			if (modifiyGame) {
				// Hole drei Animes
				// Achte auf erlaubte Gameversion..

				Random randomGenerator = new Random();
				List<Integer> listAnimes = new ArrayList<Integer>();
				int anzahl = 0;
				for (int i = 0; i < animeAllowedInThisGame.length; i++) {

					if (animeAllowedInThisGame[i]) {
						anzahl++;
						listAnimes.add(i);

					}

				}
				System.out.println("Insgesamt " + anzahl + " Animes erlaubt");

				// With fewer than three allowed animes the three distinct indices below could
				// never be drawn. The method switches to the normal game and calls itself once
				// more. modifiyGame stays false afterwards.
				if (anzahl < 3) {
					System.out.println("Fehler: Weniger als 3 Animes, obwohl modifyGame");
					modifiyGame = false;
					showButtonsAnimeChooseOnline(refresh);
					return;
				}

				// Draws until the three indices differ. This is repeated sampling, so the list
				// must hold at least three entries or the loops never end.
				int index1 = randomGenerator.nextInt(listAnimes.size());
				int index2 = randomGenerator.nextInt(listAnimes.size());
				while (index1 == index2)
					index2 = randomGenerator.nextInt(listAnimes.size());
				int index3 = randomGenerator.nextInt(listAnimes.size());
				while (index1 == index3 || index3 == index2)
					index3 = randomGenerator.nextInt(listAnimes.size());
				System.out.println("Indizes: " + index1 + " , " + index2 + " , " + index3);
				int rnd = listAnimes.get(index1);
				int rnd2 = listAnimes.get(index2);
				int rnd3 = listAnimes.get(index3);
				System.out.println("Rnds: " + rnd + " , " + rnd2 + " , " + rnd3);

				// A list entry i is the allowed-array index, so the anime ID is i + 1. For example
				// i = 0 gives ID 1, which maps to 2 and then to OnePiece. i = 7 gives ID 8, then
				// 10, then DeathNote.
				firstAnime = getAnimeByID(getAnimeArrayIndexByID(rnd + 1));
				secondAnime = getAnimeByID(getAnimeArrayIndexByID(rnd2 + 1));
				thirdAnime = getAnimeByID(getAnimeArrayIndexByID(rnd3 + 1));

			} else {
				System.out.println("In normal Game.");
				Random randomGenerator = new Random();
				// animeList needs at least three entries. nextInt throws on size 0, and with one
				// or two entries a rejection loop never ends.
				int index1 = randomGenerator.nextInt(animeList.size());
				int index2 = randomGenerator.nextInt(animeList.size());
				while (index1 == index2)
					index2 = randomGenerator.nextInt(animeList.size());
				int index3 = randomGenerator.nextInt(animeList.size());
				while (index1 == index3 || index3 == index2)
					index3 = randomGenerator.nextInt(animeList.size());

				firstAnime = animeList.get(index1);
				secondAnime = animeList.get(index2);
				thirdAnime = animeList.get(index3);

			}

			// The anime's toString() is passed as both button texts.
			btn_anime_anime1.setButtonText(firstAnime.toString(), firstAnime.toString());
			btn_anime_anime2.setButtonText(secondAnime.toString(), secondAnime.toString());
			btn_anime_anime3.setButtonText(thirdAnime.toString(), thirdAnime.toString());
			btn_anime_anime1.refreshButton();
			btn_anime_anime2.refreshButton();
			btn_anime_anime3.refreshButton();
		}
		btn_anime_anime1.visible = true;
		btn_anime_anime2.visible = true;
		btn_anime_anime3.visible = true;

		// The choice timer is reset to 20 on every call, even when refresh is false.
		normal_time = TIME_DURATION;
		gamestate = GameState.ChooseAnime;

	}

	// Bildet die Nummer eines erlaubten Animes auf die ID für getAnimeByID ab
	private int getAnimeArrayIndexByID(int id) {
		// Every number not listed maps to 7, which is Dragonball in getAnimeByID. That includes 6,
		// 0 and anything above 20. No number maps to 9 (Random) here, so Random is never offered
		// from the allowed list.
		switch (id) {
		case 1:
			return 2;
		case 2:
			return 3;
		case 3:
			return 4;
		case 4:
			return 5;
		case 5:
			return 6;

		case 7:
			return 8;
		case 8:
			return 10;
		case 9:
			return 11;
		case 10:
			return 12;
		case 11:
			return 13;
		case 12:
			return 14;
		case 13:
			return 15;
		case 14:
			return 16;
		case 15:
			return 17;
		case 16:
			return 18;
		case 17:
			return 19;
		case 18:
			return 20;
		case 19:
			return 21;
		case 20:
			return 22;
		default:
			return 7;

		}

	}

	private void showChooseAnimeButtons() {
		hideAllButtons();
		btn_show_highscores.visible = true;
		btn_show_statistics.visible = true;
		btn_show_configuration.visible = true;
		btn_HighscoreMatches.visible = true;
		btn_HighscoreTimeAttack.visible = true;
		btn_HighscoreTimeAttack2.visible = true;
		btn_HighscoreInARow.visible = true;
		btn_back.visible = true;
	}

	/**
	 * Every screen starts by hiding all buttons. A button added to the class must also be hidden
	 * here, or it stays visible on other screens.
	 */
	private void hideAllButtons() {

		btn_spiel_weiter.visible = false;
		btn_HighscoreMatches.visible = false;
		btn_HighscoreTimeAttack.visible = false;
		btn_HighscoreTimeAttack2.visible = false;
		btn_HighscoreInARow.visible = false;
		btn_moreGames.visible = false;
		btn_goToFacebook.visible = false;
		btn_rateApp.visible = false;
		btn_buy.visible = false;
		btn_points.visible = false;
		btn_points2.visible = false;
		// Shop
		btn_shop_base.visible = false;
		btn_shop_brow.visible = false;
		btn_shop_hair.visible = false;
		btn_shop_eyes.visible = false;
		btn_shop_nose.visible = false;
		btn_shop_lips.visible = false;
		btn_shop_clothes.visible = false;
		btn_shop_extra.visible = false;
		btn_shop_hats.visible = false;
		btn_spielen.visible = false;
		btn_shop.visible = false;
		btn_avatar.visible = false;
		btn_coins.visible = false;
		btn_save_face.visible = false;
		btn_base_right.visible = false;
		btn_base_left.visible = false;
		btn_hair_right.visible = false;
		btn_hair_left.visible = false;
		btn_eyes_right.visible = false;
		btn_eyes_left.visible = false;
		btn_lips_right.visible = false;
		btn_lips_left.visible = false;
		btn_brow_right.visible = false;
		btn_brow_left.visible = false;
		btn_nose_right.visible = false;
		btn_nose_left.visible = false;
		btn_clothes_right.visible = false;
		btn_clothes_left.visible = false;
		btn_hats_left.visible = false;
		btn_hats_right.visible = false;
		btn_extras_left.visible = false;
		btn_extras_right.visible = false;
		btn_extras_txt.visible = false;
		btn_hats_txt.visible = false;
		btn_clothes_txt.visible = false;
		btn_nose_txt.visible = false;
		btn_brow_txt.visible = false;
		btn_lips_txt.visible = false;
		btn_eyes_txt.visible = false;
		btn_hair_txt.visible = false;
		btn_base_txt.visible = false;

		btn_match_info.visible = false;
		btn_dialog.visible = false;
		btn_dialog_no.visible = false;
		btn_dialog_yes.visible = false;

		btn_anime_anime1.visible = false;
		btn_anime_anime2.visible = false;
		btn_anime_anime3.visible = false;

		btn_player_opponent_state.visible = false;
		btn_player_me_state.visible = false;
		btn_new_Invatation.visible = false;

		btn_start.visible = false;
		btn_spiel_start.visible = false;
		btn_spiel_aufgeben.visible = false;

		btn_question.visible = false;
		btn_player_me.visible = false;
		btn_player_opponent.visible = false;
		btn_curr_anime.visible = false;
		btn_answer_bg.visible = false;
		btn_answer_1.visible = false;
		btn_answer_2.visible = false;
		btn_answer_3.visible = false;
		btn_answer_4.visible = false;
		btn_right_answer.visible = false;
		btn_amount_false_answers.visible = false;
		btn_amount_right_answers.visible = false;

		btn_onepiece_allowed.visible = false;
		btn_naruto_allowed.visible = false;
		btn_AttackOnTitan_allowed.visible = false;
		btn_FairyTail_allowed.visible = false;
		btn_Bleach_allowed.visible = false;
		btn_YuGiOh_allowed.visible = false;
		btn_slowFPS.visible = false;
		btn_Dragonball_allowed.visible = false;
		btn_Conan_allowed.visible = false;
		btn_Deathnote_allowed.visible = false;
		btn_Digimon_allowed.visible = false;
		btn_CodeGeass_allowed.visible = false;
		btn_SwordArtOnline_allowed.visible = false;
		btn_Elfenlied_allowed.visible = false;
		btn_Pokemon_allowed.visible = false;
		btn_SuperKickers_allowed.visible = false;
		btn_InuYasha_allowed.visible = false;
		btn_BayBlade_allowed.visible = false;
		btn_HunterxHunter_allowed.visible = false;
		btn_KurokoNoBasuke_allowed.visible = false;
		btn_GuiltyCrown_allowed.visible = false;

		btn_back.visible = false;
		btn_show_highscores.visible = false;
		btn_show_statistics.visible = false;
		btn_show_configuration.visible = false;
		btn_randomonlinegame.visible = false;
		btn_showSpielmodi.visible = false;
		btn_onlinegame.visible = false;

		btn_challenge.visible = false;
		btn_showInvatation.visible = false;

		btn_show_GameModiHighscore.visible = false;
		btn_timeattack.visible = false;
		btn_timeattack2.visible = false;
		btn_gamemodi2.visible = false;

		/**
		 * Ad-View
		 */
		platformInterface.showAd(false);

	}

	/**
	 * Maps an ID from 2 to 22 to its anime. ID 9 is Random. Both ID 7 and any unknown ID give
	 * Dragonball.
	 */
	public Anime getAnimeByID(int id) {

		Anime anime;
		switch (id) {
		case 2:
			anime = Anime.OnePiece;
			break;
		case 3:
			anime = Anime.Naruto;
			break;
		case 4:
			anime = Anime.AttackOnTitan;
			break;
		case 5:
			anime = Anime.FairyTail;
			break;
		case 6:
			anime = Anime.Bleach;
			break;
		case 7:
			anime = Anime.Dragonball;
			break;
		case 8:
			anime = Anime.Conan;
			break;
		case 9:
			anime = Anime.Random;
			break;
		case 10:
			anime = Anime.DeathNote;
			break;
		case 11:
			anime = Anime.Digimon;
			break;
		case 12:
			anime = Anime.YuGiOh;
			break;
		case 13:
			anime = Anime.CodeGeass;
			break;
		case 14:
			anime = Anime.SwordArtOnline;
			break;
		case 15:
			anime = Anime.Elfenlied;
			break;
		case 16:
			anime = Anime.Pokemon;
			break;
		case 17:
			anime = Anime.SuperKickers2006;
			break;
		case 18:
			anime = Anime.InuYasha;
			break;
		case 19:
			anime = Anime.Beyblade;
			break;
		case 20:
			anime = Anime.HunterXHunter;
			break;
		case 21:
			anime = Anime.KurokoNoBasuke;
			break;
		case 22:
			anime = Anime.GuiltyCrown;
			break;
		default:
			anime = Anime.Dragonball;
			break;
		}
		return anime;
	}

	/**
	 * Returns the display name shown for an anime. Anime values that have no case fall through to
	 * "Fehler".
	 */
	public String getAnimeNameByType(Anime anime) {
		String s;
		switch (anime) {
		case Dragonball:
			s = "Dragonball";
			break;
		case Naruto:
			s = "Naruto";
			break;
		case OnePiece:
			s = "One Piece";
			break;
		case FairyTail:
			s = "Fairy Tail";
			break;
		case Bleach:
			s = "Bleach";
			break;
		case AttackOnTitan:
			s = "Attack On Titan";
			break;
		case Conan:
			s = "Conan";
			break;
		case Random:
			s = "Zufall";
			break;
		case DeathNote:
			s = "Death Note";
			break;
		case Digimon:
			s = "Digimon";
			break;
		case YuGiOh:
			s = "Yu-Gi-Oh";
			break;
		case CodeGeass:
			s = "Code Geass";
			break;
		case SwordArtOnline:
			s = "Sword Art Online";
			break;
		case Elfenlied:
			s = "Elfenlied";
			break;
		case Pokemon:
			s = "Pokemon";
			break;
		case SuperKickers2006:
			s = "Super Kickers 2006";
			break;
		case InuYasha:
			s = "Inu Yasha";
			break;
		case Beyblade:
			s = "Bayblade";
			break;
		case HunterXHunter:
			s = "Hunter x Hunter";
			break;
		case KurokoNoBasuke:
			s = "Kuroko no Basuke";
			break;
		case GuiltyCrown:
			s = "Guilty Crown";
			break;
		default:
			s = "Fehler";
			break;
		}
		return s;
	}

	private void loadIcons(Anime anime) {
		icon_win = atlas.findRegion("series-icon-right");
		icon_lose = atlas.findRegion("series-icon-false");
	}

	/**
	 * Scores a finished series and adds it to the highscore array. Online: +1 per right and -1 per
	 * wrong answer over five rounds of five; null (unanswered) entries count for nothing, and
	 * wrong answers cost nothing if the opponent gave up.
	 */
	private void sendHighscoreToLeaderboard(boolean online, Anime playedAnime, boolean couseOpGivedUp, boolean couseIGivedUp) //increases the Playerscore based on the answers.
	{
		int x=0;
		int muenzen=0;
		if(online)
		{
			everythingright=true;
			for(int y=0; y<5; y++)
			{
				int AnimeRoundIndex=getAnimeIndex(onlineAnimesChoosed[y]);
				int value=0; //value the points for a Game.
				for(int i=0; i<5; i++)
				{
					// null means the question has not been answered yet
					if(b_series_online_me[y][i]!=null)
					{
						if(b_series_online_me[y][i]==true)
						{
							value=value+1;
							muenzen+=1;
						}
						else if(b_series_online_me[y][i]==false)
						{
							if(!couseOpGivedUp)
							value=value-1;
							everythingright=false;
						}
					}
				}
				// The per-anime entry gets each round's value unclamped, so it can go negative;
				// only highscore[0] and highscore[1] are floored at 0.
				highscore[AnimeRoundIndex]+=value;
				x+=value;
			}
			
			String prefix="";
			// Negative totals already carry their "-", so only non-negative ones need the "+".
			if(x<0)
			{
				prefix="insgesamt ";
			}
			else
			{
				prefix="insgesamt +";
			}
			rect_boni.setY(getY(150));
			if(everythingright)
			{
				// The text shows x before either bonus is added.
				txt_boni = fontatlas.getTextForRect(prefix+x+", Bonus +20, Online-Bonus +20", rect_boni, "nirm", getX(31), getX(44), getY(20), getY(25), 0, FontAtlas.Alignment.MIDDLE_CENTER);
				x+=20;
				muenzen+=20;
			}
			else if(!couseIGivedUp)
			{
				txt_boni = fontatlas.getTextForRect(prefix+x+", Online-Bonus +20", rect_boni, "nirm", getX(31), getX(44), getY(20), getY(25), 0, FontAtlas.Alignment.MIDDLE_CENTER);
			}
			else
			{
				// Giving up keeps the round points in x but pays no coins at all.
				muenzen=0;
				txt_boni = fontatlas.getTextForRect(prefix+x, rect_boni, "nirm", getX(31), getX(44), getY(20), getY(25), 0, FontAtlas.Alignment.MIDDLE_CENTER);
			}
			// The flat 20 online bonus and the coin payout depend only on whether this player gave
			// up, not on the answers.
			if(!couseIGivedUp)
			{
				x+=20;
				muenzen+=20;
				PlayerCoins+=muenzen;
			}
			// The online total lives in highscore[1] and is the only value sent to the
			// leaderboard.
			highscore[1]+=x;
			
			if(highscore[1]<0)
			{
				highscore[1]=0;
			}
			
			if(platformInterface.getSignedIn())
			{
				platformInterface.submitScore(highscore[1], leaderboardcode[0]);
			}
		}
		else
		{
			everythingright=true;
			// Every entry must be non-null here; unboxing a null Boolean throws a
			// NullPointerException.
			for(int i=0; i<b_series_offline.length; i++)
			{
				if(b_series_offline[i]==true)
				{
					x+=1;
				}
				else
				{
					x-=1;
					everythingright=false;
				}
			}
			String prefix="";
			if(x<0)
			{
				prefix="insgesamt ";
			}
			else
			{
				prefix="insgesamt +";
			}
			rect_boni.setY(getY(150));
			if(everythingright)
			{
				txt_boni = fontatlas.getTextForRect(prefix+x+", Bonus +20", rect_boni, "nirm", getX(31), getX(44), getY(12), getY(24), 0, FontAtlas.Alignment.MIDDLE_CENTER);
				x+=20;
			}
			else
			{
				txt_boni = fontatlas.getTextForRect(prefix+x, rect_boni, "nirm", getX(31), getX(44), getY(12), getY(24), 0, FontAtlas.Alignment.MIDDLE_CENTER);
			}
			System.out.println(highscore[0]);
			// The offline total goes to both the chosen anime's entry and highscore[0].
			highscore[getAnimeIndex(choosedAnime)]+=x;
			highscore[0]+=x;
			
			if(highscore[0]<0)
			{
				highscore[0]=0;
			}
		}
	}

	private void setNewQuestionAndAnswersToButtons(Anime anime)
	{
		currentQuestion = qdb.getQuestion(anime, GAME_VERSION);
		btn_question.setButtonText(currentQuestion.question, currentQuestion.question);
		btn_question.refreshButton();

		btn_answer_1.setButtonText(currentQuestion.ans1, currentQuestion.ans1);
		btn_answer_1.refreshButton();
		btn_answer_2.setButtonText(currentQuestion.ans2, currentQuestion.ans2);
		btn_answer_2.refreshButton();
		btn_answer_3.setButtonText(currentQuestion.ans3, currentQuestion.ans3);
		btn_answer_3.refreshButton();
		btn_answer_4.setButtonText(currentQuestion.ans4, currentQuestion.ans4);
		btn_answer_4.refreshButton();
		// rnd is 0..99 and picks one of four orderings of the four answer slots, so the right
		// answer's position varies.
		int rnd=(int)(Math.random()*100);
		if(rnd<25)
		{
			btn_answer_1.setY(getY(535));
			btn_answer_2.setY(getY(425));
			btn_answer_3.setY(getY(315));
			btn_answer_4.setY(getY(205));
		}
		else if(rnd>=25 && rnd<50)
		{
			btn_answer_1.setY(getY(205));
			btn_answer_2.setY(getY(535));
			btn_answer_3.setY(getY(315));
			btn_answer_4.setY(getY(425));
		}
		else if(rnd>=50 && rnd<75)
		{
			btn_answer_1.setY(getY(205));
			btn_answer_2.setY(getY(425));
			btn_answer_3.setY(getY(315));
			btn_answer_4.setY(getY(535));
		}
		else if(rnd>=75 && rnd<100)
		{
			btn_answer_1.setY(getY(425));
			btn_answer_2.setY(getY(205));
			btn_answer_3.setY(getY(535));
			btn_answer_4.setY(getY(315));
		}
		btn_curr_anime.setButtonText(getAnimeNameByType(currentQuestion.anime), getAnimeNameByType(currentQuestion.anime)); 
		btn_curr_anime.refreshButton();
	}

	private void showQuestionButtons()
	{
		// Everything is hidden first so only the buttons for the current mode stay visible.
		hideAllButtons();
		
		switch(gamemodi)
    	{
    		case NORMAL:
    			btn_player_me.visible = true;
    			break;
    		case TIMEATTACK:
    			btn_amount_right_answers.visible = true;
    			btn_amount_false_answers.visible = true;
    			break;
    		case INAROW:
    			btn_amount_right_answers.visible = true;
    			break;
    		case TIMEATTACK2:
    			btn_amount_right_answers.visible = true;
    			btn_amount_false_answers.visible = true;
    			break;
    		default:
    			break;
    	}
		
		btn_question.visible = true;
		btn_answer_bg.visible = true;
		
		btn_curr_anime.visible = true;
		btn_player_me.setY(getY(1000));
		if(netengine.bMultiplayer)
		{
			btn_player_me.visible=true;
			btn_player_opponent.visible=true;
			btn_player_opponent.setY(getY(880));
		}
		
		btn_answer_1.visible = true;
		btn_answer_2.visible = true;
		btn_answer_3.visible = true;
		btn_answer_4.visible = true;
		
		btn_back.visible = true;
	}

	/**
	 * Advances one question of the current online round. curr_game_in_series is raised before the
	 * check, so the sixth call (value 6) ends the round. It returns true only then; outside
	 * multiplayer it only updates the timer, anime and counter and returns false.
	 */
	public boolean startNextOnlineQuestion(Anime anime, boolean continuesGame)
	{
		time_to_start_game=TIME_TO_START;
		
		choosedAnime=anime;
		
		curr_game_in_series++;
		
		if(netengine.bMultiplayer)
		{
			if(curr_game_in_series>ONLINE_SERIES_MAX)
			{
				// curr_match_online is 1-based, so round 1 sends row 0 of b_series_online_me.
				platformInterface.sendTurnFinished(curr_match_online-1, b_series_online_me[curr_match_online-1][0], b_series_online_me[curr_match_online-1][1], 
						b_series_online_me[curr_match_online-1][2], b_series_online_me[curr_match_online-1][3], b_series_online_me[curr_match_online-1][4]);
				netengine.playerME.finished[curr_match_online-1] = true;
				setPlayerMeToWaiting();
				netengine.playerME.actQuestion = 0;
				netengine.opponent.actQuestion = 0;
				hostCalculated=false;
				
				curr_match_online++;
				// After the fifth round no new round can be started, so the start and give-up
				// buttons are hidden while waiting.
				if(curr_match_online>5)
				{
					gamestate=GameState.WaitForOpponentFinishingTheTurn;
					showMatchButtons();
					btn_spiel_start.visible=false;
					btn_spiel_aufgeben.visible=false;
				}
				else
				{
					gamestate=GameState.OnlineMatchScreen;
					showMatchButtons();
				}
				qdb.resetQuestions(choosedAnime);
				
				return true;
			}
			
			// The round's anime is stored per round so scoring can credit the right highscore
			// entry.
			onlineAnimesChoosed[curr_match_online-1]=anime;
			resetAnswerButtons();
			setNextOnlineQuestionToButtons(anime);
			loadIcons(anime);
			showQuestionButtons();
			gamestate=GameState.InOnlineGame;
		}
		return false;
	}

	private void setNextOnlineQuestionToButtons(Anime anime)
	{
		normal_time=TIME_DURATION;
		
		// curr_game_in_series is 1-based here. A positive ID asks for that exact question; an ID
		// of 0 or less, or a failed lookup, falls back to a drawn question.
		if(onlineQuestionsIDs[curr_game_in_series-1]>0)
		{
			currentQuestion=qdb.getQuestionByID(anime, onlineQuestionsIDs[curr_game_in_series-1]);
			if(currentQuestion==null)
			{
				currentQuestion = qdb.getQuestion(anime, GAME_VERSION_TO_USE);
			}
		}
		else
		{
			currentQuestion = qdb.getQuestion(anime, GAME_VERSION_TO_USE);
		}
		
		btn_question.setButtonText(currentQuestion.question, currentQuestion.question);
		btn_question.refreshButton();

		btn_answer_1.setButtonText(currentQuestion.ans1, currentQuestion.ans1);
		btn_answer_1.refreshButton();
		btn_answer_2.setButtonText(currentQuestion.ans2, currentQuestion.ans2);
		btn_answer_2.refreshButton();
		btn_answer_3.setButtonText(currentQuestion.ans3, currentQuestion.ans3);
		btn_answer_3.refreshButton();
		btn_answer_4.setButtonText(currentQuestion.ans4, currentQuestion.ans4);
		btn_answer_4.refreshButton();
		int rnd=(int)(Math.random()*100);
		if(rnd<25)
		{
			btn_answer_1.setY(getY(535));
			btn_answer_2.setY(getY(425));
			btn_answer_3.setY(getY(315));
			btn_answer_4.setY(getY(205));
		}
		else if(rnd>=25 && rnd<50)
		{
			btn_answer_1.setY(getY(205));
			btn_answer_2.setY(getY(535));
			btn_answer_3.setY(getY(315));
			btn_answer_4.setY(getY(425));
		}
		else if(rnd>=50 && rnd<75)
		{
			btn_answer_1.setY(getY(315));
			btn_answer_2.setY(getY(425));
			btn_answer_3.setY(getY(205));
			btn_answer_4.setY(getY(535));
		}
		else if(rnd>=75 && rnd<100)
		{
			btn_answer_1.setY(getY(425));
			btn_answer_2.setY(getY(205));
			btn_answer_3.setY(getY(535));
			btn_answer_4.setY(getY(315));
		}
		btn_curr_anime.setButtonText(getAnimeNameByType(currentQuestion.anime), getAnimeNameByType(currentQuestion.anime)); 
		btn_curr_anime.refreshButton();
	}

	/**
	 * Offline series of 10 questions. A new game resets the counter to 1; continuing past 10
	 * scores the series and returns true without showing a question.
	 */
	public boolean startOfflineGame(Anime anime, boolean continuesGame) //returns true when the series is finished, else false.
	{
		normal_time=TIME_DURATION;
		
		if(continuesGame)
		{
			curr_game_in_series++;
			if(curr_game_in_series>OFFLINE_SERIES_MAX)
			{
				anim_show_ingameSeries=true;
				renderHighFPS=true;
				sendHighscoreToLeaderboard(false, choosedAnime, false, false);
				return true;
			}
		}
		else
			curr_game_in_series=1;
		Anime randomAnimeFromList=getRandomAnimeFromList();
		resetAnswerButtons();
		setNewQuestionAndAnswersToButtons(randomAnimeFromList);
		
		// Icons follow the question's own anime, which can differ from the anime passed in.
		loadIcons(currentQuestion.anime);

		showQuestionButtons();
		gamestate=GameState.InOfflineGame;
		return false;
	}

	/**
	 * Fills stats rows 6, 7 and 8 with the three most-played anime. Each pass takes the highest
	 * count below the previous one, or an equal count at an index not yet picked, so ties still
	 * fill separate rows.
	 */
	private void updateAnimeStats()
	{
		int tmp=0, Index=0; //Amount played and Anime
		boolean b=false;
		
		int i;
		for(i=0; i<amountPlayedAnime.length; i++)
		{
			// Strict ">" means the first maximum wins, and zero counts are never picked.
			if(amountPlayedAnime[i]>tmp)
			{
				tmp=amountPlayedAnime[i]; Index=i; b=true;
			}
		}
		if(b)
		{
			lieblingsanime[0]=getAnimeNameByType(getAnimeByID(getAnimeArrayIndexByID(Index+1)));
			lieblingsanimeAmount[0]=tmp;
			i=6; 
			statsTitel[i] = fontatlas.getTextForRect(lieblingsanime[0], new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
			statsText[i] = fontatlas.getTextForRect(lieblingsanimeAmount[0]+"", new Rectangle(rec_Stats_Bg[i].x+getX(244), rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		}
		boolean b2=false;
		int tmp2=0, Index2=0;
		for(i=0; i<amountPlayedAnime.length; i++)
		{
			if((amountPlayedAnime[i]>tmp2 && amountPlayedAnime[i]<tmp) || (b && amountPlayedAnime[i]==tmp && i!=Index))
			{
				tmp2=amountPlayedAnime[i]; Index2=i; b2=true;
			}
		}
		if(b2)
		{
			lieblingsanime[1]=getAnimeNameByType(getAnimeByID(getAnimeArrayIndexByID(Index2+1)));
			lieblingsanimeAmount[1]=tmp2;
			i=7; 
			statsTitel[i] = fontatlas.getTextForRect(lieblingsanime[1], new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
			statsText[i] = fontatlas.getTextForRect(lieblingsanimeAmount[1]+"", new Rectangle(rec_Stats_Bg[i].x+getX(244), rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		}
		boolean b3=false;
		int tmp3=0, Index3=0;
		for(i=0; i<amountPlayedAnime.length; i++)
		{
			if((amountPlayedAnime[i]>tmp3 && amountPlayedAnime[i]<tmp2) || (b2 && amountPlayedAnime[i]==tmp2 && i!=Index && i!=Index2))
			{
				tmp3=amountPlayedAnime[i]; Index3=i; b3=true;
			}
		}
		if(b3)
		{
			lieblingsanime[2]=getAnimeNameByType(getAnimeByID(getAnimeArrayIndexByID(Index3+1)));
			lieblingsanimeAmount[2]=tmp3;
			i=8; 
			statsTitel[i] = fontatlas.getTextForRect(lieblingsanime[2], new Rectangle(rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, getX(244), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
			statsText[i] = fontatlas.getTextForRect(lieblingsanimeAmount[2]+"", new Rectangle(rec_Stats_Bg[i].x+getX(244), rec_Stats_Bg[i].y, getX(370), rec_Stats_Bg[i].height), "nirm", getX(20), getX(20), getY(20), getY(20), 0, FontAtlas.Alignment.MIDDLE_CENTER);
		}
	}

	private void increaseAnimeStats(Anime anime)
	{
		// Random has no play-count slot and is not counted.
		if(!anime.equals(Anime.Random))
		{
			amountPlayedAnime[getAnimeForPlayedAnimeIndex(anime)]++;
			updateAnimeStats();
		}
	}

	/**
	 * Maps an anime to its slot in amountPlayedAnime by subtracting 2 or 3 from getAnimeIndex. Any
	 * anime not listed, such as Random, falls through to slot 0.
	 */
	private int getAnimeForPlayedAnimeIndex(Anime anime)
	{
		switch(anime)
		{
		case Dragonball:
			return getAnimeIndex(anime)-2;
		case Conan:
			return getAnimeIndex(anime)-2;
		case Digimon:
			return getAnimeIndex(anime)-3;
		case AttackOnTitan:
			return getAnimeIndex(anime)-2;
		case Beyblade:
			return getAnimeIndex(anime)-3;
		case Bleach:
			return getAnimeIndex(anime)-2;
		case CodeGeass:
			return getAnimeIndex(anime)-3;
		case DeathNote:
			return getAnimeIndex(anime)-3;
		case Elfenlied:
			return getAnimeIndex(anime)-3;
		case FairyTail:
			return getAnimeIndex(anime)-2;
		case GuiltyCrown:
			return getAnimeIndex(anime)-3;
		case HunterXHunter:
			return getAnimeIndex(anime)-3;
		case InuYasha:
			return getAnimeIndex(anime)-3;
		case Naruto:
			return getAnimeIndex(anime)-2;
		case OnePiece:
			return getAnimeIndex(anime)-2;
		case Pokemon:
			return getAnimeIndex(anime)-3;
		case SuperKickers2006:
			return getAnimeIndex(anime)-3;
		case KurokoNoBasuke:
			return getAnimeIndex(anime)-3;
		case YuGiOh:
			return getAnimeIndex(anime)-3;
		case SwordArtOnline:
			return getAnimeIndex(anime)-3;
		}
		return 0;
	}

    /**
     * Marks the question answered and switches to high-FPS rendering before any result is drawn.
     * Both the match and the game counters are 1-based here and indexed with -1, so the game
     * counter must be at least 1 when an answer is checked.
     */
    private void checkAnswer(int ans){
        alreadyAnswered = true;
        renderHighFPS = true;
        // rightQuestion holds the 1-based number of the correct answer, matching ans1 to ans4
        // below.
        if(ans==currentQuestion.rightQuestion){
            text = fontatlas.getTextForRect("Richtig", rect_result, "nirm", getX(31), getX(44), getY(20), getY(25), 0, Alignment.MIDDLE_CENTER);
            rightAnswer = true;
        }
        else{
            text = fontatlas.getTextForRect("Falsch", rect_result, "nirm", getX(31), getX(44), getY(20), getY(25), 0, Alignment.MIDDLE_CENTER);
            rightAnswer = false;
        }

        switch (gamemodi) {

            case NORMAL:
                //	is the game multiplayer?
                if(netengine.bMultiplayer){
                    // save the result
                    platformInterface.sendUpdateQuestion(curr_match_online-1, curr_game_in_series-1, rightAnswer);
                    b_series_online_me[curr_match_online-1][curr_game_in_series-1] = rightAnswer;

                    if(rightAnswer){
                        // Each result row sits one bar height plus getY(10) below the previous
                        // one. For example, game 3 is placed 2 * (rec_match_bar.height + getY(10))
                        // below offline_series_top_y.
                        series_text[curr_game_in_series-1] = fontatlas.getTextForRect("+1", new Rectangle(getX(300),offline_series_top_y-(curr_game_in_series-1)*(rec_match_bar.height+getY(10)),getX(img_match_bar_left.getRegionWidth()),getY(img_match_bar_left.getRegionHeight())),
                                "nirm", 0, 0, 0, 0, 0,Alignment.MIDDLE_CENTER);
                    }
                    else{
                        series_text[curr_game_in_series-1] = fontatlas.getTextForRect("-1", new Rectangle(getX(300),offline_series_top_y-(curr_game_in_series-1)*(rec_match_bar.height+getY(10)),getX(img_match_bar_left.getRegionWidth()),getY(img_match_bar_left.getRegionHeight())),
                                "nirm", 0, 0, 0, 0, 0,Alignment.MIDDLE_CENTER);
                    }
                }

                else{
                    // save the result
                    b_series_offline[curr_game_in_series-1] = rightAnswer;

                    if(rightAnswer){
                        series_text[curr_game_in_series-1] = fontatlas.getTextForRect("+1", new Rectangle(getX(300),offline_series_top_y-(curr_game_in_series-1)*(rec_match_bar.height+getY(10)),getX(img_match_bar_left.getRegionWidth()),getY(img_match_bar_left.getRegionHeight())),
                                "nirm", 0, 0, 0, 0, 0,Alignment.MIDDLE_CENTER);
                    }
                    else{
                        series_text[curr_game_in_series-1] = fontatlas.getTextForRect("-1", new Rectangle(getX(300),offline_series_top_y-(curr_game_in_series-1)*(rec_match_bar.height+getY(10)),getX(img_match_bar_left.getRegionWidth()),getY(img_match_bar_left.getRegionHeight())),
                                "nirm", 0, 0, 0, 0, 0,Alignment.MIDDLE_CENTER);
                    }
                }
                break;

            case TIMEATTACK:
                if(rightAnswer){
                    amountRightAnswers++;
                    btn_amount_right_answers.setButtonText(""+amountRightAnswers, ""+amountRightAnswers);
                    btn_amount_right_answers.refreshButton();
                }
                else{
                    amountFalseAnswers++;
                    btn_amount_false_answers.setButtonText(""+amountFalseAnswers, ""+amountFalseAnswers);
                    btn_amount_false_answers.refreshButton();
                }
                break;

            // In this mode a wrong answer only sets the loss flag and does not increase
            // amountFalseAnswers.
            case INAROW:
                if(!rightAnswer){
                    inARowLose = true;
                }
                else{
                    amountRightAnswers++;
                    btn_amount_right_answers.setButtonText(""+amountRightAnswers, ""+amountRightAnswers);
                    btn_amount_right_answers.refreshButton();
                }
                break;

            case TIMEATTACK2:
                if(rightAnswer){
                    amountRightAnswers++;
                    btn_amount_right_answers.setButtonText(""+amountRightAnswers, ""+amountRightAnswers);
                    btn_amount_right_answers.refreshButton();
                }
                else{
                    amountFalseAnswers++;
                    // Each wrong answer in this mode costs 10 from the remaining time, so the time
                    // can drop below zero in one step.
                    timeattack_time-=10;
                    btn_amount_false_answers.setButtonText(""+amountFalseAnswers, ""+amountFalseAnswers);
                    btn_amount_false_answers.refreshButton();
                }
                break;
        }

        increaseStatsAnswers(rightAnswer);
        // rightQuestion values outside 1 to 4 leave the old button text in place, but the button
        // is still moved.
        if(!rightAnswer&&showRightAnswer){
            if(currentQuestion.rightQuestion==1){
                btn_right_answer.setButtonText(currentQuestion.ans1, currentQuestion.ans1);
            }
            else if(currentQuestion.rightQuestion==2){
                btn_right_answer.setButtonText(currentQuestion.ans2, currentQuestion.ans2);
            }
            else if(currentQuestion.rightQuestion==3){
                btn_right_answer.setButtonText(currentQuestion.ans3, currentQuestion.ans3);
            }
            else if(currentQuestion.rightQuestion==4){
                btn_right_answer.setButtonText(currentQuestion.ans4, currentQuestion.ans4);
            }
            btn_right_answer.setX(width/2-getX(312f));
        }
        // The per-question timer is reset to 10 after every answer, whatever the mode.
        normal_time=10;
    }

    private void showResultTimeAttack() {
        hideAllButtons();

        text =fontatlas.getTextForRect("Du hast "+amountRightAnswers+" Fragen richtig beantwortet!", rect_result,"nirm", getX(31), getX(44), getY(12), getY(24), 0, Alignment.MIDDLE_CENTER);
        rightAnswer = true;

        // Wrong answers are deducted only from the overall highscore, and the result is clamped at
        // 0. For example, 7 right and 9 wrong adds 0, not -2. Coins still grow by all 7 right
        // answers.
        int amount = amountRightAnswers - amountFalseAnswers;
        if(amount<0){
            amount = 0;
        }
        highscore[0]+=amount;
        PlayerCoins+=amountRightAnswers;


        // gamemodi must be read before resetEverything runs, because that call sets it back to
        // NORMAL.
        if(gamemodi.equals(GameModi.TIMEATTACK)){
            // Records which time-attack variant produced this result screen.
            timeattack1=true;
            if(amountRightAnswers>highscoreTimeAttack){
                highscoreTimeAttack=amountRightAnswers;
                txt_boni = fontatlas.getTextForRect("neuer Highscore:"+highscoreTimeAttack, rect_boni,"nirm", getX(31), getX(44), getY(20), getY(25), 0, Alignment.MIDDLE_CENTER);
            }
            else{
                txt_boni = fontatlas.getTextForRect("Dein Highscore beträgt "+highscoreTimeAttack, rect_boni,"nirm", getX(31), getX(44), getY(20), getY(25), 0, Alignment.MIDDLE_CENTER);
            }
            if(platformInterface.getSignedIn()){
                // Leaderboard slot 1 is used for TIMEATTACK, slot 3 for TIMEATTACK2 and slot 2 for
                // INAROW.
                platformInterface.submitScore(amountRightAnswers, leaderboardcode[1]);
            }
        }
        else if(gamemodi.equals(GameModi.TIMEATTACK2)){
            timeattack1=false;
            if(amountRightAnswers>highscoreTimeAttack2){
                highscoreTimeAttack2=amountRightAnswers;
                txt_boni = fontatlas.getTextForRect("neuer Highscore:"+highscoreTimeAttack2, rect_boni,"nirm", getX(31), getX(44), getY(20), getY(25), 0, Alignment.MIDDLE_CENTER);
            }
            else{
                txt_boni = fontatlas.getTextForRect("Dein Highscore beträgt "+highscoreTimeAttack2, rect_boni,"nirm", getX(31), getX(44), getY(20), getY(25), 0, Alignment.MIDDLE_CENTER);
            }
            if(platformInterface.getSignedIn()){
                platformInterface.submitScore(amountRightAnswers, leaderboardcode[3]);
            }
        }
        rect_boni.y=getY(450);
        btn_back.visible=true;
        btn_show_GameModiHighscore.visible=true;
        gamestate=GameState.TimeAttackResult;
        GAME_VERSION_TO_USE=GAME_VERSION;
        // The counters are cleared here and again inside resetEverything, so the result text built
        // above must already hold the final values.
        amountRightAnswers=0;
        amountFalseAnswers=0;
        resetEverything();
    }

    private void showResultInARow() {
        hideAllButtons();

        text =fontatlas.getTextForRect("Du hast "+amountRightAnswers+" Fragen hintereinander richtig beantwortet!", rect_result,"nirm", getX(31), getX(44), getY(12), getY(24), 0, Alignment.MIDDLE_CENTER);
        rightAnswer = true;

        PlayerCoins+=amountRightAnswers;
        // Unlike time attack, nothing is deducted here, because the run ends at the first wrong
        // answer.
        highscore[0]+=amountRightAnswers;

        if(amountRightAnswers>highscoreInARow){
            highscoreInARow=amountRightAnswers;
            txt_boni = fontatlas.getTextForRect("neuer Highscore:"+highscoreInARow, rect_boni,"nirm", getX(31), getX(44), getY(20), getY(25), 0, Alignment.MIDDLE_CENTER);
        }
        else{
            txt_boni = fontatlas.getTextForRect("Dein Highscore beträgt "+highscoreInARow, rect_boni,"nirm", getX(31), getX(44), getY(20), getY(25), 0, Alignment.MIDDLE_CENTER);
        }
        if(platformInterface.getSignedIn()){
            platformInterface.submitScore(amountRightAnswers, leaderboardcode[2]);
        }

        rect_boni.y=getY(450);
        btn_back.visible=true;
        btn_show_GameModiHighscore.visible=true;
        gamestate=GameState.InARowResult;
        GAME_VERSION_TO_USE=GAME_VERSION;
        amountRightAnswers=0;
        resetEverything();
    }

    /**
     * Each outcome increments its own ratio slot (WIN 3, TIE 4, LOSE 5) and rebuilds only that
     * slot's text. The text sits getX(244) to the right of the row background.
     */
    private void increaseStatsOnline(RoundStatus status){
        int i;
        switch (status) {
            case WIN:
                i=3;
                ratio[i]++;
                statsText[i] = fontatlas.getTextForRect(""+ratio[i], new Rectangle(rec_Stats_Bg[i].x+getX(244),rec_Stats_Bg[i].y,getX(370),rec_Stats_Bg[i].height),
                        "nirm",getX(20), getX(20), getY(20), getY(20), 0, Alignment.MIDDLE_CENTER);

                break;

            case LOSE:
                i=5;
                ratio[i]++;
                statsText[i] = fontatlas.getTextForRect(""+ratio[i], new Rectangle(rec_Stats_Bg[i].x+getX(244),rec_Stats_Bg[i].y,getX(370),rec_Stats_Bg[i].height),
                        "nirm",getX(20), getX(20), getY(20), getY(20), 0, Alignment.MIDDLE_CENTER);

                break;

            case TIE:
                i=4;
                ratio[i]++;
                statsText[i] = fontatlas.getTextForRect(""+ratio[i], new Rectangle(rec_Stats_Bg[i].x+getX(244),rec_Stats_Bg[i].y,getX(370),rec_Stats_Bg[i].height),
                        "nirm",getX(20), getX(20), getY(20), getY(20), 0, Alignment.MIDDLE_CENTER);

                break;
        }
    }

    /** if it is false the answer was wrong*/
    private void increaseStatsAnswers(boolean ans){
        int i=0;
        if(ans){
            ratio[i]++;
            statsText[i] = fontatlas.getTextForRect(""+ratio[i], new Rectangle(rec_Stats_Bg[i].x+getX(244),rec_Stats_Bg[i].y,getX(370),rec_Stats_Bg[i].height),
                    "nirm", getX(20), getX(20), getY(20), getY(20), 0, Alignment.MIDDLE_CENTER);
        }
        else{
            ratio[1]++;
            i=1;
            statsText[i] = fontatlas.getTextForRect(""+ratio[i], new Rectangle(rec_Stats_Bg[i].x+getX(244),rec_Stats_Bg[i].y,getX(370),rec_Stats_Bg[i].height),
                    "nirm", getX(20), getX(20), getY(20), getY(20), 0, Alignment.MIDDLE_CENTER);
        }
    }

    /**
     * The loops below assume the finished arrays have at least 5 entries and both online series
     * arrays are at least 5 by 5. The state buttons must already exist, because
     * setOpponentToWaiting and setPlayerMeToWaiting refresh them.
     */
    public void resetEverything(){
        netengine.playerME.ready 		= false;
        netengine.playerME.host 		= false;
        netengine.opponent.ready 		= false;
        netengine.opponent.host 		= false;
        netengine.bMultiplayer 			= false;
        hostCalculated 					= false;
        show_dialog 					= false;
        // The game counter restarts at 0 but the match counter restarts at 1. checkAnswer
        // subtracts 1 from both.
        curr_game_in_series 			= 0;
        curr_match_online 				= 1;

        // reset QuestionDatabase
        qdb.resetAllQuestions();

        alreadyAnswered = false;
        setOpponentToWaiting();
        setPlayerMeToWaiting();
        OpponentHostRndNo 				= 0;

        // reset the result variables
        for(int y=0;y<5;y++){
            netengine.opponent.finished[y] 			= false;
            netengine.playerME.finished[y]			= false;
            for(int x=0;x<5;x++){
                b_series_online_me[y][x]			= false;
                b_series_online_opponent[y][x]		= false;
            }
        }

        // Every reset ends in NORMAL mode, so callers that need the previous mode must read it
        // first.
        gamemodi = GameModi.NORMAL;
        amountFalseAnswers = 0;
        amountRightAnswers = 0;
        inARowLose = false;
        animdone = false;

    }

    /**
     * The give-up message is sent before any local state is cleared.
     */
    private void meGiveUp(){
        platformInterface.sendGiveUp();
        hideAllButtons();
        netengine.playerME.ready 		= false;
        netengine.opponent.ready 		= false;
        netengine.playerME.host 		= false;
        netengine.opponent.host 		= false;
        netengine.bMultiplayer 			= false;
        hostCalculated 					= false;
        alreadyAnswered 				= false;

        for(int y=0;y<5;y++){
            for(int i=0;i<5;i++){
                // Only this player's results are cleared here. The opponent's results stay in
                // place for the result screen.
                b_series_online_me[y][i]			= false;
            }

            // Any of the five anime slots left null is filled with Dragonball, so every slot holds
            // a value when the result is shown.
            if(onlineAnimesChoosed[y]				== null){
                onlineAnimesChoosed[y]					= Anime.Dragonball;
            }
        }
        curr_game_in_series 			= 0;
        curr_match_online 				= 1;
        // The result screen is shown before the questions are reset.
        showOnlineGameResult(false, true);
        qdb.resetAllQuestions();
    }

    /**
     * Does nothing unless an online game is running, so a give-up message received outside a game
     * is ignored.
     */
    public void opponentGivedUp(){
        if(inOnlineGame){
            show_dialog 					= false;
            netengine.playerME.ready 		= false;
            netengine.opponent.ready 		= false;
            netengine.playerME.host 		= false;
            netengine.opponent.host 		= false;
            netengine.bMultiplayer 			= false;
            hostCalculated 					= false;

            for(int y=0;y<5;y++){
                for(int i=0;i<5;i++){
                    // This mirrors meGiveUp, but clears the opponent's results instead of this
                    // player's.
                    b_series_online_opponent[y][i]			= false;
                }

                if(onlineAnimesChoosed[y]				== null){
                    onlineAnimesChoosed[y]					= Anime.Dragonball;
                }
            }
            curr_game_in_series 			= 0;
            curr_match_online 				= 1;
            alreadyAnswered 				= false;
            showOnlineGameResult(true, false);
            qdb.resetAllQuestions();
        }
    }

    /**
     * The opponent becoming ready restarts the start countdown at 60.
     */
    public void setOpponentToReady(){
        time_to_start_game 		= 60;
        netengine.opponent.ready		= true;

        btn_player_opponent_state.addButtonLayout(layout_button_normal_green);
        btn_player_opponent_state.setButtonText("Bereit", "Bereit");
        btn_player_opponent_state.refreshButton();
    }

    /**
     * Unlike the other state setters, this one leaves opponent.ready unchanged.
     */
    public void setOpponentToChoosing(){
        btn_player_opponent_state.addButtonLayout(layout_button_normal_blue);
        btn_player_opponent_state.setButtonText("Wählt Anime", "Wählt Anime");
        btn_player_opponent_state.refreshButton();
    }

    /**
     * Playing clears the ready flag, so a new ready signal is needed before the next game.
     */
    public void setOpponentToPlaying(){
        netengine.opponent.ready = false;
        btn_player_opponent_state.addButtonLayout(layout_button_normal_blue);
        btn_player_opponent_state.setButtonText("Spielt", "Spielt");
        btn_player_opponent_state.refreshButton();
    }

    public void setOpponentToWaiting(){
        netengine.opponent.ready = false;
        btn_player_opponent_state.addButtonLayout(layout_button_normal_blue);
        btn_player_opponent_state.setButtonText("Warten", "Warten");
        btn_player_opponent_state.refreshButton();
    }

    public void setPlayerMeToWaiting(){
        netengine.playerME.ready = false;
        btn_player_me_state.addButtonLayout(layout_button_normal_blue);
        btn_player_me_state.setButtonText("Warten", "Warten");
        btn_player_me_state.refreshButton();
    }

    private void showPlayersForMatchscreens(){
        btn_player_opponent.setY(getY(860));
        btn_player_me.setY(getY(860));
        btn_player_opponent.visible = true;
        btn_player_me.visible = true;
    }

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
            this.hostRandomNumber = (int)(Math.random() * 100) + 1;
            this.platformInterface.sendNecessaryInformation(this.hostRandomNumber, GAME_VERSION);
        }
    }

    public void showBackDialog() {
        switch (this.gamestate) {
            case StartScreen:
                showDialog(DialogType.SHUTDOWN);
                return;
            case GameMenu:
                showMainMenuButtons();
                return;
            case InOfflineGame:
                if (!this.alreadyAnswered)
                    showDialog(DialogType.OFFLINEGIVEUP);
                return;
            case OnlineMatchScreen:
                showDialog(DialogType.ONLINEGIVEUP);
                return;
            case ChooseAnime:
                // This state offers giving up only in multiplayer. Offline it goes straight back
                // to the main menu.
                if (this.netengine.bMultiplayer) {
                    showDialog(DialogType.ONLINEGIVEUP);
                    return;
                } else {
                    showMainMenuButtons();
                    return;
                }
            case InGameShowSeries:
                showMainMenuButtons();
                this.platformInterface.showFullAd(true);
                return;
            case ChooseAnimeHighscore:
                showMainMenuButtons();
                return;
            case onlineWaitOpponentToBeReady:
                showDialog(DialogType.ONLINEGIVEUP);
                return;
            case InOnlineGame:
                showDialog(DialogType.ONLINEGIVEUP);
                return;
            case OnlineMatchResult:
                showMainMenuButtons();
                this.platformInterface.showFullAd(true);
                return;
            case WaitForOpponentFinishingTheTurn:
                showDialog(DialogType.ONLINEGIVEUP);
                return;
            case Statistics:
                showMainMenuButtons();
                return;
            case OnlineMenu:
                // These states set GameMenu themselves before showing the play buttons, so the
                // state and the buttons stay in step.
                this.gamestate = GameState.GameMenu;
                showPlayButtons();
                return;
            case SpielModi:
                this.gamestate = GameState.GameMenu;
                showPlayButtons();
                return;
            case TimeAttackResult:
                showMainMenuButtons();
                this.platformInterface.showFullAd(true);
                return;
            case InARowResult:
                showMainMenuButtons();
                this.platformInterface.showFullAd(true);
                return;
            case Configuration:
                showMainMenuButtons();
                return;
            case MainMenu:
                showStartScreen();
                return;
            case AvatarConfig:
                this.gamestate = GameState.MainMenu;
                showMainMenuButtons();
                return;
            case Shop:
                showShopButtons();
                return;
            case ShopButtons:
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
        if (OpponentsGameVersion < GAME_VERSION) {
            this.GAME_VERSION_TO_USE = OpponentsGameVersion;
        } else {
            this.GAME_VERSION_TO_USE = GAME_VERSION;
            this.platformInterface.sendAvatarInformation();
        }

        if (OpponentsGameVersion > GAME_VERSION) {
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
        if (obereGrenze > this.animeVersionKombination.get(GAME_VERSION)) {
            obereGrenze = this.animeVersionKombination.get(GAME_VERSION);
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
        if (this.GAME_VERSION_TO_USE < GAME_VERSION) {
            System.out.println("... aber Gegner hat veraltete Version");
            this.btn_match_info.setButtonText("Gegner hat eine ältere Version.", "Gegner hat eine ältere Version.");
            this.btn_match_info.refreshButton();
            this.btn_match_info.visible = true;
        } else if (this.GAME_VERSION_TO_USE < GAME_VERSION) {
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
        this.GAME_VERSION_TO_USE = GAME_VERSION;
        this.time_to_start_game = TIME_TO_START;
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
}
