/*
 * Holds wrapped text lines, their per-line offsets relative to a rectangle, and the font that
 * draws them. draw(batch, true) adds the rectangle's current position, so text follows later moves
 * of that Rectangle. draw(batch) adds the position copied when the object was built.
 */
package com.lanretia.fontatlas;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class TextObject {

	private String[] textLines;
	private float[] relativeLinesX;
	private float[] relativeLinesY;
	
	private float offsetX;
	private float offsetY;
	
	private BitmapFont font;
	private Rectangle rect;
	
	private int lines;
	
	public TextObject() {}
	
	public TextObject(String[] textLines, float[] relativeLinesX, float[] relativeLinesY, BitmapFont font, Rectangle rect) {
		this.textLines = textLines;
		this.relativeLinesX = relativeLinesX;
		this.relativeLinesY = relativeLinesY;
		// Snapshot of the rectangle's corner; later changes to rect do not affect these two
		// values.
		this.offsetX = rect.x;
		this.offsetY = rect.y;
		this.font = font;
		this.rect = rect;
		this.lines = textLines.length;
	}
	
	public void draw(SpriteBatch batch, boolean toRectangle) {
		if(toRectangle) {
			for(int i = 0; i < lines; i++) {
				font.draw(batch, textLines[i], rect.x + relativeLinesX[i], rect.y + relativeLinesY[i]);
			}
		}
		else {
			draw(batch);
		}
	}
	
	public void draw(SpriteBatch batch) {
		for(int i = 0; i < lines; i++) {
			font.draw(batch, textLines[i], offsetX + relativeLinesX[i], offsetY + relativeLinesY[i]);
		}
	}
	
	public void draw(SpriteBatch batch, boolean toRectangle, Color color) {
		// The colour is set on the shared BitmapFont and stays set, so later draws with the same
		// font, including the colourless overloads, use it too.
		font.setColor(color);
		if(toRectangle) {
			for(int i = 0; i < lines; i++) {
				font.draw(batch, textLines[i], rect.x + relativeLinesX[i], rect.y + relativeLinesY[i]);
			}
		}
		else {
			draw(batch);
		}
	}
	
}
