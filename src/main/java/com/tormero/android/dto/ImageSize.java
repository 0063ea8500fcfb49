package com.tormero.android.dto;

/**
 * The height and width, in pixels, an image is shown at.
 */
public class ImageSize {
    private int height;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
