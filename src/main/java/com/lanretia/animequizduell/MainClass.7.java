package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lanretia.gui.elements.GUIManager;

public class MainClass extends Game implements Screen,InputProcessor {
	public static TextureAtlas atlas;
	private SpriteBatch batch; 
	public GameState gamestate;
	private float width, height;
	private int dragXstart;
	private GUIManager guiManager;
	NetworkEngine netengine;
	
	private Shop shop;
	private int avatar_shop_imgID_base=0,
			avatar_shop_imgID_brow=0,
			avatar_shop_imgID_clothes=0,
			avatar_shop_imgID_extra=0,
			avatar_shop_imgID_eyes=0,
			avatar_shop_imgID_hair=0,
			avatar_shop_imgID_hat=0,
			avatar_shop_imgID_lips=0,
			avatar_shop_imgID_nose=0;
	
	private Item itemToBuyTemp;
	private Item itemToBuy;
	private boolean show_dialog;
	private TextureAtlas.AtlasRegion img_base_sprite_shop,
				img_brow_sprite_shop, 
				img_clothes_sprite_shop,
				img_eyes_sprite_shop,
				img_extras_sprite_shop,
				img_hair_sprite_shop,
				img_hat_sprite_shop,
				img_lips_sprite_shop,
				img_nose_sprite_shop;

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			if(gamestate.equals(GameState.Shop) && !show_dialog){
				// Screen y grows downward, so it is flipped before the shop does its hit test.
				itemToBuy = shop.buyItem(screenX, (int)height-screenY);
				if(itemToBuy!=null)
					itemToBuyTemp = itemToBuy;
			}
			guiManager.handleTouch();
			if(itemToBuy!=null){
				switch(itemToBuy.type){
						case base:
							// Item ids start at 0 and region names at 1, so id 0 loads "base1".
							// The same offset applies to every case below.
							avatar_shop_imgID_base=itemToBuy.id+1;
							img_base_sprite_shop  = atlas.findRegion("base"+avatar_shop_imgID_base);
							break;
						case brow:
							avatar_shop_imgID_brow=itemToBuy.id+1;
							img_brow_sprite_shop  = atlas.findRegion("brow"+avatar_shop_imgID_brow);
							break;
						case clothes:
							avatar_shop_imgID_clothes=itemToBuy.id+1;
							img_clothes_sprite_shop  = atlas.findRegion("c"+avatar_shop_imgID_clothes);
							break;
						case extras:
							avatar_shop_imgID_extra=itemToBuy.id+1;
							img_extras_sprite_shop  = atlas.findRegion("ex"+avatar_shop_imgID_extra);
							break;
						case eyes:
							avatar_shop_imgID_eyes=itemToBuy.id+1;
							img_eyes_sprite_shop  = atlas.findRegion("eye"+avatar_shop_imgID_eyes);
							break;
						case hair:
							avatar_shop_imgID_hair=itemToBuy.id+1;
							img_hair_sprite_shop  = atlas.findRegion("hair"+avatar_shop_imgID_hair);
							break;
						case hat:
							avatar_shop_imgID_hat=itemToBuy.id+1;
							img_hat_sprite_shop  = atlas.findRegion("hat"+avatar_shop_imgID_hat);
							break;
						case lips:
							avatar_shop_imgID_lips=itemToBuy.id+1;
							img_lips_sprite_shop  = atlas.findRegion("lip"+avatar_shop_imgID_lips);
							break;
						case nose:
							avatar_shop_imgID_nose=itemToBuy.id+1;
							img_nose_sprite_shop  = atlas.findRegion("nose"+avatar_shop_imgID_nose);
							break;
						default:
							break;
				}
			}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if(gamestate.equals(GameState.Shop)){
			// Moving the finger left raises the offset, and dragXstart is reset on every event so
			// each step adds only the delta since the last one.
			shop.offsetX +=(dragXstart - screenX); 
			if(shop.offsetX<0)
				shop.offsetX=0;
			// The offset is kept within 0..rightCorner*width.
			if(shop.offsetX>(shop.rightCorner*width))
				shop.offsetX=(shop.rightCorner*width);
			dragXstart=screenX;
			
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		// Each scroll unit moves the shop 20 pixels, with the same clamp as dragging. This runs in
		// every game state.
		shop.offsetX +=(amount*20); 
		if(shop.offsetX<0)
			shop.offsetX=0;
		if(shop.offsetX>(shop.rightCorner*width))
			shop.offsetX=(shop.rightCorner*width);
		return false;
	}

	@Override
	public void resize(int width, int height) {
		System.out.println("resizeeeeeeeeeee");		
	}

	@Override
	public void dispose() {
		closeApp();
	}

	@Override
	public void hide() {
		System.out.println("hideeeeeeeeeee");
		saveGame();
	}
	public enum GameState{
		StartScreen, 
		GameMenu,
		InOfflineGame,
		OnlineMatchScreen,
		ChooseAnime,
		InGameShowSeries,
		ChooseAnimeHighscore,
		onlineWaitOpponentToBeReady,
		InOnlineGame,
		OnlineMatchResult,
		WaitForOpponentFinishingTheTurn,
		Statistics,OnlineMenu,
		SpielModi,
		TimeAttackResult,
		InARowResult,
		Configuration,
		MainMenu,
		AvatarConfig,
		Shop,
		ShopButtons, Riddles,RiddlesOP, RiddlesNar,
		RiddlesDB;
	}
	
	
	//Close App
	public void closeApp(){
		if(netengine.bMultiplayer)//wenn vor dem beenden gerade ein online spiel lief muss es beendet werden damit der gegner nicht von einem verbundenen gegner ausgeht
			meGiveUp();
		// The game is saved before the batch and atlas are disposed, and System.exit ends the
		// process right after.
		MainClass.this.saveGame();
		batch.dispose();
		atlas.dispose();
		Gdx.input.setInputProcessor(null);
		System.exit(0);
	}
	public float getX(float x){
		// Converts from world units to pixels using the per-axis scale.
		return ppuX*x;
	}
	public float getY(float y){
		return ppuY*y;
	}
	private float ppuX;
	private float ppuY;
	
	// Parses an AARRGGBB value into a Color
	private Color colorFromHex(long hex) {

	    // The mask works on a long, so the top byte shifts down as 0..255 without the sign bit
	    // that an int would carry. For example, 0x80FF0000L gives a=128 (about 0.5), r=1, g=0,
	    // b=0.
	    float a = (hex & 0xFF000000L) >> 24;
	    float r = (hex & 0x00FF0000L) >> 16;
	    float g = (hex & 0x0000FF00L) >> 8;
	    float b =(hex & 0x000000FFL);

	    return new Color(r/255f, g/255f, b/255f, a/255f);
	}

	private Color colorFromHexString(String hex){
	    // An optional "0x" prefix is accepted; after stripping it, exactly eight hex digits must
	    // remain, alpha first.
	    if (hex.startsWith("0x")){
	        hex = hex.substring(2);
	    }
	    if (hex.length() != 8){
	        throw new IllegalArgumentException("String must have the form AARRGGBB - AA ==> FF => 'FFXXXXXX'");
	    }
	    // Non-hex characters make parseLong throw NumberFormatException.
	    return colorFromHex(Long.parseLong(hex, 16));
	}
	
}
