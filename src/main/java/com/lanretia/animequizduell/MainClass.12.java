package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.lanretia.gui.elements.Button;
import com.lanretia.gui.elements.ButtonLayout;
import com.lanretia.gui.elements.GUIManager;
import com.lanretia.gui.interfaces.ActionListener;

/**
 * Acts as the game, a screen and an input processor in one class. The anime settings buttons below
 * feed animeAllowed through toggleAnime.
 */
public class MainClass extends Game implements Screen, InputProcessor {
  /**
   * Upper bound for counting animeAllowed in toggleAnime. Being a public static int, it is 0 until
   * assigned, and with 0 every toggle counts zero allowed and is refused.
   */
  public static int MAX_ANIMES;

  /**
   * MINANIMES is shown when a toggle would leave fewer than four animes allowed.
   */
  public enum DialogType {
		  ONLINEGIVEUP, OFFLINEGIVEUP, STARTANIME, SHUTDOWN, SHOW_GAMEMODI,
		  GIVEUPTOSHOWINVITATION, SPOILERWARNING, NOCORRESPONDS, OPPONENTOLDVERSION,
		  MINANIMES, BUYITEM, NOTENOUGHCOINS};
  
  private GUIManager guiManager;

  // Anime-Auswahl
  public boolean animeAllowed[];

  private float width;
	

  private float button_height_normal;

  private float button_width_normal;

	private ButtonLayout layout_button_normal_red;

	private ButtonLayout layout_button_normal_green;

	private Button btn_slowFPS;

	/**
	 * Random has no toggle button in createConfigButtons, so the player cannot switch it on or off
	 * here.
	 */
	public static enum Anime{
	   Dragonball, Naruto, OnePiece, FairyTail, Bleach, AttackOnTitan, Conan, Random, DeathNote,
	   Digimon, YuGiOh, CodeGeass, SwordArtOnline, Elfenlied, Pokemon, SuperKickers2006, InuYasha,
	   Beyblade, HunterXHunter, KurokoNoBasuke, GuiltyCrown};
	
	private Button btn_Dragonball_allowed;
	private Button btn_naruto_allowed;
	private Button btn_onepiece_allowed;
	private Button btn_AttackOnTitan_allowed;
	private Button btn_FairyTail_allowed;
	private Button btn_Bleach_allowed;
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
	/**
	 * Power-saving mode flag, toggled only by btn_slowFPS in the code shown. Its default of false
	 * makes that button start red.
	 */
	private boolean slowFPS = false;
	
	/**
	 * Builds the anime toggle buttons in two columns and one extra button, all hidden until the
	 * settings view shows them. Each button is centred on a quarter of the width: with width 720
	 * and button_width_normal 300, x is 180-150=30 on the left and 540-150=390 on the right. Rows
	 * step down by 100 in the getY argument, from 1020 for the first pair to 120 for the last,
	 * with the power-saving button at 20. Every anime button starts with the green layout,
	 * whatever animeAllowed holds.
	 */
	private void createConfigButtons() {
	  
		//-- One Piece ----
		btn_onepiece_allowed = new Button(width/4-button_width_normal/2,getY(1020),button_width_normal,button_height_normal);
		btn_onepiece_allowed.addButtonLayout(layout_button_normal_green);
		btn_onepiece_allowed.setButtonText("One Piece", "One Piece");
		// Only the release acts, so the toggle fires on touch-up and pressing or dragging alone
		// changes nothing. All anime buttons below follow this same pattern.
		btn_onepiece_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.OnePiece);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_onepiece_allowed);
		// Added to the GUI manager first and then hidden, so it exists for later display without
		// appearing on the current screen. The same holds for every button in this method.
		btn_onepiece_allowed.visible = false;
		
		//-- Naruto ----
		btn_naruto_allowed = new Button(3*width/4-button_width_normal/2,getY(1020),button_width_normal,button_height_normal);
		btn_naruto_allowed.addButtonLayout(layout_button_normal_green);
		btn_naruto_allowed.setButtonText("Naruto", "Naruto");
		btn_naruto_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Naruto);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_naruto_allowed);
		btn_naruto_allowed.visible = false;

		//-- AttackOnTitan ----
		btn_AttackOnTitan_allowed = new Button(width/4-button_width_normal/2,getY(920),button_width_normal,button_height_normal);
		btn_AttackOnTitan_allowed.addButtonLayout(layout_button_normal_green);
		btn_AttackOnTitan_allowed.setButtonText("Attack on Titan", "Attack on Titan");
		btn_AttackOnTitan_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.AttackOnTitan);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_AttackOnTitan_allowed);
		btn_AttackOnTitan_allowed.visible = false;

		//-- FairyTail ----
		btn_FairyTail_allowed = new Button(3*width/4-button_width_normal/2,getY(920),button_width_normal,button_height_normal);
		btn_FairyTail_allowed.addButtonLayout(layout_button_normal_green);
		btn_FairyTail_allowed.setButtonText("Fairy Tail", "Fairy Tail");
		btn_FairyTail_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.FairyTail);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_FairyTail_allowed);
		btn_FairyTail_allowed.visible = false;

		//-- Bleach ----
		btn_Bleach_allowed = new Button(width/4-button_width_normal/2,getY(820),button_width_normal,button_height_normal);
		btn_Bleach_allowed.addButtonLayout(layout_button_normal_green);
		btn_Bleach_allowed.setButtonText("Bleach", "Bleach");
		btn_Bleach_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Bleach);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Bleach_allowed);
		btn_Bleach_allowed.visible = false;

		//-- Dragonball ----
		btn_Dragonball_allowed = new Button(3*width/4-button_width_normal/2,getY(820),button_width_normal,button_height_normal);
		btn_Dragonball_allowed.addButtonLayout(layout_button_normal_green);
		btn_Dragonball_allowed.setButtonText("Dragonball", "Dragonball");
		btn_Dragonball_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Dragonball);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Dragonball_allowed);
		btn_Dragonball_allowed.visible = false;

		//-- Detektiv Conan ----
		btn_Conan_allowed = new Button(width/4-button_width_normal/2,getY(720),button_width_normal,button_height_normal);
		btn_Conan_allowed.addButtonLayout(layout_button_normal_green);
		btn_Conan_allowed.setButtonText("Conan", "Conan");
		btn_Conan_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Conan);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Conan_allowed);
		btn_Conan_allowed.visible = false;

		//-- Death Note ----
		btn_Deathnote_allowed = new Button(3*width/4-button_width_normal/2,getY(720),button_width_normal,button_height_normal);
		btn_Deathnote_allowed.addButtonLayout(layout_button_normal_green);
		btn_Deathnote_allowed.setButtonText("Death Note", "Death Note");
		btn_Deathnote_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.DeathNote);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Deathnote_allowed);
		btn_Deathnote_allowed.visible = false;

		//-- Digimon ----
		btn_Digimon_allowed = new Button(width/4-button_width_normal/2,getY(620),button_width_normal,button_height_normal);
		btn_Digimon_allowed.addButtonLayout(layout_button_normal_green);
		btn_Digimon_allowed.setButtonText("Digimon", "Digimon");
		btn_Digimon_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Digimon);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Digimon_allowed);
		btn_Digimon_allowed.visible = false;

		//-- Yu-Gi-Oh ----
		btn_YuGiOh_allowed = new Button(3*width/4-button_width_normal/2,getY(620),button_width_normal,button_height_normal);
		btn_YuGiOh_allowed.addButtonLayout(layout_button_normal_green);
		btn_YuGiOh_allowed.setButtonText("Yu-Gi-Oh", "Yu-Gi-Oh");
		btn_YuGiOh_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.YuGiOh);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_YuGiOh_allowed);
		btn_YuGiOh_allowed.visible = false;

		//-- Code Geass ----
		btn_CodeGeass_allowed = new Button(width/4-button_width_normal/2,getY(520),button_width_normal,button_height_normal);
		btn_CodeGeass_allowed.addButtonLayout(layout_button_normal_green);
		btn_CodeGeass_allowed.setButtonText("Code Geass", "Code Geass");
		btn_CodeGeass_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.CodeGeass);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_CodeGeass_allowed);
		btn_CodeGeass_allowed.visible = false;

		//-- Sword Art Online ----
		btn_SwordArtOnline_allowed = new Button(3*width/4-button_width_normal/2,getY(520),button_width_normal,button_height_normal);
		btn_SwordArtOnline_allowed.addButtonLayout(layout_button_normal_green);
		btn_SwordArtOnline_allowed.setButtonText("Sword Art Online", "Sword Art Online");
		btn_SwordArtOnline_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.SwordArtOnline);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_SwordArtOnline_allowed);
		btn_SwordArtOnline_allowed.visible = false;

		//-- Elfenlied ----
		btn_Elfenlied_allowed = new Button(width/4-button_width_normal/2,getY(420),button_width_normal,button_height_normal);
		btn_Elfenlied_allowed.addButtonLayout(layout_button_normal_green);
		btn_Elfenlied_allowed.setButtonText("Elfenlied", "Elfenlied");
		btn_Elfenlied_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Elfenlied);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Elfenlied_allowed);
		btn_Elfenlied_allowed.visible = false;

		//-- Pokemon ----
		btn_Pokemon_allowed = new Button(3*width/4-button_width_normal/2,getY(420),button_width_normal,button_height_normal);
		btn_Pokemon_allowed.addButtonLayout(layout_button_normal_green);
		btn_Pokemon_allowed.setButtonText("Pokemon", "Pokemon");
		btn_Pokemon_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Pokemon);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_Pokemon_allowed);
		btn_Pokemon_allowed.visible = false;

		//-- Super Kickers 2006 ----
		btn_SuperKickers_allowed = new Button(width/4-button_width_normal/2,getY(320),button_width_normal,button_height_normal);
		btn_SuperKickers_allowed.addButtonLayout(layout_button_normal_green);
		btn_SuperKickers_allowed.setButtonText("Super Kickers 2006", "Super Kickers 2006");
		btn_SuperKickers_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.SuperKickers2006);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_SuperKickers_allowed);
		btn_SuperKickers_allowed.visible = false;

		//-- Inu Yasha ----
		btn_InuYasha_allowed = new Button(3*width/4-button_width_normal/2,getY(320),button_width_normal,button_height_normal);
		btn_InuYasha_allowed.addButtonLayout(layout_button_normal_green);
		btn_InuYasha_allowed.setButtonText("Inu Yasha", "Inu Yasha");
		btn_InuYasha_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.InuYasha);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_InuYasha_allowed);
		btn_InuYasha_allowed.visible = false;

		//-- Bayblade ----
		btn_BayBlade_allowed = new Button(width/4-button_width_normal/2,getY(220),button_width_normal,button_height_normal);
		btn_BayBlade_allowed.addButtonLayout(layout_button_normal_green);
		btn_BayBlade_allowed.setButtonText("Bayblade", "Bayblade");
		btn_BayBlade_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.Beyblade);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_BayBlade_allowed);
		btn_BayBlade_allowed.visible = false;

		//-- HunterXHunter ----
		btn_HunterxHunter_allowed = new Button(3*width/4-button_width_normal/2,getY(220),button_width_normal,button_height_normal);
		btn_HunterxHunter_allowed.addButtonLayout(layout_button_normal_green);
		btn_HunterxHunter_allowed.setButtonText("Hunter x Hunter", "Hunter x Hunter");
		btn_HunterxHunter_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.HunterXHunter);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_HunterxHunter_allowed);
		btn_HunterxHunter_allowed.visible = false;

		//-- KurokoNoBasuke ----
		btn_KurokoNoBasuke_allowed = new Button(width/4-button_width_normal/2,getY(120),button_width_normal,button_height_normal);
		btn_KurokoNoBasuke_allowed.addButtonLayout(layout_button_normal_green);
		btn_KurokoNoBasuke_allowed.setButtonText("Kuroko no Basuke", "Kuroko no Basuke");
		btn_KurokoNoBasuke_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.KurokoNoBasuke);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_KurokoNoBasuke_allowed);
		btn_KurokoNoBasuke_allowed.visible = false;

		//-- GuiltyCrown ----
		btn_GuiltyCrown_allowed = new Button(3*width/4-button_width_normal/2,getY(120),button_width_normal,button_height_normal);
		btn_GuiltyCrown_allowed.addButtonLayout(layout_button_normal_green);
		btn_GuiltyCrown_allowed.setButtonText("Guilty Crown", "Guilty Crown");
		btn_GuiltyCrown_allowed.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				toggleAnime(Anime.GuiltyCrown);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_GuiltyCrown_allowed);
		btn_GuiltyCrown_allowed.visible = false;

		
		//-- SlowFPS ----
		btn_slowFPS = new Button(3*width/4-button_width_normal/2,getY(20),button_width_normal,button_height_normal);
		// The starting layout follows the current flag, green for on and red for off, so the
		// button matches slowFPS when it is created.
		if(slowFPS)
			btn_slowFPS.addButtonLayout(layout_button_normal_green);
		else
			btn_slowFPS.addButtonLayout(layout_button_normal_red);
		btn_slowFPS.setButtonText("Energiesparmodus", "Energiesparmodus");
		btn_slowFPS.listener=new ActionListener() {
			@Override
			public void onTouchUp() {
				// The flag flips before the layout is chosen, so the colour shown is the new
				// state. Each tap adds a layout again instead of building a new button.
				slowFPS = !slowFPS;
				if(slowFPS)
					btn_slowFPS.addButtonLayout(layout_button_normal_green);
				else
					btn_slowFPS.addButtonLayout(layout_button_normal_red);
			}
			
			@Override
			public void onTouchDragged(int x, int y, int pointer, int direction) {}
			
			@Override
			public void onTouchDown() {}
		};
		guiManager.add(btn_slowFPS);
		btn_slowFPS.visible = false;
		
	}

	/**
	 * Flips one anime's allowed flag, then undoes a deselection that would leave fewer than four
	 * allowed. For example, with four allowed, turning one off counts 3, so that entry is set back
	 * to true, the count is 4 again and the MINANIMES dialog is shown. The count runs only over
	 * the first MAX_ANIMES entries, so flags past that bound never count toward the minimum.
	 */
	private void toggleAnime(Anime inputAnime) {
		// The array slot comes from getAnimeForPlayedAnimeIndex rather than from the enum's
		// declaration order, so reordering Anime does not by itself move a flag.
		int index = getAnimeForPlayedAnimeIndex(inputAnime);
		animeAllowed[index] = !animeAllowed[index];
		// Anzahl der erlaubten Animes
		int anzahl = 0;
		// animeAllowed must hold at least MAX_ANIMES entries, or this loop throws.
		for(int i=0; i<MAX_ANIMES; i++){
			if(animeAllowed[i])
				anzahl++;
		}

		// at least four animes must stay allowed
		if(anzahl < 4){
			// Only a just-cleared flag can need restoring here. If the flag was just switched on
			// and the count is still below four, it is already true, but the dialog is still
			// shown.
			animeAllowed[index] = true;
			showDialog(DialogType.MINANIMES);
		}
		// Runs after every toggle, including a refused one, so the buttons always match
		// animeAllowed after the restore.
		updateAnimeButtons();
		
	}
  
}
