/*
 * Plain holder of a button's look: the textures and font colours for the normal and touched
 * states, the font atlas and font name used to size text, and separate text insets for each state.
 * Button reads these fields when text is set or the state changes, so later edits show only after
 * refreshButton or a state change. Insets are in the same units as the button rectangle and affect
 * both the chosen font size and where lines are placed.
 */
package com.lanretia.gui.elements;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanretia.fontatlas.FontAtlas;

public class ButtonLayout{

	/**
	 * Larger insets leave less room and so can lower the chosen font size. With MIDDLE_CENTER,
	 * raising only spacingTopTouch from 1 to 3 moves the pressed text down by 1.
	 */
	public float spacingLeft, spacingRight, spacingTop, spacingBottom, spacingLeftTouch, spacingRightTouch, spacingTopTouch, spacingBottomTouch, lineSpacing;
	public TextureRegion standardTexture, onTouchTexture;
	public FontAtlas fontAtlas;
	public String fontName;
	public Color standardFontColor, onTouchFontColor;
	
	public ButtonLayout() {
		// Default insets are 1 on every side for both states, with no extra space between lines.
		spacingLeft = 1f;
		spacingRight = 1f;
		spacingTop = 1f;
		spacingBottom = 1f;
		spacingLeftTouch = 1f;
		spacingRightTouch = 1f;
		spacingTopTouch = 1f;
		spacingBottomTouch = 1f;
		lineSpacing = 0;
	}
	
	public ButtonLayout(TextureRegion standardTexture, TextureRegion onTouchTexture, FontAtlas fontAtlas, String fontName, Color standardFontColor, Color onTouchFontColor, float spacingLeft, float spacingRight, float spacingTop, float spacingBottom, float spacingLeftTouch, float spacingRightTouch, float spacingTopTouch, float spacingBottomTouch, float lineSpacing) {
		this.standardTexture = standardTexture;
		this.onTouchTexture = onTouchTexture;
		this.fontAtlas = fontAtlas;
		this.fontName = fontName;
		this.standardFontColor = standardFontColor;
		this.onTouchFontColor = onTouchFontColor;
		this.spacingLeft = spacingLeft;
		this.spacingRight = spacingRight;
		this.spacingTop = spacingTop;
		this.spacingBottom = spacingBottom;
		this.spacingLeftTouch = spacingLeftTouch;
		this.spacingRightTouch = spacingRightTouch;
		this.spacingTopTouch = spacingTopTouch;
		this.spacingBottomTouch = spacingBottomTouch;
		this.lineSpacing = lineSpacing;
	}
	
	public ButtonLayout(TextureRegion standardTexture, TextureRegion onTouchTexture, FontAtlas fontAtlas, String fontName, Color standardFontColor, Color onTouchFontColor) {
		this.standardTexture = standardTexture;
		this.onTouchTexture = onTouchTexture;
		this.fontAtlas = fontAtlas;
		this.fontName = fontName;
		this.standardFontColor = standardFontColor;
		this.onTouchFontColor = onTouchFontColor;
		spacingLeft = 1f;
		spacingRight = 1f;
		spacingTop = 1f;
		spacingBottom = 1f;
		spacingLeftTouch = 1f;
		spacingRightTouch = 1f;
		spacingTopTouch = 1f;
		spacingBottomTouch = 1f;
		lineSpacing = 0;

	}
	
	/**
	 * Font atlas and font name stay null here, so they must be assigned before
	 * Button.setButtonText will build any text.
	 */
	public ButtonLayout(TextureRegion standardTexture, TextureRegion onTouchTexture) {
		this.standardTexture = standardTexture;
		this.onTouchTexture = onTouchTexture;
		spacingLeft = 1f;
		spacingRight = 1f;
		spacingTop = 1f;
		spacingBottom = 1f;
		spacingLeftTouch = 1f;
		spacingRightTouch = 1f;
		spacingTopTouch = 1f;
		spacingBottomTouch = 1f;
		lineSpacing = 0;
	}
	
	
}
