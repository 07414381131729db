/*
 * Lays out, draws and hit-tests the unpurchased items of one avatar category. initShopFor must run
 * first: it filters shopitems into itemsToShow and rebuilds item_rects with one rectangle per
 * shown item. RenderShop and buyItem then index both lists by the same position and shift x by
 * offsetX. All sizes pass through getX and getY, which scale by the factors given at construction.
 */
package com.lanretia.animequizduell;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class Shop {
		
	public enum ShopItemType {
		Base,Brow,Clothes,Extra,Eyes,Hair,Hat,Lips,Nose
	}
	
	private float ppuX, ppuY;
	public float offsetX;
	public int site, rightCorner;
	private boolean noItemsLeft;
	
	public List<Item> shopitems = new ArrayList<Item>();
	public List<Item> itemsToShow = new ArrayList<Item>();
	
	Rectangle[] item_rects;
	Item[] shown_items;
	
	public TextureAtlas.AtlasRegion img_border;
	private TextureAtlas.AtlasRegion img_no_items;
	
	public Shop(float ppuX, float ppuY, TextureAtlas.AtlasRegion img_border, TextureAtlas.AtlasRegion img_no_items)
	{
		this.ppuX=ppuX;
		this.ppuY=ppuY;		
		offsetX=0;
		this.img_border = img_border;
		this.img_no_items = img_no_items;
		site=0;
		// Only slot 0 is filled here, for the no-items image; initShopFor replaces the whole
		// array.
		item_rects= new Rectangle[8];
		
		item_rects[0] = new Rectangle(getX(84),getY(750),getX(192),getY(192));
	}
	
	public void RenderShop(SpriteBatch sb)
	{
		if(noItemsLeft==false)
		{
			for(int i = 0; i<itemsToShow.size();i++)
			{
				if(itemsToShow.get(i) != null)
				{
					sb.draw(itemsToShow.get(i).shopimg, item_rects[i].x-offsetX, item_rects[i].y, item_rects[i].width, item_rects[i].height);
					sb.draw(img_border, item_rects[i].x-offsetX, item_rects[i].y, item_rects[i].width,item_rects[i].height);
				}
			}
		}
		else //No Items left to buy
		{
			sb.draw(img_no_items, item_rects[0].x-offsetX, item_rects[0].y, item_rects[0].width, item_rects[0].height);
		}
		
	}

	public Item buyItem(int x, int y)
	{
		// Adding offsetX undoes the shift used when drawing, so a scrolled view still hits the
		// item under the touch. The first containing rectangle wins, and a miss returns null.
		x=(int) (x+offsetX);
		for(int i=0;i<itemsToShow.size();i++)
		{
			if(item_rects[i].contains(x, y))
			{
				return itemsToShow.get(i);
			}
		}
		return null;
	}
	
	public void initShopFor(ShopItemType TypesToRender)
	{
		int anzahl=0;
		itemsToShow.clear();
		for(Item i : shopitems) //Guckt wieviele Items von dem Ausgewählten Typ gekauft werden können
		{
			if(i.type.equals(TypesToRender) && i.purchased==false)
			{
				anzahl++;
				itemsToShow.add(i);
			}
		}
		if(anzahl!=0)
		{
			noItemsLeft=false;
			
			item_rects = new Rectangle[anzahl];			
			float y,x,yadd,xadd,width,height;
			// Columns are getX(360) apart and rows getY(200) apart. For example, the fifth item
			// (index 4) opens column 1 at x = getX(84)+getX(360), y = getY(750).
			y = getY(750); x = getX(84); yadd = getY(200);xadd = getX(360); width = getX(192); height = getY(192);
			boolean morerectanglestoadd=true;
			int allitemscounter=0;
			
			// Columns of four items each, filled top to bottom
			for(int xscreen=0;morerectanglestoadd;xscreen++)
			{
				for(int yscreen=0;yscreen<4;yscreen++)
				{
					if(morerectanglestoadd==true)
					{
						item_rects[allitemscounter] = new Rectangle(x+(xadd*xscreen), y-(yadd*yscreen),width, height);
						allitemscounter++;
						if(allitemscounter==anzahl) morerectanglestoadd=false;					
					}
				}
			}
			// The result is ceil(anzahl/8) - 1. For example, 8 items give 0, 9 give 1, 16 give 1
			// and 17 give 2.
			if(anzahl%8>0)	this.rightCorner=anzahl/8;
			else			this.rightCorner=anzahl/8 -1;			
		}
		else
		{
			noItemsLeft= true;
			rightCorner=0;
		}
	}

	public float getX(float x)
	{
		return (ppuX * x);
	}
	/** Umrechnen der Y Koordinaten von Pixeln in Gameunits.
	 * @param y float - Koordinate in Pixeln
	 * @return float	- Koordinate als Y-Wert in Gameunits
	 */
	public float getY(float y)
	{
		return (ppuY * y);
	}
}
