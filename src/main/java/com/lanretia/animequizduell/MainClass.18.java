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

public class MainClass extends Game implements Screen, InputProcessor{
	
	public static TextureAtlas atlas;

	public static enum DialogType {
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
	
	/**
	 * Reordering these constants does not change getAnimeIndex, which matches by name.
	 */
	public static enum Anime {
		Dragonball, Naruto, OnePiece, FairyTail, Bleach, AttackOnTitan, Conan, Random, DeathNote, Digimon, YuGiOh, CodeGeass, SwordArtOnline, Elfenlied, Pokemon, SuperKickers2006, InuYasha, Beyblade, HunterXHunter, KurokoNoBasuke, GuiltyCrown
	}
	
	public static enum GameState {
		StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, MainMenu, AvatarConfig, Shop, ShopButtons, Riddles, RiddlesOP, RiddlesNar, RiddlesDB
	}
	
	public GameModi gamemodi;
	
	protected Anime choosedAnime;

	public int curr_match_online;
	public int curr_game_in_series;
	
	/**
	 * Boxed entries start as null until startOnlineGame sets the first 5x5 to false.
	 */
	public Boolean[][] b_series_online_me;
	public Boolean[][] b_series_online_opponent;
	
	public GameState gamestate;
	
	private GUIManager guiManager;
	private GoogleInterface platformInterface;
	
	private FontAtlas fontatlas;
	
	private float width;

	protected boolean alreadyAnswered;

	private Button btn_onlinegame;
	private Button btn_answer_bg;
	private Button btn_HighscoreMatches;
	private Button btn_HighscoreTimeAttack;
	private Button btn_HighscoreTimeAttack2;
	private Button btn_HighscoreInARow;
	private Button btn_showSpielmodi;
	private Button btn_spiel_start;
	private Button btn_spiel_aufgeben;
	private Button btn_show_statistics;
	private Button btn_curr_anime;
	private Button btn_player_opponent;
	private Button btn_player_me;
	private Button btn_spiel_weiter;
	private Button btn_player_opponent_state;
	private Button btn_player_me_state;

	private Button btn_new_Invatation;

	private Button btn_show_configuration;

	private Button btn_question;

	private Button btn_right_answer;

	private Button btn_amount_right_answers;

	private Button btn_amount_false_answers;

	private Button btn_show_highscores;

	private Button btn_showInvatation;

	private boolean timeout;

	private float normal_time;

	private boolean showTime;

	private boolean inOnlineGame;

	NetworkEngine netengine;

	public String[] leaderboardcode;

	private Rectangle avatar_rec;

	private boolean rightAnswer;

	private int OpponentHostRndNo;

	private boolean hostCalculated;

	private int hostRandomNumber;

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
		platformInterface.sendNecessaryInformation(hostRandomNumber,10);
		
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
		
		normal_time = 20;
		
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
		// The correct answer is shown only after a wrong answer or a timeout.
		if(!rightAnswer)
			btn_right_answer.visible = true;
		// Offline games show the counters for the current mode; online games show the time
		// instead.
		if(gamestate.equals(GameState.InOfflineGame)) {
		// cases follow the declaration order of GameModi
		switch(gamemodi.ordinal()) {
		case 0:
			btn_player_me.visible = true;
			break;
		case 1:
			btn_amount_right_answers.visible = true;
			btn_amount_false_answers.visible = true;
			break;	
		case 2:
			btn_amount_right_answers.visible = true;
			break;
		case 3:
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

}
