package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.fontatlas.FontAtlas;
import com.lanretia.gui.elements.Button;
import com.lanretia.gui.elements.ButtonLayout;
import com.lanretia.gui.elements.GUIManager;
import com.lanretia.gui.interfaces.ActionListener;

/**
 * This class is at once the Game, a Screen and an InputProcessor.
 */
public class MainClass extends Game implements Screen, InputProcessor {

	// platform specific stuff
	private GoogleInterface platformInterface;

	/**
	 * This is static and read with findRegion when the buttons are created, so it has to be loaded
	 * before createQuestionButtons runs.
	 */
	public static TextureAtlas atlas;

	// for the GUI
	private GUIManager guiManager;

	// Buttons
	private Button btn_spielen;
	private Button btn_timeattack;

	private Button btn_naruto_allowed;
	private Button btn_onepiece_allowed;
	private Button btn_AttackOnTitan_allowed;
	private Button btn_FairyTail_allowed;
	private Button btn_Bleach_allowed;
	private Button btn_Dragonball_allowed;
	private Button btn_Conan_allowed;
	private Button btn_Deathnote_allowed;
	private Button btn_Digimon_allowed;
	private Button btn_YuGiOh_allowed;
	private Button btn_CodeGeass_allowed;
	private Button btn_SwordArtOnline_allowed;
	private Button btn_Elfenlied_allowed;
	private Button btn_Pokemon_allowed;
	private Button btn_SuperKickers_allowed;
	private Button btn_InuYasha_allowed;
	private Button btn_BayBlade_allowed;
	private Button btn_HunterxHunter_allowed;
	private Button btn_KurokoNoBasuke_allowed;
	private Button btn_GuiltyCrown_allowed;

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
	 * This is public and read directly for the main menu score labels.
	 */
	public long[] highscore;

	private int PlayerCoins;

	private Button btn_avatar;

	private Button btn_shop_base;
	private Button btn_shop_brow;
	private Button btn_shop_hair;
	private Button btn_shop_eyes;
	private Button btn_shop_nose;
	private Button btn_shop_lips;
	private Button btn_shop_clothes;
	private Button btn_shop_extra;
	private Button btn_shop_hats;

	private Button btn_answer_1;
	private Button btn_answer_2;
	private Button btn_answer_3;
	private Button btn_answer_4;
	private Button btn_answer_bg;
	private Button btn_question;
	private Button btn_player_me;
	private Button btn_curr_anime;

	private Button btn_coins;

	private Button btn_gamemodi2;
	private Button btn_timeattack2;
	private Button btn_show_statistics;
	private Button btn_show_highscores;
	private Button btn_show_configuration;
	private Button btn_amount_right_answers;
	private Button btn_amount_false_answers;

	private Button btn_anime_used_moveupbtn; // Button für Anime, der nach oben
												// beweg wird.
	private Button btn_anime_used_false1;
	private Button btn_anime_used_false2;
	private Button btn_anime_used_false3;

	private Button btn_right_answer;

	private Button btn_points;
	private Button btn_points2;
	private Button btn_slowFPS;

	private Button btn_shop;
	private Button btn_back;

	// für Mitte des Bildschirms
	private float height;
	private float width;

	private Rectangle rec_series_me;
	private Rectangle rec_series_icons;
	private Rectangle rect_boni;
	private Rectangle avatar_rec;

	// Klasse für FontAtlas
	private FontAtlas fontatlas;

	// Spielkontrolle
	private Shop shop;
	// Buffer für kaufbares Item
	private Item itemToBuyTemp;

	public enum GameState {
		StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, MainMenu, AvatarConfig, Shop, ShopButtons,

		// Fragenkategorien
		Riddles,

		// subcategory
		RiddlesOP, RiddlesNar, RiddlesDB
	}

	public GameState gamestate;

	/**
	 * Gates the four answer listeners; while it is true, answer taps are ignored.
	 */
	protected boolean alreadyAnswered;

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
}
