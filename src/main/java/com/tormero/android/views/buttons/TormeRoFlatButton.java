/*
 * Makes a text view act as a flat button with a transparent background, green text, the Lato
 * regular font, and a size that sets the text size and the top and bottom padding. The
 * AttributeSet constructors style it through initAttributes and take the size from flatButtonSize.
 * The size constructor skips initAttributes and applies only the size. A missing or TYPE_UNKNOWN
 * size swaps the styled look for a yellow background and blue text.
 */
package com.tormero.android.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.tormero.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A green-colored, flat text button.
 * Used throughout app.
 */
public class TormeRoFlatButton extends AppCompatTextView {

    /**
     * These values differ from TormeRoButton's sizes. Here 3 is TYPE_EXTRA_SMALL, where in
     * TormeRoButton it is TYPE_LARGE.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_SMALL = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_EXTRA_SMALL = 3;

    @IntDef( { TYPE_UNKNOWN, TYPE_SMALL, TYPE_NORMAL, TYPE_EXTRA_SMALL })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlatButtonSize {}

    public TormeRoFlatButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.flatButtonStyle);
    }

    public TormeRoFlatButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public TormeRoFlatButton(Context context) {
        this(context, null);
    }

    /**
     * initAttributes is not called here, so the transparent background, green text and font are
     * not applied; only the size is, on top of whatever flatButtonStyle supplies.
     */
    public TormeRoFlatButton(Context context, @FlatButtonSize int buttonSize) {
        super(context, null, R.attr.flatButtonStyle);
        initTextSizeAndPaddings(buttonSize);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TormeRoFlatButton);

        // The base look is set first so that the size branch below can still override it.
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        setTextColor(ContextCompat.getColor(context, R.color.green_text_color));

        // Index 0 of R.styleable.TormeRoFlatButton is the size. Without it, a yellow background
        // and blue text replace the look set just above.
        if(styledAttributes.hasValue(R.styleable.TormeRoFlatButton_flatButtonSize)) {
            initTextSizeAndPaddings(styledAttributes.getInt(R.styleable.TormeRoFlatButton_flatButtonSize, TYPE_UNKNOWN));
        }
        else {
            setBackgroundResource(R.color.yellow);
            setTextColor(ContextCompat.getColor(context, R.color.blue));
        }

        // The font is applied after either branch, so it is set whether or not a size was given.
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.latoregular));
        styledAttributes.recycle();
    }

    /**
     * Left and right padding are passed back unchanged, and only the text size and vertical
     * padding depend on the size. Values outside the four constants change nothing.
     */
    private void initTextSizeAndPaddings(@FlatButtonSize int buttonSize) {
        switch (buttonSize){
            case TYPE_UNKNOWN:
                setBackgroundResource(R.color.yellow);
                setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                break;
            case TYPE_SMALL:
                // PX is used because getDimension already returns pixels; the default SP unit
                // would scale the size twice.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.small_button_text_size));
                setPadding(
                        getPaddingLeft(),
                        getResources().getDimensionPixelSize(R.dimen.small_button_top_padding),
                        getPaddingRight(),
                        getResources().getDimensionPixelSize(R.dimen.small_button_bottom_padding)
                );
                break;
            case TYPE_NORMAL:
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_button_text_size));
                setPadding(
                        getPaddingLeft(),
                        getResources().getDimensionPixelSize(R.dimen.normal_button_top_padding),
                        getPaddingRight(),
                        getResources().getDimensionPixelSize(R.dimen.normal_button_bottom_padding)
                );
                break;
            case TYPE_EXTRA_SMALL:
                // TYPE_EXTRA_SMALL reads its own extra_small dimensions, which have no counterpart
                // in TormeRoButton.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.extra_small_button_text_size));
                setPadding(
                        getPaddingLeft(),
                        getResources().getDimensionPixelSize(R.dimen.extra_small_button_top_padding),
                        getPaddingRight(),
                        getResources().getDimensionPixelSize(R.dimen.extra_small_button_bottom_padding)
                );
                break;
            default:
        }
    }
}
