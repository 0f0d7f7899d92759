/*
 * Draws a track with two thumbs that mark a low and a high value between 1 and 120, each labelled
 * in kW above it. A touch picks which thumb to move on the down event and then drags that thumb,
 * so low never passes big. Every touch event redraws the view and reports the pair to the
 * listener. Values map linearly to x, inset by one thumb radius at each end.
 */
package cn.com.elromex.newenergy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.com.elromex.newenergy.R;

/**
 * A range slider with two thumbs over [1, 120] (kW); dragging either reports the range.
 */
public class DoubleSlideSeekBar extends View {
    private static final float MIN = 1, MAX = 120;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint range = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float low = MIN, big = MAX;
    /**
     * This is chosen on ACTION_DOWN and kept for the rest of the gesture, so the dragged thumb
     * does not switch when the two meet.
     */
    private boolean draggingLow;
    private onRangeListener listener;

    public interface onRangeListener {
        void onRange(float low, float big);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        line.setColor(ContextCompat.getColor(context, R.color.gray_line));
        line.setStrokeWidth(4 * density);
        range.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        range.setStrokeWidth(4 * density);
        text.setColor(ContextCompat.getColor(context, R.color.text_3));
        text.setTextSize(12 * density);
    }

    public void setOnRangeListener(onRangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at five thumb radii, whatever the layout asks for. This leaves room for
        // the labels near the top and the thumbs centred lower down.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (thumbRadius * 5));
    }

    private float xOf(float value) {
        // For example, with width 1000 px and radius 20 px, the value 60.5 gives 20 + 960 × 59.5 /
        // 119 = 500.
        return thumbRadius + (getWidth() - 2 * thumbRadius) * (value - MIN) / (MAX - MIN);
    }

    private float valueOf(float x) {
        // This is the inverse of xOf, clamped so a drag past either end stays at 1 or 120.
        float value = MIN + (x - thumbRadius) / (getWidth() - 2 * thumbRadius) * (MAX - MIN);
        return Math.max(MIN, Math.min(MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = thumbRadius * 3.5f;
        canvas.drawLine(xOf(MIN), y, xOf(MAX), y, line);
        canvas.drawLine(xOf(low), y, xOf(big), y, range);
        canvas.drawCircle(xOf(low), y, thumbRadius, range);
        canvas.drawCircle(xOf(big), y, thumbRadius, range);
        canvas.drawText(String.format("%.0fkW", low), xOf(low) - thumbRadius, thumbRadius * 1.5f, text);
        canvas.drawText(String.format("%.0fkW", big), xOf(big) - thumbRadius * 2, thumbRadius * 1.5f, text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueOf(event.getX());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // When the thumbs overlap, distance can't decide. A touch left of them takes low, and
            // a stack at 120 can only move low. Otherwise the nearer thumb wins, and a tie goes to
            // low.
            draggingLow = low == big ? (value < big || big == MAX) : Math.abs(value - low) <= Math.abs(value - big);
        }
        if (draggingLow) {
            low = Math.min(value, big);
        } else {
            big = Math.max(value, low);
        }
        invalidate();
        if (listener != null) {
            listener.onRange(low, big);
        }
        return true;
    }
}
