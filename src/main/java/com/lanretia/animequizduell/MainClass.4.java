package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.fontatlas.FontAtlas;
import com.lanretia.fontatlas.TextObject;

/**
 * A single object serves as the Game, a Screen and the InputProcessor.
 */
public class MainClass extends Game implements Screen, InputProcessor {

    public static Preferences prefs;
    public long[] highscore;
    public int[] ratio;
    public int highscoreTimeAttack;
    public int highscoreTimeAttack2;
    public int highscoreInARow;
    public boolean[] animeAllowed;
    public int act_sprite_base, act_sprite_brow, act_sprite_clothes, act_sprite_extras, act_sprite_eyes, act_sprite_hair, act_sprite_hats, act_sprite_lips, act_sprite_nose;
    public static int MAX_ANIMES;
    private int PlayerCoins;
    private int i_sprite_base, i_sprite_brow, i_sprite_clothes, i_sprite_extras, i_sprite_eyes, i_sprite_hair, i_sprite_hats, i_sprite_lips, i_sprite_nose;
    NetworkEngine netengine;

    private float button_width_normal, button_height_normal, button_width_big, button_height_big;
    private float offline_series_top_y;

    private int[] amountPlayedAnime;
    private String[] lieblingsanime;
    private int[] lieblingsanimeAmount;

    private String seriesText1, seriesText2, seriesText3, seriesText4, seriesText5, seriesText6;
    private String seriesName1, seriesName2, seriesName3, seriesName4, seriesName5, seriesName6;
    private RoundStatus seriesWon1, seriesWon2, seriesWon3, seriesWon4, seriesWon5, seriesWon6;

    public static TextureAtlas atlas;

    private TextureAtlas.AtlasRegion img_background, img_button_bg, img_header, img_match_bar_left, img_match_bar_right,
            icon_win, img_series_bg, img_series_games_bg, icon_round_win,
            img_series_games_bg_tie, img_series_games_bg_won, img_series_games_bg_lose, icon_round_lose,
            icon_lose, img_time_bg, img_time_fill_bg, img_stats_bg, img_txt_bg, img_series_games_caption_bg,
            img_face_border, img_start_screen_upper_layer, img_button_large_bg, img_button_large_bg_red, img_button_large_bg_green,
            img_no_item_left;

    private FontAtlas fontatlas;
    private TextObject textObject;
    private Rectangle rec_txt_challenge;

    private Shop shop;

    /**
     * Only the numeric codes 1 to 3 written in saveGame are persisted, never the enum names.
     */
    public enum RoundStatus {
        WIN,
        LOSE,
        TIE
    }

    private boolean slowFPS = false;

    /**
     * Needs the static atlas to be assigned first. findRegion returns null for a name the atlas
     * lacks, so a renamed region only fails later when it is drawn.
     */
    private void loadTextures(){
        img_background = atlas.findRegion("background");
        img_start_screen_upper_layer = atlas.findRegion("startscreen-upper-layer");
        img_button_bg = atlas.findRegion("button-bg");
        button_width_normal = getX(285f);
        button_height_normal = getY(97f);
        button_width_big = getX(600f);
        button_height_big = getY(97f);
        offline_series_top_y = getY(1000f);
        img_button_large_bg = atlas.findRegion("button-large-bg");
        img_button_large_bg_green = atlas.findRegion("button-large-bg-green");
        img_button_large_bg_red = atlas.findRegion("button-large-bg-red");
        img_header = atlas.findRegion("header");
        img_match_bar_left = atlas.findRegion("match-left-bar");
        img_match_bar_right = atlas.findRegion("match-right-bar");
        icon_win = atlas.findRegion("series-icon-right");
        icon_lose = atlas.findRegion("series-icon-false");
        img_series_bg = atlas.findRegion("series-bg");
        img_time_bg = atlas.findRegion("time-bg");
        img_time_fill_bg = atlas.findRegion("time-fill-bg");
        icon_round_win = atlas.findRegion("round-win-icon");
        icon_round_lose = atlas.findRegion("round-lose-icon");
        img_series_games_bg_won = atlas.findRegion("series-won");
        img_series_games_bg_lose = atlas.findRegion("series-lose");
        img_series_games_bg_tie = atlas.findRegion("series-tie");
        img_series_games_bg = atlas.findRegion("question-bg-2");
        img_series_games_caption_bg = atlas.findRegion("question-bg");
        img_stats_bg = atlas.findRegion("statistics-bg");
        img_face_border = atlas.findRegion("border-face");
        img_no_item_left = atlas.findRegion("no-items-left");
        img_txt_bg = atlas.findRegion("text-bg");
    }

    /**
     * Needs fontatlas and rec_txt_challenge to be set first.
     */
    private void loadTextobjects(){
        textObject = fontatlas.getTextForRect("Herausfordern", rec_txt_challenge,
                "nirm", 1f, 1f, 1f, 1f, getY(5f), FontAtlas.Alignment.TOP_CENTER);
    }

    /**
     * Writes every stat, the avatar, the coins and the shop purchases to prefs, then stores their
     * checksum. netengine.playerME and shop must be set, and animeAllowed must hold at least
     * MAX_ANIMES entries.
     */
    private void saveGame() {
        prefs.putInteger("highscorediff1", 1);
        for (int n = 0; n < highscore.length; n++) {
            prefs.putLong("highscore" + n, highscore[n]);
        }
        for (int n = 0; n < MAX_ANIMES; n++) {
            prefs.putBoolean("allowed" + n, animeAllowed[n]);
        }
        prefs.putString("seriesName1", seriesName1);
        prefs.putString("seriesName2", seriesName2);
        prefs.putString("seriesName3", seriesName3);
        prefs.putString("seriesName4", seriesName4);
        prefs.putString("seriesName5", seriesName5);
        prefs.putString("seriesName6", seriesName6);
        // Status codes are fixed as WIN=1, TIE=2, LOSE=3 and do not depend on enum order. A null
        // status writes nothing, so the previously stored code for that slot remains.
        if(seriesWon1 != null) {
            if(seriesWon1.equals(RoundStatus.WIN)){
                prefs.putInteger("seriesWon1", 1);
            } else if(seriesWon1.equals(RoundStatus.TIE)){
                prefs.putInteger("seriesWon1", 2);
            } else if(seriesWon1.equals(RoundStatus.LOSE)){
                prefs.putInteger("seriesWon1", 3);
            }
        }
        if(seriesWon2 != null ) {
            if (seriesWon2.equals(RoundStatus.WIN)) {
                prefs.putInteger("seriesWon2", 1);
            } else if (seriesWon2.equals(RoundStatus.TIE)) {
                prefs.putInteger("seriesWon2", 2);
            } else if (seriesWon2.equals(RoundStatus.LOSE)) {
                prefs.putInteger("seriesWon2", 3);
            }
        }
        if(seriesWon3 != null) {
            if (seriesWon3.equals(RoundStatus.WIN)) {
                prefs.putInteger("seriesWon3", 1);
            } else if (seriesWon3.equals(RoundStatus.TIE)) {
                prefs.putInteger("seriesWon3", 2);
            } else if (seriesWon3.equals(RoundStatus.LOSE)) {
                prefs.putInteger("seriesWon3", 3);
            }
        }
        if(seriesWon4 != null) {
            if (seriesWon4.equals(RoundStatus.WIN)) {
                prefs.putInteger("seriesWon4", 1);
            } else if (seriesWon4.equals(RoundStatus.TIE)) {
                prefs.putInteger("seriesWon4", 2);
            } else if (seriesWon4.equals(RoundStatus.LOSE)) {
                prefs.putInteger("seriesWon4", 3);
            }
        }
        if(seriesWon5 != null) {
            if (seriesWon5.equals(RoundStatus.WIN)) {
                prefs.putInteger("seriesWon5", 1);
            } else if (seriesWon5.equals(RoundStatus.TIE)) {
                prefs.putInteger("seriesWon5", 2);
            } else if (seriesWon5.equals(RoundStatus.LOSE)) {
                prefs.putInteger("seriesWon5", 3);
            }
        }
        if(seriesWon6 != null) {
            if (seriesWon6.equals(RoundStatus.WIN)) {
                prefs.putInteger("seriesWon6", 1);
            } else if (seriesWon6.equals(RoundStatus.TIE)) {
                prefs.putInteger("seriesWon6", 2);
            } else if (seriesWon6.equals(RoundStatus.LOSE)) {
                prefs.putInteger("seriesWon6", 3);
            }
        }
        prefs.putInteger("highscoreTimeAttack", highscoreTimeAttack);
        prefs.putInteger("highscoreTimeAttack2", highscoreTimeAttack2);
        prefs.putInteger("highscoreInARow", highscoreInARow);
        prefs.putString("seriesText1", seriesText1);
        prefs.putString("seriesText2", seriesText2);
        prefs.putString("seriesText3", seriesText3);
        prefs.putString("seriesText4", seriesText4);
        prefs.putString("seriesText5", seriesText5);
        prefs.putString("seriesText6", seriesText6);
        for (int n = 0; n < this.lieblingsanime.length; n++) {
            prefs.putString("lieblingsanime" + n, lieblingsanime[n]);
            prefs.putInteger("lieblingsanimeAmount" + n, lieblingsanimeAmount[n]);
        }
        for (int n = 0; n < ratio.length; n++) {
            prefs.putInteger("ratio" + n, ratio[n]);
        }
        for (int n = 0; n < amountPlayedAnime.length; n++) {
            prefs.putInteger("amountPlayedAnime" + n, amountPlayedAnime[n]);
        }
        prefs.putBoolean("slowFPS", slowFPS);

        prefs.putInteger("INDEX_BASE_SPRITE", netengine.playerME.INDEX_BASE_SPRITE);
        prefs.putInteger("INDEX_BROW_SPRITE", netengine.playerME.INDEX_BROW_SPRITE);
        prefs.putInteger("INDEX_CLOTHES_SPRITE", netengine.playerME.INDEX_CLOTHES_SPRITE);
        prefs.putInteger("INDEX_EXTRAS_SPRITE", netengine.playerME.INDEX_EXTRAS_SPRITE);
        prefs.putInteger("INDEX_EYES_SPRITE", netengine.playerME.INDEX_EYES_SPRITE);
        prefs.putInteger("INDEX_HAIR_SPRITE", netengine.playerME.INDEX_HAIR_SPRITE);
        prefs.putInteger("INDEX_HATS_SPRITE", netengine.playerME.INDEX_HATS_SPRITE);
        prefs.putInteger("INDEX_LIPS_SPRITE", netengine.playerME.INDEX_LIPS_SPRITE);
        prefs.putInteger("INDEX_NOSE_SPRITE", netengine.playerME.INDEX_NOSE_SPRITE);

        prefs.putInteger("i_sprite_base", i_sprite_base);
        prefs.putInteger("i_sprite_brow", i_sprite_brow);
        prefs.putInteger("i_sprite_clothes", i_sprite_clothes);
        prefs.putInteger("i_sprite_extras", i_sprite_extras);
        prefs.putInteger("i_sprite_eyes", i_sprite_eyes);
        prefs.putInteger("i_sprite_hair", i_sprite_hair);
        prefs.putInteger("i_sprite_hats", i_sprite_hats);
        prefs.putInteger("i_sprite_lips", i_sprite_lips);
        prefs.putInteger("i_sprite_nose", i_sprite_nose);

        prefs.putInteger("PlayerCoins", PlayerCoins);

        // The key joins type and id as "item" + type + "id" + id, e.g. "item2id5" for type 2 and
        // id 5. loadGame reads the same key, so both places must change together.
        for(Item item : shop.shopitems){
            prefs.putBoolean("item" + item.type + "id" + item.id, item.purchased);
        }

        // checksum over the saved values, stored under "c"
        int checksum = calcChecksum();
        prefs.putInteger("c", checksum);
        // Preferences values are only persisted once flushed; without this call the puts above
        // stay in memory.
        prefs.flush();
    }

    /**
     * Plain sum of the persisted stats, so it is independent of the order of the values. Example:
     * highscore {120, 80}, highscoreTimeAttack 15, ratio {4, 2}, amountPlayedAnime {3}, slowFPS
     * false, 50 coins, sprite indexes summing to 7 and one purchased item with id 5 give 200 + 15
     * + 6 - 3 - 1 + 50 + 7 + 5 = 279.
     */
    private int calcChecksum(){
        int checksum = 0;
        for(int n=0; n<highscore.length; n++){
            // Compound assignment narrows each long highscore to int, so only its low 32 bits
            // count: a score of 4294967396 adds the same as 100, and the running sum wraps on
            // overflow instead of failing.
            checksum += highscore[n];
        }
        checksum += highscoreTimeAttack;
        checksum += highscoreTimeAttack2;
        checksum += highscoreInARow;

        for(int n=0; n<ratio.length; n++){
            checksum += ratio[n];
        }
        for(int n=0; n<amountPlayedAnime.length; n++){
            // Play counts are subtracted rather than added, so changing this sign changes every
            // stored checksum.
            checksum -= amountPlayedAnime[n];
        }
        // The flag adds +1 or -1, so both settings affect the sum.
        if(slowFPS){
            checksum++;
        } else {
            checksum--;
        }
        checksum += PlayerCoins;
        checksum += netengine.playerME.INDEX_BASE_SPRITE;
        checksum += netengine.playerME.INDEX_BROW_SPRITE;
        checksum += netengine.playerME.INDEX_CLOTHES_SPRITE;
        checksum += netengine.playerME.INDEX_EXTRAS_SPRITE;
        checksum += netengine.playerME.INDEX_EYES_SPRITE ;
        checksum += netengine.playerME.INDEX_HAIR_SPRITE ;
        checksum += netengine.playerME.INDEX_HATS_SPRITE ;
        checksum += netengine.playerME.INDEX_LIPS_SPRITE;
        checksum += netengine.playerME.INDEX_NOSE_SPRITE ;

        // Only purchased items count, and an item with id 0 leaves the sum unchanged.
        for(Item item : shop.shopitems){
            if(item.purchased) {
                checksum += item.id;
            }
        }

        return checksum;
    }

    /**
     * Restores the state written by saveGame. highscore, ratio, amountPlayedAnime, lieblingsanime
     * and lieblingsanimeAmount must already be allocated, because their lengths decide which keys
     * are read. animeAllowed is reallocated here with MAX_ANIMES entries.
     */
    private void loadGame() {
        animeAllowed = new boolean[MAX_ANIMES];
        for (int n = 0; n < MAX_ANIMES; n++) {
            // Series missing from prefs default to allowed.
            animeAllowed[n] = prefs.getBoolean("allowed" + n, true);
        }
        for (int n = 0; n < highscore.length; n++) {
            highscore[n] = prefs.getLong("highscore" + n, 0);
        }
        // Only the first two highscores are clamped at zero, so highscore needs at least two
        // entries.
        if (highscore[1] < 0) {
            highscore[1] = 0;
        }
        if (highscore[0] < 0) {
            highscore[0] = 0;
        }
        for (int n = 0; n < ratio.length; n++) {
            ratio[n] = prefs.getInteger("ratio" + n, 0);
        }
        for (int n = 0; n < amountPlayedAnime.length; n++) {
            amountPlayedAnime[n] = prefs.getInteger("amountPlayedAnime" + n, 0);
        }
        highscoreTimeAttack = prefs.getInteger("highscoreTimeAttack", 0);
        highscoreTimeAttack2 = prefs.getInteger("highscoreTimeAttack2", 0);
        highscoreInARow = prefs.getInteger("highscoreInARow", 0);
        seriesName1 = prefs.getString("seriesName1", "");
        seriesName2 = prefs.getString("seriesName2", "");
        seriesName3 = prefs.getString("seriesName3", "");
        seriesName4 = prefs.getString("seriesName4", "");
        seriesName5 = prefs.getString("seriesName5", "");
        seriesName6 = prefs.getString("seriesName6", "");

        PlayerCoins = prefs.getInteger("PlayerCoins", 0);

        // A missing key (0) or any code other than 1 to 3 leaves the field as it was before
        // loading.
        if(prefs.getInteger("seriesWon1",0) == 1){
            seriesWon1 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon1",0) == 2){
            seriesWon1 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon1",0) == 3){
            seriesWon1 = RoundStatus.LOSE;
        }

        if(prefs.getInteger("seriesWon2", 0) == 1){
            seriesWon2 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon2", 0) == 2){
            seriesWon2 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon2", 0) == 3){
            seriesWon2 = RoundStatus.LOSE;
        }

        if(prefs.getInteger("seriesWon3", 0) == 1){
            seriesWon3 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon3", 0) == 2){
            seriesWon3 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon3", 0) == 3){
            seriesWon3 = RoundStatus.LOSE;
        }

        if(prefs.getInteger("seriesWon4", 0) == 1){
            seriesWon4 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon4", 0) == 2){
            seriesWon4 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon4", 0) == 3){
            seriesWon4 = RoundStatus.LOSE;
        }

        if(prefs.getInteger("seriesWon5", 0) == 1){
            seriesWon5 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon5", 0) == 2){
            seriesWon5 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon5", 0) == 3){
            seriesWon5 = RoundStatus.LOSE;
        }

        if(prefs.getInteger("seriesWon6", 0) == 1){
            seriesWon6 = RoundStatus.WIN;
        } else if(prefs.getInteger("seriesWon6", 0) == 2){
            seriesWon6 = RoundStatus.TIE;
        } else if(prefs.getInteger("seriesWon6", 0) == 3){
            seriesWon6 = RoundStatus.LOSE;
        }

        seriesText1 = prefs.getString("seriesText1", "");
        seriesText2 = prefs.getString("seriesText2", "");
        seriesText3 = prefs.getString("seriesText3", "");
        seriesText4 = prefs.getString("seriesText4", "");
        seriesText5 = prefs.getString("seriesText5", "");
        seriesText6 = prefs.getString("seriesText6", "");

        slowFPS = prefs.getBoolean("slowFPS", false);

        for (int n = 0; n < lieblingsanime.length; n++) {
            // Favourites missing from prefs default to "Keiner" with an amount of 0.
            lieblingsanime[n] = prefs.getString("lieblingsanime" + n, "Keiner");
            lieblingsanimeAmount[n] = prefs.getInteger("lieblingsanimeAmount" + n, 0);
        }

        // Extras and hats default to index 0, all other parts to index 1. calcChecksum adds these
        // indexes, so changing a default changes the checksum of a fresh save.
        netengine.playerME.INDEX_BASE_SPRITE = prefs.getInteger("INDEX_BASE_SPRITE", 1);
        netengine.playerME.INDEX_BROW_SPRITE = prefs.getInteger("INDEX_BROW_SPRITE", 1);
        netengine.playerME.INDEX_CLOTHES_SPRITE = prefs.getInteger("INDEX_CLOTHES_SPRITE", 1);
        netengine.playerME.INDEX_EXTRAS_SPRITE = prefs.getInteger("INDEX_EXTRAS_SPRITE", 0);
        netengine.playerME.INDEX_EYES_SPRITE = prefs.getInteger("INDEX_EYES_SPRITE", 1);
        netengine.playerME.INDEX_HAIR_SPRITE = prefs.getInteger("INDEX_HAIR_SPRITE", 1);
        netengine.playerME.INDEX_HATS_SPRITE = prefs.getInteger("INDEX_HATS_SPRITE", 0);
        netengine.playerME.INDEX_LIPS_SPRITE = prefs.getInteger("INDEX_LIPS_SPRITE", 1);
        netengine.playerME.INDEX_NOSE_SPRITE = prefs.getInteger("INDEX_NOSE_SPRITE", 1);

        // Copied after playerME is loaded, so the act_sprite_* fields start equal to the stored
        // avatar.
        act_sprite_base = netengine.playerME.INDEX_BASE_SPRITE;
        act_sprite_brow = netengine.playerME.INDEX_BROW_SPRITE;
        act_sprite_clothes = netengine.playerME.INDEX_CLOTHES_SPRITE;
        act_sprite_extras = netengine.playerME.INDEX_EXTRAS_SPRITE;
        act_sprite_eyes = netengine.playerME.INDEX_EYES_SPRITE;
        act_sprite_hair = netengine.playerME.INDEX_HAIR_SPRITE;
        act_sprite_hats = netengine.playerME.INDEX_HATS_SPRITE;
        act_sprite_lips = netengine.playerME.INDEX_LIPS_SPRITE;
        act_sprite_nose = netengine.playerME.INDEX_NOSE_SPRITE;

        System.out.println("laod game: brown: " + act_sprite_brow);

        // An item already purchased in memory stays purchased even if its stored key is false or
        // absent; stored values can only add purchases.
        for(Item item : shop.shopitems){
            if(!item.purchased) {
                item.purchased = prefs.getBoolean("item" + item.type + "id" + item.id, false);
            }
        }

        // Runs after the purchase flags are loaded, so it sees the restored shop state.
        calcUseableItems();
    }

}
