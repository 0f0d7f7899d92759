package cn.com.elromex.newenergy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The five-star rating of the comments screen.
 */
public class MyRatingBar extends RatingBar {

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
