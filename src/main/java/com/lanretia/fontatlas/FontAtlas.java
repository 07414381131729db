/*
 * Loads bitmap fonts from a folder of .fnt/.png pairs and groups them by font name and point size.
 * It also lays text out inside a rectangle. The font-name overloads of getTextForRect first ask
 * getFontSizeFor for the largest loaded size whose wrapped lines fit the rectangle's height. The
 * chosen font then goes to the BitmapFont overload, which wraps the text with getLines and works
 * out one x/y per line for the requested Alignment. The result is packed into a TextObject with
 * positions relative to the rectangle's corner.
 */
package com.lanretia.fontatlas;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Outer key is the font name, inner key the point size; each BitmapFont instance is shared by
 * every TextObject built from it.
 */
public class FontAtlas extends HashMap<String, HashMap<Integer, BitmapFont>> {
	
	private static final long serialVersionUID = 1L;
	
	private ShapeRenderer renderer = new ShapeRenderer();
	
	public FontAtlas(){}
	
	/**
	 * Fonts are loaded right away, so a usable Gdx.app and Gdx.files must already exist.
	 */
	public FontAtlas(FileHandle directory){
		loadFonts(directory);
	}
	
	public void printFonts() {
		System.out.println("printing Fonts...");
		
		for(String name : keySet()) {
			for(Integer i : get(name).keySet()) {
				System.out.println(name + "-" + i);
			}
		}
		
	}
	
	public void loadFonts(FileHandle directory) {
		String previous = "";
		HashMap<Integer, BitmapFont> map = null;
		// On platforms other than Android and iOS, the given handle is replaced by an internal
		// handle under "./bin/" with the same folder name; only the folder name of the argument is
		// kept.
		if(Gdx.app.getType() != Application.ApplicationType.Android && Gdx.app.getType() != Application.ApplicationType.iOS) {
			directory = Gdx.files.internal("./bin/" + directory.name());
		}
			
		// Only files with the extension "fnt" are read; the matching .png is located by name
		// rather than by scanning the folder.
		for(FileHandle handle : directory.list()) {
			
			//FNT-Datei gefunden
			if(handle.extension().equals("fnt")) {
				
				//Name der Schriftart und Schriftgröße ermitteln
		    	char[] c = handle.name().toCharArray();
		    	int l;	
		    	// Scans to the first '-' in the file name; the part before it is the font name.
		    	for(l = 0; c[l] != '-'; l++);
		    	String name = handle.name().substring(0, l);
		    	l++;
		    	// The size is exactly the two characters after that '-': "arial-16.fnt" gives name
		    	// "arial" and size 16.
		    	int size = Integer.valueOf(handle.name().substring(l, l + 2));
		    		
		    	//Andere Schriftart: ihre Map holen, bei einer neuen eine Map für ihre Schriftgrößen anlegen
		    	if(!previous.equals(name)) {
		    		// The inner map is reused while consecutive files belong to the same font, and
		    		// otherwise fetched or newly created, so sizes from every file of one font end
		    		// up in a single map.
		    		map = containsKey(name) ? get(name) : new HashMap<Integer, BitmapFont>();
		    	}
		    	
				// The texture is resolved as an internal file "<folder>/<name>-<size>.png", using
				// the folder name and the size parsed back to a number.
				String pngName = directory.name() + "/" + name + "-" + size + ".png";
				map.put(size, new BitmapFont(handle, Gdx.files.internal(pngName), false));
				put(name, map);
				previous = name;		    	
	    	}
		}
		
	}
		
	/**
	 * The name must be a loaded font, since get(name) is dereferenced directly.
	 */
	public BitmapFont getFont(String name, int size) {
		return get(name).get(size);
	}
		
	private int getFontSizeFor(Rectangle rect, String text, String fontName, float spacingLeft, float spacingRight, float spacingTop, float spacingBottom, float lineSpacing) {
		
		//max. Breite und höhe des Textes berechnen
		float maxTextWidth = rect.width - spacingLeft - spacingRight;
		float maxTextHeight = rect.height - spacingTop - spacingBottom;
		int fontSize = 0;
		
		HashMap<Integer, BitmapFont> hashMap = get(fontName);
		int minFontSize = 0;

		// For each loaded size, the text is wrapped and the block height is lines × line height +
		// (lines − 1) × lineSpacing; the largest size with height ≤ maxTextHeight wins. Example:
		// maxTextHeight 40, lineSpacing 2, size 16 wraps to 2 lines of height 12 (26, fits), size
		// 24 wraps to 3 lines of height 18 (58, too tall), so 16 is chosen.
		for(int i : hashMap.keySet()) {
			
			//Text in Zeilen aufteilen
			String[] textLines = getLines(text, hashMap.get(i), maxTextWidth, maxTextHeight);
			
			// The height used in the fit test is taken from the widest line's layout.
			GlyphLayout bounds = new GlyphLayout();
			for(String line : textLines) {
				GlyphLayout lineBounds = new GlyphLayout(hashMap.get(i), line);
				if(lineBounds.width > bounds.width) {
					bounds = lineBounds;
				}
			}

			//Paßt Schriftart in das Feld?
			if(textLines.length * bounds.height + (textLines.length - 1) * lineSpacing <= maxTextHeight) {
				//Trifft zu, Schriftgröße ist größer?
				if(i > fontSize) {
					fontSize = i;		
				}
			}					
			
			//Kleinste Schriftgröße merken, für den Fall, dass die Schriftart nie in das Feld passt
			if(minFontSize == 0) {
				minFontSize = i;
			}
		
			if(i < minFontSize) {
				minFontSize = i;
			}
		}
		
		// When no size fits, the smallest loaded size is returned, so text may overflow the box.
		if(fontSize == 0) {
			fontSize = minFontSize;
		}
		
		return fontSize;

	}
	
	/**
	 * Wraps greedily by rendered width: each word is appended while the trimmed line still fits
	 * maxTextWidth. A '\n' forces a break. Example: for "ab cd ef", where only "ab cd" fits, the
	 * result is ["ab cd", "ef"]. Empty text yields an empty array.
	 */
	private String[] getLines(String text, BitmapFont font, float maxTextWidth, float maxTextHeight) {
    	//Text in Zeilen aufteilen
		char[] c = text.toCharArray();
		String textSegment = "";
		ArrayList<String> textLinesList = new ArrayList<String>();
		
		int wordStart = 0;
		
		for(int i = 0; i < c.length; i++) {
			// A word ends at a space, a newline, or the last character of the text; the last
			// character is thus included in the final word.
			if(c[i] == ' ' || i == c.length - 1 || c[i] == '\n') {
				// Each word carries its own separator at its end: for "ab cd" the words are "ab "
				// and "cd".
				String nextWord = text.substring(wordStart, i + 1);
				wordStart = i + 1;
				
				//Wort passt noch in die Zeile
				if(!(new GlyphLayout(font, (textSegment + nextWord).trim()).width > maxTextWidth) && (c.length - 1 != i) && (c[i] != '\n')) {
					// Growing the line is skipped at a newline or at the end of the text even when
					// the word fits, because those cases must also flush a line.
					textSegment = textSegment + nextWord;
				}
				else{
					//Letztes Wort in der Zeile
					if(c.length - 1 == i) {
						//Übertritt das Wort das Textfeld?
						if(new GlyphLayout(font, (textSegment + nextWord).trim()).width > maxTextWidth) {
							// If the final word overflows, the current line is flushed first and
							// the final word becomes a line of its own.
							textLinesList.add(textSegment.trim());
							textSegment = nextWord;
						}
						else{
							textSegment = textSegment + nextWord;
						}
						textLinesList.add(textSegment.trim());
					}
					else{
						//Neue Zeile wegen Zeilenumbuch
						if(c[i] == '\n') {
							// At a newline, an overflowing line is flushed first; then the pending
							// text, including the newline's word, becomes its own line and the
							// next line starts empty.
							if(new GlyphLayout(font, (textSegment + nextWord).trim()).width > maxTextWidth) {
								textLinesList.add(textSegment.trim());
								textSegment = "";
							}
							textLinesList.add((textSegment + nextWord).trim());
							textSegment = "";
						}
						//Wort hat überschritten, neuer Text fängt an
						else{
							// A word that does not fit starts the next line; a single word wider
							// than the box is never split.
							textLinesList.add(textSegment.trim());
							textSegment = nextWord;
						}
					}
				}
			}
		}
		
		return textLinesList.toArray(new String[textLinesList.size()]);
	}
	
	/**
	 * Coordinates are relative to the rectangle's lower-left corner, with y growing upward. Each y
	 * is passed later as BitmapFont's draw y, the top of the line. Each line's height and width
	 * come from its own GlyphLayout.
	 */
	public TextObject getTextForRect(String text, Rectangle rect, BitmapFont font, float spacingLeft, float spacingRight, float spacingTop, float spacingBottom, float lineSpacing, Alignment align) {

		float textX = rect.x, textY = rect.y;

		//max. Breite und Höhe des Textes berechnen
		float maxTextWidth = rect.width - spacingLeft - spacingRight;
		float maxTextHeight = rect.height - spacingTop - spacingBottom;
		
		//Text in Zeilen aufteilen
		String[] textLines = getLines(text, font, maxTextWidth, maxTextHeight);

		//X und Y Werte berechnen und in TextObject speichern
        int lines = textLines.length;
        float[] linesX = new float[lines];
        float[] linesY = new float[lines];
		
		for(int i = 0; i < lines; i++) {
			//Textbreite und -höhe berechnen
	        GlyphLayout lineBounds = new GlyphLayout(font, textLines[i]);
	        float textWidth = lineBounds.width;
	        float textHeight = lineBounds.height;
	        
	        float spacLin;
	        
	        // Every Alignment constant has a case, so textX/textY are always overwritten and their
	        // rect.x/rect.y start values are not used.
	        switch(align) {
	        case TOP_LEFT:
	        	spacLin = (i * lineSpacing);
	        	textX = spacingLeft;
	        	textY = rect.height - spacingTop - i * textHeight - spacLin;
	        	break;
	        case MIDDLE_LEFT:
	        	// The block is centred on the middle of the inset area. With 2 lines of height 10,
	        	// lineSpacing 4, height 100 and no insets, the y values are 50 + 10 + 2 = 62 and
	        	// 50 + 0 − 2 = 48.
	        	spacLin = (- (lines / 2f - 0.5f - i) * lineSpacing);
	        	textX = spacingLeft;
	        	textY = ((rect.height - spacingTop + spacingBottom) / 2) + (lines / 2f - i) * textHeight - spacLin;
	        	break;
	        case BOTTOM_LEFT:
	        	spacLin = (- (lines - i - 1) * lineSpacing);
	        	textX = spacingLeft;
	        	textY = (lines - i) * textHeight + spacingBottom - spacLin;
	        	break;
	        case TOP_RIGHT:
	        	spacLin = (i * lineSpacing);
	        	textX = rect.width - textWidth - spacingRight;
	        	textY = rect.height - spacingTop - i * textHeight - spacLin;
	        	break;
	        case MIDDLE_RIGHT:
	        	spacLin = (- (lines / 2f - 0.5f - i) * lineSpacing);
	        	textX = rect.width - textWidth - spacingRight;
	        	textY = (rect.height - spacingTop + spacingBottom) / 2 + (lines / 2f - i) * textHeight - spacLin;
	        	break;
	        case BOTTOM_RIGHT:
	        	spacLin = (- (lines - i - 1) * lineSpacing);
	        	textX = rect.width - textWidth - spacingRight;
	        	textY = (lines - i) * textHeight + spacingBottom - spacLin;
	        	break;
	        case TOP_CENTER:
	        	spacLin = (i * lineSpacing);
	        	// Centres the line within the inset width: (width − textWidth)/2, shifted by half
	        	// the difference between the left and right insets.
	        	textX = (rect.width - textWidth - spacingRight + spacingLeft) / 2;
	        	textY = rect.height - spacingTop - i * textHeight  - spacLin;
	        	break;
	        case MIDDLE_CENTER:
	        	spacLin = (- (lines / 2f - 0.5f - i) * lineSpacing);
	        	textX = (rect.width - textWidth - spacingRight + spacingLeft) / 2;
	        	textY = (rect.height - spacingTop + spacingBottom) / 2 + (lines / 2f - i) * textHeight - spacLin;
	        	break;
	        case BOTTOM_CENTER:
	        	spacLin = (- (lines - i - 1) * lineSpacing);
	        	textX = (rect.width - textWidth - spacingRight + spacingLeft) / 2;
	        	textY = (lines - i) * textHeight + spacingBottom - spacLin;
	        	break;
	        }        		        
	        
	        
	        linesX[i] = textX;
	        linesY[i] = textY;
		}
		
		return new TextObject(textLines, linesX, linesY, font, rect);
		
	}	
	
	public TextObject getTextForRect(String text, Rectangle rect, String fontName, float spacingLeft, float spacingRight, float spacingTop, float spacingBottom, float lineSpacing, Alignment align) {
		// The same insets and lineSpacing are used both to pick the size and to place the lines,
		// so the chosen font fits the layout that follows.
		int fontSize = getFontSizeFor(rect, text, fontName, spacingLeft, spacingRight, spacingTop, spacingBottom, lineSpacing);
		return getTextForRect(text, rect, getFont(fontName, fontSize), spacingLeft, spacingRight, spacingTop, spacingBottom, lineSpacing, align);
	}
	
	public TextObject getTextForRect(String text, Rectangle rect, String fontName, Alignment align) {
		// Shortcut with no insets and no extra line spacing.
		int fontSize = getFontSizeFor(rect, text, fontName, 0, 0, 0, 0, 0);
		return getTextForRect(text, rect, getFont(fontName, fontSize), 0, 0, 0, 0, 0, align);
	}

    public enum Alignment {
    	TOP_CENTER, 
    	TOP_LEFT, 
    	TOP_RIGHT, 
    	MIDDLE_CENTER, 
    	MIDDLE_LEFT, 
    	MIDDLE_RIGHT, 
    	BOTTOM_CENTER, 
    	BOTTOM_LEFT, 
    	BOTTOM_RIGHT,
    };

	
}
