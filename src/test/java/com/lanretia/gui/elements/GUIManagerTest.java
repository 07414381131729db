/*
 * Checks GUIManager.handleTouch, which is called once per frame and polls a mocked Gdx.input.
 * Input y counts from the top and is flipped against 1280. A touch-down goes once to the last
 * added visible button under the point. On release, up and dragged go to the button under the last
 * touched point, with the down point passed last.
 */
package com.lanretia.gui.elements;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.lanretia.GdxTestSupport;
import com.lanretia.gui.interfaces.ActionListener;
import org.junit.Before;
import org.junit.Test;

/** Polled touches (screen height 1280, input y from the top) routed to buttons. */
public class GUIManagerTest {

    private final GUIManager gui = new GUIManager();
    private Input input;

    @Before
    public void setUp() {
        GdxTestSupport.install();
        input = mock(Input.class);
        // The mock input is set after install, and freshly for each test.
        Gdx.input = input;
    }

    /**
     * Adds a button to the manager and returns its mock listener so the test can verify its calls.
     */
    private ActionListener button(float x, float y, float w, float h, boolean visible) {
        ActionListener listener = mock(ActionListener.class);
        Button b = new Button(x, y, w, h);
        b.listener = listener;
        b.visible = visible;
        gui.add(b);
        return listener;
    }

    /** One frame: touched at input (x, y) from the top, or released when x < 0. */
    private void frame(int x, int yFromTop) {
        // Each frame stubs the mock again; Mockito's latest stubbing replaces the earlier one.
        when(input.isTouched()).thenReturn(x >= 0);
        when(input.getX()).thenReturn(x);
        when(input.getY()).thenReturn(yFromTop);
        gui.handleTouch();
    }

    @Test
    public void downGoesOnceToTheLastAddedButtonUnderThePoint() {
        ActionListener below = button(0, 1000, 200, 200, true);
        ActionListener top = button(100, 1000, 200, 200, true);
        ActionListener elsewhere = button(0, 0, 200, 200, true);
        // 1280-180 = 1100 and x 150 lie inside both buttons at x 0..200 and 100..300.
        frame(150, 180); // y 1100 from the bottom: both overlapping buttons, not the one at y 0..200
        frame(150, 180);
        // verify checks for exactly one call, so the second held frame sent no second down.
        verify(top).onTouchDown();
        verify(below, never()).onTouchDown();
        verifyNoInteractions(elsewhere);
    }

    @Test
    public void upAndDragGoOnReleaseToTheButtonUnderTheReleasePoint() {
        ActionListener start = button(0, 1000, 100, 100, true);
        ActionListener end = button(500, 1000, 100, 100, true);
        // 1280-230 gives y 1050.
        frame(50, 230);  // down at (50, 1050)
        frame(550, 220); // moved to (550, 1060)
        verify(start).onTouchDown();
        verify(end, never()).onTouchUp();
        frame(-1, 0);
        verify(end).onTouchUp();
        // The release point (550, 1060) comes first, then the down point (50, 1050).
        verify(end).onTouchDragged(550, 1060, 50, 1050);
        verify(start, never()).onTouchUp();
        // The button where the touch started gets only its down.
        verify(start, never()).onTouchDragged(anyInt(), anyInt(), anyInt(), anyInt());
    }

    @Test
    public void hiddenButtonsAreIgnored() {
        ActionListener visible = button(0, 1000, 200, 200, true);
        // This hidden button is added later and lies over the visible one, yet the visible one
        // still gets the touch.
        ActionListener hiddenOnTop = button(0, 1000, 200, 200, false);
        ActionListener hiddenAlone = button(400, 1000, 200, 200, false);
        frame(100, 180);
        frame(-1, 0);
        // This touch lies only over a hidden button, so it reaches no listener, which
        // verifyNoMoreInteractions on the visible button confirms.
        frame(500, 180); // only over the hidden one
        frame(-1, 0);
        verify(visible).onTouchDown();
        verify(visible).onTouchUp();
        // Without a move, the drag gets the same point twice.
        verify(visible).onTouchDragged(100, 1100, 100, 1100);
        verifyNoMoreInteractions(visible);
        verifyNoInteractions(hiddenOnTop, hiddenAlone);
    }
}
