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
 * Acts as the libGDX Game and also as a Screen and InputProcessor; the shop UI below is built from
 * Buttons registered with guiManager.
 */
public class MainClass extends Game implements Screen, InputProcessor {
    public enum GameState {StartScreen, GameMenu, InOfflineGame,OnlineMatchScreen, ChooseAnime, InGameShowSeries,ChooseAnimeHighscore, onlineWaitOpponentToBeReady, InOnlineGame, OnlineMatchResult, WaitForOpponentFinishingTheTurn, Statistics, OnlineMenu,SpielModi,TimeAttackResult,InARowResult, Configuration, MainMenu, AvatarConfig, Shop, ShopButtons, Riddles, RiddlesOP, RiddlesNar, RiddlesDB}
    private float height,width;
    private FontAtlas fontatlas;
    public static TextureAtlas atlas;
    public GameState gamestate;
    private int PlayerCoins;

    /**
     * Stays null until an item is chosen; while null, the buy button ignores taps.
     */
    private Item itemToBuyTemp;
    private Shop shop;

    private float button_width_normal;
    private Button btn_start;

    private ButtonLayout layout_button_normal_green;

    private Button btn_back, btn_coins, btn_buy;

    private Button btn_shop_base, btn_shop_hair, btn_shop_brow, btn_shop_eyes, btn_shop_nose, btn_shop_lips, btn_shop_clothes, btn_shop_extra, btn_shop_hats;
    private GUIManager guiManager;

    public enum DialogType {ONLINEGIVEUP,OFFLINEGIVEUP, STARTANIME, SHUTDOWN, SHOW_GAMEMODI,GIVEUPTOSHOWINVITATION,SPOILERWARNING,NOCORRESPONDS, OPPONENTOLDVERSION,MINANIMES,BUYITEM,NOTENOUGHCOINS};

    private void loadRiddleMenuButtons() {

     }

    /**
     * Hides every button and switches state without showing any, so the riddle screen starts with
     * no visible buttons.
     */
    private void showRiddleAnimes() {
        hideAllButtons();
        gamestate = GameState.Riddles;
    }

    /**
     * Needs fontatlas, atlas, guiManager, btn_start, layout_button_normal_green and
     * button_width_normal set first; btn_buy reads btn_start's size. Every button starts hidden
     * and is only shown by showItemsInShop or other screens.
     */
    private void createShopButtons() {

        /**
         * Coins display
         */

        ButtonLayout btn_layout_coins = new ButtonLayout();
        btn_layout_coins.fontAtlas = fontatlas;
        btn_layout_coins.fontName = "nirm";
        // Both states use the same texture and the same spacing, so touching the coin display
        // changes nothing visually.
        btn_layout_coins.onTouchTexture = atlas.findRegion("button-coins");
        btn_layout_coins.standardTexture = atlas.findRegion("button-coins");
        btn_layout_coins.standardFontColor = Color.BLACK;
        btn_layout_coins.onTouchFontColor = Color.BLACK;
        btn_layout_coins.spacingTop = getY(6);
        btn_layout_coins.spacingTopTouch = getY(6);
        btn_layout_coins.spacingBottom = getY(16);
        btn_layout_coins.spacingBottomTouch = getY(16);
        btn_layout_coins.spacingLeft = getX(36);
        btn_layout_coins.spacingLeftTouch = getX(36);
        btn_layout_coins.spacingRight = getX(10);
        btn_layout_coins.spacingRightTouch = getX(10);
        // Placed getX(250) from the right edge with width getX(200), leaving a getX(50) gap on the
        // right, and getY(90) below the top.
        btn_coins = new Button(width - getX(250),height - getY(90),getX(200),getY(69));
        btn_coins.addButtonLayout(btn_layout_coins);
        // This is only the count at creation; showItemsInShop rewrites it each time the shop
        // opens.
        btn_coins.setButtonText(""+PlayerCoins,""+PlayerCoins);
        btn_coins.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {

            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_coins.visible = false;
        guiManager.add(btn_coins);

        // The x centres button_width_normal on the three-quarter mark, but the size comes from
        // btn_start, so it is only centred while the two widths match.
        btn_buy = new Button(width*3/4 - button_width_normal/2,getY(20),btn_start.getWidth(),btn_start.getHeight());
        btn_buy.addButtonLayout(layout_button_normal_green);
        btn_buy.setButtonText("Kaufen","Kaufen");
        btn_buy.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                // Buying goes through the BUYITEM dialog; with no item chosen the tap does
                // nothing.
                if (itemToBuyTemp != null) {

                    showDialog(DialogType.BUYITEM);

                }

            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_buy.visible = false;
        guiManager.add(btn_buy);

        /**
         * ButtonLayout
         */
        ButtonLayout btn_layout_mainmenu = new ButtonLayout();
        btn_layout_mainmenu.fontAtlas = fontatlas;
        btn_layout_mainmenu.fontName = "nirm";
        btn_layout_mainmenu.onTouchTexture = atlas.findRegion("button-large-bg-touch");
        btn_layout_mainmenu.standardTexture = atlas.findRegion("button-large-bg");
        btn_layout_mainmenu.standardFontColor = Color.BLACK;
        btn_layout_mainmenu.onTouchFontColor = Color.BLACK;
        // Pressing moves the text: top grows 20 to 25 and bottom shrinks 30 to 25, so it drops by
        // getY(5); left grows 45 to 50 and right shrinks 55 to 50, so it moves right by getX(5).
        // The totals stay 50 and 100, so the text area keeps its size.
        btn_layout_mainmenu.spacingTop = getY(20);
        btn_layout_mainmenu.spacingTopTouch = getY(25);
        btn_layout_mainmenu.spacingBottom = getY(30);
        btn_layout_mainmenu.spacingBottomTouch = getY(25);
        btn_layout_mainmenu.spacingLeft = getX(45);
        btn_layout_mainmenu.spacingLeftTouch = getX(50);
        btn_layout_mainmenu.spacingRight = getX(55);
        btn_layout_mainmenu.spacingRightTouch = getX(50);

        /**
         * Base
         */
        btn_shop_base = new Button(width/2 - getX(300),getY(1050),getX(600),getY(97));
        btn_shop_base.addButtonLayout(btn_layout_mainmenu);
        btn_shop_base.setButtonText("Gesicht","Gesicht");
        btn_shop_base.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                // Each category button opens the item list for its own ShopItemType.
                showItemsInShop(Shop.ShopItemType.Base);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_base.visible = false;
        guiManager.add(btn_shop_base);

        /**
         * Hair
         */
        btn_shop_hair = new Button(width/2 - getX(300),getY(950),getX(600),getY(97));
        btn_shop_hair.addButtonLayout(btn_layout_mainmenu);
        btn_shop_hair.setButtonText("Haare","Haare");
        btn_shop_hair.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Hair);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_hair.visible = false;
        guiManager.add(btn_shop_hair);

        /**
         * Brow
         */
        btn_shop_brow = new Button(width/2 - getX(300),getY(850),getX(600),getY(97));
        btn_shop_brow.addButtonLayout(btn_layout_mainmenu);
        btn_shop_brow.setButtonText("Augenbrauen","Augenbrauen");
        btn_shop_brow.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Brow);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_brow.visible = false;
        guiManager.add(btn_shop_brow);

        /**
         * Eyes
         */
        btn_shop_eyes = new Button(width/2 - getX(300),getY(750),getX(600),getY(97));
        btn_shop_eyes.addButtonLayout(btn_layout_mainmenu);
        btn_shop_eyes.setButtonText("Augen","Augen");
        btn_shop_eyes.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Eyes);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_eyes.visible = false;
        guiManager.add(btn_shop_eyes);

        /**
         * Nose
         */
        btn_shop_nose = new Button(width/2 - getX(300),getY(650),getX(600),getY(97));
        btn_shop_nose.addButtonLayout(btn_layout_mainmenu);
        btn_shop_nose.setButtonText("Nase","Nase");
        btn_shop_nose.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Nose);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_nose.visible = false;
        guiManager.add(btn_shop_nose);

        /**
         * Lips
         */
        btn_shop_lips = new Button(width/2 - getX(300),getY(550),getX(600),getY(97));
        btn_shop_lips.addButtonLayout(btn_layout_mainmenu);
        btn_shop_lips.setButtonText("Mund","Mund");
        btn_shop_lips.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Lips);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_lips.visible = false;
        guiManager.add(btn_shop_lips);

        /**
         * Clothes
         */
        btn_shop_clothes = new Button(width/2 - getX(300),getY(450),getX(600),getY(97));
        btn_shop_clothes.addButtonLayout(btn_layout_mainmenu);
        btn_shop_clothes.setButtonText("Kleidung","Kleidung");
        btn_shop_clothes.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Clothes);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_clothes.visible = false;
        guiManager.add(btn_shop_clothes);

        /**
         * Extra
         */
        btn_shop_extra = new Button(width/2 - getX(300),getY(350),getX(600),getY(97));
        btn_shop_extra.addButtonLayout(btn_layout_mainmenu);
        btn_shop_extra.setButtonText("Extras","Extras");
        btn_shop_extra.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Extra);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_extra.visible = false;
        guiManager.add(btn_shop_extra);

        /**
         * Hats
         */
        btn_shop_hats = new Button(width/2 - getX(300),getY(250),getX(600),getY(97));
        btn_shop_hats.addButtonLayout(btn_layout_mainmenu);
        btn_shop_hats.setButtonText("Hut","Hut");
        btn_shop_hats.listener = new ActionListener() {
            @Override
            public void onTouchDown() {

            }

            @Override
            public void onTouchUp() {
                showItemsInShop(Shop.ShopItemType.Hat);
            }

            @Override
            public void onTouchDragged(int screenX, int screenY, int pointer, int button) {

            }
        };
        btn_shop_hats.visible = false;
        guiManager.add(btn_shop_hats);

    }

    /**
     * hideAllButtons has to run before the shop buttons are made visible, or it would hide them
     * again.
     */
    protected void showItemsInShop(Shop.ShopItemType type) {
        hideAllButtons();

        shop.initShopFor(type);

        // PlayerCoins can change between visits, so the text is rewritten before the button is
        // shown.
        btn_coins.setButtonText(""+PlayerCoins,""+PlayerCoins);
        btn_coins.refreshButton();
        // Puts the coin display back at the y used at creation, height - getY(90).
        btn_coins.setY(height - getY(90));
        btn_coins.visible = true;

        gamestate = GameState.Shop;
        // The category buttons stay hidden here; only back, buy and the coin display are visible
        // in the Shop state.
        btn_back.visible = true;
        btn_buy.visible = true;

    }


}
