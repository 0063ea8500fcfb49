/*
 * A selectable card that shows a title, a subtitle with its own background and an optional
 * decorator label, and implements Checkable by swapping backgrounds. Each constructor fills the
 * four display fields, either from arguments or from XML attributes. init then inflates the layout
 * into this view and caches its text views, and initUI pushes the fields onto them and resets to
 * the normal look. Clicking only ever checks the view, and setChecked reports real changes to a
 * single package-level listener, which the selection group uses to keep one card checked.
 */
package com.tormero.android.itempromo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.utils.StringUtils;

public class TormeRoSelectionView extends ConstraintLayout implements Checkable {

    /**
     * Display values. They must be set before init and initUI run, because initUI reads them.
     */
    private String titleText;
    private String subTitleText;
    private Drawable subTitleDrawable;
    private String decoratorText;

    private TextView titleTextView;
    private TextView subTitleTextView;
    private TextView decoratorTextView;

    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Captured from the inflated layout before any state change, so that setNormalState can
     * restore the decorator's original background.
     */
    private Drawable initialDecoratorDrawable;
    private int initialBackgroundDrawableResource;

    /**
     * Starts false, so the view begins unchecked whatever the layout shows.
     */
    private boolean isChecked;

    public TormeRoSelectionView(final Context context, String titleText, String subTitleText, Drawable subTitleDrawable, String decoratorText) {
        super(context);
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.subTitleDrawable = subTitleDrawable;
        this.decoratorText = decoratorText;

        init();
        initUI();
    }

    public TormeRoSelectionView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        defineVars(context, attrs);
        init();
        initUI();
    }

    public TormeRoSelectionView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        defineVars(context, attrs);
        init();
        initUI();
    }

    public TormeRoSelectionView(final Context context, AttributeSet attrs, int defStyleAttrs,
                                int defStyleRes) {
        super(context, attrs, defStyleAttrs);
        defineVars(context, attrs);
        init();
        initUI();
    }

    private void defineVars(final Context context, AttributeSet attrs) {
        // Reads four styleable entries by index; an absent attribute leaves its field null. The
        // TypedArray is recycled even if a read throws.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TormeRoSelectionView, 0, 0);

        try {
            this.titleText = obtainStyledAttributes.getString(2);
            this.subTitleText = obtainStyledAttributes.getString(1);
            this.subTitleDrawable = obtainStyledAttributes.getDrawable(3);
            this.decoratorText = obtainStyledAttributes.getString(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    private void init() {
        // we need to inflate the layout resource
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's contents children of this ConstraintLayout.
        // The lookups below need these ids to exist in that layout.
        View rootView = inflater.inflate(R.layout.tormero_selection_view, this, true);
        this.titleTextView = rootView.findViewById(R.id.title);
        this.subTitleTextView = rootView.findViewById(R.id.subtitle);
        this.decoratorTextView = rootView.findViewById(R.id.decorator);

        this.initialBackgroundDrawableResource = R.drawable.rounded_light_grey_border;
        this.initialDecoratorDrawable = decoratorTextView.getBackground();
    }

    private void initUI() {
        titleTextView.setText(titleText);
        subTitleTextView.setText(subTitleText);
        subTitleTextView.setBackground(subTitleDrawable);
        if (StringUtils.isNotEmpty(decoratorText)) {
            decoratorTextView.setVisibility(View.VISIBLE);
            decoratorTextView.setText(decoratorText);
        } else {
            // INVISIBLE rather than GONE keeps the decorator's space, so the layout does not shift
            // when the label comes and goes.
            decoratorTextView.setVisibility(View.INVISIBLE);
        }

        // Uses the inherited single listener slot, so any later setOnClickListener call on this
        // view replaces check-on-click. Clicking an already checked view does nothing, because
        // setChecked ignores calls that change nothing.
        super.setOnClickListener(v -> TormeRoSelectionView.this.setChecked(true));
        setNormalState();
    }

    public void setCheckedState() {
        setBackgroundResource(R.drawable.tormero_selection_view_pressed_rounded_green_background);
        decoratorTextView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_green_background));
    }

    public void setNormalState() {
        setBackgroundResource(initialBackgroundDrawableResource);
        decoratorTextView.setBackground(initialDecoratorDrawable);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change notifies and repaints. The listener runs before the backgrounds
        // change, with the new value already stored in isChecked.
        if (isChecked != checked) {
            isChecked = checked;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, this.isChecked);
            }

            if (isChecked) {
                setCheckedState();
            } else {
                setNormalState();
            }
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        titleTextView.setText(this.titleText);
    }

    public void setSubTitleText(String subTitleText) {
        this.subTitleText = subTitleText;
        subTitleTextView.setText(this.subTitleText);
    }

    public void setSubTitleDrawable(Drawable subTitleDrawable) {
        this.subTitleDrawable = subTitleDrawable;
        subTitleTextView.setBackground(subTitleDrawable);
        // Both subtitle-drawable setters also switch the subtitle text to white, which the
        // constructors do not do.
        subTitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_text_color));
    }

    public void setSubTitleDrawable(@DrawableRes int drawableRes) {
        subTitleTextView.setBackgroundResource(drawableRes);
        // Reads the drawable back from the view so the field matches what the resource produced.
        this.subTitleDrawable = subTitleTextView.getBackground();
        subTitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_text_color));
    }

    public void setDecoratorText(String decoratorText) {
        this.decoratorText = decoratorText;
        // Mirrors initUI: text the utility counts as empty hides the label and keeps its space,
        // and anything else shows it.
        if (StringUtils.isEmpty(decoratorText)) {
            decoratorTextView.setVisibility(View.INVISIBLE);
        } else {
            decoratorTextView.setVisibility(View.VISIBLE);
            decoratorTextView.setText(decoratorText);
        }
    }

    /**
     * Package-private and single-slot, so setting a new listener drops the previous one.
     */
    void setOnCheckChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }


    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean isChecked);
    }

}
