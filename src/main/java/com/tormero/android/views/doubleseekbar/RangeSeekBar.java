package com.tormero.android.views.doubleseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with two thumbs that selects a range between an absolute minimum and maximum. Values
 * keep the number type of the range (Integer ranges give Integer values, rounded to whole steps).
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T extends Number> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<T> bar, T minValue, T maxValue);

        void onRangeSeekBarMoving(RangeSeekBar<T> bar, T minValue, T maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private T absoluteMin;
    private T absoluteMax;
    /** Selected values as fractions of the range, 0..1. */
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    private boolean draggingMin;
    private boolean dragging;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setRangeValues(T min, T max) {
        absoluteMin = min;
        absoluteMax = max;
        normalizedMin = 0d;
        normalizedMax = 1d;
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    public void setSelectedMinValue(T value) {
        normalizedMin = Math.min(toNormalized(value), normalizedMax);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.max(toNormalized(value), normalizedMin);
        invalidate();
    }

    private double span() {
        return absoluteMax.doubleValue() - absoluteMin.doubleValue();
    }

    private double toNormalized(T value) {
        if (absoluteMin == null || span() == 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (value.doubleValue() - absoluteMin.doubleValue()) / span()));
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        if (absoluteMin == null) {
            return null;
        }
        double v = absoluteMin.doubleValue() + normalized * span();
        if (absoluteMin instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(v));
        } else if (absoluteMin instanceof Long) {
            return (T) Long.valueOf(Math.round(v));
        } else if (absoluteMin instanceof Float) {
            return (T) Float.valueOf((float) v);
        } else if (absoluteMin instanceof Short) {
            return (T) Short.valueOf((short) Math.round(v));
        } else if (absoluteMin instanceof Byte) {
            return (T) Byte.valueOf((byte) Math.round(v));
        }
        return (T) Double.valueOf(v);
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        return getWidth() - getPaddingRight() - thumbRadius - left();
    }

    private float toX(double normalized) {
        return (float) (left() + normalized * width());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left(), y, left() + width(), y, paint);
        paint.setColor(Color.rgb(0x00, 0x96, 0x88));
        canvas.drawLine(toX(normalizedMin), y, toX(normalizedMax), y, paint);
        canvas.drawCircle(toX(normalizedMin), y, thumbRadius, paint);
        canvas.drawCircle(toX(normalizedMax), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || absoluteMin == null || width() <= 0) {
            return false;
        }
        double normalized = Math.max(0d, Math.min(1d, (event.getX() - left()) / width()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is dragged; when both sit together, the side of the touch decides.
                double toMin = Math.abs(normalized - normalizedMin);
                double toMax = Math.abs(normalized - normalizedMax);
                draggingMin = toMin < toMax || (toMin == toMax && normalized < normalizedMin);
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(normalized);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveThumb(normalized);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (listener != null) {
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(double normalized) {
        if (draggingMin) {
            normalizedMin = Math.min(normalized, normalizedMax);
        } else {
            normalizedMax = Math.max(normalized, normalizedMin);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeSeekBarMoving(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}
