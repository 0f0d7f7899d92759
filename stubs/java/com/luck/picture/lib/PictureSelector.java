/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; the served versions need androidx):
 * written from the app's callers, only what they use.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the platform's image picker for a result; the picked image comes back as a LocalMedia.
 * Cropping and compression are not done here: the original file is handed back.
 */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The picked images of a picker result: a file path for each file:// or plain path answer. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null && data.getData() != null) {
            Uri uri = data.getData();
            result.add(new LocalMedia(uri.getPath()));
        }
        return result;
    }
}
