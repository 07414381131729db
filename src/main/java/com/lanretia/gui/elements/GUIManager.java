/*
 * Polls libGDX touch input once per call and turns it into press, release and drag events for the
 * registered buttons. It keeps the press start point and the latest touch position between calls.
 * A press hits the topmost visible button under the finger; a release resets every button's look
 * and then notifies the button under the last touch point. Buttons are drawn in the order they
 * were added.
 */
package com.lanretia.gui.elements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class GUIManager {

	private int screenX, startX, screenY, startY;
	private boolean wasTouched = false;
	private ArrayList<Button> buttons;
	
	public GUIManager() {
		buttons = new ArrayList<Button>();
	}
	
	public void add(Button button) {
		buttons.add(button);
	}
	
	//Berührung abfragen und Down-, Up- und Drag-Ereignisse an die Buttons weiterleiten
	public void handleTouch() {
		if(Gdx.input.isTouched()) {
			if(!wasTouched){
				startX = Gdx.input.getX();
				// libGDX reports y from the top, so it is flipped to the bottom-up coordinates
				// that button rectangles use.
				startY = Gdx.graphics.getHeight() - Gdx.input.getY();
			}
			screenX = Gdx.input.getX();
			screenY = Gdx.graphics.getHeight() - Gdx.input.getY();
			if(!wasTouched) {
				handleTouchDown(screenX, screenY);
			}
			wasTouched = true;
		}
		else{
			if(wasTouched) {
				wasTouched = false;
				handleTouchUp(screenX, screenY);
				// The drag event fires on every release, after touchUp, with the press start and
				// the last touched point; it fires even when the finger did not move.
				handleTouchDragged(screenX, screenY, startX, startY);
			}
		}
	}
	
	protected void handleTouchDown(int screenX, int screenY) {
		Button touchedButton = null;
		for(Button button : buttons) {
			if(button.contains(screenX, screenY) && button.visible) {
				// The last matching button in the list wins, which is the one drawn on top by
				// drawGUI.
				touchedButton = button;
			}
			else {
				button.setTouched(false);
			}
		}
		if(touchedButton != null) {
			touchedButton.touchDown();
			touchedButton.setTouched(true);
		}
	}
	
	protected void handleTouchUp(int screenX, int screenY) {
		Button touchedButton = null;
		for(Button button : buttons) {
			if(button.contains(screenX, screenY) && button.visible) {
				touchedButton = button;
			}
			button.setTouched(false);
		}
		if(touchedButton != null) {
			touchedButton.touchUp();
		}
	}
	
	protected void handleTouchDragged(int screenX, int screenY, int startX, int startY) {
		Button touchedButton = null;
		for(Button button : buttons) {
			if(button.contains(screenX, screenY) && button.visible) {
				touchedButton = button;
			}
		}
		if(touchedButton != null) {
			touchedButton.touchDragged(screenX, screenY, startX, startY);
		}
	}
	
	public void drawGUI(SpriteBatch batch) {
		for(Button button : buttons) {
			if(button.visible) {
				button.draw(batch);
			}
		}
	}
	
}
