package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.gui.elements.Button;

public class MainClass extends Game implements Screen, InputProcessor {
	
	/**
	 * One atlas shared by all instances; every avatar region is looked up here by name.
	 */
	public static TextureAtlas atlas;
	private Button btn_back;
	
	// AvatarConfig
	private Button btn_hair_left, btn_hair_right, btn_brow_left, btn_brow_right, btn_eyes_left, btn_eyes_right, btn_lips_left, btn_lips_right,
	btn_clothes_left, btn_clothes_right, btn_nose_left, btn_nose_right, btn_base_left, btn_base_right,
	btn_hats_left, btn_hats_right, btn_extras_left, btn_extras_right;
	
	// Shop
	int[]arr_hairs;
	/**
	 * Like arr_hairs above, each array holds the sprite numbers (item id+1) of purchased items of
	 * one type, in shop order. They are rebuilt by calcUseableItems.
	 */
	int[]arr_brows;
	int[]arr_eyes;
	int[]arr_bases;
	int[]arr_lips;
	int[]arr_nose;
	int[]arr_clothes;
	int[]arr_hats;
	int[]arr_extras;
	private Shop shop;
	
	/**
	 * Positions into the matching arr_* list, used for the button labels.
	 */
	private int i_sprite_extras, i_sprite_hats, i_sprite_clothes, i_sprite_nose, i_sprite_lips, i_sprite_hair, i_sprite_eyes, i_sprite_brow, i_sprite_base;
	private Button btn_base_txt, btn_hair_txt, btn_eyes_txt, btn_brow_txt, btn_lips_txt, btn_clothes_txt, btn_nose_txt, btn_hats_txt, btn_extras_txt;
	private Button btn_save_face;
	private Rectangle avatar_rec;
	/**
	 * Sprite numbers of the worn parts, used directly in region names such as
	 * "hair"+act_sprite_hair.
	 */
	public int act_sprite_eyes=0, act_sprite_brow=0, act_sprite_lips=0, act_sprite_extras=0, act_sprite_nose=0, act_sprite_clothes=0, act_sprite_base=0, act_sprite_hair=0, act_sprite_hats=0;
	private float width;
	private TextureAtlas.AtlasRegion img_base_sprite, img_brow_sprite, img_hair_sprite, img_clothes_sprite, img_eyes_sprite, img_lips_sprite, img_nose_sprite, img_extras_sprite, img_hat_sprite;	
	private TextureAtlas.AtlasRegion img_base_sprite_shop, img_brow_sprite_shop, img_hair_sprite_shop, img_clothes_sprite_shop, img_eyes_sprite_shop, img_lips_sprite_shop, img_nose_sprite_shop, img_extras_sprite_shop, img_hat_sprite_shop;
	private TextureAtlas.AtlasRegion img_base_sprite_op, img_brow_sprite_op, img_hair_sprite_op, img_clothes_sprite_op, img_eyes_sprite_op, img_extras_sprite_op, img_hat_sprite_op;
	private int avatar_shop_imgID_base, avatar_shop_imgID_brow, avatar_shop_imgID_clothes, avatar_shop_imgID_extra, avatar_shop_imgID_eyes, avatar_shop_imgID_hair, avatar_shop_imgID_hat, avatar_shop_imgID_lips, avatar_shop_imgID_nose;

	
	protected void showAvatarButtons() {
		// calcUseableItems must run before the labels below, because they read the i_sprite_*
		// positions it sets.
		calcUseableItems();
		loadAvatarImgs();
		// Buttons
		avatar_rec.setX(width / 2 - this.getX(96));
		// Everything is hidden first and the state is switched, so buttons from the previous
		// screen do not stay visible.
		hideAllButtons();
		gamestate=GameState.AvatarConfig;
		btn_base_right.visible=true;
		btn_base_left.visible=true;
		btn_save_face.visible=true;
		btn_hair_right.visible=true;
		btn_hair_left.visible=true;
		btn_eyes_right.visible=true;
		btn_eyes_left.visible=true;				
		btn_lips_right.visible=true;
		btn_lips_left.visible=true;
		btn_brow_right.visible=true;
		btn_brow_left.visible=true;
		btn_nose_right.visible=true;
		btn_nose_left.visible=true;
		btn_clothes_right.visible=true;
		btn_clothes_left.visible=true;
		
		
		btn_hats_left.visible=true;
		btn_hats_right.visible=true;
		btn_extras_left.visible=true;
		btn_extras_right.visible=true;
		btn_extras_txt.visible=true;		
		// Labels show the 1-based position in the purchased list, not the sprite number. For
		// example, i_sprite_extras 0 reads "Extra: 1" even when the worn extra is sprite 5.
		btn_extras_txt.setButtonText("Extra: "+(i_sprite_extras+1),"Extra: "+(i_sprite_extras+1));
		btn_hats_txt.visible=true;		
		btn_hats_txt.setButtonText("Hut: "+(i_sprite_hats+1),"Hut: "+(i_sprite_hats+1));
		btn_clothes_txt.visible=true;		
		btn_clothes_txt.setButtonText("Kleidung: "+(i_sprite_clothes+1),"Kleidung: "+(i_sprite_clothes+1));
		btn_nose_txt.visible=true;		
		btn_nose_txt.setButtonText("Nase: "+(i_sprite_nose+1),"Nase: "+(i_sprite_nose+1));
		btn_brow_txt.visible=true;		
		btn_brow_txt.setButtonText("Augenbrauen: "+(i_sprite_brow+1),"Augenbrauen: "+(i_sprite_brow+1));
		btn_lips_txt.visible=true;		
		btn_lips_txt.setButtonText("Mund: "+(i_sprite_lips+1),"Mund: "+(i_sprite_lips+1));
		btn_eyes_txt.visible=true;		
		btn_eyes_txt.setButtonText("Augen: "+(i_sprite_eyes+1),"Augen: "+(i_sprite_eyes+1));
		btn_hair_txt.visible=true;		
		btn_hair_txt.setButtonText("Haare: "+(i_sprite_hair+1),"Haare: "+(i_sprite_hair+1));
		btn_base_txt.visible=true;		
		btn_base_txt.setButtonText("Gesicht: "+(i_sprite_base+1),"Gesicht: "+(i_sprite_base+1));
		
		btn_back.visible=true;
	}
	
	
	/**
	 * Rebuilds the per-type lists of purchased sprite numbers and finds the worn sprite in each.
	 * Both passes skip unpurchased items; if their filters ever differ, the second pass writes
	 * past the array sized by the first.
	 */
	private void calcUseableItems() {
		// anzahl
		int hair=0, eyes=0, lips=0, nose=0, brow=0, base=0, clothes=0, hat=0, extras=0;
		for(Item appendItem : shop.shopitems){
			if(appendItem.purchased){
				switch(appendItem.type){			
				case Hair:
					hair++;
					break;
				case Brow:
					brow++;
					break;
				case Base:
					base++;
					break;
				case Clothes:
					clothes++;
					break;
				case Eyes:
					eyes++;
					break;
				case Lips:
					lips++;
					break;
				case Hat:
					hat++;
					break;
				case Nose:
					nose++;
					break;
				case Extras:
					extras++;
					break;
				}
			}
		}
		// Each array is sized exactly from the first count, so a type with no purchased items gets
		// a zero-length array.
		arr_bases=new int[base];
		arr_brows=new int[brow];
		arr_clothes=new int[clothes];
		arr_extras=new int[extras];
		arr_eyes=new int[eyes];
		arr_hairs=new int[hair];
		arr_hats=new int[hat];
		arr_lips=new int[lips];
		arr_nose=new int[nose];
		int i_bases=0, i_brows=0, i_clothes=0, i_extras=0, i_eyes=0, i_hairs=0, i_hats=0, i_lips=0, i_nose=0;
		// The second pass fills each array in shop order with id+1, because sprite numbers are
		// 1-based. For example, item id 0 is stored as 1 and matches region "hair1" and
		// act_sprite_hair 1.
		for(Item appendItem : shop.shopitems){
			if(appendItem.purchased){
				switch(appendItem.type){			
				case Hair:
					arr_hairs[i_hairs]=(appendItem.id+1);
					// i_sprite_hair becomes the list position of the worn sprite. If no purchased
					// hair matches, the previous position stays; it is not reset.
					if (arr_hairs[i_hairs]==act_sprite_hair) {
						i_sprite_hair=i_hairs;
					}
					i_hairs++;
					break;
				case Brow:
					arr_brows[i_brows]=(appendItem.id+1);
					if (arr_brows[i_brows]==act_sprite_brow) {
						i_sprite_brow=i_brows;
						System.out.println("bronw"+i_sprite_brow+" ; act_bronw:"+act_sprite_brow);
					}
					i_brows++;
					break;
				case Base:
					arr_bases[i_bases]=(appendItem.id+1);
					if (arr_bases[i_bases]==act_sprite_base) {
						i_sprite_base=i_bases;
						System.out.println("base"+i_sprite_base+" ; act_base:"+act_sprite_base);
					}
					i_bases++;
					break;
				case Clothes:
					arr_clothes[i_clothes]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_clothes) {
						i_sprite_clothes=i_clothes;
					}
					i_clothes++;
					break;
				case Eyes:
					arr_eyes[i_eyes]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_eyes) {
						i_sprite_eyes=i_eyes;
					}
					i_eyes++;
					break;
				case Lips:
					arr_lips[i_lips]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_lips) {
						i_sprite_lips=i_lips;
					}
					i_lips++;
					break;
				case Hat:
					arr_hats[i_hats]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_hats) {
						i_sprite_hats=i_hats;
					}
					i_hats++;
					break;
				case Nose:
					arr_nose[i_nose]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_nose) {
						i_sprite_nose=i_nose;
					}
					i_nose++;
					break;
				case Extras:
					arr_extras[i_extras]=(appendItem.id+1);
					if (appendItem.id+1==act_sprite_extras) {
						i_sprite_extras=i_extras;
					}
					i_extras++;
					break;
				}
			}
		}
	}
	
	/**
	 * Shop preview parts come from playerME rather than act_sprite_*. They match only after
	 * loadAvatarImgs has stored the current choice.
	 */
	private void loadShopAvatarImgs() {
		
		avatar_shop_imgID_base=netengine.playerME.INDEX_BASE_SPRITE;
		avatar_shop_imgID_brow=netengine.playerME.INDEX_BROW_SPRITE;
		avatar_shop_imgID_clothes=netengine.playerME.INDEX_CLOTHES_SPRITE;
		avatar_shop_imgID_extra=netengine.playerME.INDEX_EXTRAS_SPRITE;
		avatar_shop_imgID_eyes=netengine.playerME.INDEX_EYES_SPRITE;
		avatar_shop_imgID_hair=netengine.playerME.INDEX_HAIR_SPRITE;
		avatar_shop_imgID_hat=netengine.playerME.INDEX_HATS_SPRITE;
		avatar_shop_imgID_lips=netengine.playerME.INDEX_LIPS_SPRITE;
		avatar_shop_imgID_nose=netengine.playerME.INDEX_NOSE_SPRITE;
		
		img_base_sprite_shop = atlas.findRegion("base"+avatar_shop_imgID_base);
		img_brow_sprite_shop = atlas.findRegion("brow"+avatar_shop_imgID_brow);
		img_clothes_sprite_shop = atlas.findRegion("c"+avatar_shop_imgID_clothes);
		img_extras_sprite_shop = atlas.findRegion("ex"+avatar_shop_imgID_extra);
		img_eyes_sprite_shop = atlas.findRegion("eye"+avatar_shop_imgID_eyes);
		img_hair_sprite_shop = atlas.findRegion("hair"+avatar_shop_imgID_hair);
		img_hat_sprite_shop = atlas.findRegion("hat"+avatar_shop_imgID_hat);
		img_lips_sprite_shop = atlas.findRegion("lip"+avatar_shop_imgID_lips);
		img_nose_sprite_shop = atlas.findRegion("nose"+avatar_shop_imgID_nose);
	}
	
	/**
	 * Looks up the player's own parts by act_sprite_* number. Unlike loadAvatarImgsOp there is no
	 * fallback, so a number with no region leaves that image null.
	 */
	public void loadAvatarImgs() {
		img_base_sprite = atlas.findRegion("base"+act_sprite_base);
		img_brow_sprite = atlas.findRegion("brow"+act_sprite_brow);
		img_clothes_sprite = atlas.findRegion("c"+act_sprite_clothes);
		img_extras_sprite = atlas.findRegion("ex"+act_sprite_extras);
		img_eyes_sprite = atlas.findRegion("eye"+act_sprite_eyes);
		img_hair_sprite = atlas.findRegion("hair"+act_sprite_hair);
		img_hat_sprite = atlas.findRegion("hat"+act_sprite_hats);
		img_lips_sprite = atlas.findRegion("lip"+act_sprite_lips);
		img_nose_sprite = atlas.findRegion("nose"+act_sprite_nose);
		
		// Writes the chosen numbers back to playerME. loadShopAvatarImgs reads these same fields,
		// so the shop preview shows whatever was last loaded here.
		netengine.playerME.INDEX_BASE_SPRITE=act_sprite_base;
		netengine.playerME.INDEX_BROW_SPRITE=act_sprite_brow;
		netengine.playerME.INDEX_CLOTHES_SPRITE=act_sprite_clothes;
		netengine.playerME.INDEX_EXTRAS_SPRITE=act_sprite_extras;
		netengine.playerME.INDEX_EYES_SPRITE=act_sprite_eyes;
		netengine.playerME.INDEX_HAIR_SPRITE=act_sprite_hair;
		netengine.playerME.INDEX_HATS_SPRITE=act_sprite_hats;
		netengine.playerME.INDEX_LIPS_SPRITE=act_sprite_lips;
		netengine.playerME.INDEX_NOSE_SPRITE=act_sprite_nose;
	}
	
	/**
	 * Loads the opponent's avatar parts from netengine.opponent, mirrored, with a fallback to
	 * variant 1 for each part.
	 */
	public void loadAvatarImgsOp() {
		// The region is copied into a new AtlasRegion so that flip mirrors only the opponent's
		// copy. The atlas hands out one shared region per name, and loadAvatarImgs reads those
		// same regions for the player's avatar. An index with no region falls back to variant 1.
		if(atlas.findRegion("base"+netengine.opponent.INDEX_BASE_SPRITE)!=null)
			img_base_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("base"+netengine.opponent.INDEX_BASE_SPRITE));
		else
			img_base_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("base1"));
		// flip(true, false) mirrors horizontally only.
		img_base_sprite_op.flip(true, false);
		
		if(atlas.findRegion("brow"+netengine.opponent.INDEX_BROW_SPRITE)!=null)
			img_brow_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("brow"+netengine.opponent.INDEX_BROW_SPRITE));
		else
			img_brow_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("brow1"));
		img_brow_sprite_op.flip(true, false);
		
		if(atlas.findRegion("c"+netengine.opponent.INDEX_CLOTHES_SPRITE)!=null)
			img_clothes_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("c"+netengine.opponent.INDEX_CLOTHES_SPRITE));
		else
			img_clothes_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("c1"));
		img_clothes_sprite_op.flip(true, false);
		
		if(atlas.findRegion("ex"+netengine.opponent.INDEX_EXTRAS_SPRITE)!=null)
			img_extras_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("ex"+netengine.opponent.INDEX_EXTRAS_SPRITE));
		else
			img_extras_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("ex1"));
		img_extras_sprite_op.flip(true, false);
		
		if(atlas.findRegion("eye"+netengine.opponent.INDEX_EYES_SPRITE)!=null)
			img_eyes_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("eye"+netengine.opponent.INDEX_EYES_SPRITE));
		else
			img_eyes_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("eye1"));
		img_eyes_sprite_op.flip(true, false);
		
		if(atlas.findRegion("hair"+netengine.opponent.INDEX_HAIR_SPRITE)!=null)
			img_hair_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("hair"+netengine.opponent.INDEX_HAIR_SPRITE));
		else
			img_hair_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("hair1"));
		img_hair_sprite_op.flip(true, false);
		
		if(atlas.findRegion("hat"+netengine.opponent.INDEX_HATS_SPRITE)!=null)
			img_hat_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("hat"+netengine.opponent.INDEX_HATS_SPRITE));
		else
			img_hat_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("hat1"));
		img_hat_sprite_op.flip(true, false);
		
		if(atlas.findRegion("lip"+netengine.opponent.INDEX_LIPS_SPRITE)!=null)
			img_lips_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("lip"+netengine.opponent.INDEX_LIPS_SPRITE));
		else
			img_lips_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("lip1"));
		img_lips_sprite_op.flip(true, false);
		
		if(atlas.findRegion("nose"+netengine.opponent.INDEX_NOSE_SPRITE)!=null)
			img_nose_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("nose"+netengine.opponent.INDEX_NOSE_SPRITE));
		else
			img_nose_sprite_op = new TextureAtlas.AtlasRegion(atlas.findRegion("nose1"));
		img_nose_sprite_op.flip(true, false);
	}

	
	public enum GameState
	{
		StartScreen, GameMenu, InOfflineGame, OnlineMatchScreen, ChooseAnime, InGameShowSeries, ChooseAnimeHighscore, onlineWaitOpponentToBeReady,
		InOnlineGame, OnlineMatchResult, 
		WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu, SpielModi, TimeAttackResult, InARowResult, Configuration, MainMenu, AvatarConfig,
		Shop, ShopButtons, Riddles, RiddlesOP, RiddlesNar, RiddlesDB
	}

	NetworkEngine netengine;
	public GameState gamestate;

	
}
