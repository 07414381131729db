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
import com.lanretia.fontatlas.TextObject;
import com.lanretia.gui.elements.Button;
import java.io.File;
import java.lang.reflect.Field;
import org.mockito.Mockito;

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

    /** A key released, as the desktop window gives it; Keys.DEL is the back key. */
    public void key(int keycode) {
        game.keyUp(keycode);
    }

    /** n frames of delta seconds each. */
    public void frames(int n, float delta) {
        for (int i = 0; i < n; i++)
            game.render(delta);
    }

    /** The real DesktopInterface, spied on, becomes the platform the game calls. */
    public DesktopInterface spyPlatform() {
        DesktopInterface spy = Mockito.spy(platform);
        set("platformInterface", spy);
        return spy;
    }

    /** The label of the named button. */
    public String text(String buttonField) {
        return read(Button.class, button(buttonField), "standardText");
    }

    /** The lines of a laid-out text, joined by a space. */
    public static String lines(TextObject text) {
        return String.join(" ", GameHarness.<String[]>read(TextObject.class, text, "textLines"));
    }

    /** Taps the right answer of the open question, or a wrong one, and lets the answer show. */
    public void answer(boolean right) {
        Question q = get("currentQuestion");
        tap("btn_answer_" + (right ? q.rightQuestion : q.rightQuestion % 4 + 1));
        frames(30, 0.05f);
    }

    /** From the main menu through Spielen and Spielmodi to the mode's button, confirmed. */
    public void startMode(String modeButton) {
        tap("btn_spielen");
        tap("btn_showSpielmodi");
        tap(modeButton);
        tap("btn_dialog_yes");
    }

    /** Calls a method of the game that no tap reaches (state set-up, a result to read). */
    public Object call(String name, Object... args) {
        try {
            for (java.lang.reflect.Method m : MainClass.class.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(game, args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no method " + name);
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Class<?> type, Object target, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
