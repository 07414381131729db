package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.lanretia.gui.elements.Button;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Serves as the game, its own screen and its own input handler. Screens are switched by setting
 * gamestate and toggling button visibility.
 */
public class MainClass extends Game implements Screen, InputProcessor {

	private static int[] $SWITCH_TABLE$com$emm$animequizduell$MainClass$GameModi;

	private boolean rightAnswer;
	/**
	 * Configurations
	 */
	private boolean showRightAnswer; // Zeige nach falscher Antwort die richtige Antwort an
	private boolean showTime;
	private boolean modifiyGame; // Nur erlaubte Animes zur Auswahl stellen
	private boolean timeout; // Wird gesetzt, um auf Timeout zu reagieren

	HashMap<Integer, Integer> animeVersionKombination = new HashMap<Integer, Integer>();
	List<Anime> animeList = new ArrayList<MainClass.Anime>(); // Animes, aus denen im normalen Spiel gewählt wird

	public static enum GameState {
		StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady, InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, MainMenu, AvatarConfig, Shop, ShopButtons, Riddles, RiddlesOP, RiddlesNar, RiddlesDB
	}

	public GameState gamestate; // Welchen Status hat das Spiel gerade
	public GameModi gamemodi; // In welchem Gamemodus befinden wir uns gerade

	NetworkEngine netengine; // Netzwerk

	public int GAME_VERSION_TO_USE;

	private Anime firstAnime; // Die drei Animes, die gerade zur Auswahl angezeigt werden
	private Anime secondAnime;
	private Anime thirdAnime;

	// Index i steht für den Anime mit der ID i + 1
	public boolean animeAllowedInThisGame[];

	private Button btn_curr_anime;
	private Button btn_question;
	private Button btn_answer_bg;
	private Button btn_answer_1, btn_answer_2, btn_answer_3, btn_answer_4;
	private Button btn_right_answer;

	private Button btn_player_me;
	private Button btn_player_opponent;

	private Button btn_player_me_state;
	private Button btn_player_opponent_state;

	private Button btn_anime_anime1;
	private Button btn_anime_anime2;
	private Button btn_anime_anime3;

	private Button btn_spiel_weiter;

	private Button btn_show_highscores;
	private Button btn_show_statistics;
	private Button btn_show_configuration;
	private Button btn_back;

	private Button btn_Conan_allowed;
	private Button btn_Deathnote_allowed;
	private Button btn_Digimon_allowed;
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

	private Button btn_onepiece_allowed;
	private Button btn_naruto_allowed;
	private Button btn_AttackOnTitan_allowed;
	private Button btn_Dragonball_allowed;
	private Button btn_FairyTail_allowed;
	private Button btn_Bleach_allowed;
	private Button btn_YuGiOh_allowed;

	private Button btn_challenge;
	private Button btn_new_Invatation;
	private Button btn_onlinegame;
	private Button btn_randomonlinegame;

	private Button btn_amount_right_answers;
	private Button btn_amount_false_answers;

	private Button btn_HighscoreTimeAttack;
	private Button btn_HighscoreTimeAttack2;
	private Button btn_HighscoreInARow;
	private Button btn_HighscoreMatches;

	private Button btn_gamemodi2;
	// Shop

	private Button btn_shop;
	private Button btn_shop_base, btn_shop_hair, btn_shop_eyes, btn_shop_brow,
			btn_shop_clothes, btn_shop_extra;

	private Button btn_avatar;
	private Button btn_coins;
	private Button btn_points;
	private Button btn_points2;
	private Button btn_buy;
	private Button btn_dialog, btn_dialog_yes, btn_dialog_no; // Dialogbox, um
																// den Kauf
																// zu bestätigen
	private Button btn_match_info;

	private Button btn_save_face;
	private Button btn_base_txt, btn_hair_txt, btn_eyes_txt, btn_brow_txt,
			btn_lips_txt, btn_nose_txt, btn_clothes_txt, btn_extras_txt,
			btn_hats_txt;
	private Button btn_base_right, btn_base_left, btn_hair_right, btn_hair_left,
			btn_eyes_right, btn_eyes_left, btn_lips_right, btn_lips_left,
			btn_brow_right, btn_brow_left, btn_nose_right, btn_nose_left,
			btn_clothes_right, btn_clothes_left, btn_hats_left, btn_hats_right,
			btn_extras_left, btn_extras_right;

	private Button btn_goToFacebook;
	private Button btn_moreGames;
	private Button btn_rateApp;

	private float normal_time;

	/**
	 * Builds the screen shown after a question is answered. It hides everything first, so only the
	 * buttons set below stay visible.
	 */
	private void showAnsweredButtons() {
		hideAllButtons();

		// The right answer is revealed only when the player's answer was wrong and the
		// showRightAnswer setting is on.
		if (!rightAnswer && showRightAnswer) {
			btn_right_answer.visible = true;
		}

		// The cases are the values the table gives for the gamemodi ordinal, not the ordinals
		// themselves.
		switch ($SWITCH_TABLE$com$emm$animequizduell$MainClass$GameModi()[gamemodi.ordinal()]) {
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
		// showTime is switched on here for online games but never switched off in this method.
		if (gamestate.equals(GameState.InOnlineGame))
			showTime = true;

		btn_spiel_weiter.visible = true;
		btn_question.visible = true;
		// The opponent's button appears only in multiplayer.
		if (netengine.bMultiplayer)
			btn_player_opponent.visible = true;
		btn_answer_bg.visible = true;
		btn_answer_1.visible = true;
		btn_curr_anime.visible = true;
		btn_answer_2.visible = true;
		btn_answer_3.visible = true;
		btn_answer_4.visible = true;
		// Clears the timeout flag so the next question starts without a pending timeout.
		timeout = false;
	}

	/**
	 * Shows three anime buttons to choose from. With refresh false the previous three animes and
	 * button texts are kept and only shown again.
	 */
	public void showButtonsAnimeChooseOnline(boolean refresh) {
		// Zeige die drei Anime-Buttons zur Auswahl
		hideAllButtons();

		if (refresh) {

			if (modifiyGame) {
				// Hole drei Animes
				// Achte auf erlaubte Gameversion..

				Random randomGenerator = new Random();
				List<Integer> listAnimes = new ArrayList<Integer>();
				int anzahl = 0;
				animeVersionKombination.get(GAME_VERSION_TO_USE).intValue();
				for (int i = 0; i < animeAllowedInThisGame.length; i++) {

					if (animeAllowedInThisGame[i]) {
						anzahl++;
						listAnimes.add(i);

					}

				}
				System.out.println("Insgesamt " + anzahl + " Animes erlaubt");

				// With fewer than three allowed animes the three distinct indices below could
				// never be drawn. The method switches to the normal game and calls itself once
				// more. modifiyGame stays false afterwards.
				if (anzahl < 3) {
					System.out.println("Fehler: Weniger als 3 Animes, obwohl modifyGame");
					modifiyGame = false;
					showButtonsAnimeChooseOnline(refresh);
					return;
				}

				// Draws until the three indices differ. This is repeated sampling, so the list
				// must hold at least three entries or the loops never end.
				int index1 = randomGenerator.nextInt(listAnimes.size());
				int index2 = randomGenerator.nextInt(listAnimes.size());
				while (index1 == index2)
					index2 = randomGenerator.nextInt(listAnimes.size());
				int index3 = randomGenerator.nextInt(listAnimes.size());
				while (index1 == index3 || index3 == index2)
					index3 = randomGenerator.nextInt(listAnimes.size());
				System.out.println("Indizes: " + index1 + " , " + index2 + " , " + index3);
				int rnd = listAnimes.get(index1);
				int rnd2 = listAnimes.get(index2);
				int rnd3 = listAnimes.get(index3);
				System.out.println("Rnds: " + rnd + " , " + rnd2 + " , " + rnd3);

				// A list entry i is the allowed-array index, so the anime ID is i + 1. For example
				// i = 0 gives ID 1, which maps to 2 and then to OnePiece. i = 7 gives ID 8, then
				// 10, then DeathNote.
				firstAnime = getAnimeByID(getAnimeArrayIndexByID(rnd + 1));
				secondAnime = getAnimeByID(getAnimeArrayIndexByID(rnd2 + 1));
				thirdAnime = getAnimeByID(getAnimeArrayIndexByID(rnd3 + 1));

			} else {
				System.out.println("In normal Game.");
				Random randomGenerator = new Random();
				// animeList needs at least three entries. nextInt throws on size 0, and with one
				// or two entries a rejection loop never ends.
				int index1 = randomGenerator.nextInt(animeList.size());
				int index2 = randomGenerator.nextInt(animeList.size());
				while (index1 == index2)
					index2 = randomGenerator.nextInt(animeList.size());
				int index3 = randomGenerator.nextInt(animeList.size());
				while (index1 == index3 || index3 == index2)
					index3 = randomGenerator.nextInt(animeList.size());

				firstAnime = animeList.get(index1);
				secondAnime = animeList.get(index2);
				thirdAnime = animeList.get(index3);

			}

			// The anime's toString() is passed as both button texts.
			btn_anime_anime1.setButtonText(firstAnime.toString(), firstAnime.toString());
			btn_anime_anime2.setButtonText(secondAnime.toString(), secondAnime.toString());
			btn_anime_anime3.setButtonText(thirdAnime.toString(), thirdAnime.toString());
			btn_anime_anime1.refreshButton();
			btn_anime_anime2.refreshButton();
			btn_anime_anime3.refreshButton();
		}
		btn_anime_anime1.visible = true;
		btn_anime_anime2.visible = true;
		btn_anime_anime3.visible = true;

		// The choice timer is reset to 20 on every call, even when refresh is false.
		normal_time = 20;
		gamestate = GameState.ChooseAnime;

	}

	// Bildet die Nummer eines erlaubten Animes auf die ID für getAnimeByID ab
	private int getAnimeArrayIndexByID(int rnd) {
		// Every number not listed maps to 7, which is Dragonball in getAnimeByID. That includes 6,
		// 0 and anything above 20. No number maps to 9 (Random) here, so Random is never offered
		// from the allowed list.
		switch (rnd) {
		case 1:
			return 2;
		case 2:
			return 3;
		case 3:
			return 4;
		case 4:
			return 5;
		case 5:
			return 6;

		case 7:
			return 8;
		case 8:
			return 10;
		case 9:
			return 11;
		case 10:
			return 12;
		case 11:
			return 13;
		case 12:
			return 14;
		case 13:
			return 15;
		case 14:
			return 16;
		case 15:
			return 17;
		case 16:
			return 18;
		case 17:
			return 19;
		case 18:
			return 20;
		case 19:
			return 21;
		case 20:
			return 22;
		default:
			return 7;

		}

	}

	private void showChooseAnimeButtons() {
		hideAllButtons();
		btn_show_highscores.visible = true;
		btn_show_statistics.visible = true;
		btn_show_configuration.visible = true;
		btn_HighscoreMatches.visible = true;
		btn_HighscoreTimeAttack.visible = true;
		btn_HighscoreTimeAttack2.visible = true;
		btn_HighscoreInARow.visible = true;
		btn_back.visible = true;
	}

	/**
	 * Every screen starts by hiding all buttons. A button added to the class must also be hidden
	 * here, or it stays visible on other screens.
	 */
	private void hideAllButtons() {

		btn_spiel_weiter.visible = false;
		btn_HighscoreMatches.visible = false;
		btn_HighscoreTimeAttack.visible = false;
		btn_HighscoreTimeAttack2.visible = false;
		btn_HighscoreInARow.visible = false;
		btn_moreGames.visible = false;
		btn_goToFacebook.visible = false;
		btn_rateApp.visible = false;
		btn_buy.visible = false;
		btn_points.visible = false;
		btn_points2.visible = false;
		// Shop
		btn_shop_base.visible = false;
		btn_shop_brow.visible = false;
		btn_shop_hair.visible = false;
		btn_shop_eyes.visible = false;
		btn_shop_nose.visible = false;
		btn_shop_lips.visible = false;
		btn_shop_clothes.visible = false;
		btn_shop_extra.visible = false;
		btn_shop_hats.visible = false;
		btn_spielen.visible = false;
		btn_shop.visible = false;
		btn_avatar.visible = false;
		btn_coins.visible = false;
		btn_save_face.visible = false;
		btn_base_right.visible = false;
		btn_base_left.visible = false;
		btn_hair_right.visible = false;
		btn_hair_left.visible = false;
		btn_eyes_right.visible = false;
		btn_eyes_left.visible = false;
		btn_lips_right.visible = false;
		btn_lips_left.visible = false;
		btn_brow_right.visible = false;
		btn_brow_left.visible = false;
		btn_nose_right.visible = false;
		btn_nose_left.visible = false;
		btn_clothes_right.visible = false;
		btn_clothes_left.visible = false;
		btn_hats_left.visible = false;
		btn_hats_right.visible = false;
		btn_extras_left.visible = false;
		btn_extras_right.visible = false;
		btn_extras_txt.visible = false;
		btn_hats_txt.visible = false;
		btn_clothes_txt.visible = false;
		btn_nose_txt.visible = false;
		btn_brow_txt.visible = false;
		btn_lips_txt.visible = false;
		btn_eyes_txt.visible = false;
		btn_hair_txt.visible = false;
		btn_base_txt.visible = false;

		btn_match_info.visible = false;
		btn_dialog.visible = false;
		btn_dialog_no.visible = false;
		btn_dialog_yes.visible = false;

		btn_anime_anime1.visible = false;
		btn_anime_anime2.visible = false;
		btn_anime_anime3.visible = false;

		btn_player_opponent_state.visible = false;
		btn_player_me_state.visible = false;
		btn_new_Invatation.visible = false;

		btn_start.visible = false;
		btn_spiel_start.visible = false;
		btn_spiel_aufgeben.visible = false;

		btn_question.visible = false;
		btn_player_me.visible = false;
		btn_player_opponent.visible = false;
		btn_curr_anime.visible = false;
		btn_answer_bg.visible = false;
		btn_answer_1.visible = false;
		btn_answer_2.visible = false;
		btn_answer_3.visible = false;
		btn_answer_4.visible = false;
		btn_right_answer.visible = false;
		btn_amount_false_answers.visible = false;
		btn_amount_right_answers.visible = false;

		btn_onepiece_allowed.visible = false;
		btn_naruto_allowed.visible = false;
		btn_AttackOnTitan_allowed.visible = false;
		btn_FairyTail_allowed.visible = false;
		btn_Bleach_allowed.visible = false;
		btn_YuGiOh_allowed.visible = false;
		btn_slowFPS.visible = false;
		btn_Dragonball_allowed.visible = false;
		btn_Conan_allowed.visible = false;
		btn_Deathnote_allowed.visible = false;
		btn_Digimon_allowed.visible = false;
		btn_CodeGeass_allowed.visible = false;
		btn_SwordArtOnline_allowed.visible = false;
		btn_Elfenlied_allowed.visible = false;
		btn_Pokemon_allowed.visible = false;
		btn_SuperKickers_allowed.visible = false;
		btn_InuYasha_allowed.visible = false;
		btn_BayBlade_allowed.visible = false;
		btn_HunterxHunter_allowed.visible = false;
		btn_KurokoNoBasuke_allowed.visible = false;
		btn_GuiltyCrown_allowed.visible = false;

		btn_back.visible = false;
		btn_show_highscores.visible = false;
		btn_show_statistics.visible = false;
		btn_show_configuration.visible = false;
		btn_randomonlinegame.visible = false;
		btn_showSpielmodi.visible = false;
		btn_onlinegame.visible = false;

		btn_challenge.visible = false;
		btn_showInvatation.visible = false;

		btn_show_GameModiHighscore.visible = false;
		btn_timeattack.visible = false;
		btn_timeattack2.visible = false;
		btn_gamemodi2.visible = false;

		/**
		 * Ad-View
		 */
		platformInterface.showAd(false);

	}

	/**
	 * Maps an ID from 2 to 22 to its anime. ID 9 is Random. Both ID 7 and any unknown ID give
	 * Dragonball.
	 */
	public Anime getAnimeByID(int rnd) {

		Anime anime;
		switch (rnd) {
		case 2:
			anime = Anime.OnePiece;
			break;
		case 3:
			anime = Anime.Naruto;
			break;
		case 4:
			anime = Anime.AttackOnTitan;
			break;
		case 5:
			anime = Anime.FairyTail;
			break;
		case 6:
			anime = Anime.Bleach;
			break;
		case 7:
			anime = Anime.Dragonball;
			break;
		case 8:
			anime = Anime.Conan;
			break;
		case 9:
			anime = Anime.Random;
			break;
		case 10:
			anime = Anime.DeathNote;
			break;
		case 11:
			anime = Anime.Digimon;
			break;
		case 12:
			anime = Anime.YuGiOh;
			break;
		case 13:
			anime = Anime.CodeGeass;
			break;
		case 14:
			anime = Anime.SwordArtOnline;
			break;
		case 15:
			anime = Anime.Elfenlied;
			break;
		case 16:
			anime = Anime.Pokemon;
			break;
		case 17:
			anime = Anime.SuperKickers2006;
			break;
		case 18:
			anime = Anime.InuYasha;
			break;
		case 19:
			anime = Anime.Beyblade;
			break;
		case 20:
			anime = Anime.HunterXHunter;
			break;
		case 21:
			anime = Anime.KurokoNoBasuke;
			break;
		case 22:
			anime = Anime.GuiltyCrown;
			break;
		default:
			anime = Anime.Dragonball;
			break;
		}
		return anime;
	}

	/**
	 * Returns the display name shown for an anime. Anime values that have no case fall through to
	 * "Fehler".
	 */
	public String getAnimeNameByType(Anime anime) {
		String s;
		switch ($SWITCH_TABLE$com$emm$animequizduell$MainClass$Anime()[anime.ordinal()]) {
		case 1:
			s = "Dragonball";
			break;
		case 2:
			s = "Naruto";
			break;
		case 3:
			s = "One Piece";
			break;
		case 4:
			s = "Fairy Tail";
			break;
		case 5:
			s = "Bleach";
			break;
		case 6:
			s = "Attack On Titan";
			break;
		case 7:
			s = "Conan";
			break;
		case 8:
			s = "Zufall";
			break;
		case 9:
			s = "Death Note";
			break;
		case 10:
			s = "Digimon";
			break;
		case 11:
			s = "Yu-Gi-Oh";
			break;
		case 12:
			s = "Code Geass";
			break;
		case 13:
			s = "Sword Art Online";
			break;
		case 14:
			s = "Elfenlied";
			break;
		case 15:
			s = "Pokemon";
			break;
		case 16:
			s = "Super Kickers 2006";
			break;
		case 17:
			s = "Inu Yasha";
			break;
		case 18:
			s = "Bayblade";
			break;
		case 19:
			s = "Hunter x Hunter";
			break;
		case 20:
			s = "Kuroko no Basuke";
			break;
		case 21:
			s = "Guilty Crown";
			break;
		default:
			s = "Fehler";
			break;
		}
		return s;
	}

	private void loadIcons(Anime anime) {
		icon_win = atlas.findRegion("series-icon-right");
		icon_lose = atlas.findRegion("series-icon-false");
	}

}
