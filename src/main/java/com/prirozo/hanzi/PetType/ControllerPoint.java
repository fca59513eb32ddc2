package com.prirozo.hanzi.PetType;

import java.io.Serializable;

/**
 * One point of a written stroke, with the pen's width and colour at that moment, so a stroke is
 * drawn again as it was written.
 */
public class ControllerPoint implements Serializable {

    private static final long serialVersionUID = 1L;

    public final float x;
    public final float y;
    public final float width;
    public final int color;

    public ControllerPoint(float x, float y, float width, int color) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.color = color;
    }
}
