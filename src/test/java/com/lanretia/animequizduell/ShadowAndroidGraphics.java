package com.lanretia.animequizduell;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The GPU's and EGL's part of libGDX's AndroidGraphics under Robolectric, where no GL thread runs:
 * OpenGL ES 2.0 is there (checkGL20 would ask EGL through JNI), and pause()/destroy() return at
 * once instead of waiting for a GL frame that never comes. The game's create/render are called by
 * the tests, as the GL thread would call them.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void pause() {
    }

    @Implementation
    protected void destroy() {
    }
}
