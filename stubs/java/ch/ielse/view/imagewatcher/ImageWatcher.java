/*
 * Stand-in for the full-screen image viewer ch.ielse.view.imagewatcher (not served): written from
 * the app's callers, only what they use.
 */
package ch.ielse.view.imagewatcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * A black full-screen layer over the activity's content that shows the image at the clicked
 * position, loaded through the given Loader; back or a tap closes it.
 */
public class ImageWatcher extends FrameLayout {
    private final ImageView image;
    private int errorImageRes;
    private Loader loader;

    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> handleBackPressed());
    }

    public boolean show(ImageView clicked, List<ImageView> imageGroup, List<String> urls) {
        int position = Math.max(0, imageGroup.indexOf(clicked));
        if (position >= urls.size()) {
            return false;
        }
        // Shows only the one image at the clicked position, with no paging to the other urls,
        // unlike the library viewer, which lets the user swipe through the group.
        image.setImageDrawable(clicked.getDrawable());
        setVisibility(VISIBLE);
        loader.load(getContext(), urls.get(position), new LoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                image.setImageBitmap(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                image.setImageResource(errorImageRes);
            }
        });
        return true;
    }

    /** Closes the viewer if it is open. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        return true;
    }

    public static class Helper {
        private final Activity activity;
        private int errorImageRes;
        private Loader loader;

        private Helper(Activity activity) {
            this.activity = activity;
        }

        public static Helper with(Activity activity) {
            return new Helper(activity);
        }

        public Helper setErrorImageRes(int resId) {
            errorImageRes = resId;
            return this;
        }

        public Helper setLoader(Loader loader) {
            this.loader = loader;
            return this;
        }

        public ImageWatcher create() {
            ImageWatcher watcher = new ImageWatcher(activity);
            watcher.errorImageRes = errorImageRes;
            watcher.loader = loader;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(watcher,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return watcher;
        }
    }
}
