package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.fontatlas.FontAtlas;
import com.lanretia.fontatlas.TextObject;
import com.lanretia.gui.elements.Button;
import com.lanretia.gui.elements.ButtonLayout;
import com.lanretia.gui.elements.GUIManager;
import com.lanretia.gui.interfaces.ActionListener;

/**
 * The game acts as its own Screen and InputProcessor. Button behaviour branches on gamestate and
 * gamemodi.
 */
public class MainClass extends Game implements Screen, InputProcessor {
	public static TextureAtlas atlas;
	private TextObject[] seriesNames;
	private TextObject[] seriesText;
	public int[] ratio;
	private Rectangle rec_statistics_bg[];
	private TextObject[] statsCaption;

	private Rectangle rec_Stats_Bg[];
	private TextObject statsTitel[];
	private TextObject statsText[];
	private Rectangle rec_statistics_caption_bg[];

	protected boolean alreadyAnswered;
	private boolean timeout;
	private float width, height;

	private Rectangle rect_result, rect_boni;
	private TextureAtlas.AtlasRegion img_header, img_match_bar_left;
	private Rectangle rec_header, rec_match_bar, rec_series_me, rec_series_opponent;
	private Rectangle rec_series_icons, rec_series_icons_op, rec_round_icons;
	private Rectangle rec_time, rec_time_fill, rec_txt_challenge;
	private GUIManager guiManager;
	private Button btn_moreGames, btn_goToFacebook, btn_rateApp, btn_start, btn_player_me;
	private Button btn_player_opponent, btn_spiel_start, btn_spiel_weiter, btn_back, btn_player_me_state;
	private ButtonLayout layout_button_normal_green, layout_button_normal_red;

	private Rectangle rec_start_screen_upper_layer;
	private Button btn_curr_anime, btn_spiel_aufgeben;

	private float button_width_normal, button_height_normal;
	private boolean animdone;
	private boolean showTime;
	protected Anime choosedAnime;
	private FontAtlas fontatlas;
	private TextObject seriesCaption;
	private Rectangle rec_siegesserie_bg, rec_siegesserie_caption_bg;
	private Rectangle rec_siegesserie_1_bg, rec_siegesserie_2_bg, rec_siegesserie_3_bg, rec_siegesserie_4_bg,
			rec_siegesserie_5_bg, rec_siegesserie_6_bg;
	private String seriesName1, seriesName2, seriesName3, seriesName4, seriesName5, seriesName6;
	private String seriesText1, seriesText2, seriesText3, seriesText4, seriesText5, seriesText6;
	private boolean anim_show_ingameSeries, inARowLose;
	private GoogleInterface platformInterface;
	NetworkEngine netengine;
	private String lieblingsanime[];
	private int lieblingsanimeAmount[];

	/**
	 * The back and continue buttons switch on this value, so a new state needs its own case there
	 * or its touches are ignored.
	 */
	public GameState gamestate;
	public GameModi gamemodi;

	public static enum DialogType {
		ONLINEGIVEUP, OFFLINEGIVEUP, STARTANIME, SHUTDOWN, SHOW_GAMEMODI, GIVEUPTOSHOWINVITATION, SPOILERWARNING,
		NOCORRESPONDS, OPPONENTOLDVERSION, MINANIMES, BUYITEM,NOTENOUGHCOINS
	}

	public static enum GameModi {
		NORMAL, TIMEATTACK, INAROW, TIMEATTACK2
	}

	public static enum GameState {
		StartScreen, GameMenu, InOfflineGame,
		OnlineMatchScreen, ChooseAnime,
		InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, InOnlineGame,
		OnlineMatchResult,
		WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu,
		SpielModi,
		TimeAttackResult,
		InARowResult,
		Configuration,
		MainMenu, AvatarConfig,
		Shop, ShopButtons,
		Riddles,
		RiddlesOP,
		RiddlesNar, RiddlesDB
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
}
