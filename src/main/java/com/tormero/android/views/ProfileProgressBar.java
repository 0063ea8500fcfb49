/*
 * Draws a horizontal bar of equal-width segments separated by fixed gaps. Each draw paints every
 * segment grey and then paints the first currentSegements segments green on top. Callers supply
 * the two counts through the setters. onDraw works out the segment width from the view's current
 * width and shares it, along with the Paint, with the drawing helpers through fields. The first
 * segment of each pass gets rounded left corners. Both counts start at zero, so no segment is
 * drawn until they are set.
 */
package com.tormero.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.tormero.R;

public class ProfileProgressBar extends View {

  /**
   * Float rather than int so the loop in drawProgressBar can compare it directly with the index.
   */
  private float currentSegements;
  private float totalSegments;
  private float segmentGapWidth;
  private float height;
  private float segmentWidth;
  private Paint paint;

  public ProfileProgressBar(Context context) {
    super(context);
    initView();
  }

  public ProfileProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(attrs);
  }

  public void setTotalSegments(int totalSegmentsNum) {
    this.totalSegments = totalSegmentsNum;
  }

  public void setCurrentSegements(int currentSegmentsNum) {
    this.currentSegements = currentSegmentsNum;
  }

  private void initView() {
    segmentGapWidth = getResources().getDimension(R.dimen.profile_progress_bar_gap_width);
    height = getResources().getDimension(R.dimen.profile_progress_bar_height);
  }

  private void initView(AttributeSet attrs) {
    segmentGapWidth = getResources().getDimension(R.dimen.profile_progress_bar_gap_width);
    height = getResources().getDimension(R.dimen.profile_progress_bar_height);
  }

  @Override protected void onDraw(Canvas canvas) {
    // The total gap space is taken off the width and the rest is split evenly. For example, a
    // width of 300 with 4 segments and a gap of 4 gives (300 - 3*4) / 4 = 72.
    segmentWidth = (getWidth() - (((totalSegments - 1) * segmentGapWidth))) / totalSegments;

    // A fresh Paint is made on each draw and kept in a field so the helpers can reach it. Each
    // helper sets its colour before drawing.
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);

    // The order matters: grey first, then green over it, so filled segments cover their grey
    // containers.
    drawContainerRectangles(canvas);
    drawFilledRectangles(canvas);
  }

  private void drawContainerRectangles(Canvas canvas) {
    paint.setColor(getResources().getColor(R.color.light_grey));
    drawProgressBar(canvas, totalSegments);
  }

  private void drawFilledRectangles(Canvas canvas) {
    paint.setColor(getResources().getColor(R.color.profile_progress_bar_filled_green));
    drawProgressBar(canvas, currentSegements);

  }

  private void drawProgressBar(Canvas canvas, float num) {

    // Drawing starts at x = 0, and each segment moves the rectangle right by one width plus one
    // gap. With width 72 and gap 4, the second segment spans 76 to 148.
    float left = 0, top = 0, right = segmentWidth, bottom = height;

    for (int i = 0; i < num; i++) {
      if (i == 0) {
        drawRoundedRect(canvas, left, top, right, bottom, paint);
        left += segmentWidth + segmentGapWidth;
        right = left + segmentWidth;
      } else if (i == num - 1) {
        canvas.drawRect(left, top, right, bottom, paint);
      } else {
        canvas.drawRect(left, top, right, bottom, paint);
        left += segmentWidth + segmentGapWidth;
        right = left + segmentWidth;
      }
    }
  }

  // Draws a rectangle whose left corners are rounded; the path starts at the canvas origin.
  private void drawRoundedRect(Canvas canvas, float left, float top, float right, float bottom,
          Paint paint) {
    // Clamped below to half the rectangle's width and height. For example, a height of 10 gives a
    // vertical radius of 5 rather than 8.
    final float radius = 8f;

    float rdx = (right - left)/2f;
    float rdy = (bottom - top)/2f;

    float radiusX = radius > rdx ? rdx : radius;
    float radiusY = radius > rdy ? rdy : radius;

    // This is the straight run along the bottom and top edges after the corner curve. A width of
    // 72 with radius 8 leaves 64.
    float widthDelta = (right-left) - radiusX;
    // This is the straight part of the left edge between the two curves. It is 0 when the height
    // is exactly twice the radius.
    float heightDelta = (bottom-top) - (radiusY * 2);

    Path path = new Path();

    // The path is built with relative moves: a curve to the left edge, down, a curve into the
    // bottom, right, up the full height, then back left to close the shape.
    path.moveTo(radiusX,0);
    path.rQuadTo(-radiusX, 0.0f, -radiusX, radiusY);
    path.rLineTo(0,heightDelta);
    path.rQuadTo(0.0f, radiusY, radiusX, radiusY);
    path.rLineTo(widthDelta, 0f);
    path.rLineTo(0,-(bottom-top));
    path.rLineTo(-widthDelta,0f);

    canvas.drawPath(path, paint);

  }
}
