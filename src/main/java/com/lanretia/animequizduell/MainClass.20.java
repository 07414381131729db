package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.fontatlas.FontAtlas;
import com.lanretia.fontatlas.TextObject;
import com.lanretia.gui.elements.Button;

public class MainClass extends Game implements Screen, InputProcessor
{
	private static int[] $SWITCH_TABLE$com$emm$animequizduell$MainClass$Anime;
	private static int[] $SWITCH_TABLE$com$emm$animequizduell$MainClass$GameModi;
	
	private boolean renderHighFPS=false;
	
	private GoogleInterface platformInterface;
	NetworkEngine netengine;
	
    public QuestionDatabase qdb;
    
    public String[] leaderboardcode;
    
    public long[] highscore;
    
    public enum Anime{Dragonball, Naruto, OnePiece, FairyTail, Bleach, AttackOnTitan, Conan, Random, DeathNote, Digimon, YuGiOh, CodeGeass, SwordArtOnline, Elfenlied, Pokemon, SuperKickers2006, InuYasha, Beyblade, HunterXHunter, KurokoNoBasuke, GuiltyCrown}
    public enum GameState{StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, 
    		InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, 
    		MainMenu, AvatarConfig, Shop, ShopButtons, Riddles, RiddlesOP, RiddlesNar, RiddlesDB};
    private boolean hostCalculated;
    public GameState gamestate;
    public int curr_match_online;
	public int[] onlineQuestionsIDs;
    public Anime[] onlineAnimesChoosed;
    public Boolean[][] b_series_online_me;
    private Boolean[] b_series_offline;
    public int curr_game_in_series;
    protected Anime choosedAnime;
	private Rectangle[] rec_Stats_Bg;
	private TextObject[] statsTitel;
	private TextObject[] statsText;
	private float normal_time;
	private float time_to_start_game;
	private boolean everythingright;
	public int GAME_VERSION_TO_USE;
	private String[] lieblingsanime;
	private int[] lieblingsanimeAmount;
	private int[] amountPlayedAnime;
	private int PlayerCoins;
	private boolean anim_show_ingameSeries;
	private Button btn_amount_false_answers;
	private Button btn_amount_right_answers;
	private Button btn_answer_1;
	private Button btn_answer_2;
	private Button btn_answer_3;
	private Button btn_answer_4;
	private Button btn_answer_bg;
	private Button btn_back;
	private Button btn_curr_anime;
	private Button btn_player_me;
	private Button btn_player_opponent;
	private Button btn_question;
	private Button btn_spiel_aufgeben;
	private Button btn_spiel_start;
	private Question currentQuestion;
	private FontAtlas fontatlas;
	private Rectangle rect_boni;
	private TextObject txt_boni;
	
	public GameModi gamemodi; 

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
			
			String suffix="";
			// Negative totals already carry their "-", so only non-negative ones need the "+".
			if(x<0)
			{
				suffix="insgesamt ";
			}
			else
			{
				suffix="insgesamt +";
			}
			rect_boni.setY(getY(150));
			if(everythingright)
			{
				// The text shows x before either bonus is added.
				txt_boni = fontatlas.getTextForRect(suffix+x+", Bonus +20, Online-Bonus +20", rect_boni, "nirm", getX(31), getX(44), getY(20), getY(25), 0, FontAtlas.Alignment.MIDDLE_CENTER);
				x+=20;
				muenzen+=20;
			}
			else if(!couseIGivedUp)
			{
				txt_boni = fontatlas.getTextForRect(suffix+x+", Online-Bonus +20", rect_boni, "nirm", getX(31), getX(44), getY(20), getY(25), 0, FontAtlas.Alignment.MIDDLE_CENTER);
			}
			else
			{
				// Giving up keeps the round points in x but pays no coins at all.
				muenzen=0;
				txt_boni = fontatlas.getTextForRect(suffix+x, rect_boni, "nirm", getX(31), getX(44), getY(20), getY(25), 0, FontAtlas.Alignment.MIDDLE_CENTER);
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
			String suffix="";
			if(x<0)
			{
				suffix="insgesamt ";
			}
			else
			{
				suffix="insgesamt +";
			}
			rect_boni.setY(getY(150));
			if(everythingright)
			{
				txt_boni = fontatlas.getTextForRect(suffix+x+", Bonus +20", rect_boni, "nirm", getX(31), getX(44), getY(12), getY(24), 0, FontAtlas.Alignment.MIDDLE_CENTER);
				x+=20;
			}
			else
			{
				txt_boni = fontatlas.getTextForRect(suffix+x, rect_boni, "nirm", getX(31), getX(44), getY(12), getY(24), 0, FontAtlas.Alignment.MIDDLE_CENTER);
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
		currentQuestion = qdb.getQuestion(anime, 10);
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
		int rnd=(int)(Math.random()*(100)+0);
		if(rnd<25)
		{
			btn_answer_1.setY(getY(535));
			btn_answer_2.setY(getY(425));
			btn_answer_3.setY(getY(315));
			btn_answer_4.setY(getY(205));
		}
		else if(rnd>25 && rnd<50)
		{
			btn_answer_1.setY(getY(205));
			btn_answer_2.setY(getY(535));
			btn_answer_3.setY(getY(315));
			btn_answer_4.setY(getY(425));
		}
		else if(rnd>50 && rnd<75)
		{
			btn_answer_1.setY(getY(205));
			btn_answer_2.setY(getY(425));
			btn_answer_3.setY(getY(315));
			btn_answer_4.setY(getY(535));
		}
		else if(rnd>75 && rnd<100)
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
		
		switch($SWITCH_TABLE$com$emm$animequizduell$MainClass$GameModi()[gamemodi.ordinal()])
    	{
    		case 1:
    			btn_player_me.visible = true;
    			break;
    		case 2:
    			btn_amount_right_answers.visible = true;
    			btn_amount_false_answers.visible = true;
    			break;
    		case 3:
    			btn_amount_right_answers.visible = true;
    			break;
    		case 4:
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
		time_to_start_game=60;
		
		choosedAnime=anime;
		
		curr_game_in_series++;
		
		if(netengine.bMultiplayer)
		{
			if(curr_game_in_series>5)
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
		normal_time=20;
		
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
		int rnd=(int)(Math.random()*(100)+0);
		if(rnd<25)
		{
			btn_answer_1.setY(getY(535));
			btn_answer_2.setY(getY(425));
			btn_answer_3.setY(getY(315));
			btn_answer_4.setY(getY(205));
		}
		else if(rnd>25 && rnd<50)
		{
			btn_answer_1.setY(getY(205));
			btn_answer_2.setY(getY(535));
			btn_answer_3.setY(getY(315));
			btn_answer_4.setY(getY(425));
		}
		else if(rnd>50 && rnd<75)
		{
			btn_answer_1.setY(getY(315));
			btn_answer_2.setY(getY(425));
			btn_answer_3.setY(getY(205));
			btn_answer_4.setY(getY(535));
		}
		else if(rnd>75 && rnd<100)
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
		normal_time=20;
		
		if(continuesGame)
		{
			curr_game_in_series++;
			if(curr_game_in_series>10)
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
}
