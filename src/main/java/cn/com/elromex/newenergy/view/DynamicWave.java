/*
 * Fills a sine wave over the lower part of the view in translucent white. It shifts the phase each
 * frame and schedules its own next draw, so it keeps animating for as long as it is drawn.
 */
package cn.com.elromex.newenergy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A water wave that keeps rolling along the bottom of the view.
 */
public class DynamicWave extends View {
    private static final long FRAME = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public DynamicWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x66FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // Plots a point every 4 px. The wave swings a quarter of the height around the middle,
            // with one full period across the width.
            path.lineTo(x, (float) (h / 2 + h / 4 * Math.sin(2 * Math.PI * x / w + phase)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
        phase += 0.1f;
        // Requesting the next frame 30 ms later from inside onDraw is what keeps the wave moving.
        postInvalidateDelayed(FRAME);
    }
}
