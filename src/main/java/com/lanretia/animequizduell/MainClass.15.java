package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.lanretia.gui.elements.Button;

/**
 * The game class also serves as its own Screen and InputProcessor.
 */
public class MainClass extends Game implements Screen, InputProcessor
{
	public enum GameState
	{
		StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, MainMenu, AvatarConfig, Shop, ShopButtons, Riddles, RiddlesOP, RiddlesNar, RiddlesDB
	}

	public enum DialogType
	{
		ONLINEGIVEUP, OFFLINEGIVEUP, STARTANIME, SHUTDOWN, SHOW_GAMEMODI, GIVEUPTOSHOWINVITATION, SPOILERWARNING, NOCORRESPONDS, OPPONENTOLDVERSION, MINANIMES, BUYITEM, NOTENOUGHCOINS
	}

	private boolean show_dialog;
	private DialogType act_dialogtype;

	/**
	 * Item that the BUYITEM dialog asks about; it is read each time that dialog is built.
	 */
	private Item itemToBuyTemp;// a temporary item

	private Button btn_randomonlinegame;
	private Button btn_challenge;
	private Button btn_show_statistics;
	private Button btn_show_highscores;
	private Button btn_show_configuration;
	private Button btn_back;
	private Button btn_dialog;
	private Button btn_dialog_yes;
	private Button btn_dialog_no;

	public GameState gamestate;// Zustand in dem Spiel

	protected Anime choosedAnime;// Das gewählte Anime
	public GameModi gamemodi;// Gamemodi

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
			case STANDARD:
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
}
