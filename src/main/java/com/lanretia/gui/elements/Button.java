/*
 * A rectangular GUI button. It shows a texture and centred text that switch between a normal and a
 * touched look taken from a ButtonLayout. The owning manager calls setTouched and the touch
 * methods, which forward to an ActionListener. The button's Rectangle serves both as the hit area
 * and as the frame its TextObjects read when drawn. The layout must be added before text is set,
 * or setButtonText only prints an error.
 */
package com.lanretia.gui.elements;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.lanretia.fontatlas.FontAtlas;
import com.lanretia.fontatlas.TextObject;
import com.lanretia.gui.interfaces.ActionListener;

public class Button {

	//Felder zum Definieren des Aussehens
	private ButtonLayout buttonLayout;
	private String standardText, onTouchText;
	private TextObject standardTextObject, onTouchTextObject;
	private Color fontColor = null;
	
	//Aktueller Zustand und Listener
	public String buttonName = "";
	private TextObject buttonText;
	private TextureRegion buttonTexture;
	public ActionListener listener;
	
	
	//Position, Größe und Transformation des Buttons
	private float x, y, width, height;
	public float originX, originY, scaleX, scaleY, rotation;
	public boolean visible, textVisible;
	/**
	 * This same instance is handed to both TextObjects, so moving it moves the drawn text as well.
	 */
	private Rectangle rect;
	
	/**
	 * Leaves rect null and visible false; the other constructors set both.
	 */
	public Button(){
		
	}
	
	public Button(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
		originX = 0;
		originY = 0;
		scaleX = 1;
		scaleY = 1;
		rotation = 0;
		visible = true;
		textVisible = true;
		
		rect = new Rectangle(this.x, this.y, this.width, this.height);
	}
	
	/**
	 * Keeps the caller's Rectangle itself, so changes to it outside move the hit area and text but
	 * not x/y, where the texture is drawn.
	 */
	public Button(Rectangle rect) {
		this.x = rect.x;
		this.y = rect.y;
		this.width = rect.width;
		this.height = rect.height;
		
		originX = 0;
		originY = 0;
		scaleX = 1;
		scaleY = 1;
		rotation = 0;
		visible = true;
		textVisible = true;
		
		this.rect = rect;
	}
	
	public Button(ActionListener listener, float x, float y, float width, float height, float originX, float originY, float scaleX, float scaleY, float rotation) {
		this.listener = listener;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.originX = originX;
		this.originY = originY;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.rotation = rotation;
		this.visible = true;
		this.textVisible = true;
		
		rect = new Rectangle(this.x, this.y, this.width, this.height);
	}
	
	public void setX(float x) {
		this.x = x;
		// Text is not rebuilt on a move, because TextObject.draw(batch, true) reads rect.x/rect.y
		// each frame.
		rect.x = x;
	}
	
	public void setY(float y) {
		this.y = y;
		rect.y = y;
	}
	
	public void setWidth(float width) {
		this.width = width;
		rect.width = width;
		// A size change needs a new font size and wrapping, so both text objects are rebuilt; this
		// relies on an earlier addButtonLayout and setButtonText.
		refreshButton();
	}
	
	public void setHeight(float height) {
		this.height = height;
		rect.height = height;
		refreshButton();
	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
	public float getWidth() {
		return width;
	}
	
	public float getHeight() {
		return height;
	}
	
	public void addButtonLayout(ButtonLayout buttonLayout) {
		this.buttonLayout = buttonLayout;
		
		buttonTexture = buttonLayout.standardTexture;
		fontColor = buttonLayout.standardFontColor;
	}
	
	public void setButtonText(String standard, String onTouch) {
		//Prüfen, ob nötige Objekte gesetzt sind
		if(buttonLayout != null && buttonLayout.fontAtlas != null && buttonLayout.fontName != null) {
			
			standardText = standard;
			onTouchText = onTouch;
			
			// Both texts are centred and sized for this button's rect; the touched text uses the
			// layout's separate touch insets, so it can shift or shrink when pressed.
			standardTextObject = buttonLayout.fontAtlas.getTextForRect(standard, rect, buttonLayout.fontName, buttonLayout.spacingLeft, buttonLayout.spacingRight, buttonLayout.spacingTop, buttonLayout.spacingBottom, buttonLayout.lineSpacing, FontAtlas.Alignment.MIDDLE_CENTER);
			onTouchTextObject = buttonLayout.fontAtlas.getTextForRect(onTouch, rect, buttonLayout.fontName, buttonLayout.spacingLeftTouch, buttonLayout.spacingRightTouch, buttonLayout.spacingTopTouch, buttonLayout.spacingBottomTouch, buttonLayout.lineSpacing, FontAtlas.Alignment.MIDDLE_CENTER);
			
			buttonText = standardTextObject;
			
			
		}
		else{
			if(buttonLayout == null) {
				System.err.println("No ButtonLayout found");
			}
			else {
				if(buttonLayout.fontAtlas == null) {
					System.err.println("No FontAtlas defined in ButtonLayout");
				}
				else {
					System.err.println("No FontName defined in ButtonLayout");
				}
			}
		}
	}
	
	/**
	 * Besides rebuilding the text, this resets the texture and colour to the untouched look.
	 */
	public void refreshButton() {
		setButtonText(standardText, onTouchText);
		buttonTexture = buttonLayout.standardTexture;
		fontColor = buttonLayout.standardFontColor;
	}
	
	protected void setTouched(boolean touched){
		// The text is switched even without a layout; texture and colour are only switched when
		// one exists.
		buttonText = touched ? onTouchTextObject : standardTextObject;
		if(buttonLayout != null) {
			buttonTexture = touched ? buttonLayout.onTouchTexture : buttonLayout.standardTexture;
			fontColor = touched ? buttonLayout.onTouchFontColor : buttonLayout.standardFontColor;
		}
	}
	
	protected void touchDown() {
		// The listener is set only by the listener constructor or by assigning the public field,
		// and it must be non-null before any touch arrives.
		listener.onTouchDown();
	}
	
	protected void touchUp() {
		listener.onTouchUp();
	}
	
	protected void touchDragged(int screenX, int screenY, int startX, int startY) {
		listener.onTouchDragged(screenX, screenY, startX, startY);
	}
	
	protected void draw(SpriteBatch batch){
		if(buttonTexture != null) {
			// Position, origin, scale and rotation apply only to the texture; the text is placed
			// in the unrotated rect.
			batch.draw(buttonTexture, x, y, originX, originY, width, height, scaleX, scaleY, rotation);

		}
		if(textVisible && buttonText != null) {
			if(fontColor != null) {
				buttonText.draw(batch, true, fontColor);
			}
			else {
				// Without a colour, the text uses whatever colour the shared font last had.
				buttonText.draw(batch, true);
			}
		}
	}
	
	protected boolean contains(int screenX, int screenY) {
		// Hit testing uses the unscaled, unrotated rect, in the bottom-up coordinates GUIManager
		// supplies.
		return rect.contains(screenX, screenY);
	}

	public ButtonLayout getButtonLayout() {
		return buttonLayout;
	}
	
}
