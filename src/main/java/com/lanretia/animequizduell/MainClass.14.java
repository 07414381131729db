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
import java.util.ArrayList;
import java.util.List;

/**
 * This class is the Game, its own Screen and its own InputProcessor at once. Its enums and fields
 * hold the menu, dialog and match state.
 */
public class MainClass extends Game implements Screen, InputProcessor {
	
	public enum Anime {Dragonball, Naruto, OnePiece, FairyTail, Bleach, AttackOnTitan, Conan, Random, DeathNote, Digimon, YuGiOh, CodeGeass, 
		SwordArtOnline, Elfenlied, Pokemon, SuperKickers2006, InuYasha, Beyblade, HunterXHunter, KurokoNoBasuke, GuiltyCrown};
	
	public enum DialogType {ONLINEGIVEUP, OFFLINEGIVEUP, STARTANIME, SHUTDOWN, SHOW_GAMEMODI, GIVEUPTOSHOWINVITATION, SPOILERWARNING, 
		NOCORRESPONDS, OPPONENTOLDVERSION, MINANIMES, BUYITEM, NOTENOUGHCOINS};
	
	public enum GameState {StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, 
		InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, 
		MainMenu, AvatarConfig, Shop, ShopButtons, Riddles, RiddlesOP, RiddlesNar, RiddlesDB};
	
	public GameState gamestate;
	
	private GUIManager guiManager;
	
	private Button btn_anime_anime1;
	private Button btn_anime_anime2;
	private Button btn_anime_anime3;
	
	private Button btn_dialog;
	private Button btn_dialog_yes;
	private Button btn_dialog_no;
	
	private Button btn_start;
	private Button btn_moreGames;
	private Button btn_goToFacebook;
	private Button btn_rateApp;
	
	public QuestionDatabase qdb;
	
	NetworkEngine netengine;
	
	protected Anime choosedAnime;
	
	private Anime firstAnime;
	private Anime secondAnime;
	private Anime thirdAnime;
	
	public int curr_game_in_series;
	
	public int [] onlineQuestionsIDs;
	
	public int GAME_VERSION_TO_USE;
	
	public float timeattack_time;
	
	private boolean showRightAnswer;
	
	private int PlayerCoins;
	private Item itemToBuy;
	private Item itemToBuyTemp;
	
	private GoogleInterface platformInterface;
	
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
					setOpponentToWaiting();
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
					setOpponentToWaiting();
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
	private boolean show_dialog;
	private DialogType act_dialogtype;
	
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
				GAME_VERSION_TO_USE = 10;
				this.loadAnimeList();
				
				choosedAnime = getRandomAnimeFromList();
				startOfflineGame(choosedAnime, false);
				
				// The counters and their labels are reset after startOfflineGame has been called.
				amountRightAnswers = 0;
				amountFalseAnswers = 0;
				// 2*60 gives 120 for the time-attack clock.
				timeattack_time = 2*60;
				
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
	List<Anime> animeList = new ArrayList<Anime>();
	
	private Anime getRandomAnimeFromList() {
		// Math.random() is in [0,1), so the index runs from 0 to size-1. For example, 21 entries
		// give 0 to 20. An empty list makes get(0) throw IndexOutOfBoundsException, so animeList
		// must be filled first.
		int rnd = (int)(Math.random()*animeList.size());
		return animeList.get(rnd);
	}
	
	public static TextureAtlas atlas;	
	private FontAtlas fontatlas;
	
	private float width;
	
	private int amountRightAnswers;
	private int amountFalseAnswers;
	
	private Button btn_amount_right_answers;
	private Button btn_amount_false_answers;
}
