package com.lanretia.animequizduell;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: the game with DesktopInterface in a 9:16 window, the 720x1280 layout scaled down.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("Anime Quiz Duell");
		cfg.setWindowedMode(450, 800);
		new Lwjgl3Application(new MainClass(new DesktopInterface(), new NetworkEngine()), cfg);
	}
}
