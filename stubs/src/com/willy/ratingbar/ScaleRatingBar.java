// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar): the framework RatingBar, shown as an indicator.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        // A fixed five-star indicator, whereas SimpleRatingBar's ScaleRatingBar accepts touches
        // and reads its srb_ attributes.
        setIsIndicator(true);
        setNumStars(5);
    }
}
