/*
 * Callback interface for touch events: press, drag with current and start coordinates, and
 * release.
 */
package com.lanretia.gui.interfaces;

public interface ActionListener {

    void onTouchDown();
    void onTouchDragged(int x, int y, int startX, int startY);
    void onTouchUp();
}
