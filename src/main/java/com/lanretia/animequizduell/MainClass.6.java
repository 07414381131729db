package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.gui.elements.Button;
import com.lanretia.gui.elements.GUIManager;

public class MainClass extends Game implements Screen, InputProcessor {
	private boolean renderHighFPS = false; //FOR HIGHER FPS 

	// REFERENCE ON PLATFORM BASED FEATURES

	private GoogleInterface platformInterface;

	// network state with the match values of the opponent and me
	NetworkEngine netengine;

	// GUI OBJECTS
	private SpriteBatch batch;
	private GUIManager guiManager;
	private Button btn_question, btn_answer_1;
	private Button btn_answer_2, btn_answer_3, btn_answer_4, btn_right_answer, btn_anime_used_false1;
	private Button btn_anime_used_false2, btn_anime_used_false3, btn_new_Invatation, btn_anime_used_moveupbtn;
	private Button btn_answer_bg, btn_curr_anime, btn_player_me;

	public enum Anime {
		Dragonball, Naruto, OnePiece, FairyTail, Bleach, AttackOnTitan, Conan, Random, DeathNote, Digimon, YuGiOh,
		CodeGeass, SwordArtOnline, Elfenlied, Pokemon, SuperKickers2006, InuYasha, Beyblade, HunterXHunter,
		KurokoNoBasuke, GuiltyCrown
	}

	public enum RoundStatus {
		WIN, LOSE, TIE
	};
	// helper var
	private boolean show_dialog, animdone;
	private float velocity_anim_btns_x, velocity_anim_btns_y, width;
	private int dragXstart, temp;
	private float normal_time;
	public float timeattack_time;
	private boolean anim_show_ingameSeries, hostCalculated;
	private boolean timeout;
	protected boolean alreadyAnswered;
	protected Anime choosedAnime;
	private Question currentQuestion;
	public int curr_match_online;
	private boolean showTime;
	private float time_to_start_game;
	private Rectangle rec_time, rec_time_fill;
	private TextureAtlas.AtlasRegion img_time_bg, img_time_fill_bg;

	private Rectangle rec_match_bar, rec_round_icons, rec_series_icons, rec_series_me;
	private TextureAtlas.AtlasRegion img_match_bar_left, img_match_bar_right, icon_win, icon_lose;
	private TextureAtlas.AtlasRegion icon_round_win, icon_round_lose;

	public GameModi gamemodi;
	public GameState gamestate;
	public Boolean[][] b_series_online_me;
	public Boolean[][] b_series_online_opponent;
	public Anime[] onlineAnimesChoosed;

	public enum GameState {
		StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore,
		onlineWaitOpponentToBeReady, InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics,
		OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, MainMenu, AvatarConfig, Shop, ShopButtons,
		Riddles, RiddlesOP, RiddlesNar, RiddlesDB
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
		rec_time_fill.width * time_to_start_game / 60.0f, rec_time_fill.height);
		drawAvatar();
		drawAvatarOp();
	}

	private void update(float delta) {
		calculateAnimations(delta);
		if (gamestate.equals(GameState.InOnlineGame) || gamestate.equals((GameState.InOfflineGame))) {
			guiManager.handleTouch();
		}
		switch (gamestate) {
		case InOfflineGame:
			// game modes in their declaration order
			switch (gamemodi.ordinal()) {
			case 0:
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
			case 1:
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
			case 2:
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
			case 3:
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
				// game modes in their declaration order
				switch (gamemodi.ordinal()) {
				case 0:
					gamestate = GameState.InGameShowSeries;
					anim_show_ingameSeries = false;
					break;
				case 1:
					anim_show_ingameSeries = false;
					showResultTimeAttack();
					break;
				case 2:
					anim_show_ingameSeries = false;
					showResultInARow();
					break;
				case 3:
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
			gamestate = gamestate.InOnlineGame;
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

}
