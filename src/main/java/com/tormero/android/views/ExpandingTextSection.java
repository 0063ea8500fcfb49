/*
 * Shows text clipped to a configurable number of lines, with a "see more" control that expands it.
 * init inflates the layout and reads collapsedMaxLines into maxLines, where -1 means no limit.
 * setText resets the collapsed state and registers a one-shot layout listener; once the text is
 * laid out, enableMoreButton shows the control if the lines overflow. Both the control and a text
 * selection lead to expandText, which lifts the limit and notifies the listener.
 */
package com.tormero.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;

public class ExpandingTextSection extends RelativeLayout {
	private TextView textSection;
    private TextView moreLessTextView;
    private ExpandingTextSectionListener listener;
    /**
     * Stays -1 unless the collapsedMaxLines attribute is set; any negative value leaves the text
     * unclipped.
     */
    private Integer maxLines = -1;

    public ExpandingTextSection(Context context) {
        super(context);
        init(null);
    }

    public ExpandingTextSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExpandingTextSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    
    private void init(AttributeSet attrs) {
	    LayoutInflater.from(getContext()).inflate(R.layout.layout_expanding_contracting_text_section, this, true);
        textSection = findViewById(R.id.expand_contract_textview);
        moreLessTextView = findViewById(R.id.more_less_control);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandingTextSection);
        if (a != null) {

            // index 0: max lines shown before "see more"
            if (a.hasValue(R.styleable.ExpandingTextSection_collapsedMaxLines)) {
                maxLines = a.getInt(R.styleable.ExpandingTextSection_collapsedMaxLines, -1);
            }

            a.recycle();
        }
    }

    public void setListener(ExpandingTextSectionListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        // Setting the same text again returns early, so an already expanded section is not
        // collapsed by a repeated bind.
        if(!textSection.getText().toString().equals(text)) {
            moreLessTextView.setVisibility(GONE);
            textSection.setOnTouchListener(null);
            textSection.setText(text);
            textSection.setTextIsSelectable(true);
            // Example: a collapsedMaxLines of 3 clips to three lines, while the default -1 maps to
            // Integer.MAX_VALUE, which never clips.
            textSection.setMaxLines(maxLines >= 0 ? maxLines : Integer.MAX_VALUE);

            // For null or empty text no layout check is registered, so the "see more" control
            // stays hidden.
            if (StringUtils.isNotEmpty(text)) {

                textSection.setVisibility(VISIBLE);

                ViewTreeObserver vto = textSection.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The line count is only known after layout, hence the wait; the listener
                        // removes itself so it fires once per setText. Example: maxLines 3 and
                        // five laid-out lines show the control, while exactly three lines do not.
                        ViewTreeObserver obs = textSection.getViewTreeObserver();
                        obs.removeOnGlobalLayoutListener(this);
                        if (maxLines >= 0 && textSection.getLineCount() > maxLines) {
                            enableMoreButton();
                        }
                    }
                });


            }
        }
    }
    
	@Override
	public boolean performClick() {
		super.performClick();
		return true;
	}

    private void enableMoreButton() {
        moreLessTextView.setText(R.string.see_more);
        moreLessTextView.setVisibility(VISIBLE);
        moreLessTextView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                expandText();
            }
        });
        textSection.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Selecting text inside collapsed content expands it; returning false lets the
                // TextView go on handling the touch for selection.
                if(textSection.hasSelection()) {
                    expandText();
                }
                return false;
            }
        });
    }

    /**
     * Hides the control and removes the line cap; the listener is optional and is skipped when
     * null.
     */
    private void expandText() {
        moreLessTextView.setVisibility(GONE);
        textSection.setMaxLines(Integer.MAX_VALUE);

        if (listener != null) {
            listener.onShowMoreButtonClicked();
        }
    }

    public interface ExpandingTextSectionListener {
        void onShowMoreButtonClicked();
    }

}
