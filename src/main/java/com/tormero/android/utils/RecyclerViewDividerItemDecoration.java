/*
 * Draws a 1dp horizontal line below every attached RecyclerView child except the last, spanning
 * the list between its left and right padding, in a color taken from a color resource.
 */
package com.tormero.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;

    public RecyclerViewDividerItemDecoration(Context context, int colorResId) {
        // Converts 1dp to pixels; at density 3.0 the stroke is 3px.
        float strokeWidthInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources()
                .getDisplayMetrics());
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, colorResId));
        paint.setStrokeWidth(strokeWidthInPx);
    }

    /**
     * onDrawOver runs after the children are drawn, so the lines sit on top of item content.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int leftInset = parent.getPaddingLeft();
        int rightInset = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        // Stopping at childCount - 1 leaves no line under the last attached child; with fewer than
        // two children nothing is drawn.
        for (int i=0; i<childCount-1; i++) {
            View view = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

            // The y coordinate is the child's bottom edge plus its bottom margin, so the line lies
            // below that margin.
            int topPosition = view.getBottom() + layoutParams.bottomMargin;

            c.drawLine(leftInset, topPosition, rightInset, topPosition, paint);
        }
    }
}
