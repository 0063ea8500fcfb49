package com.tormero.android.tooltips;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcase.HintContentHolder;

/**
 * The tooltip bubble: a text block on a coloured background with an arrow of the same colour
 * above it, placed in the hint's area by RelativeLayout alignment rules.
 */
public class CustomHintContentHolder extends HintContentHolder {

    private final int contentStyle;
    private final CharSequence contentText;
    private final int contentGravity;
    private final int arrowWidth;
    private final int arrowHeight;
    private final int[] contentPadding;
    private final int[] margin;
    private final int backgroundColor;
    private final int[] layoutAlignmentRules;

    private CustomHintContentHolder(Builder builder) {
        contentStyle = builder.contentStyle;
        contentText = builder.contentText;
        contentGravity = builder.contentGravity;
        arrowWidth = builder.arrowWidth;
        arrowHeight = builder.arrowHeight;
        contentPadding = builder.contentPadding;
        margin = builder.margin;
        backgroundColor = builder.backgroundColor;
        layoutAlignmentRules = builder.layoutAlignmentRules;
    }

    @Override
    public View getView(Context context, HintCase hintCase, ViewGroup parent) {
        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(LinearLayout.VERTICAL);

        View arrow = new View(context);
        arrow.setBackgroundColor(backgroundColor);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowWidth, arrowHeight);
        arrowParams.gravity = Gravity.CENTER_HORIZONTAL;
        bubble.addView(arrow, arrowParams);

        TextView text = new TextView(context);
        if (contentStyle != 0) {
            TextViewCompat.setTextAppearance(text, contentStyle);
        }
        text.setText(contentText);
        text.setGravity(contentGravity);
        text.setPadding(contentPadding[0], contentPadding[1], contentPadding[2], contentPadding[3]);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        text.setBackground(background);
        bubble.addView(text, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams bubbleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleParams.setMargins(margin[0], margin[1], margin[2], margin[3]);
        if (layoutAlignmentRules != null) {
            for (int rule : layoutAlignmentRules) {
                bubbleParams.addRule(rule);
            }
        }
        RelativeLayout area = new RelativeLayout(context);
        area.addView(bubble, bubbleParams);
        area.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return area;
    }

    public static class Builder {
        private final Context context;
        private int contentStyle;
        private CharSequence contentText;
        private int contentGravity = Gravity.START;
        private int arrowWidth;
        private int arrowHeight;
        private final int[] contentPadding = new int[4];
        private final int[] margin = new int[4];
        private int backgroundColor;
        private int[] layoutAlignmentRules;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentStyle(int styleResId) {
            contentStyle = styleResId;
            return this;
        }

        public Builder setArrowSize(int widthResId, int heightResId) {
            arrowWidth = context.getResources().getDimensionPixelSize(widthResId);
            arrowHeight = context.getResources().getDimensionPixelSize(heightResId);
            return this;
        }

        public Builder setContentPaddingByResourcesId(int leftResId, int topResId, int rightResId, int bottomResId) {
            fillFromDimens(contentPadding, leftResId, topResId, rightResId, bottomResId);
            return this;
        }

        public Builder setMargingByResourcesId(int leftResId, int topResId, int rightResId, int bottomResId) {
            fillFromDimens(margin, leftResId, topResId, rightResId, bottomResId);
            return this;
        }

        public Builder setBackgroundColorFromResource(int colorResId) {
            backgroundColor = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public Builder setContentText(@StringRes int textResId) {
            contentText = context.getString(textResId);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = text;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            contentGravity = gravity;
            return this;
        }

        public Builder setLayoutAlignmentRules(int[] rules) {
            layoutAlignmentRules = rules;
            return this;
        }

        public CustomHintContentHolder build() {
            return new CustomHintContentHolder(this);
        }

        private void fillFromDimens(int[] sides, int... dimenResIds) {
            for (int i = 0; i < sides.length; i++) {
                sides[i] = context.getResources().getDimensionPixelSize(dimenResIds[i]);
            }
        }
    }
}
