package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lanretia.gui.elements.Button;
import com.lanretia.gui.elements.ButtonLayout;
import com.lanretia.gui.elements.GUIManager;
import com.lanretia.gui.interfaces.ActionListener;

/**
 * Holds the avatar editor state: for each face part an array of ids, the current position in it,
 * the chosen id and the atlas region looked up for that id.
 */
public class MainClass extends Game implements Screen, InputProcessor {

	/**
	 * Static. Every arrow listener calls findRegion on it directly, so it has to be loaded before
	 * any arrow is touched.
	 */
	public static TextureAtlas atlas;

	private GUIManager guiManager;

	private ButtonLayout layout_button_normal_green;

	private ButtonLayout layout_button_right;
	private ButtonLayout layout_button_left;

	private ButtonLayout layout_text_avatar;

	private float width;

	private float button_width_normal;
	private float button_height_normal;

	//button customisation

	private Button btn_save_face;

	//head

	private Button btn_base_txt;
	private Button btn_base_left;
	private Button btn_base_right;

	/**
	 * Position in arr_bases that the arrows move. act_sprite_base holds the value at that
	 * position, which names the atlas region and is what gets saved. The other parts pair their
	 * i_sprite_ and act_sprite_ fields the same way.
	 */
	private int i_sprite_base;
	public int act_sprite_base;

	private TextureAtlas.AtlasRegion img_base_sprite;

	/**
	 * Ids of the selectable heads in display order. The arrows step through it one element at a
	 * time and never go below index 0 or past the last element.
	 */
	int[] arr_bases;

	//hair

	private Button btn_hair_txt;
	private Button btn_hair_left;
	private Button btn_hair_right;

	private int i_sprite_hair;
	public int act_sprite_hair;

	private TextureAtlas.AtlasRegion img_hair_sprite;

	int[] arr_hairs;

	//brows

	private Button btn_brow_txt;
	private Button btn_brow_left;
	private Button btn_brow_right;

	private int i_sprite_brow;
	public int act_sprite_brow;

	private TextureAtlas.AtlasRegion img_brow_sprite;

	int[] arr_brows;

	//eyes

	private Button btn_eyes_txt;
	private Button btn_eyes_left;
	private Button btn_eyes_right;

	private int i_sprite_eyes;
	public int act_sprite_eyes;

	private TextureAtlas.AtlasRegion img_eyes_sprite;

	int[] arr_eyes;

	//nose

	private Button btn_nose_txt;
	private Button btn_nose_left;
	private Button btn_nose_right;

	private int i_sprite_nose;
	public int act_sprite_nose;

	private TextureAtlas.AtlasRegion img_nose_sprite;

	int[] arr_nose;

	//lips

	private Button btn_lips_txt;
	private Button btn_lips_left;
	private Button btn_lips_right;

	private int i_sprite_lips;
	public int act_sprite_lips;

	private TextureAtlas.AtlasRegion img_lips_sprite;

	int[] arr_lips;

	//clothes

	private Button btn_clothes_txt;
	private Button btn_clothes_left;
	private Button btn_clothes_right;

	private int i_sprite_clothes;
	public int act_sprite_clothes;

	private TextureAtlas.AtlasRegion img_clothes_sprite;

	int[] arr_clothes;

	//hats

	private Button btn_hats_txt;
	private Button btn_hats_left;
	private Button btn_hats_right;

	private int i_sprite_hats;
	public int act_sprite_hats;

	private TextureAtlas.AtlasRegion img_hat_sprite;

	int[] arr_hats;

	//extras

	private Button btn_extras_txt;
	private Button btn_extras_left;
	private Button btn_extras_right;

	private int i_sprite_extras;
	public int act_sprite_extras;

	private TextureAtlas.AtlasRegion img_extras_sprite;

	int[] arr_extras;

	NetworkEngine netengine;

	// Creates the hidden avatar editor buttons: a save button and, per avatar part, left/right arrows around a label.
	private void createAvatarButtons() {

		//COMMON

		btn_save_face = new Button(width*3/4f - button_width_normal/2, getY(20), button_width_normal, button_height_normal);
		btn_save_face.addButtonLayout(layout_button_normal_green);
		btn_save_face.setButtonText("Speichern", "Speichern");
		btn_save_face.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				// Stores the ids taken from the arr_* arrays, not the one-based positions the
				// labels show.
				netengine.playerME.INDEX_BASE_SPRITE = act_sprite_base;
				netengine.playerME.INDEX_BROW_SPRITE = act_sprite_brow;
				netengine.playerME.INDEX_CLOTHES_SPRITE = act_sprite_clothes;
				netengine.playerME.INDEX_EXTRAS_SPRITE = act_sprite_extras;
				netengine.playerME.INDEX_EYES_SPRITE = act_sprite_eyes;
				netengine.playerME.INDEX_HAIR_SPRITE = act_sprite_hair;
				netengine.playerME.INDEX_HATS_SPRITE = act_sprite_hats;
				netengine.playerME.INDEX_LIPS_SPRITE = act_sprite_lips;
				netengine.playerME.INDEX_NOSE_SPRITE = act_sprite_nose;
				showMainMenuButtons();
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_save_face);
		// Every editor button starts hidden, so whatever opens the editor has to make them
		// visible. The save listener leaves through showMainMenuButtons.
		btn_save_face.visible = false;
		
		// HEAD

		btn_base_left = new Button(getX(50), getY(840), getX(93), getY(69));
		btn_base_left.addButtonLayout(layout_button_left);
		btn_base_left.setButtonText("", "");
		// This listener reads btn_base_txt, which is assigned further down. That works because it
		// runs on touch, after this method has built every button. If the labels were created in a
		// later step, a touch before that step would throw a NullPointerException.
		btn_base_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_base > 0) {
					i_sprite_base--;
					act_sprite_base = arr_bases[i_sprite_base];
					// If the atlas has no region named "base" plus the id, the previous image is
					// kept. act_sprite_base and the label still move, so the saved value can
					// differ from the image held in img_base_sprite.
					if (atlas.findRegion("base" + act_sprite_base) != null) {
						img_base_sprite = atlas.findRegion("base" + act_sprite_base);
					}

					// The label shows the one-based position in arr_bases, not the sprite id. With
					// arr_bases {3, 7} and i_sprite_base 1 it reads "Kopf: 2" while the region
					// looked up is "base7".
					btn_base_txt.setButtonText("Kopf: " + (i_sprite_base + 1), "Kopf: " + (i_sprite_base + 1));
					btn_base_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_base_left);
		btn_base_left.visible = false;

		// The label is centred: x = width/2 - getX(215) with width getX(431) puts its middle half
		// a unit right of centre. It sits 2 units lower and is 5 taller than the arrows (74 vs
		// 69), so the vertical centres nearly match (874.5 vs 875 design units).
		btn_base_txt = new Button(width / 2f - getX(215), getY(838), getX(431), getY(74));
		btn_base_txt.addButtonLayout(layout_text_avatar);
		// The first text is built from the current i_sprite_base, so the index has to be set
		// before this method runs for the label to match. After that only the arrow listeners
		// update it.
		btn_base_txt.setButtonText("Kopf: " + (i_sprite_base + 1), "Kopf: " + (i_sprite_base + 1));
		// The label's listener is empty, so it only displays text and reacts to no touch.
		btn_base_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_base_txt);
		btn_base_txt.visible = false;

		// Mirrors the left arrow. That arrow starts at getX(50) and is getX(93) wide, ending at
		// design x 143, so placing this one at width - getX(143) leaves the same 50-unit margin on
		// the right.
		btn_base_right = new Button(width - getX(143), getY(840), getX(93), getY(69));
		btn_base_right.addButtonLayout(layout_button_right);
		btn_base_right.setButtonText("", "");
		btn_base_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				// The bound is the last valid position, so the arrow stops at the end instead of
				// wrapping round. With an empty arr_bases the bound is -1 and this arrow does
				// nothing, and the left arrow's i_sprite_base > 0 guard blocks it too.
				if (i_sprite_base < arr_bases.length - 1) {
					i_sprite_base++;
					act_sprite_base = arr_bases[i_sprite_base];
					if (atlas.findRegion("base" + act_sprite_base) != null) {
						img_base_sprite = atlas.findRegion("base" + act_sprite_base);
					}

					btn_base_txt.setButtonText("Kopf: " + (i_sprite_base + 1), "Kopf: " + (i_sprite_base + 1));
					btn_base_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_base_right);
		btn_base_right.visible = false;

		// HAIR

		btn_hair_left = new Button(getX(50), getY(760), getX(93), getY(69));
		btn_hair_left.addButtonLayout(layout_button_left);
		btn_hair_left.setButtonText("", "");
		btn_hair_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_hair > 0) {
					i_sprite_hair--;
					act_sprite_hair = arr_hairs[i_sprite_hair];
					if (atlas.findRegion("hair" + act_sprite_hair) != null) {
						img_hair_sprite = atlas.findRegion("hair" + act_sprite_hair);
					}

					btn_hair_txt.setButtonText("Haare: " + (i_sprite_hair + 1),
							"Haare: " + (i_sprite_hair + 1));
					btn_hair_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_hair_left);
		btn_hair_left.visible = false;

		btn_hair_txt = new Button(width / 2f - getX(215), getY(758), getX(431), getY(74));
		btn_hair_txt.addButtonLayout(layout_text_avatar);
		btn_hair_txt.setButtonText("Haare: " + (i_sprite_hair + 1), "Haare: " + (i_sprite_hair + 1));
		btn_hair_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_hair_txt);
		btn_hair_txt.visible = false;

		btn_hair_right = new Button(width - getX(143), getY(760), getX(93), getY(69));
		btn_hair_right.addButtonLayout(layout_button_right);
		btn_hair_right.setButtonText("", "");
		btn_hair_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_hair < arr_hairs.length - 1) {
					i_sprite_hair++;
					act_sprite_hair = arr_hairs[i_sprite_hair];
					if (atlas.findRegion("hair" + act_sprite_hair) != null) {
						img_hair_sprite = atlas.findRegion("hair" + act_sprite_hair);
					}

					btn_hair_txt.setButtonText("Haare: " + (i_sprite_hair + 1),
							"Haare: " + (i_sprite_hair + 1));
					btn_hair_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_hair_right);
		btn_hair_right.visible = false;
		
		// BROWS

		btn_brow_left = new Button(getX(50), getY(680), getX(93), getY(69));
		btn_brow_left.addButtonLayout(layout_button_left);
		btn_brow_left.setButtonText("", "");
		btn_brow_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_brow > 0) {
					i_sprite_brow--;
					act_sprite_brow = arr_brows[i_sprite_brow];
					if (atlas.findRegion("brow" + act_sprite_brow) != null) {
						img_brow_sprite = atlas.findRegion("brow" + act_sprite_brow);
					}

					btn_brow_txt.setButtonText("Augenbrauen: " + (i_sprite_brow + 1),
							"Augenbrauen: " + (i_sprite_brow + 1));
					btn_brow_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_brow_left);
		btn_brow_left.visible = false;

		btn_brow_txt = new Button(width / 2f - getX(215), getY(678), getX(431), getY(74));
		btn_brow_txt.addButtonLayout(layout_text_avatar);
		btn_brow_txt.setButtonText("Augenbrauen: " + (i_sprite_brow + 1),
				"Augenbrauen: " + (i_sprite_brow + 1));
		btn_brow_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_brow_txt);
		btn_brow_txt.visible = false;

		btn_brow_right = new Button(width - getX(143), getY(680), getX(93), getY(69));
		btn_brow_right.addButtonLayout(layout_button_right);
		btn_brow_right.setButtonText("", "");
		btn_brow_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_brow < arr_brows.length - 1) {
					i_sprite_brow++;
					act_sprite_brow = arr_brows[i_sprite_brow];
					if (atlas.findRegion("brow" + act_sprite_brow) != null) {
						img_brow_sprite = atlas.findRegion("brow" + act_sprite_brow);
					}

					btn_brow_txt.setButtonText("Augenbrauen: " + (i_sprite_brow + 1),
							"Augenbrauen: " + (i_sprite_brow + 1));
					btn_brow_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_brow_right);
		btn_brow_right.visible = false;

		//// EYES

		btn_eyes_left = new Button(getX(50), getY(600), getX(93), getY(69));
		btn_eyes_left.addButtonLayout(layout_button_left);
		btn_eyes_left.setButtonText("", "");
		btn_eyes_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_eyes > 0) {
					i_sprite_eyes--;
					act_sprite_eyes = arr_eyes[i_sprite_eyes];
					if (atlas.findRegion("eye" + act_sprite_eyes) != null) {
						img_eyes_sprite = atlas.findRegion("eye" + act_sprite_eyes);
					}

					btn_eyes_txt.setButtonText("Augen: " + (i_sprite_eyes + 1),
							"Augen: " + (i_sprite_eyes + 1));
					btn_eyes_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_eyes_left);
		btn_eyes_left.visible = false;

		btn_eyes_txt = new Button(width / 2f - getX(215), getY(598), getX(431), getY(74));
		btn_eyes_txt.addButtonLayout(layout_text_avatar);
		btn_eyes_txt.setButtonText("Augen: " + (i_sprite_eyes + 1), "Augen: " + (i_sprite_eyes + 1));
		btn_eyes_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_eyes_txt);
		btn_eyes_txt.visible = false;

		btn_eyes_right = new Button(width - getX(143), getY(600), getX(93), getY(69));
		btn_eyes_right.addButtonLayout(layout_button_right);
		btn_eyes_right.setButtonText("", "");
		btn_eyes_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_eyes < arr_eyes.length - 1) {
					i_sprite_eyes++;
					act_sprite_eyes = arr_eyes[i_sprite_eyes];
					if (atlas.findRegion("eye" + act_sprite_eyes) != null) {
						img_eyes_sprite = atlas.findRegion("eye" + act_sprite_eyes);
					}

					btn_eyes_txt.setButtonText("Augen: " + (i_sprite_eyes + 1),
							"Augen: " + (i_sprite_eyes + 1));
					btn_eyes_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_eyes_right);
		btn_eyes_right.visible = false;
		
		//// NOSE

		btn_nose_left = new Button(getX(50), getY(520), getX(93), getY(69));
		btn_nose_left.addButtonLayout(layout_button_left);
		btn_nose_left.setButtonText("", "");
		btn_nose_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_nose > 0) {
					i_sprite_nose--;
					act_sprite_nose = arr_nose[i_sprite_nose];
					if (atlas.findRegion("nose" + act_sprite_nose) != null) {
						img_nose_sprite = atlas.findRegion("nose" + act_sprite_nose);
					}

					btn_nose_txt.setButtonText("Nase: " + (i_sprite_nose + 1), "Nase: " + (i_sprite_nose + 1));
					btn_nose_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_nose_left);
		btn_nose_left.visible = false;

		btn_nose_txt = new Button(width / 2f - getX(215), getY(518), getX(431), getY(74));
		btn_nose_txt.addButtonLayout(layout_text_avatar);
		btn_nose_txt.setButtonText("Nase: " + (i_sprite_nose + 1), "Nase: " + (i_sprite_nose + 1));
		btn_nose_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_nose_txt);
		btn_nose_txt.visible = false;

		btn_nose_right = new Button(width - getX(143), getY(520), getX(93), getY(69));
		btn_nose_right.addButtonLayout(layout_button_right);
		btn_nose_right.setButtonText("", "");
		btn_nose_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_nose < arr_nose.length - 1) {
					i_sprite_nose++;
					act_sprite_nose = arr_nose[i_sprite_nose];
					if (atlas.findRegion("nose" + act_sprite_nose) != null) {
						img_nose_sprite = atlas.findRegion("nose" + act_sprite_nose);
					}

					btn_nose_txt.setButtonText("Nase: " + (i_sprite_nose + 1), "Nase: " + (i_sprite_nose + 1));
					btn_nose_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_nose_right);
		btn_nose_right.visible = false;

		////LIPS

		btn_lips_left = new Button(getX(50), getY(440), getX(93), getY(69));
		btn_lips_left.addButtonLayout(layout_button_left);
		btn_lips_left.setButtonText("", "");
		btn_lips_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_lips > 0) {
					i_sprite_lips--;
					act_sprite_lips = arr_lips[i_sprite_lips];
					if (atlas.findRegion("lip" + act_sprite_lips) != null) {
						img_lips_sprite = atlas.findRegion("lip" + act_sprite_lips);
					}

					btn_lips_txt.setButtonText("Mund: " + (i_sprite_lips + 1), "Mund: " + (i_sprite_lips + 1));
					btn_lips_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_lips_left);
		btn_lips_left.visible = false;

		btn_lips_txt = new Button(width / 2f - getX(215), getY(438), getX(431), getY(74));
		btn_lips_txt.addButtonLayout(layout_text_avatar);
		btn_lips_txt.setButtonText("Mund: " + (i_sprite_lips + 1), "Mund: " + (i_sprite_lips + 1));
		btn_lips_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_lips_txt);
		btn_lips_txt.visible = false;

		btn_lips_right = new Button(width - getX(143), getY(440), getX(93), getY(69));
		btn_lips_right.addButtonLayout(layout_button_right);
		btn_lips_right.setButtonText("", "");
		btn_lips_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_lips < arr_lips.length - 1) {
					i_sprite_lips++;
					act_sprite_lips = arr_lips[i_sprite_lips];
					if (atlas.findRegion("lip" + act_sprite_lips) != null) {
						img_lips_sprite = atlas.findRegion("lip" + act_sprite_lips);
					}

					btn_lips_txt.setButtonText("Mund: " + (i_sprite_lips + 1), "Mund: " + (i_sprite_lips + 1));
					btn_lips_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_lips_right);
		btn_lips_right.visible = false;

		// CLOTHES

		btn_clothes_left = new Button(getX(50), getY(360), getX(93), getY(69));
		btn_clothes_left.addButtonLayout(layout_button_left);
		btn_clothes_left.setButtonText("", "");
		btn_clothes_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_clothes > 0) {
					i_sprite_clothes--;
					act_sprite_clothes = arr_clothes[i_sprite_clothes];
					// Clothes regions use the short prefix "c", and extras further down use "ex".
					// Each prefix here has to match the atlas names, or the findRegion check keeps
					// the old image.
					if (atlas.findRegion("c" + act_sprite_clothes) != null) {
						img_clothes_sprite = atlas.findRegion("c" + act_sprite_clothes);
					}

					btn_clothes_txt.setButtonText("Kleidung: " + (i_sprite_clothes + 1),
							"Kleidung: " + (i_sprite_clothes + 1));
					btn_clothes_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_clothes_left);
		btn_clothes_left.visible = false;

		btn_clothes_txt = new Button(width / 2f - getX(215), getY(358), getX(431), getY(74));
		btn_clothes_txt.addButtonLayout(layout_text_avatar);
		btn_clothes_txt.setButtonText("Kleidung: " + (i_sprite_clothes + 1),
				"Kleidung: " + (i_sprite_clothes + 1));
		btn_clothes_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_clothes_txt);
		btn_clothes_txt.visible = false;

		btn_clothes_right = new Button(width - getX(143), getY(360), getX(93), getY(69));
		btn_clothes_right.addButtonLayout(layout_button_right);
		btn_clothes_right.setButtonText("", "");
		btn_clothes_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_clothes < arr_clothes.length - 1) {
					i_sprite_clothes++;
					act_sprite_clothes = arr_clothes[i_sprite_clothes];
					if (atlas.findRegion("c" + act_sprite_clothes) != null) {
						img_clothes_sprite = atlas.findRegion("c" + act_sprite_clothes);
					}

					btn_clothes_txt.setButtonText("Kleidung: " + (i_sprite_clothes + 1),
							"Kleidung: " + (i_sprite_clothes + 1));
					btn_clothes_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_clothes_right);
		btn_clothes_right.visible = false;
		
		// HATS

		btn_hats_left = new Button(getX(50), getY(280), getX(93), getY(69));
		btn_hats_left.addButtonLayout(layout_button_left);
		btn_hats_left.setButtonText("", "");
		btn_hats_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_hats > 0) {
					i_sprite_hats--;
					act_sprite_hats = arr_hats[i_sprite_hats];
					if (atlas.findRegion("hat" + act_sprite_hats) != null) {
						img_hat_sprite = atlas.findRegion("hat" + act_sprite_hats);
					}

					btn_hats_txt.setButtonText("Hut: " + (i_sprite_hats + 1), "Hut: " + (i_sprite_hats + 1));
					btn_hats_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {}
		};
		guiManager.add(btn_hats_left);
		btn_hats_left.visible = false;

		btn_hats_txt = new Button(width / 2f - getX(215), getY(278), getX(431), getY(74));
		btn_hats_txt.addButtonLayout(layout_text_avatar);
		btn_hats_txt.setButtonText("Hut: " + (i_sprite_hats + 1), "Hut: " + (i_sprite_hats + 1));
		btn_hats_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {}

			@Override
			public void onTouchDown() {}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {}
		};
		guiManager.add(btn_hats_txt);
		btn_hats_txt.visible = false;

		btn_hats_right = new Button(width - getX(143), getY(280), getX(93), getY(69));
		btn_hats_right.addButtonLayout(layout_button_right);
		btn_hats_right.setButtonText("", "");
		btn_hats_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_hats < arr_hats.length - 1) {
					i_sprite_hats++;
					act_sprite_hats = arr_hats[i_sprite_hats];
					if (atlas.findRegion("hat" + act_sprite_hats) != null) {
						img_hat_sprite = atlas.findRegion("hat" + act_sprite_hats);
					}

					btn_hats_txt.setButtonText("Hut: " + (i_sprite_hats + 1), "Hut: " + (i_sprite_hats + 1));
					btn_hats_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {}
		};
		guiManager.add(btn_hats_right);
		btn_hats_right.visible = false;
		
		// EXTRAS

		btn_extras_left = new Button(getX(50), getY(200), getX(93), getY(69));
		btn_extras_left.addButtonLayout(layout_button_left);
		btn_extras_left.setButtonText("", "");
		btn_extras_left.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_extras > 0) {
					i_sprite_extras--;
					act_sprite_extras = arr_extras[i_sprite_extras];
					if (atlas.findRegion("ex" + act_sprite_extras) != null) {
						img_extras_sprite = atlas.findRegion("ex" + act_sprite_extras);
					}

					btn_extras_txt.setButtonText("Extra: " + (i_sprite_extras + 1),
							"Extra: " + (i_sprite_extras + 1));
					btn_extras_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_extras_left);
		btn_extras_left.visible = false;

		btn_extras_txt = new Button(width / 2f - getX(215), getY(198), getX(431), getY(74));
		btn_extras_txt.addButtonLayout(layout_text_avatar);
		btn_extras_txt.setButtonText("Extra: " + (i_sprite_extras + 1), "Extra: " + (i_sprite_extras + 1));
		btn_extras_txt.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_extras_txt);
		btn_extras_txt.visible = false;

		btn_extras_right = new Button(width - getX(143), getY(200), getX(93), getY(69));
		btn_extras_right.addButtonLayout(layout_button_right);
		btn_extras_right.setButtonText("", "");
		btn_extras_right.listener = new ActionListener() {

			@Override
			public void onTouchUp() {
				if (i_sprite_extras < arr_extras.length - 1) {
					i_sprite_extras++;
					act_sprite_extras = arr_extras[i_sprite_extras];
					if (atlas.findRegion("ex" + act_sprite_extras) != null) {
						img_extras_sprite = atlas.findRegion("ex" + act_sprite_extras);
					}

					btn_extras_txt.setButtonText("Extra: " + (i_sprite_extras + 1),
							"Extra: " + (i_sprite_extras + 1));
					btn_extras_txt.refreshButton();
				}
			}

			@Override
			public void onTouchDown() {
			}

			@Override
			public void onTouchDragged(int arg0, int arg1, int arg2, int arg3) {
			}
		};
		guiManager.add(btn_extras_right);
		btn_extras_right.visible = false;

	}
}
