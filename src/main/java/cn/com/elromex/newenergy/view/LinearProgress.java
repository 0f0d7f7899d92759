/*
 * Draws a rounded grey track across the whole view and a green rounded bar over it, whose width is
 * progress percent of the view width. setProgress clamps the value and returns the view, so
 * builder(), which only requests a redraw, can be chained after it.
 */
package cn.com.elromex.newenergy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.com.elromex.newenergy.R;

/**
 * A battery bar: the share of the track filled is the progress out of 100; builder redraws it.
 */
public class LinearProgress extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public LinearProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(ContextCompat.getColor(context, R.color.gray_line));
        fill.setColor(ContextCompat.getColor(context, R.color.green));
    }

    public LinearProgress setProgress(float progress) {
        // Clamped to 0–100, so 130 is kept as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        return this;
    }

    public float getProgress() {
        return progress;
    }

    public void builder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, track);
        // Reuses the same rect with only the right edge moved. For example, width 300 and progress
        // 40 fill 120 px.
        rect.right = getWidth() * progress / 100;
        canvas.drawRoundRect(rect, radius, radius, fill);
    }
}
