package com.lanretia.animequizduell;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.lanretia.GdxTestSupport;
import com.lanretia.gui.elements.Button;
import java.io.File;
import java.lang.reflect.Field;

/**
 * The game as DesktopLauncher joins it (DesktopInterface, NetworkEngine, the real assets), run
 * without a display: GL answered by GdxTestSupport, touches given through Gdx.input, the
 * preferences in a file of the test's own.
 */
public final class GameHarness {

    public final MainClass game;
    public final DesktopInterface platform = new DesktopInterface();
    private final Input input = mock(Input.class);
    private boolean touched;
    private int x, y;

    public GameHarness(File prefsFile) {
        GdxTestSupport.install();
        Preferences prefs = new Lwjgl3Preferences(new Lwjgl3FileHandle(prefsFile, FileType.Absolute));
        when(Gdx.app.getPreferences(anyString())).thenReturn(prefs);
        when(input.isTouched()).thenAnswer(i -> touched);
        when(input.getX()).thenAnswer(i -> x);
        when(input.getY()).thenAnswer(i -> y);
        Gdx.input = input;
        game = new MainClass(platform, new NetworkEngine());
        game.create();
    }

    /** A finger down and up at a layout point, y counted from the bottom as the buttons are. */
    public void tap(float layoutX, float layoutY) {
        x = (int) layoutX;
        y = (int) (Gdx.graphics.getHeight() - layoutY);
        touched = true;
        game.touchDown(x, y, 0, 0);
        touched = false;
        game.touchUp(x, y, 0, 0);
    }

    /** Taps the middle of the named button, which must be visible. */
    public void tap(String buttonField) {
        Button b = button(buttonField);
        if (!b.visible)
            throw new AssertionError(buttonField + " is not visible");
        tap(b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2);
    }

    public void frame(float delta) {
        game.render(delta);
    }

    public Button button(String field) {
        return get(field);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String field) {
        try {
            Field f = MainClass.class.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void set(String field, Object value) {
        try {
            Field f = MainClass.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(game, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
