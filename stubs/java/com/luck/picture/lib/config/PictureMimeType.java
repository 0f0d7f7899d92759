/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; the served versions need androidx):
 * written from the app's callers, only what they use.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
