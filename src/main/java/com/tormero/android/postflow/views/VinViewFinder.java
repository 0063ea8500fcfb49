/*
 * Draws a barcode-scanning overlay on top of a camera preview: a mask outside the framing
 * rectangle, white corner brackets, a centred barcode guide graphic and dots for candidate result
 * points. It relies on state inherited from ViewfinderView (framingRect, cameraPreview, paint, the
 * colors and both result point lists), which refreshSizes updates at the start of each draw. While
 * no result bitmap is set, each draw asks for a redraw of the framing area 80 ms later. On each
 * pass the current points are drawn large and moved to the "last" list, and on the next pass they
 * are drawn small and then cleared.
 */
package com.tormero.android.postflow.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.tormero.R;
import com.tormero.android.utils.DeveloperUtil;

import java.util.List;

/**
 * VIN specific ViewfinderView with box, barcode guide, etc.
 */
public class VinViewFinder extends ViewfinderView {
    /**
     * The guide spans 80% of the frame's width and 30% of its height, centred; a 500x300 frame
     * gives a 400x90 guide.
     */
    private static final float BARCODE_WIDTH_RATIO = 0.8f;
    private static final float BARCODE_HEIGHT_RATIO = 0.3f;
    /**
     * Corner bracket thickness and arm length in dp, converted to pixels with dpToPx on every
     * draw.
     */
    private static final int LINEWIDTH = 2; // dp
    private static final int LINELENGTH = 16; //dp

    /**
     * Create a ViewfinderView. Called by LayoutInflator.
     *
     * @param context The current context.
     * @param attrs   The AttributeSet constructed from the XML.
     */
    public VinViewFinder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Must run before the null check below, since it is what sets framingRect from the
        // preview.
        refreshSizes();

        // Until the preview has a framing rect, nothing is drawn at all, not even the mask.
        if (framingRect == null || cameraPreview == null || cameraPreview.getPreviewFramingRect() == null) {
            return;
        }

        Rect frame = framingRect;
        Rect previewFrame = cameraPreview.getPreviewFramingRect();
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        int lineWidth = DeveloperUtil.dpToPx(getContext(), LINEWIDTH);
        int lineLength = DeveloperUtil.dpToPx(getContext(), LINELENGTH);

        // The mask switches to the result color once a result bitmap is shown.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        // Draw the exterior (i.e. outside the framing rect) darkened
        canvas.drawRect(0, 0, width, frame.top, paint);
        // Side strips run to frame.bottom + 1 and the bottom strip starts there, so the four
        // rectangles tile the outside of the frame without overlapping; the right strip starts one
        // pixel past frame.right.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            // The bitmap is stretched to fill the frame; this branch schedules no further redraw.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // draw corners
            paint.setColor(getContext().getResources().getColor(R.color.white));
            // top left corner
            canvas.drawRect(frame.left, frame.top, frame.left + lineLength, frame.top + lineWidth, paint);
            // Each corner is two rectangles, a horizontal arm lineLength wide and lineWidth tall
            // and a vertical arm the other way round, overlapping in the corner square.
            canvas.drawRect(frame.left, frame.top, frame.left + lineWidth, frame.top + lineLength, paint);
            // top right corner
            canvas.drawRect(frame.right - lineLength, frame.top, frame.right, frame.top + lineWidth, paint);
            canvas.drawRect(frame.right - lineWidth, frame.top, frame.right, frame.top + lineLength, paint);
            // left bottom corner
            canvas.drawRect(frame.left, frame.bottom - lineLength, frame.left + lineWidth, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - lineWidth, frame.left + lineLength, frame.bottom, paint);
            // right bottom corner
            canvas.drawRect(frame.right - lineLength, frame.bottom - lineWidth, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - lineWidth, frame.bottom - lineLength, frame.right, frame.bottom, paint);

            // draw barcode guide
            VectorDrawableCompat barcode = VectorDrawableCompat.create(getResources(), R.drawable.autos_vin_barcode,
                null);
            // Bounds are taken around the frame centre; with centerX 250 and width 500, left is
            // 250 - 200 = 50 and right is 450.
            int left = (int) (frame.centerX() - frame.width() * BARCODE_WIDTH_RATIO / 2);
            int right = (int) (frame.centerX() + frame.width() * BARCODE_WIDTH_RATIO / 2);
            int top = (int) (frame.centerY() - frame.height() * BARCODE_HEIGHT_RATIO / 2);
            int bottom = (int) (frame.centerY() + frame.height() * BARCODE_HEIGHT_RATIO / 2);
            barcode.setBounds(left, top, right, bottom);
            barcode.draw(canvas);

            // Result points are in preview coordinates, so they are scaled into the frame; a 500
            // px frame over a 1000 px preview gives scaleX 0.5, and x = 400 lands at frame.left +
            // 200.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();

            int frameLeft = frame.left;
            int frameTop = frame.top;
            // Points kept from the previous pass are drawn with radius 3 and then cleared, so each
            // point shows on at most two passes.
            if (!lastPossibleResultPoints.isEmpty()) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : lastPossibleResultPoints) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                        frameTop + (int) (point.getY() * scaleY), 3.0f, paint);
                }
                lastPossibleResultPoints.clear();
            }

            // Points from the current pass are drawn with radius 6 before being kept for the next
            // pass.
            if (!possibleResultPoints.isEmpty()) {
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : possibleResultPoints) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                        frameTop + (int) (point.getY() * scaleY), 6.0f, paint);
                }

                // Swap
                List<ResultPoint> temp = possibleResultPoints;
                // Swapping reuses both lists: this pass's points become the "last" list, and the
                // list that held the old points becomes the current one and is emptied for new
                // points.
                possibleResultPoints = lastPossibleResultPoints;
                lastPossibleResultPoints = temp;
                possibleResultPoints.clear();
            }

            // Request another update shortly, repainting only the area around the framing rect.
            postInvalidateDelayed(80L, frame.left - 6, frame.top - 6,
                frame.right + 6, frame.bottom + 6);
        }
    }
}
