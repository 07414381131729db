/*
 * Shop entry for one avatar part: id, category, image, price and purchase flags, which
 * Shop.initShopFor reads to list only unpurchased items of a chosen type; amount always starts at
 * 0.
 */
package com.lanretia.animequizduell;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Item {
	public int id;
	public Shop.ShopItemType type;
	public boolean purchased;
	public boolean stackable;
	public TextureAtlas.AtlasRegion shopimg;
	public int amountToBuy;
	public int amount;
	public int costs;
	
	public Item(int id, Shop.ShopItemType type, boolean purchased, boolean stackable, TextureAtlas.AtlasRegion shopimg, int amountToBuy, int costs)
	{
		this.id=id;
		this.type=type;
		this.purchased=purchased;
		this.stackable=stackable;
		this.shopimg=shopimg;
		this.amountToBuy=amountToBuy;
		this.amount=0;
		this.costs=costs;
	}
}
