/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; the served versions need androidx):
 * written from the app's callers, only what they use.
 */
package com.luck.picture.lib.entity;

/** A picked image: its file, uncropped and uncompressed. */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }
}
