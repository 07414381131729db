/*
 * Checks Shop's item grid: initShopFor(type) puts the unbought items of one type, in shopitems
 * order, into itemsToShow, fills item_rects and sets rightCorner. buyItem maps a screen point,
 * shifted by offsetX, to the item drawn there, and RenderShop draws the same places. The shop is
 * built with 0.5 for x and 0.25 for y, so a 192 square becomes 96 by 48.
 */
package com.lanretia.animequizduell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.animequizduell.Shop.ShopItemType;
import org.junit.Test;

/** Item grid in columns of four (84/750 start, 360/200 steps, 192 squares), scaled by ppuX/ppuY. */
public class ShopTest {

    private final AtlasRegion noItems = mock(AtlasRegion.class);
    /**
     * The last region is what RenderShop draws when no item is left to show.
     */
    private final Shop shop = new Shop(0.5f, 0.25f, mock(AtlasRegion.class), noItems);

    private Item add(ShopItemType type, boolean purchased) {
        // The new item's id is its index in shopitems.
        Item item = new Item(shop.shopitems.size(), type, purchased, false, mock(AtlasRegion.class), 1, 10);
        shop.shopitems.add(item);
        return item;
    }

    private void addHair(int n) {
        for (int i = 0; i < n; i++) add(ShopItemType.Hair, false);
    }

    @Test
    public void placesTheUnboughtItemsOfTheTypeInColumnsOfFour() {
        add(ShopItemType.Hair, true);
        add(ShopItemType.Hat, false);
        addHair(6);
        shop.initShopFor(ShopItemType.Hair);
        // Item 0 (already bought) and item 1 (a hat) are left out, so the six new hair items at 2
        // to 7 are shown in order.
        assertEquals(shop.shopitems.subList(2, 8), shop.itemsToShow);
        for (int i = 0; i < 6; i++) {
            // For example, item 5 is in column 1, row 1: x = (84+360)*0.5 = 222 and y =
            // (750-200)*0.25 = 137.5, size 96 by 48.
            Rectangle expected = new Rectangle((84 + 360 * (i / 4)) * 0.5f, (750 - 200 * (i % 4)) * 0.25f, 96, 48);
            assertEquals("item " + i, expected, shop.item_rects[i]);
        }
    }

    @Test
    public void rightCornerIsTheIndexOfTheLastPageOfEight() {
        // Pairs of item count and expected corner, with pages of eight: 8 items give 0, 9 give 1,
        // 17 give 2.
        int[][] countToCorner = {{1, 0}, {8, 0}, {9, 1}, {16, 1}, {17, 2}};
        for (int[] c : countToCorner) {
            // The list is cleared each round so that the counts do not add up.
            shop.shopitems.clear();
            addHair(c[0]);
            shop.initShopFor(ShopItemType.Hair);
            assertEquals(c[0] + " items", c[1], shop.rightCorner);
        }
    }

    @Test
    public void hitTestFollowsTheScrollOffsetLikeTheDrawing() {
        addHair(8);
        shop.initShopFor(ShopItemType.Hair);
        int x = 50, y = 190; // inside slot 0 (42..138, 187.5..235.5) on screen
        assertSame(shop.itemsToShow.get(0), shop.buyItem(x, y));
        // 180 is one column step (360*0.5). Item 4, the first of the second column, at x 222 is
        // shifted to 42, so the same point now hits it.
        shop.offsetX = 180; // one column
        assertSame(shop.itemsToShow.get(4), shop.buyItem(x, y));
        SpriteBatch sb = mock(SpriteBatch.class);
        shop.RenderShop(sb);
        verify(sb).draw(shop.itemsToShow.get(4).shopimg, 42f, 187.5f, 96f, 48f);
        // x 160 lies between slot 4's right edge at 138 and the next column, which would start at
        // 222.
        assertNull(shop.buyItem(160, y)); // gap between the columns
    }

    @Test
    public void noItemsLeftShowsTheNoItemsImageAndHitsNothing() {
        addHair(9);
        shop.initShopFor(ShopItemType.Hair);
        for (Item i : shop.shopitems) i.purchased = true;
        // Calling initShopFor again rebuilds the list from scratch, now with every item bought.
        shop.initShopFor(ShopItemType.Hair);
        assertEquals(0, shop.rightCorner);
        assertTrue(shop.itemsToShow.isEmpty());
        assertNull(shop.buyItem(50, 190));
        SpriteBatch sb = mock(SpriteBatch.class);
        shop.RenderShop(sb);
        verify(sb).draw(noItems, 42f, 187.5f, 96f, 48f);
        // Only the no-items image is drawn, at slot 0's place, and nothing else.
        verifyNoMoreInteractions(sb);
    }
}
