/*
 * Sets up the static Gdx fields so libGDX code can run in a test without a display. It loads the
 * natives and installs a Mockito GL20 that hands out handle 1 and reports every shader compile and
 * program link as successful. Files come from the LWJGL3 backend, and app and graphics are mocks
 * that report a desktop app with a 720x1280 surface at 1/60 s per frame. install returns the GL
 * mock, so a caller can stub or verify more of its calls.
 */
package com.lanretia;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import java.nio.IntBuffer;

/** Installs what libGDX needs without a display: a GL20 stand-in, files, app, graphics and natives. */
public final class GdxTestSupport {

    private GdxTestSupport() {}

    /** Sets Gdx.gl/gl20 (shaders compile and link), Gdx.files, Gdx.app (Desktop), Gdx.graphics (720x1280). */
    public static GL20 install() {
        // The natives are loaded before anything else, because libGDX code used later calls native
        // methods that mocking GL does not cover.
        GdxNativesLoader.load();
        GL20 gl = mock(GL20.class);
        // libGDX treats a handle of 0 as a failed shader or program, so both calls answer 1.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // An empty string instead of Mockito's default null, for code that reads the GL version or
        // extension strings.
        when(gl.glGetString(anyInt())).thenReturn("");
        // Both status queries answer through the caller's buffer. They write 1 when asked for the
        // compile or link status and 0 for any other name, such as the info-log length, so
        // ShaderProgram sees success and an empty log.
        doAnswer(inv -> status(inv.getArgument(1), inv.getArgument(2), GL20.GL_COMPILE_STATUS))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(inv -> status(inv.getArgument(1), inv.getArgument(2), GL20.GL_LINK_STATUS))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        // gl30 is null so that code which checks for GL30 takes its GL20 path.
        Gdx.gl30 = null;
        Gdx.files = new Lwjgl3Files();
        Application app = mock(Application.class);
        when(app.getType()).thenReturn(Application.ApplicationType.Desktop);
        Gdx.app = app;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(720);
        when(graphics.getHeight()).thenReturn(1280);
        // A fixed frame time for code that reads the delta from Gdx.graphics instead of from
        // render's argument.
        when(graphics.getDeltaTime()).thenReturn(1f / 60f);
        Gdx.graphics = graphics;
        return gl;
    }

    /**
     * Writes at the buffer's current position without moving it, as a real glGet does, and returns
     * null because the stubbed methods are void.
     */
    private static Object status(int pname, IntBuffer params, int okName) {
        params.put(params.position(), pname == okName ? 1 : 0);
        return null;
    }
}
