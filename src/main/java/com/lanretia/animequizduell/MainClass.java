package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.fontatlas.FontAtlas;
import com.lanretia.fontatlas.TextObject;
import com.lanretia.gui.elements.Button;
import com.lanretia.gui.elements.ButtonLayout;
import com.lanretia.gui.elements.GUIManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This one object is the Game, a Screen and the InputProcessor. Screen callbacks, input events and
 * all the state below share one instance.
 */
public class MainClass extends Game implements Screen, InputProcessor {

	/**
	 * The layout size is taller than it is wide: 720 across and 1280 down.
	 */
	public static final int DISPLAY_IMAGE_Y = 1280;
	public static final int DISPLAY_IMAGE_X = 720;
	private float width;
	private float height;
	/**
	 * The fonts, the atlas and the preferences are static. Every instance shares them and they
	 * outlive any single instance, so replacing one affects all users at once.
	 */
	public static BitmapFont fontbig;
	public static BitmapFont fontsmall;
	private SpriteBatch batch;
	private boolean inARowLose;
	public int highscoreTimeAttack2;
	public int highscoreTimeAttack;
	public int highscoreInARow;
	private int amountRightAnswers;
	private int amountFalseAnswers;
	/**
	 * This is public, static and not final. It reads 0 until something assigns it, and any class
	 * can overwrite it.
	 */
	public static int MAX_ANIMES;
	public static final int GAME_VERSION = 10;
	private float ppuX;
	private float ppuY;
	private TextObject textObject;
	private TextObject text;
	public static TextureAtlas atlas;
	private GUIManager guiManager;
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
	private Button btn_anime_used_false1, btn_anime_used_false2, btn_anime_used_false3, btn_anime_used_moveupbtn;

	private Anime firstAnime, secondAnime, thirdAnime;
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
	private Button btn_timeattack, btn_amount_right_answers, btn_amount_false_answers, btn_player_me, btn_match_info,
			btn_player_opponent, btn_player_me_state, btn_player_opponent_state, btn_avatar;
	private Button btn_start, btn_shop, btn_HighscoreTimeAttack2, btn_gamemodi2;
	private Button btn_coins, btn_save_face, btn_onlinegame, btn_randomonlinegame, btn_new_Invatation,
			btn_showInvatation, btn_showSpielmodi;
	private Button btn_dialog, btn_dialog_no, btn_dialog_yes;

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

	public GameState gamestate;
	/**
	 * These sprite limits are static but not final. Any code in this class can change them at
	 * runtime, and the change is seen by every instance.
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

	private int i_sprite_base;
	private int i_sprite_brow;
	private int i_sprite_clothes;
	private int i_sprite_extras;
	private int i_sprite_eyes;
	private int i_sprite_hair;
	private int i_sprite_hats;
	private int i_sprite_lips;
	private int i_sprite_nose;

	/**
	 * These arrays are package-private and null until assigned.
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

	private boolean showRightAnswer = false;
	private boolean rightAnswer = false;
	private boolean timeout;
	private boolean showTime;
	private Question currentQuestion;

	private float offline_series_top_y;

	public int curr_game_in_series, curr_match_online;

	protected boolean timeattack1;
	private Rectangle rec_series_opponent, rec_series_me;
	private Rectangle rec_series_icons, rec_series_icons_op;
	private TextureAtlas.AtlasRegion icon_win, icon_lose, img_button_bg, img_button_large_bg_red, img_button_large_bg, img_button_large_bg_green;
	private boolean animdone;
	private boolean everythingright;

	private Rectangle rect_result;

	/**
	 * An offline series holds twice as many games as an online one: 10 against 5.
	 */
	private static final int OFFLINE_SERIES_MAX = 10;
	public static final int ONLINE_SERIES_MAX = 5;
	public GameModi gamemodi;
	private Rectangle rect_boni;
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

	private Shop shop;
	private int PlayerCoins;
	private Item itemToBuy;
	private Item itemToBuyTemp;

	private int avatar_shop_imgID_lips;
	private int avatar_shop_imgID_nose;
	private int avatar_shop_imgID_eyes;
	private int avatar_shop_imgID_hair;
	private int avatar_shop_imgID_brow;
	private int avatar_shop_imgID_extra;
	private int avatar_shop_imgID_clothes;
	private int avatar_shop_imgID_base;
	private int avatar_shop_imgID_hat;

	protected Anime choosedAnime;

	private DialogType act_dialogtype;
	private boolean show_dialog;
	private boolean inOnlineGame;
	private boolean modifiyGame;
	
	public enum Anime {
		Dragonball, Naruto, OnePiece, FairyTail, Bleach, AttackOnTitan, Conan, Random, DeathNote, Digimon, YuGiOh, CodeGeass, SwordArtOnline, Elfenlied, Pokemon, SuperKickers2006, InuYasha, Beyblade, HunterXHunter, KurokoNoBasuke, GuiltyCrown
	}

	public enum DialogType {
		ONLINEGIVEUP, OFFLINEGIVEUP, STARTANIME, SHUTDOWN, SHOW_GAMEMODI, GIVEUPTOSHOWINVITATION, SPOILERWARNING, NOCORRESPONDS, OPPONENTOLDVERSION, MINANIMES, BUYITEM, NOTENOUGHCOINS
	}

	public enum GameModi {
		NORMAL, TIMEATTACK, INAROW, TIMEATTACK2
	}
	
	public enum GameState {
		StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, 
		Configuration, MainMenu, AvatarConfig, Shop, ShopButtons, Riddles, RiddlesOP, RiddlesNar, RiddlesDB
	}
	
	public enum RoundStatus {
		WIN, LOSE, TIE
	}

	/**
	 * Keys and values are boxed. Lookups compare Integer values, and get returns null rather than
	 * 0 for a missing key.
	 */
	HashMap<Integer, Integer> animeVersionKombination = new HashMap<Integer, Integer>();
	List<Anime> animeList = new ArrayList<Anime>();

	/**
	 * Primitive boolean arrays start all false, unlike the boxed Boolean arrays further down.
	 */
	public boolean[] animeAllowedOpponent;
	public boolean[] animeAllowed;
	public boolean[] animeAllowedInThisGame;

	private int max_Riddles = 2;
	private byte index_Riddles_OnePiece = 0;
	private byte index_Riddles_Naruto = 1;
	private byte index_Riddles_Dragonball = 2; 
	private boolean[][] solved_Riddles;

	private int FPS_VALUE = 30;
	private boolean slowFPS = false;
	private boolean renderHighFPS = false;
	
	private Rectangle avatar_op_rec;

	private GoogleInterface platformInterface;
	NetworkEngine netengine;
	private FontAtlas fontatlas;
	private int temp;

	public String[] leaderboardcode;
	public long[] highscore;
	public String[] achievementcode;
	public int[] onlineQuestionsIDs;
	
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
	
	/**
	 * Boxed Boolean elements start as null, not false, once the array is created. Each slot must
	 * be set before it is read as a boolean, because unboxing a null element throws
	 * NullPointerException.
	 */
	private Boolean [] b_series_offline;
	
	private TextObject seriesCaption;
	
	private TextObject[] series_text;
	private TextObject[] seriesNames;
	private TextObject[] seriesText;

	public Anime[] onlineAnimesChoosed;
	/**
	 * Like the offline series flags, every element of these boxed two-dimensional arrays is null
	 * until assigned.
	 */
	public Boolean [][] b_series_online_me;
	public Boolean [][] b_series_online_opponent;
	public int[] ratio;

	// Statistics screen elements
	private Rectangle[] rec_statistics_bg;
	private TextObject[] statsCaption;
	private Rectangle[] rec_Stats_Bg;
	private TextObject[] statsTitel;
	private TextObject[] statsText;
	private Rectangle[] rec_statistics_caption_bg;

	public float timeattack_time;
	private float normal_time;
	private float time_to_start_game;
	protected boolean alreadyAnswered;

	// Values used to decide which player hosts an online match
	private int hostRandomNumber;
	private int OpponentHostRndNo;
	public int GAME_VERSION_TO_USE;

	private int lastRnd1;
	private int lastRnd2;
	private int lastRnd3;

	private String[] lieblingsanime;
	private int[] lieblingsanimeAmount;
	private int[] amountPlayedAnime;
}
