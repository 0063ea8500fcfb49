/*
 * Composite list row that reads its text, end text, end drawable and divider flags from XML
 * attributes, inflates the list_item layout into itself and binds the child views. After
 * construction, the setters change those bound children directly. setError switches the row
 * between a red error palette and the normal grey, divider and green colours. Every constructor
 * ends in initAttributes, so the child fields are set before any setter runs. The text and icon
 * setters still check for a null view, but the divider setters and setError do not.
 */
package com.tormero.android.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.utils.StringUtils;

public class ListItem extends RelativeLayout {

    protected TextView textView;
    private String text;
    private String endText;
    private TextView endTextView;
    private ImageView icon;
    private View bottomDivider;
    private View topDivider;

    /**
     * Delegates to the two-argument constructor so rows created in code also run initAttributes,
     * with no XML attributes.
     */
    public ListItem(Context context) {
        this(context, null);
    }

    public ListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Attributes missing from XML fall back to the defaults passed below: both dividers
        // hidden, end drawable 0 and text fields left null.
        TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.ListItem);

        // Indices into R.styleable.ListItem
        boolean bottomDividerVisible = attributes.getBoolean(R.styleable.ListItem_bottomDividerVisible, false);
        boolean topDividerVisible = attributes.getBoolean(R.styleable.ListItem_topDividerVisible, false);
        int endDrawableResource = attributes.getResourceId(R.styleable.ListItem_listItemEndDrawable, 0);

        // The hasValue guards leave a field null when the attribute is absent, and setText(null)
        // on a TextView shows empty text.
        if (attributes.hasValue(R.styleable.ListItem_listItemEndText)) {
            this.endText = attributes.getString(R.styleable.ListItem_listItemEndText);
        }

        if (attributes.hasValue(R.styleable.ListItem_listItemText)) {
            this.text = attributes.getString(R.styleable.ListItem_listItemText);
        }

        if (attributes.hasValue(R.styleable.ListItem_listItemText)) {
            this.text = attributes.getString(R.styleable.ListItem_listItemText);
        }

        // Every attribute read has to happen before recycle, because the TypedArray must not be
        // used after it.
        attributes.recycle();

        // Uses the Activity's own inflater when the context is an Activity, and otherwise one
        // built from the context.
        LayoutInflater inflater = getContext() instanceof Activity ? ((Activity) getContext())
                .getLayoutInflater() : LayoutInflater.from(getContext());
        // attachToRoot is true, so the layout's children are added under this RelativeLayout; the
        // findViewById lookups below only work after this call.
        inflater.inflate(R.layout.list_item, this, true);
        textView = findViewById(R.id.text);
        textView.setText(text);
        topDivider = findViewById(R.id.top_divider);
        if (topDividerVisible) {
            topDivider.setVisibility(VISIBLE);
        } else {
            topDivider.setVisibility(GONE);
        }
        bottomDivider = findViewById(R.id.bottom_divider);
        if (bottomDividerVisible) {
            bottomDivider.setVisibility(VISIBLE);
        } else {
            bottomDivider.setVisibility(GONE);
        }
        endTextView = findViewById(R.id.end_text);
        endTextView.setText(endText);
        icon = findViewById(R.id.icon);
        // A resource id of 0, the default when no end drawable is declared, hides the icon with
        // GONE.
        setEndDrawableResource(endDrawableResource);

    }

    public void setText(int resourceId) {
        if (textView != null) {
            textView.setText(resourceId);
        }
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setEndText(String endText) {
        if (endTextView != null) {
            endTextView.setText(endText);
        }
    }

    /**
     * Both null and 0 hide the icon with GONE, and any other id shows it and loads the image. For
     * example, the default 0 from initAttributes leaves the icon gone.
     */
    public void setEndDrawableResource(Integer drawableResource) {
        if (icon != null) {
            if (drawableResource != null && drawableResource != 0) {
                icon.setVisibility(VISIBLE);
                icon.setImageResource(drawableResource);
            } else {
                icon.setVisibility(GONE);
            }
        }
    }

    /**
     * A null drawable makes the icon INVISIBLE, so it keeps its layout space, while
     * setEndDrawableResource uses GONE.
     */
    public void setEndDrawable(Drawable drawable) {
        if (icon != null) {
            if (drawable != null) {
                icon.setVisibility(VISIBLE);
                icon.setImageDrawable(drawable);
            } else {
                icon.setVisibility(INVISIBLE);
            }
        }
    }

    public void setText(SpannableString spannableText) {
        if (textView != null) {
            textView.setText(spannableText);
        }
    }

    /**
     * A non-empty error colours the text, both dividers and the end text red and sets the TextView
     * error. Null or empty restores the grey text, divider background and green end text and
     * clears the error.
     */
    public void setError(String error) {
        if (StringUtils.isNotEmpty(error)) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.medium_red));
            topDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.medium_red));
            bottomDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.medium_red));
            endTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.medium_red));
            textView.setError(error);
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_text));
            topDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider_background));
            bottomDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider_background));
            endTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.green_text_color));
            textView.setError(null);
        }
    }

    /**
     * Expects one of the View visibility constants VISIBLE, INVISIBLE or GONE, as do the other
     * divider setters.
     */
    public void setBottomDividerVisibility(int visibility) {
        bottomDivider.setVisibility(visibility);
    }

    public void setTopDividerVisibility(int visibility) {
        topDivider.setVisibility(visibility);
    }

    public String getError() {
        return String.valueOf(textView.getError());
    }

}
