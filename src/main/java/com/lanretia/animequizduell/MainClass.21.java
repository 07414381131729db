package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.fontatlas.FontAtlas;
import com.lanretia.fontatlas.FontAtlas.Alignment;
import com.lanretia.fontatlas.TextObject;
import com.lanretia.gui.elements.Button;
import com.lanretia.gui.elements.ButtonLayout;

public class MainClass extends Game implements Screen,InputProcessor{
    private FontAtlas fontatlas;
    private TextObject text;

    // floats
    private float width;

    // booleans
    private boolean show_dialog;
    private boolean rightAnswer;
    private boolean renderHighFPS = false;

    private boolean animdone;


    /** Online variables*/
    private boolean inOnlineGame;
    private boolean hostCalculated;
    NetworkEngine netengine;
    public QuestionDatabase qdb;
    public String[] leaderboardcode;
    public Anime[] onlineAnimesChoosed;
    /**  result of every question of every match in the online series
     *  true = answered right, false = answered wrong*/
    public  Boolean[][] b_series_online_me;
    public Boolean[][] b_series_online_opponent;

    private int OpponentHostRndNo;


    /**current game in series*/
    public int curr_game_in_series;
    public int curr_match_online;

    private Button btn_right_answer;
    private Button btn_show_GameModiHighscore;

    // Game Variables
    private int PlayerCoins;

    // Variables for the timeattack game mode
    private Button btn_amount_false_answers;
    private Button btn_amount_right_answers;
    private int amountFalseAnswers;
    private int amountRightAnswers;
    protected boolean timeattack1;


    /**  result of every question of the offline series
 * Boolean values: false = answered wrong,  true = answered right*/
    private Boolean[] b_series_offline;
    private boolean inARowLose;

    /** Important variables !!!*/
    private Question currentQuestion;
    public GameModi gamemodi;



    private boolean showRightAnswer;


    // List for Positions and Text of the results of the series on offline game
    private TextObject[] series_text;
    private float offline_series_top_y;


    // Rectangles
    private Rectangle rect_result;
    private Rectangle rect_boni;
    private Rectangle rec_match_bar;

    // TextureAtlasRegion´s
    private TextureAtlas.AtlasRegion img_match_bar_left;


    public GameState gamestate;


    // Buttons
    private Button btn_back;
    private ButtonLayout layout_button_normal_blue;
    private ButtonLayout layout_button_normal_green;

    /// platfrom interface
    private GoogleInterface platformInterface;
    /**TextObject´s*/
    private TextObject txt_boni;

    /** timers*/
    public float timeattack_time;
    private float normal_time;
    private float time_to_start_game;
    public enum GameState{StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, MainMenu, AvatarConfig, Shop, ShopButtons, Riddles, RiddlesOP,RiddlesNar, RiddlesDB
    }

    public enum Anime{
        Dragonball, Naruto, OnePiece, FairyTail, Bleach, AttackOnTitan, Conan, Random, DeathNote, Digimon, YuGiOh,CodeGeass, SwordArtOnline, Elfenlied, Pokemon, SuperKickers2006, InuYasha,Beyblade,HunterXHunter, KurokoNoBasuke,
        GuiltyCrown
    }
    public enum GameModi{
        NORMAL, TIMEATTACK, INAROW, TIMEATTACK2
    }

    public int GAME_VERSION_TO_USE;


    protected boolean alreadyAnswered;

    public enum RoundStatus{WIN,LOSE,TIE};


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
        GAME_VERSION_TO_USE=10;
        // The counters are cleared here and again inside resetEverything, so the result text built
        // above must already hold the final values.
        amountRightAnswers=0;
        amountFalseAnswers=0;
        resetEverything();
    }

    public int highscoreTimeAttack;
    public int highscoreTimeAttack2;
    public int highscoreInARow;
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
        GAME_VERSION_TO_USE=10;
        amountRightAnswers=0;
        resetEverything();
    }

    private Rectangle[] rec_Stats_Bg;

    private TextObject[] statsText;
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


    public int[] ratio;				//	0 = richtige Antworten, 1 = falsche Antworten, 3 = Matches gewonnen, 4 = Matches unentschieden, 5 = Matches verloren
    public long[] highscore; 		// 	Higscoring of all game modis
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


    private Button btn_player_me;
    private Button btn_player_opponent;
    private Button btn_player_me_state;
    private Button btn_player_opponent_state;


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

}
