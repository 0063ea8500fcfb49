/*
 * Draws a barcode scanner viewfinder: the area outside the framing rectangle is masked, and while
 * scanning, white corner brackets mark the frame and candidate points found in the camera preview
 * are plotted as dots. When a result bitmap exists, it is drawn translucently over the frame
 * instead. During scanning, the view asks to be redrawn around the frame every 80 milliseconds.
 */
package com.tormero.android.payments.displayers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.tormero.R;
import com.tormero.android.utils.DeveloperUtil;

import java.util.List;

public class QRCodeViewFinder extends ViewfinderView {

    /**
     * Bracket stroke thickness and arm length in dp, converted to pixels on each draw.
     */
    private static final int LINEWIDTH = 2;
    private static final int LINELENGTH = 16;

    public QRCodeViewFinder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Recomputes the frame and preview size; until both exist, nothing is drawn.
        refreshSizes();

        if (framingRect == null || previewSize == null) {
            return;
        }

        Rect frame = framingRect;
        Size previewFrame = previewSize;

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int lineWidth = DeveloperUtil.dpToPx(getContext(), LINEWIDTH);
        int lineLength = DeveloperUtil.dpToPx(getContext(), LINELENGTH);

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four bands, top, left, right and bottom, cover everything outside the frame.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // Only the no-result branch requests another redraw, so once a result bitmap is shown the
        // view stops refreshing on its own.
        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            paint.setColor(getContext().getResources().getColor(R.color.white));
            // Top Left
            canvas.drawRect(frame.left, frame.top, frame.left + lineLength,
                    frame.top + lineWidth, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + lineWidth,
                    frame.top + lineLength, paint);
            // Top Right
            canvas.drawRect(frame.right - lineLength, frame.top, frame.right,
                    frame.top + lineWidth, paint);
            canvas.drawRect(frame.right - lineWidth, frame.top, frame.right,
                    frame.top + lineLength, paint);
            // Bottom Left
            canvas.drawRect(frame.left, frame.bottom - lineLength, frame.left + lineWidth,
                    frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - lineWidth, frame.left + lineLength,
                    frame.bottom, paint);
            // Bottom Right
            canvas.drawRect(frame.right - lineLength, frame.bottom - lineWidth,
                    frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - lineWidth, frame.bottom - lineLength,
                    frame.right, frame.bottom, paint);

            // Maps preview coordinates into the frame: a 600 px wide frame over a 1200 px wide
            // preview gives 0.5, so a point at x 400 lands 200 px right of the frame's left edge.
            float scaleX = frame.width() / (float) previewFrame.width;
            float scaleY = frame.height() / (float) previewFrame.height;

            int frameLeft = frame.left;
            int frameTop = frame.top;

            // Points kept from the previous draw are shown small and faint, then discarded.
            if (!lastPossibleResultPoints.isEmpty()) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : lastPossibleResultPoints) {
                    canvas.drawCircle(
                            frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY), 3.0f, paint);
                }
                lastPossibleResultPoints.clear();
            }

            if (!possibleResultPoints.isEmpty()) {
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : possibleResultPoints) {
                    canvas.drawCircle(
                            frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY), 6.0f, paint);
                }

                // Swap these 2 lists instead of copying
                List<ResultPoint> currentPossible = possibleResultPoints;
                // The current points become the previous set for the next draw, and the emptied
                // list collects new ones.
                possibleResultPoints = lastPossibleResultPoints;
                lastPossibleResultPoints = currentPossible;

                possibleResultPoints.clear();
            }

            // Request another update after a short delay, repainting only around the framing rect.
            postInvalidateDelayed(80L, frame.left - 6, frame.top - 6,
                    frame.right + 6, frame.bottom + 6);
        }
    }
}
