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
 * This class is at the same time the Game, a Screen and the InputProcessor, and the buttons are
 * managed by one GUIManager.
 */
public class MainClass extends Game implements Screen,InputProcessor {

	private float width;

	/**
	 * This is static so that layouts can read the shared atlas as MainClass.atlas. It must be
	 * assigned before createLayouts runs.
	 */
	public static TextureAtlas atlas;
	private FontAtlas fontatlas;
	private GUIManager guiManager;

	/**
	 * Random is the only value without a toggle button in updateAnimeButtons.
	 */
	public static enum Anime {

		Dragonball,
		Naruto,
		OnePiece,
		FairyTail,
		Bleach,
		AttackOnTitan,
		Conan,
		Random,
		DeathNote,
		Digimon,
		YuGiOh,
		CodeGeass,
		SwordArtOnline,
		Elfenlied,
		Pokemon,
		SuperKickers2006,
		InuYasha,
		Beyblade,
		HunterXHunter,
		KurokoNoBasuke,
		GuiltyCrown
	}

	private Button btn_player_me_state;
	private Button btn_player_opponent_state;
	private Button btn_match_info;
	
	/**
	 * This is static, so every instance shares one count. It starts at 0 until it is assigned.
	 */
	public static int MAX_ANIMES;
	public boolean animeAllowed[];
	private Button btn_onepiece_allowed;
	private Button btn_naruto_allowed;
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
	
	private ButtonLayout layout_button_normal_blue;
	private ButtonLayout layout_button_normal_red;
	private ButtonLayout layout_button_normal_green;
	private ButtonLayout layout_button_large_green;
	private ButtonLayout layout_button_large_red;
	private ButtonLayout layout_button_left;
	private ButtonLayout layout_button_right;

	private ButtonLayout layout_text_avatar;
	
	private float button_width_normal;
	private float button_height_normal;
	
	private TextureAtlas.AtlasRegion img_txt_bg;
	
	/**
	 * Colours each toggle button green when its title is allowed and red when not. The
	 * minimum-count check runs first, so the colours show the flags after any reset.
	 */
	private void updateAnimeButtons() {
		
		//Sicherheit: falls weniger als 4 Anime ausgewählt wurden, alle wieder erlauben
		int anzahl = 0;
		// animeAllowed must hold at least MAX_ANIMES entries. If MAX_ANIMES is still 0, the count
		// stays 0 and the reset loop below changes nothing.
		for(int i=0; i<MAX_ANIMES; i++) {
			if (animeAllowed[i]) {
				anzahl++;
			}
		}
		
		// Exactly four allowed titles is enough; only three or fewer turn every flag back on, so
		// the player can never end up with a pool smaller than four.
		if (anzahl < 4) {
			for(int i=0; i<MAX_ANIMES; i++) {
				animeAllowed[i] = true;
				
			}
		}
		
		//Layouts updaten
		
		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.OnePiece)]) {
			btn_onepiece_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_onepiece_allowed.addButtonLayout(layout_button_normal_red);
		}
		// refreshButton comes after addButtonLayout in every block so the button picks up the
		// colour just chosen.
		btn_onepiece_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Naruto)]) {
			btn_naruto_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_naruto_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_naruto_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.AttackOnTitan)]) {
			btn_AttackOnTitan_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_AttackOnTitan_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_AttackOnTitan_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.FairyTail)]) {
			btn_FairyTail_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_FairyTail_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_FairyTail_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Bleach)]) {
			btn_Bleach_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Bleach_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Bleach_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Dragonball)]) {
			btn_Dragonball_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Dragonball_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Dragonball_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Conan)]) {
			btn_Conan_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Conan_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Conan_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.DeathNote)]) {
			btn_Deathnote_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Deathnote_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Deathnote_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Digimon)]) {
			btn_Digimon_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Digimon_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Digimon_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.YuGiOh)]) {
			btn_YuGiOh_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_YuGiOh_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_YuGiOh_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.CodeGeass)]) {
			btn_CodeGeass_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_CodeGeass_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_CodeGeass_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.SwordArtOnline)]) {
			btn_SwordArtOnline_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_SwordArtOnline_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_SwordArtOnline_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Elfenlied)]) {
			btn_Elfenlied_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Elfenlied_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Elfenlied_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Pokemon)]) {
			btn_Pokemon_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_Pokemon_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_Pokemon_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.SuperKickers2006)]) {
			btn_SuperKickers_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_SuperKickers_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_SuperKickers_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.InuYasha)]) {
			btn_InuYasha_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_InuYasha_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_InuYasha_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.Beyblade)]) {
			btn_BayBlade_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_BayBlade_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_BayBlade_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.HunterXHunter)]) {
			btn_HunterxHunter_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_HunterxHunter_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_HunterxHunter_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.KurokoNoBasuke)]) {
			btn_KurokoNoBasuke_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_KurokoNoBasuke_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_KurokoNoBasuke_allowed.refreshButton();

		if (animeAllowed[this.getAnimeForPlayedAnimeIndex(Anime.GuiltyCrown)]) {
			btn_GuiltyCrown_allowed.addButtonLayout(layout_button_normal_green);
		} else {
			btn_GuiltyCrown_allowed.addButtonLayout(layout_button_normal_red);
		}
		btn_GuiltyCrown_allowed.refreshButton();
	}
	
	/**
	 * This method must run after createLayouts and after width and the button sizes are set,
	 * because the positions and layouts are read here. Otherwise the buttons get null layouts or
	 * zero-based positions.
	 */
	private void createMatchButtons() {

		// This centres the button on the left quarter of the screen. For example, with width 800
		// and button_width_normal 200, x = 200 - 100 = 100.
		btn_player_me_state = new Button(width / 4f - button_width_normal/2f, getY(200), button_width_normal, button_height_normal);
		btn_player_me_state.addButtonLayout(layout_button_normal_blue);
		btn_player_me_state.setButtonText("Warten", "Warten");
		// The empty handlers make a touch on the state buttons do nothing. They only display text.
		btn_player_me_state.listener = new ActionListener() {

			@Override
			public void onTouchUp() {

			}

			@Override
			public void onTouchDragged(int screenX, int screenY, int pointer,
					int button) {

			}

			@Override
			public void onTouchDown() {
			}
		};
		// These buttons are created hidden and are registered with guiManager so they can be shown
		// later without being rebuilt.
		btn_player_me_state.visible = false;
		guiManager.add(btn_player_me_state);

		// This centres the button on the right quarter. With the same numbers, x = 600 - 100 =
		// 500, which mirrors the left button.
		btn_player_opponent_state = new Button(width * 3f / 4f - button_width_normal/2f, getY(200), button_width_normal, button_height_normal);
		btn_player_opponent_state.addButtonLayout(layout_button_normal_blue);
		btn_player_opponent_state.setButtonText("Warten", "Warten");
		btn_player_opponent_state.listener = new ActionListener() {

			@Override
			public void onTouchUp() {

			}

			@Override
			public void onTouchDragged(int screenX, int screenY, int pointer,
					int button) {

			}

			@Override
			public void onTouchDown() {
			}
		};
		btn_player_opponent_state.visible = false;
		guiManager.add(btn_player_opponent_state);
		
		// The right edge of the button sits getX(10) in from the screen edge.
		btn_match_info = new Button(width - button_width_normal - getX(10), getY(350), button_width_normal, button_height_normal);
		btn_match_info.addButtonLayout(layout_button_normal_red);
		btn_match_info.setButtonText("", "");
		btn_match_info.listener = new ActionListener() {

			@Override
			public void onTouchUp() {

			}

			@Override
			public void onTouchDragged(int screenX, int screenY, int pointer,
					int button) {

			}

			@Override
			public void onTouchDown() {
			}
		};
		guiManager.add(btn_match_info);
		btn_match_info.visible = false;
	}

	
	/**
	 * This reads fontatlas, img_txt_bg and the static atlas, so all three must be loaded before it
	 * is called. findRegion returns null for a region name that is not in the atlas.
	 */
	private void createLayouts() {

		layout_text_avatar = new ButtonLayout();
		layout_text_avatar.fontAtlas = fontatlas;
		layout_text_avatar.fontName = "nirm";
		// The same texture is used for both states, so touching this layout does not change its
		// background.
		layout_text_avatar.onTouchTexture = img_txt_bg;
		layout_text_avatar.standardTexture = img_txt_bg;
		layout_text_avatar.standardFontColor = Color.BLACK;
		layout_text_avatar.onTouchFontColor = Color.BLACK;
		layout_text_avatar.spacingTop = getY(10);
		layout_text_avatar.spacingTopTouch = getY(10);
		layout_text_avatar.spacingBottom = getY(20);
		layout_text_avatar.spacingBottomTouch = getY(20);
		layout_text_avatar.spacingLeft = getX(40);
		layout_text_avatar.spacingLeftTouch = getX(40);
		layout_text_avatar.spacingRight = getX(40);
		layout_text_avatar.spacingRightTouch = getX(40);

		layout_button_normal_green = new ButtonLayout();
		layout_button_normal_green.fontAtlas = fontatlas;
		layout_button_normal_green.fontName = "nirm";
		layout_button_normal_green.onTouchTexture = MainClass.atlas.findRegion("button-big-bg-green-touched");
		layout_button_normal_green.standardTexture = MainClass.atlas.findRegion("button-big-bg-green");
		layout_button_normal_green.standardFontColor = Color.WHITE;
		layout_button_normal_green.onTouchFontColor = Color.WHITE;
		layout_button_normal_green.spacingTop = getY(20);
		// The touched spacing moves the content by 5 units down and to the right, while the totals
		// stay the same. Top plus bottom is 20+30 and 25+25 = 50, and left plus right is 45+55 and
		// 50+50 = 100, so the text area keeps its size.
		layout_button_normal_green.spacingTopTouch = getY(25);
		layout_button_normal_green.spacingBottom = getY(30);
		layout_button_normal_green.spacingBottomTouch = getY(25);
		layout_button_normal_green.spacingLeft = getX(45);
		layout_button_normal_green.spacingLeftTouch = getX(50);
		layout_button_normal_green.spacingRight = getX(55);
		layout_button_normal_green.spacingRightTouch = getX(50);

		layout_button_normal_red = new ButtonLayout();
		layout_button_normal_red.fontAtlas = fontatlas;
		layout_button_normal_red.fontName = "nirm";
		layout_button_normal_red.onTouchTexture = MainClass.atlas.findRegion("button-big-bg-red-touched");
		layout_button_normal_red.standardTexture = MainClass.atlas.findRegion("button-big-bg-red");
		layout_button_normal_red.standardFontColor = Color.WHITE;
		layout_button_normal_red.onTouchFontColor = Color.WHITE;
		layout_button_normal_red.spacingTop = getY(20);
		layout_button_normal_red.spacingTopTouch = getY(25);
		layout_button_normal_red.spacingBottom = getY(30);
		layout_button_normal_red.spacingBottomTouch = getY(25);
		layout_button_normal_red.spacingLeft = getX(45);
		layout_button_normal_red.spacingLeftTouch = getX(50);
		layout_button_normal_red.spacingRight = getX(55);
		layout_button_normal_red.spacingRightTouch = getX(50);

		layout_button_normal_blue = new ButtonLayout();
		layout_button_normal_blue.fontAtlas = fontatlas;
		layout_button_normal_blue.fontName = "nirm";
		layout_button_normal_blue.onTouchTexture = MainClass.atlas.findRegion("button-big-bg-touched");
		layout_button_normal_blue.standardTexture = MainClass.atlas.findRegion("button-big-bg");
		layout_button_normal_blue.standardFontColor = Color.WHITE;
		layout_button_normal_blue.onTouchFontColor = Color.WHITE;
		layout_button_normal_blue.spacingTop = getY(20);
		layout_button_normal_blue.spacingTopTouch = getY(25);
		layout_button_normal_blue.spacingBottom = getY(30);
		layout_button_normal_blue.spacingBottomTouch = getY(25);
		layout_button_normal_blue.spacingLeft = getX(45);
		layout_button_normal_blue.spacingLeftTouch = getX(50);
		layout_button_normal_blue.spacingRight = getX(55);
		layout_button_normal_blue.spacingRightTouch = getX(50);

		layout_button_large_green = new ButtonLayout();
		layout_button_large_green.fontAtlas = fontatlas;
		layout_button_large_green.fontName = "nirm";
		// The large layouts use the suffix "-touch", while the normal ones use "-touched". The
		// names must match the atlas entries exactly.
		layout_button_large_green.onTouchTexture = MainClass.atlas.findRegion("button-large-bg-green-touch");
		layout_button_large_green.standardTexture = MainClass.atlas.findRegion("button-large-bg-green");
		// The large button backgrounds use black text, while the normal ones use white.
		layout_button_large_green.standardFontColor = Color.BLACK;
		layout_button_large_green.onTouchFontColor = Color.BLACK;
		layout_button_large_green.spacingTop = getY(20);
		layout_button_large_green.spacingTopTouch = getY(25);
		layout_button_large_green.spacingBottom = getY(30);
		layout_button_large_green.spacingBottomTouch = getY(25);
		layout_button_large_green.spacingLeft = getX(45);
		layout_button_large_green.spacingLeftTouch = getX(50);
		layout_button_large_green.spacingRight = getX(55);
		layout_button_large_green.spacingRightTouch = getX(50);
		
		layout_button_large_red = new ButtonLayout();
		layout_button_large_red.fontAtlas = fontatlas;
		layout_button_large_red.fontName = "nirm";
		layout_button_large_red.onTouchTexture = MainClass.atlas.findRegion("button-large-bg-red-touch");
		layout_button_large_red.standardTexture = MainClass.atlas.findRegion("button-large-bg-red");
		layout_button_large_red.standardFontColor = Color.BLACK;
		layout_button_large_red.onTouchFontColor = Color.BLACK;
		layout_button_large_red.spacingTop = getY(20);
		layout_button_large_red.spacingTopTouch = getY(25);
		layout_button_large_red.spacingBottom = getY(30);
		layout_button_large_red.spacingBottomTouch = getY(25);
		layout_button_large_red.spacingLeft = getX(45);
		layout_button_large_red.spacingLeftTouch = getX(50);
		layout_button_large_red.spacingRight = getX(55);
		layout_button_large_red.spacingRightTouch = getX(50);
		
		layout_button_left = new ButtonLayout();
		layout_button_left.fontAtlas = fontatlas;
		layout_button_left.fontName = "nirm";
		layout_button_left.onTouchTexture = MainClass.atlas.findRegion("button-left-touched");
		layout_button_left.standardTexture = MainClass.atlas.findRegion("button-left");
		layout_button_left.standardFontColor = Color.BLACK;
		layout_button_left.onTouchFontColor = Color.BLACK;
		// The arrow layouts use zero spacing, so their content fills the whole button area in both
		// states.
		layout_button_left.spacingTop = 0;
		layout_button_left.spacingTopTouch = 0;
		layout_button_left.spacingBottom = 0;
		layout_button_left.spacingBottomTouch = 0;
		layout_button_left.spacingLeft = 0;
		layout_button_left.spacingLeftTouch = 0;
		layout_button_left.spacingRight = 0;
		layout_button_left.spacingRightTouch = 0;
		
		layout_button_right = new ButtonLayout();
		layout_button_right.fontAtlas = fontatlas;
		layout_button_right.fontName = "nirm";
		layout_button_right.onTouchTexture = MainClass.atlas.findRegion("button-right-touched");
		layout_button_right.standardTexture = MainClass.atlas.findRegion("button-right");
		layout_button_right.standardFontColor = Color.BLACK;
		layout_button_right.onTouchFontColor = Color.BLACK;
		layout_button_right.spacingTop = 0;
		layout_button_right.spacingTopTouch = 0;
		layout_button_right.spacingBottom = 0;
		layout_button_right.spacingBottomTouch = 0;
		layout_button_right.spacingLeft = 0;
		layout_button_right.spacingLeftTouch = 0;
		layout_button_right.spacingRight = 0;
		layout_button_right.spacingRightTouch = 0;

	}

}
