/*
 * Draws a row of page-indicator dots centred across the view's width, with the selected dot red
 * and slightly larger and the rest grey.
 */
package com.xj.dy_char.ui.main.viewpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Circle extends View {
    private int radius = 16;
    /**
     * Read once from MyPagerAdapter.sum when the view is created, so it stays the dot count for
     * the life of the view.
     */
    private int count = MyPagerAdapter.sum;
    private int choosePosition = 0;
    private int gap = 70;
    private Paint paint;

    public Circle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
    }

    /**
     * A position outside 0 to count-1 leaves every dot grey, and invalidate makes onDraw run again
     * with the new choice.
     */
    public void choose(int position) {
        choosePosition = position;
        invalidate();
    }

    public Circle(Context context) {
        this(context, null);
    }

    public Circle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineWidth = getWidth();
        int lineHeight = getHeight();
        // Example: a width of 1080 with count 3 gives sumWidth 140 and start 470, so the centres
        // fall at 470, 540 and 610. With count 1 the single dot sits at width/2.
        int sumWidth = (count - 1) * gap;
        int start = (lineWidth - sumWidth) / 2;
        for (int i = 0; i < count; i++) {
            if (choosePosition == i) {
                paint.setColor(Color.RED);
                // Every dot is centred 50 px above the bottom edge, and the selected one has
                // radius 20 instead of 16.
                canvas.drawCircle(start + gap * i, lineHeight - 50, radius + 4, paint);
            } else {
                paint.setColor(Color.GRAY);
                canvas.drawCircle(start + gap * i, lineHeight - 50, radius, paint);
            }
        }
    }
}
