package com.drabenia.socialgame.joying.widget.lottie;

/**
 * One image of an animation: its id (as image layers name it), size and file name.
 */
public class LottieImageAsset {

    private final String id;
    private final int width;
    private final int height;
    private final String fileName;

    LottieImageAsset(String id, int width, int height, String fileName) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFileName() {
        return fileName;
    }
}
