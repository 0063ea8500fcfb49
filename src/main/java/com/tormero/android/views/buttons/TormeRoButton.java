/*
 * Builds an abstract compound button from an inflated layout that holds a checkable main text, a
 * subtext, a start icon and a progress bar. Subclasses choose the background and the two text
 * colour resources. Every constructor runs initAttributes, which inflates the children, applies
 * the subclass colours, reads the XML attributes and then applies the size. The size picks the
 * text size and the top and bottom padding, and subtext visibility picks between the plain and the
 * with-subtext padding, so setSubtext and setButtonSize both rerun initTextSizeAndPaddings. Text,
 * checked-state and colour calls are all forwarded to the inner text view.
 */
package com.tormero.android.views.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tormero.R;
import com.tormero.android.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A button that is used throughout app.
 */
public abstract class TormeRoButton extends LinearLayout {
    private ImageView icon;
    private ProgressBar progressBar;

    /**
     * The tormeroButtonSize attribute is read with getInt and compared against these values.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_SMALL = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_LARGE = 3;

    @IntDef( { TYPE_UNKNOWN, TYPE_SMALL, TYPE_NORMAL, TYPE_LARGE })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonSize {}

    private TextView subtext;
    protected AppCompatCheckedTextView text;
    private Drawable startDrawable;
    /**
     * Zero is TYPE_UNKNOWN. A non-zero value set by the size constructor before initAttributes
     * runs takes precedence over the XML size attribute.
     */
    private int buttonSize = 0;

    public TormeRoButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyles);
    }

    public TormeRoButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public TormeRoButton(Context context) {
        this(context, null);
    }

    /**
     * With no AttributeSet, the size passed here is what keeps initAttributes from using the
     * yellow and blue fallback; passing TYPE_UNKNOWN still gets the fallback. After
     * initAttributes, the text colour is set again from the same subclass resource.
     */
    public TormeRoButton(Context context, int buttonSize) {
        super(context, null, R.attr.buttonStyles);
        this.buttonSize = buttonSize;
        setBackgroundResource(getBackgroundRes());
        initAttributes(context, null);
        setTextColor(ContextCompat.getColorStateList(context, getTextColor()));
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttributes
                = context.obtainStyledAttributes(attrs, R.styleable.TormeRoButton);
        // Attaching the layout to this view makes the inflated children its own, and the
        // findViewById calls right after depend on that.
        LayoutInflater.from(getContext()).inflate(R.layout.tormero_button, this, true);
        text = findViewById(R.id.main_text);
        subtext = findViewById(R.id.subtext);
        icon = findViewById(R.id.button_drawable);
        progressBar = findViewById(R.id.button_progress_bar);
        // Every button except TormeRoSpecialButton gets an indeterminate progress bar tinted
        // white.
        if (!(this instanceof TormeRoSpecialButton)) {
            progressBar.setIndeterminate(true);
            progressBar.getIndeterminateDrawable()
                    .setColorFilter(ContextCompat.getColor(getContext(),
                            R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        setBackgroundResource(getBackgroundRes());

        text.setTextColor(ContextCompat.getColorStateList(context, getTextColor()));
        subtext.setTextColor(ContextCompat.getColorStateList(context, getSubtextColor()));

        // Attributes are read by raw index: 0 text, 1 icon end margin, 3 size, 4 start drawable, 5
        // tint, 6 subtext. These indexes must stay in step with R.styleable.TormeRoButton.
        if (styledAttributes.hasValue(R.styleable.TormeRoButton_buttonText)) {
            text.setText(styledAttributes.getString(R.styleable.TormeRoButton_buttonText));
        }
        if (styledAttributes.hasValue(R.styleable.TormeRoButton_subtext)) {
            // The subtext shows only when the attribute is present and not blank. In every other
            // case it is hidden, which later selects the plain padding variants.
            if (StringUtils.isNotBlank(styledAttributes.getString(R.styleable.TormeRoButton_subtext))) {
                subtext.setText(styledAttributes.getString(R.styleable.TormeRoButton_subtext));
                subtext.setVisibility(VISIBLE);
            } else
                subtext.setVisibility(GONE);
        } else
            subtext.setVisibility(GONE);
        // With neither an XML size nor a size from code, the styled background and text colour are
        // replaced by yellow and blue, and the text size and padding are left as they are.
        if (!styledAttributes.hasValue(R.styleable.TormeRoButton_tormeroButtonSize)
                && buttonSize == TYPE_UNKNOWN) {
            setBackgroundResource(R.color.yellow);
            text.setTextColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            if (buttonSize == TYPE_UNKNOWN)
                buttonSize = styledAttributes.getInt(R.styleable.TormeRoButton_tormeroButtonSize,
                        TYPE_UNKNOWN);
            // This runs after the subtext visibility is settled above, because the padding it
            // picks depends on that visibility.
            initTextSizeAndPaddings();
        }
        if (styledAttributes.hasValue(R.styleable.TormeRoButton_startDrawable)) {
            // The drawable is stored before setStartDrawableTint runs below, because tinting does
            // nothing without a drawable.
            startDrawable = styledAttributes.getDrawable(R.styleable.TormeRoButton_startDrawable);
            setStartDrawable(startDrawable);
        }
        if (styledAttributes.hasValue(R.styleable.TormeRoButton_startDrawableTint)) {
            @ColorRes
            int startDrawableTint = styledAttributes.getResourceId(
                    R.styleable.TormeRoButton_startDrawableTint, -1);
            if (startDrawableTint != -1)
                setStartDrawableTint(startDrawableTint);
        }
        if (styledAttributes.hasValue(R.styleable.TormeRoButton_iconEndMargin)) {
            // This cast requires the icon in tormero_button to be a child of a ConstraintLayout.
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) icon.getLayoutParams();
            // Example: an iconEndMargin of 8dp on a density-2 screen gives an end margin of 16 px;
            // getDimensionPixelOffset truncates fractional pixels.
            params.setMarginEnd(styledAttributes.getDimensionPixelOffset(
                    R.styleable.TormeRoButton_iconEndMargin, 0));
            icon.setLayoutParams(params);
        }
        styledAttributes.recycle();
    }

    /**
     * Start and end padding already set on the view are kept, and only zeros are replaced by the
     * default button dimensions. After the first pass the resolved values are no longer zero, so
     * repeat calls keep them, while the top and bottom padding are recomputed every time.
     */
    private void initTextSizeAndPaddings() {
        boolean withSubtext = subtext.getVisibility() == VISIBLE;
        int paddingStart = getPaddingStart() != 0 ? getPaddingStart()
                : getResources().getDimensionPixelSize(R.dimen.button_left_padding);
        int paddingEnd = getPaddingEnd() != 0 ? getPaddingEnd()
                : getResources().getDimensionPixelSize(R.dimen.button_right_padding);
        // Values outside the four constants fall to the empty default branch and change nothing.
        switch (buttonSize) {
            case TYPE_UNKNOWN:
                setBackgroundResource(R.color.yellow);
                text.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                break;
            case TYPE_SMALL:
                // getDimension already returns pixels, so the unit must be PX; the default SP unit
                // would scale the size a second time.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                        R.dimen.small_button_text_size));
                setPadding(paddingStart,
                        getResources().getDimensionPixelSize(withSubtext ?
                                R.dimen.small_button_top_padding_with_subtext :
                                R.dimen.small_button_top_padding),
                        paddingEnd,
                        getResources().getDimensionPixelSize(withSubtext ?
                                R.dimen.small_button_bottom_padding_with_subtext :
                                R.dimen.small_button_bottom_padding));
                break;
            case TYPE_NORMAL:
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                        R.dimen.normal_button_text_size));
                setPadding(paddingStart,
                        getResources().getDimensionPixelSize(withSubtext ?
                                R.dimen.normal_button_top_padding_with_subtext :
                                R.dimen.normal_button_top_padding),
                        paddingEnd,
                        getResources().getDimensionPixelSize(withSubtext ?
                                R.dimen.normal_button_bottom_padding_with_subtext :
                                R.dimen.normal_button_bottom_padding));
                break;
            case TYPE_LARGE:
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                        R.dimen.large_button_text_size));
                setPadding(paddingStart,
                        getResources().getDimensionPixelSize(withSubtext ?
                                R.dimen.large_button_top_padding_with_subtext :
                                R.dimen.large_button_top_padding),
                        paddingEnd,
                        getResources().getDimensionPixelSize(withSubtext ?
                                R.dimen.large_button_bottom_padding_with_subtext :
                                R.dimen.large_button_bottom_padding));
                break;
            default:
        }
    }

    /**
     * These are called from the TormeRoButton constructor, before subclass fields are set, so
     * implementations must not depend on subclass state.
     */
    abstract int getBackgroundRes();

    abstract int getTextColor();

    abstract int getSubtextColor();

    /**
     * The text setters and getters act on the inner text view, because this LinearLayout holds no
     * text of its own.
     */
    public void setText(int resId) {
        text.setText(resId);
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    public void setText(CharSequence text) {
        this.text.setText(text);
    }

    public CharSequence getText() {
        return this.text.getText();
    }

    public void setTextColor(@ColorInt int color) {
        text.setTextColor(color);
    }

    public void setTextColor(ColorStateList colorStateList) {
        text.setTextColor(colorStateList);
    }

    /**
     * Only the text size and vertical padding change here, so a background and text colour set by
     * an earlier TYPE_UNKNOWN pass stay.
     */
    public void setButtonSize(@ButtonSize int buttonSize) {
        this.buttonSize = buttonSize;
        initTextSizeAndPaddings();
    }

    /**
     * The checked and unchecked backgrounds replace the subclass background from getBackgroundRes,
     * and unchecking does not restore it.
     */
    public void setChecked(final boolean checked) {
        text.setChecked(checked);
        if (checked)
            setBackgroundResource(R.drawable.selection_control_checked_state);
        else
            setBackgroundResource(R.drawable.selection_control_unchecked_state);
    }

    public void setSubtext(String subtextString) {
        if (StringUtils.isNotBlank(subtextString)) {
            subtext.setText(subtextString);
            subtext.setVisibility(VISIBLE);
        } else {
            // The text is cleared as well as hidden, then the padding is recomputed for the
            // no-subtext variant.
            subtext.setText("");
            subtext.setVisibility(GONE);
        }
        initTextSizeAndPaddings();
    }

    /**
     * The resource variant always makes the subtext visible, without a blank check.
     */
    public void setSubtext(int subtextStringRes) {
        subtext.setText(subtextStringRes);
        subtext.setVisibility(VISIBLE);
        initTextSizeAndPaddings();
    }

    /**
     * Disables the whole button while loading. dismissProgressBar enables it again and shows the
     * icon only if a start drawable was set.
     */
    public void showProgressBar() {
        progressBar.setVisibility(VISIBLE);
        icon.setVisibility(GONE);
        setEnabled(false);
    }

    public void dismissProgressBar() {
        progressBar.setVisibility(GONE);
        // With the progress bar hidden, show the start drawable again if there is one
        if (startDrawable != null) {
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
        }
        setEnabled(true);
    }

    public boolean isChecked() {
        return text.isChecked();
    }

    /**
     * setChecked runs again after the flip so the background follows the new state.
     */
    public void toggle() {
        text.toggle();
        setChecked(text.isChecked());
    }

    public void setStartDrawable(Drawable startDrawable) {
        // A null drawable returns early, leaving any current icon and its visibility unchanged.
        if (startDrawable == null)
            return;

        startDrawable.setBounds(0, 0,
                startDrawable.getIntrinsicWidth(),
                startDrawable.getIntrinsicHeight());

        this.startDrawable = startDrawable;
        icon.setImageDrawable(this.startDrawable);
        icon.setVisibility(VISIBLE);
    }

    public void setStartDrawableTint(int colorResource) {
        if (startDrawable != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            DrawableCompat.setTint(startDrawable.mutate(),
                    ContextCompat.getColor(getContext(), colorResource));
            icon.setImageDrawable(startDrawable);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (startDrawable != null) {
            // Example: a measured height of 44, a 24-pixel start drawable and 12 pixels each of
            // top and bottom padding give max(44, 48) = 48.
            int height = Math.max(getMeasuredHeight(),
                    startDrawable.getIntrinsicHeight()
                            + getPaddingTop()
                            + getPaddingBottom());

            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }
}
