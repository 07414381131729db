package com.lanretia.animequizduell;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The application root. It is also a Screen and an InputProcessor itself, so the same object can
 * take screen callbacks and input events.
 */
public class MainClass extends Game implements Screen, InputProcessor {

	/**
	 * These starting values only hold until createShopItems runs. That method sets each cap to the
	 * number of items it adds for that type: base 2, brow 12, clothes 20, extras 13, eyes 37, hair
	 * 48, hats 11, lips 23 and nose 8. The fields are static and not final, so all instances share
	 * them and any code in the class can change them.
	 */
	private static int MAX_BASE_SPRITES = 3;
	private static int MAX_BROW_SPRITES = 12;
	private static int MAX_CLOTHES_SPRITES = 20;
	private static int MAX_EXTRAS_SPRITES = 8;
	private static int MAX_EYES_SPRITES = 31;
	private static int MAX_HAIR_SPRITES = 33;
	private static int MAX_HATS_SPRITES = 14;
	private static int MAX_LIPS_SPRITES = 17;
	private static int MAX_NOSE_SPRITES = 8;

	/**
	 * Must be non-null before createShopItems runs, since that method works on its shopitems list
	 * directly.
	 */
	private Shop shop;

	/**
	 * Static, so one atlas is shared by every instance. It must be loaded before createShopItems
	 * runs, because every item looks its region up here by name. findRegion returns null for a
	 * name the atlas lacks, so a misspelt name gives an item with a null region and no error at
	 * this point.
	 */
	public static TextureAtlas atlas;


	/**
	 * Rebuilds the whole catalogue in a fixed order: base, brow, clothes, extra, eyes, hair, hats,
	 * lips, nose. Within each type the ids run 0 to n-1 without gaps, and the region name is the
	 * id plus one. For example, id 0 uses "brow1" and id 11 uses "brow12". Ids repeat across
	 * types, so only type and id together pick out one item. The third argument is true exactly
	 * where the last argument is 0, and the sixth argument is always 1. In all, 174 items are
	 * added.
	 */
	private void createShopItems(){
		// base
		shop.shopitems.clear();
		// Only two base entries, ids 0 and 1, both with last argument 0.
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Base, true, false, atlas.findRegion("base1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Base, true, false, atlas.findRegion("base2"),1, 0));
		// Each cap must equal the count added just above it. Adding or removing an entry in a
		// block means changing the cap that follows.
		MAX_BASE_SPRITES = 2;
		// brow
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Brow, true, false, atlas.findRegion("brow1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Brow, true, false, atlas.findRegion("brow2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Brow, true, false, atlas.findRegion("brow3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Brow, true, false, atlas.findRegion("brow4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow5"),1, 100));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow6"),1, 100));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow7"),1, 100));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow8"),1, 100));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow9"),1, 100));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow10"),1, 100));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow11"),1, 100));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Brow, false, false, atlas.findRegion("brow12"),1, 100));
		MAX_BROW_SPRITES = 12;
		// clothes
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Clothes, true, false, atlas.findRegion("c1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Clothes, true, false, atlas.findRegion("c2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Clothes, true, false, atlas.findRegion("c3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Clothes, true, false, atlas.findRegion("c4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c5"),1, 200));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c6"),1, 200));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c7"),1, 200));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c8"),1, 200));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c9"),1, 200));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c10"),1, 500));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c11"),1, 500));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c12"),1, 500));
		shop.shopitems.add(new Item(12, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c13"),1, 500));
		shop.shopitems.add(new Item(13, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c14"),1, 500));
		shop.shopitems.add(new Item(14, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c15"),1, 500));
		shop.shopitems.add(new Item(15, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c16"),1, 1000));
		shop.shopitems.add(new Item(16, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c17"),1, 1000));
		shop.shopitems.add(new Item(17, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c18"),1, 1000));
		shop.shopitems.add(new Item(18, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c19"),1, 1000));
		shop.shopitems.add(new Item(19, Shop.ShopItemType.Clothes, false, false, atlas.findRegion("c20"),1, 1000));
		MAX_CLOTHES_SPRITES = 20;
		// extra
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Extra, true, false, atlas.findRegion("ex1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex2"),1, 100));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex3"),1, 100));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex4"),1, 100));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex5"),1, 200));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex6"),1, 200));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex7"),1, 500));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex8"),1, 500));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex9"),1, 500));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex10"),1, 1000));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex11"),1, 1000));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex12"),1, 1000));
		shop.shopitems.add(new Item(12, Shop.ShopItemType.Extra, false, false, atlas.findRegion("ex13"),1, 1000));

		// Thirteen entries, ids 0 to 12, which is more than the field's starting value of 8.
		MAX_EXTRAS_SPRITES = 13;
		// eyes
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Eyes, true, false, atlas.findRegion("eye1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Eyes, true, false, atlas.findRegion("eye2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Eyes, true, false, atlas.findRegion("eye3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Eyes, true, false, atlas.findRegion("eye4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Eyes, true, false, atlas.findRegion("eye5"),1, 0));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye6"),1, 100));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye7"),1, 100));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye8"),1, 100));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye9"),1, 100));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye10"),1, 100));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye11"),1, 100));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye12"),1, 100));
		shop.shopitems.add(new Item(12, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye13"),1, 100));
		shop.shopitems.add(new Item(13, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye14"),1, 500));
		shop.shopitems.add(new Item(14, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye15"),1, 500));
		shop.shopitems.add(new Item(15, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye16"),1, 500));
		shop.shopitems.add(new Item(16, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye17"),1, 500));
		shop.shopitems.add(new Item(17, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye18"),1, 500));
		shop.shopitems.add(new Item(18, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye19"),1, 500));
		shop.shopitems.add(new Item(19, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye20"),1, 500));
		shop.shopitems.add(new Item(20, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye21"),1, 500));
		shop.shopitems.add(new Item(21, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye22"),1, 500));
		shop.shopitems.add(new Item(22, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye23"),1, 1000));
		shop.shopitems.add(new Item(23, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye24"),1, 1000));
		shop.shopitems.add(new Item(24, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye25"),1, 1000));
		shop.shopitems.add(new Item(25, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye26"),1, 1000));
		shop.shopitems.add(new Item(26, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye27"),1, 1000));
		shop.shopitems.add(new Item(27, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye28"),1, 1000));
		shop.shopitems.add(new Item(28, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye29"),1, 1000));
		shop.shopitems.add(new Item(29, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye30"),1, 1000));
		shop.shopitems.add(new Item(30, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye31"),1, 1000));
		shop.shopitems.add(new Item(31, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye32"),1, 1000));
		shop.shopitems.add(new Item(32, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye33"),1, 1000));
		shop.shopitems.add(new Item(33, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye34"),1, 1000));
		shop.shopitems.add(new Item(34, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye35"),1, 1000));
		shop.shopitems.add(new Item(35, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye36"),1, 1000));
		shop.shopitems.add(new Item(36, Shop.ShopItemType.Eyes, false, false, atlas.findRegion("eye37"),1, 1000));
		// Thirty-seven entries, ids 0 to 36, which is more than the starting value of 31.
		MAX_EYES_SPRITES = 37;
		// hair
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Hair, true, false, atlas.findRegion("hair1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Hair, true, false, atlas.findRegion("hair2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Hair, true, false, atlas.findRegion("hair3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Hair, true, false, atlas.findRegion("hair4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Hair, true, false, atlas.findRegion("hair5"),1, 0));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair6"),1, 200));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair7"),1, 200));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair8"),1, 200));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair9"),1, 200));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair10"),1, 200));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair11"),1, 200));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair12"),1, 200));
		shop.shopitems.add(new Item(12, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair13"),1, 500));
		shop.shopitems.add(new Item(13, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair14"),1, 500));
		shop.shopitems.add(new Item(14, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair15"),1, 500));
		shop.shopitems.add(new Item(15, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair16"),1, 500));
		shop.shopitems.add(new Item(16, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair17"),1, 500));
		shop.shopitems.add(new Item(17, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair18"),1, 500));
		shop.shopitems.add(new Item(18, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair19"),1, 500));
		shop.shopitems.add(new Item(19, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair20"),1, 500));
		shop.shopitems.add(new Item(20, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair21"),1, 500));
		shop.shopitems.add(new Item(21, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair22"),1, 500));
		shop.shopitems.add(new Item(22, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair23"),1, 1000));
		shop.shopitems.add(new Item(23, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair24"),1, 1000));
		shop.shopitems.add(new Item(24, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair25"),1, 1000));
		shop.shopitems.add(new Item(25, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair26"),1, 1000));
		shop.shopitems.add(new Item(26, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair27"),1, 1000));
		shop.shopitems.add(new Item(27, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair28"),1, 1000));
		shop.shopitems.add(new Item(28, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair29"),1, 1000));
		shop.shopitems.add(new Item(29, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair30"),1, 1000));
		shop.shopitems.add(new Item(30, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair31"),1, 1000));
		shop.shopitems.add(new Item(31, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair32"),1, 1000));
		shop.shopitems.add(new Item(32, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair33"),1, 1000));
		shop.shopitems.add(new Item(33, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair34"),1, 1000));
		shop.shopitems.add(new Item(34, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair35"),1, 1000));
		shop.shopitems.add(new Item(35, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair36"),1, 1000));
		shop.shopitems.add(new Item(36, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair37"),1, 1000));
		shop.shopitems.add(new Item(37, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair38"),1, 1000));
		shop.shopitems.add(new Item(38, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair39"),1, 1000));
		shop.shopitems.add(new Item(39, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair40"),1, 1000));
		shop.shopitems.add(new Item(40, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair41"),1, 1000));
		shop.shopitems.add(new Item(41, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair42"),1, 1000));
		shop.shopitems.add(new Item(42, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair43"),1, 1000));
		shop.shopitems.add(new Item(43, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair44"),1, 1000));
		shop.shopitems.add(new Item(44, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair45"),1, 1000));
		shop.shopitems.add(new Item(45, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair46"),1, 1000));
		shop.shopitems.add(new Item(46, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair47"),1, 1000));
		shop.shopitems.add(new Item(47, Shop.ShopItemType.Hair, false, false, atlas.findRegion("hair48"),1, 1000));
		// Forty-eight entries, ids 0 to 47, which is more than the starting value of 33.
		MAX_HAIR_SPRITES = 48;
		// hats
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Hat, true, false, atlas.findRegion("hat1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat2"),1, 100));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat3"),1, 100));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat4"),1, 100));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat5"),1, 500));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat6"),1, 500));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat7"),1, 1000));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat8"),1, 1000));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat9"),1, 1000));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat10"),1, 1000));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Hat, false, false, atlas.findRegion("hat11"),1, 1000));
		// Eleven entries, ids 0 to 10, which is fewer than the starting value of 14.
		MAX_HATS_SPRITES = 11;
		// lips
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Lips, true, false, atlas.findRegion("lip1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Lips, true, false, atlas.findRegion("lip2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Lips, true, false, atlas.findRegion("lip3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Lips, true, false, atlas.findRegion("lip4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip5"),1, 200));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip6"),1, 200));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip7"),1, 200));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip8"),1, 200));
		shop.shopitems.add(new Item(8, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip9"),1, 200));
		shop.shopitems.add(new Item(9, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip10"),1, 200));
		shop.shopitems.add(new Item(10, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip11"),1, 200));
		shop.shopitems.add(new Item(11, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip12"),1, 200));
		shop.shopitems.add(new Item(12, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip13"),1, 200));
		shop.shopitems.add(new Item(13, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip14"),1, 500));
		shop.shopitems.add(new Item(14, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip15"),1, 500));
		shop.shopitems.add(new Item(15, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip16"),1, 500));
		shop.shopitems.add(new Item(16, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip17"),1, 500));
		shop.shopitems.add(new Item(17, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip18"),1, 500));
		shop.shopitems.add(new Item(18, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip19"),1, 500));
		shop.shopitems.add(new Item(19, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip20"),1, 500));
		shop.shopitems.add(new Item(20, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip21"),1, 500));
		shop.shopitems.add(new Item(21, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip22"),1, 500));
		shop.shopitems.add(new Item(22, Shop.ShopItemType.Lips, false, false, atlas.findRegion("lip23"),1, 500));
		// Twenty-three entries, ids 0 to 22, which is more than the starting value of 17.
		MAX_LIPS_SPRITES = 23;
		// nose
		shop.shopitems.add(new Item(0, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose1"),1, 0));
		shop.shopitems.add(new Item(1, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose2"),1, 0));
		shop.shopitems.add(new Item(2, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose3"),1, 0));
		shop.shopitems.add(new Item(3, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose4"),1, 0));
		shop.shopitems.add(new Item(4, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose5"),1, 0));
		shop.shopitems.add(new Item(5, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose6"),1, 0));
		shop.shopitems.add(new Item(6, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose7"),1, 0));
		shop.shopitems.add(new Item(7, Shop.ShopItemType.Nose, true, false, atlas.findRegion("nose8"),1, 0));
		// Matches the starting value of 8, as the brow and clothes caps also do.
		MAX_NOSE_SPRITES = 8;
	}


}
