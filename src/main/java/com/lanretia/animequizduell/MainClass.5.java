package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.fontatlas.TextObject;

/**
 * Game that also acts as its own Screen and InputProcessor. The draw helpers here only issue
 * SpriteBatch draws, so they must run between batch.begin() and batch.end(). Later draws cover
 * earlier ones, so each background is drawn before its text.
 */
public class MainClass extends Game implements Screen, InputProcessor {


    /**
     * Per round and question: true if answered right, false if wrong, null if not answered yet
     */
    public Boolean[][] b_series_online_me, b_series_online_opponent;
    /**
     * Chooses the green or red result background in drawOnlineMatchResult.
     */
    private boolean rightAnswer;
    private TextObject text, txt_boni, seriesCaption;
    private TextureAtlas.AtlasRegion img_face_border, img_button_large_bg, img_button_large_bg_red, img_button_large_bg_green, img_match_bar_left, img_match_bar_right, icon_round_win, icon_round_lose, icon_win, icon_lose, img_series_games_bg, img_series_games_bg_won, img_series_games_bg_tie, img_series_games_bg_lose, img_series_games_caption_bg, img_stats_bg, img_base_sprite_op, img_extras_sprite_op, img_lips_sprite_op, img_eyes_sprite_op, img_nose_sprite_op, img_brow_sprite_op, img_hair_sprite_op, img_clothes_sprite_op, img_hat_sprite_op;
    private Rectangle rect_result, rect_boni, rec_siegesserie_1_bg, rec_series_icons, rec_round_icons, rec_siegesserie_2_bg, rec_siegesserie_3_bg, rec_siegesserie_4_bg, rec_siegesserie_5_bg, rec_siegesserie_6_bg, rec_siegesserie_caption_bg, rec_siegesserie_bg, rec_match_bar, avatar_op_rec;
    /**
     * Names of the recent series, an empty name means the slot is not drawn
     */
    private String seriesName1, seriesName2, seriesName3, seriesName4, seriesName5, seriesName6;
    /**
     * Screen width used as the right edge when placing the opponent's bars and icons.
     */
    private float width;
    /**
     * Outcome per recent series slot. It is read only when the matching name is non-empty.
     */
    private RoundStatus seriesWon1, seriesWon2, seriesWon3, seriesWon4, seriesWon5, seriesWon6;
    private SpriteBatch batch;
    /**
     * Supplies the per-round finished flags for both players.
     */
    NetworkEngine netengine;
    private TextObject[] seriesNames, seriesText;
    /**
     * Positions for the three statistics panels and for the entries shown in them.
     */
    private Rectangle[] rec_statistics_bg, rec_Stats_Bg;
    private TextObject[] statsCaption, statsTitel, statsText;
    /**
     * One caption background per statistics panel, so at least three are needed.
     */
    private Rectangle[] rec_statistics_caption_bg;

    /**
     * Layers the opponent avatar parts in a fixed order, each over the previous one. A null part
     * is skipped, so missing features leave lower layers visible.
     */
    private void drawAvatarOp() {
        if (img_base_sprite_op != null)
            batch.draw(img_base_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_lips_sprite_op != null)
            batch.draw(img_lips_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_nose_sprite_op != null)
            batch.draw(img_nose_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_extras_sprite_op != null)
            batch.draw(img_extras_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_eyes_sprite_op != null)
            batch.draw(img_eyes_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_brow_sprite_op != null)
            batch.draw(img_brow_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_hair_sprite_op != null)
            batch.draw(img_hair_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_clothes_sprite_op != null)
            batch.draw(img_clothes_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
        if (img_hat_sprite_op != null)
            batch.draw(img_hat_sprite_op, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);

        // The frame is drawn last so it sits over every avatar part. It has no null check and must
        // be loaded.
        batch.draw(img_face_border, avatar_op_rec.x, avatar_op_rec.y, avatar_op_rec.width, avatar_op_rec.height);
    }

    /**
     * The statistics arrays need at least nine entries, because indices up to 8 are read. Caption,
     * title and text objects are drawn at their own positions and are not placed by these
     * rectangles.
     */
    private void drawStatistics() {
        // Three caption bars, each followed by its statistics panel. The caption text is drawn
        // before the panel background.
        for (int i = 0; i < 3; i++) {
            batch.draw(img_series_games_caption_bg, rec_statistics_caption_bg[i].x, rec_statistics_caption_bg[i].y,
                    rec_statistics_caption_bg[i].width, rec_statistics_caption_bg[i].height);
            statsCaption[i].draw(batch, true, Color.BLACK);
            batch.draw(img_stats_bg, rec_statistics_bg[i].x, rec_statistics_bg[i].y, rec_statistics_bg[i].width, rec_statistics_bg[i].height);
        }


        // Each entry gets a won, lost or tie background, then a white title and black text on top.
        batch.draw(img_series_games_bg_won, rec_Stats_Bg[0].x, rec_Stats_Bg[0].y, rec_Stats_Bg[0].width, rec_Stats_Bg[0].height);
        statsTitel[0].draw(batch, true, Color.WHITE);
        statsText[0].draw(batch, true, Color.BLACK);
        batch.draw(img_series_games_bg_lose, rec_Stats_Bg[1].x, rec_Stats_Bg[1].y, rec_Stats_Bg[1].width, rec_Stats_Bg[1].height);
        statsTitel[1].draw(batch, true, Color.WHITE);
        statsText[1].draw(batch, true, Color.BLACK);
        batch.draw(img_series_games_bg_won, rec_Stats_Bg[3].x, rec_Stats_Bg[3].y, rec_Stats_Bg[3].width, rec_Stats_Bg[3].height);
        statsTitel[3].draw(batch, true, Color.WHITE);
        statsText[3].draw(batch, true, Color.BLACK);

        batch.draw(img_series_games_bg_tie, rec_Stats_Bg[4].x, rec_Stats_Bg[4].y, rec_Stats_Bg[4].width, rec_Stats_Bg[4].height);
        statsTitel[4].draw(batch, true, Color.WHITE);
        statsText[4].draw(batch, true, Color.BLACK);


        batch.draw(img_series_games_bg_lose, rec_Stats_Bg[5].x, rec_Stats_Bg[5].y, rec_Stats_Bg[5].width, rec_Stats_Bg[5].height);
        statsTitel[5].draw(batch, true, Color.WHITE);
        statsText[5].draw(batch, true, Color.BLACK);

        for (int i = 6; i < 9; i++) {
            batch.draw(img_series_games_bg_won, rec_Stats_Bg[i].x, rec_Stats_Bg[i].y, rec_Stats_Bg[i].width, rec_Stats_Bg[i].height);
            statsTitel[i].draw(batch, true, Color.WHITE);
            statsText[i].draw(batch, true, Color.BLACK);
        }

    }

    /**
     * Six fixed slots, one per recent series. Slot N uses seriesNames[N-1] and seriesText[N-1] and
     * its own rectangle.
     */
    private void drawOnlineSeries() {
        batch.draw(img_series_games_caption_bg, rec_siegesserie_caption_bg.x, rec_siegesserie_caption_bg.y, rec_siegesserie_caption_bg.width, rec_siegesserie_caption_bg.height);
        seriesCaption.draw(batch, true, Color.BLACK);
        // The shared caption and background are drawn even when every slot is empty.
        batch.draw(img_series_games_bg, rec_siegesserie_bg.x, rec_siegesserie_bg.y, rec_siegesserie_bg.width, rec_siegesserie_bg.height);

        //siegesserie 1
        if (!seriesName1.equals("")) {
            // When the name is non-empty the status must be non-null, or the switch throws. A
            // status other than WON, LOST or TIE draws no slot background, but the name and text
            // still appear.
            switch (seriesWon1) {
                case WON:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_1_bg.x, rec_siegesserie_1_bg.y, rec_siegesserie_1_bg.width, rec_siegesserie_1_bg.height);
                    break;
                case LOST:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_1_bg.x, rec_siegesserie_1_bg.y, rec_siegesserie_1_bg.width, rec_siegesserie_1_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_1_bg.x, rec_siegesserie_1_bg.y, rec_siegesserie_1_bg.width, rec_siegesserie_1_bg.height);
                    break;
            }
            seriesNames[0].draw(batch, true, Color.WHITE);
            seriesText[0].draw(batch, true, Color.BLACK);
        }

        //siegesserie 2
        if (!seriesName2.equals("")) {
            switch (seriesWon2) {
                case WON:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_2_bg.x, rec_siegesserie_2_bg.y, rec_siegesserie_2_bg.width, rec_siegesserie_2_bg.height);
                    break;
                case LOST:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_2_bg.x, rec_siegesserie_2_bg.y, rec_siegesserie_2_bg.width, rec_siegesserie_2_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_2_bg.x, rec_siegesserie_2_bg.y, rec_siegesserie_2_bg.width, rec_siegesserie_2_bg.height);
                    break;
            }
            seriesNames[1].draw(batch, true, Color.WHITE);
            seriesText[1].draw(batch, true, Color.BLACK);
        }
        //siegesserie 3
        if (!seriesName3.equals("")) {
            switch (seriesWon3) {
                case WON:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_3_bg.x, rec_siegesserie_3_bg.y, rec_siegesserie_3_bg.width, rec_siegesserie_3_bg.height);
                    break;
                case LOST:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_3_bg.x, rec_siegesserie_3_bg.y, rec_siegesserie_3_bg.width, rec_siegesserie_3_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_3_bg.x, rec_siegesserie_3_bg.y, rec_siegesserie_3_bg.width, rec_siegesserie_3_bg.height);
                    break;
            }
            seriesNames[2].draw(batch, true, Color.WHITE);
            seriesText[2].draw(batch, true, Color.BLACK);
        }
        //siegesserie 4
        if (!seriesName4.equals("")) {
            switch (seriesWon4) {
                case WON:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_4_bg.x, rec_siegesserie_4_bg.y, rec_siegesserie_4_bg.width, rec_siegesserie_4_bg.height);
                    break;
                case LOST:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_4_bg.x, rec_siegesserie_4_bg.y, rec_siegesserie_4_bg.width, rec_siegesserie_4_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_4_bg.x, rec_siegesserie_4_bg.y, rec_siegesserie_4_bg.width, rec_siegesserie_4_bg.height);
                    break;
            }
            seriesNames[3].draw(batch, true, Color.WHITE);
            seriesText[3].draw(batch, true, Color.BLACK);
        }
//siegesserie 5
        if (!seriesName5.equals("")) {
            switch (seriesWon5) {
                case WON:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_5_bg.x, rec_siegesserie_5_bg.y, rec_siegesserie_5_bg.width, rec_siegesserie_5_bg.height);
                    break;
                case LOST:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_5_bg.x, rec_siegesserie_5_bg.y, rec_siegesserie_5_bg.width, rec_siegesserie_5_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_5_bg.x, rec_siegesserie_5_bg.y, rec_siegesserie_5_bg.width, rec_siegesserie_5_bg.height);
                    break;
            }
            seriesNames[4].draw(batch, true, Color.WHITE);
            seriesText[4].draw(batch, true, Color.BLACK);
        }
        //siegesserie 6
        if (!seriesName6.equals("")) {
            switch (seriesWon6) {
                case WON:
                    batch.draw(img_series_games_bg_won, rec_siegesserie_6_bg.x, rec_siegesserie_6_bg.y, rec_siegesserie_6_bg.width, rec_siegesserie_6_bg.height);
                    break;
                case LOST:
                    batch.draw(img_series_games_bg_lose, rec_siegesserie_6_bg.x, rec_siegesserie_6_bg.y, rec_siegesserie_6_bg.width, rec_siegesserie_6_bg.height);
                    break;
                case TIE:
                    batch.draw(img_series_games_bg_tie, rec_siegesserie_6_bg.x, rec_siegesserie_6_bg.y, rec_siegesserie_6_bg.width, rec_siegesserie_6_bg.height);
                    break;
            }
            seriesNames[5].draw(batch, true, Color.WHITE);
            seriesText[5].draw(batch, true, Color.BLACK);
        }
    }

    private void drawOnlineMatchResult() {
        // one bar per round for each player, stacked downwards
        for (int y = 0; y < 5; y++) {
            // Row y is shifted down by y times (bar height plus getY(10)). With a bar height of 60
            // and getY(10) of 10, row 2 sits 140 below row 0.
            batch.draw(img_match_bar_left, rec_match_bar.x, rec_match_bar.y - y * (rec_match_bar.height + getY(10)), rec_match_bar.width, rec_match_bar.height);
            // The opponent bar is right-aligned, so its left edge is the screen width minus the
            // bar width.
            batch.draw(img_match_bar_right, width - rec_match_bar.width, rec_match_bar.y - y * (rec_match_bar.height + getY(10)), rec_match_bar.width, rec_match_bar.height);
        }

        // Both result arrays and both finished arrays are read at indices 0..4. Each needs at
        // least five rounds of five questions.
        for (int y = 0; y < 5; y++) {
            // A player's answers for a round appear only once that player has finished it. Within
            // a finished round, null answers are left blank.
            if (netengine.playerME.finished[y]) {
                for (int x = 0; x < 5; x++) {
                    if (b_series_online_me[y][x] != null) {
                        // Icons start getX(10) from the bar's left edge and advance one icon width
                        // per question. Each is centred vertically on its bar row.
                        if (b_series_online_me[y][x])
                            batch.draw(icon_win, rec_match_bar.x + getX(10) + x * rec_series_icons.width, rec_match_bar.y + rec_match_bar.height / 2f - rec_series_icons.height / 2f - y * (rec_match_bar.height + getY(10)), rec_series_icons.width, rec_series_icons.height);
                        else
                            batch.draw(icon_lose, rec_match_bar.x + getX(10) + x * rec_series_icons.width, rec_match_bar.y + rec_match_bar.height / 2f - rec_series_icons.height / 2f - y * (rec_match_bar.height + getY(10)), rec_series_icons.width, rec_series_icons.height);
                    }
                }
            }
            if (netengine.opponent.finished[y]) {
                for (int x = 0; x < 5; x++) {
                    if (b_series_online_opponent[y][x] != null) {
                        if (b_series_online_opponent[y][x])
                            batch.draw(icon_win, width - rec_match_bar.width + getX(10) + x * rec_series_icons.width, rec_match_bar.y + rec_match_bar.height / 2f - rec_series_icons.height / 2f - y * (rec_match_bar.height + getY(10)), rec_series_icons.width, rec_series_icons.height);
                        else
                            batch.draw(icon_lose, width - rec_match_bar.width + getX(10) + x * rec_series_icons.width, rec_match_bar.y + rec_match_bar.height / 2f - rec_series_icons.height / 2f - y * (rec_match_bar.height + getY(10)), rec_series_icons.width, rec_series_icons.height);
                    }
                }
            }
            // Loop rows are 0-based but didIWinTheRound takes a 1-based round number.
            switch (didIWinTheRound(y + 1)) {
                case WON:
                    // The round icon is placed from the bar width, not the bar x, just right of
                    // the left bar. It shares the row offset of the bars.
                    batch.draw(icon_round_win, rec_match_bar.width + getX(5), rec_match_bar.y + getY(5) - y * (rec_match_bar.height + getY(10)), rec_round_icons.width, rec_round_icons.height);
                    break;
                case LOST:
                    batch.draw(icon_round_lose, rec_match_bar.width + getX(5), rec_match_bar.y + getY(5) - y * (rec_match_bar.height + getY(10)), rec_round_icons.width, rec_round_icons.height);
                    break;
                case TIE:
                    batch.draw(icon_round_win, rec_match_bar.width + getX(5), rec_match_bar.y + getY(5) - y * (rec_match_bar.height + getY(10)), rec_round_icons.width, rec_round_icons.height);
                    break;
            }
        }

        // Only the background colour depends on rightAnswer. The result text is drawn in black
        // either way.
        if (rightAnswer) {
            batch.draw(img_button_large_bg_green, rect_result.x, rect_result.y, rect_result.width, rect_result.height);
            text.draw(batch, true, Color.BLACK);
        } else {
            batch.draw(img_button_large_bg_red, rect_result.x, rect_result.y, rect_result.width, rect_result.height);
            text.draw(batch, true, Color.BLACK);
        }

        batch.draw(img_button_large_bg, rect_boni.x, rect_boni.y, rect_boni.width, rect_boni.height);
        txt_boni.draw(batch, true, Color.BLACK);
    }

}
