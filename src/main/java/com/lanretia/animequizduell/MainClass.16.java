package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lanretia.fontatlas.FontAtlas;
import com.lanretia.gui.elements.Button;
import com.lanretia.gui.elements.ButtonLayout;
import com.lanretia.gui.elements.GUIManager;
import com.lanretia.gui.interfaces.ActionListener;

/**
 * Acts as the Game and also as its own Screen and InputProcessor. Menu buttons are created once
 * and switched through their visible flag.
 */
public class MainClass extends Game implements Screen, InputProcessor {
	 
		/**
		 * Static and read here for every button texture, so it has to be loaded before
		 * createMainMenuButtons runs.
		 */
		public static TextureAtlas atlas;
		private FontAtlas fontatlas;
		public GameState gamestate;
		/**
		 * Leaderboard ids by index: 2 is read on the InARow result, 1 and 3 on the Timeattack
		 * result. The array therefore needs at least four entries before the highscore button is
		 * tapped.
		 */
		public String[] leaderboardcode;

		private float width, height;
 
		public GameModi gamemodi;
		public QuestionDatabase qdb;

		public enum GameState {
			StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, MainMenu, AvatarConfig, Shop, ShopButtons, Riddles, RiddlesOP, RiddlesNar, RiddlesDB
		}

		/**
		 * Both Timeattack modes end in GameState.TimeAttackResult, and timeattack1 decides which
		 * leaderboard the result screen opens.
		 */
		public enum GameModi {
			NORMAL, TIMEATTACK, INAROW, TIMEATTACK2
		}

		public enum DialogType {
			ONLINEGIVEUP, OFFLINEGIVEUP, STARTANIME, SHUTDOWN, SHOW_GAMEMODI, GIVEUPTOSHOWINVITATION, SPOILERWARNING, NOCORRESPONDS, OPPONENTOLDVERSION, MINANIMES, BUYITEM, NOTENOUGHCOINS
		}

		/** Hauptmenuebuttons **/
		private Button btn_spielen;
		private Button btn_avatar;
		private Button btn_shop;
		private Button btn_onlinegame;
		private Button btn_showSpielmodi;
		private Button btn_randomonlinegame;
		private Button btn_challenge;
		private Button btn_points;
		private Button btn_points2;
		private Button btn_show_highscores;
		private Button btn_show_statistics;
		private Button btn_show_configuration;
		private Button btn_new_Invatation;
		private Button btn_showInvatation;
		
		private Button btn_timeattack;
		private Button btn_timeattack2;
		private Button btn_gamemodi2;
		private Button btn_show_GameModiHighscore;
		/**
		 * Tells the two Timeattack leaderboards apart on the TimeAttackResult screen.
		 */
		protected boolean timeattack1;
		

		/** Komponenten **/
		private GUIManager guiManager;
		/**
		 * Every online button checks getSignedIn first and falls back to Login.
		 */
		private GoogleInterface platformInterface;
		/**
		 * bInvitation and bMultiplayer on this object are read and written by the button listeners
		 * below.
		 */
		NetworkEngine netengine;
		
		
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

 
}
