/*
 * A button that draws a single left drawable itself, so that the icon and text sit together as a
 * centred group instead of the icon hugging the left edge. The overridden
 * setCompoundDrawablesWithIntrinsicBounds captures the drawable and never hands it to the
 * superclass. onDraw then shifts the text right by half the icon width and paints the icon just
 * left of the text, and onMeasure grows the height to fit the icon.
 */
package com.tormero.android.views.buttons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class LeftDrawableCenteredButton extends AppCompatButton{

    /**
     * Set only through setCompoundDrawablesWithIntrinsicBounds; while it is null the button draws
     * like a plain AppCompatButton.
     */
    private Drawable leftDrawable;

    public LeftDrawableCenteredButton(Context context) {
        super(context);
    }

    public LeftDrawableCenteredButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftDrawableCenteredButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(
            Drawable leftDrawable,
            Drawable topDrawable,
            Drawable rightDrawable,
            Drawable bottomDrawable) {

        // Top, right and bottom drawables are ignored, and a null left drawable returns early, so
        // it cannot clear a drawable stored earlier.
        if(leftDrawable == null)
            return;

        leftDrawable.setBounds(0, 0,
                leftDrawable.getIntrinsicWidth(),
                leftDrawable.getIntrinsicHeight()
        );
        this.leftDrawable = leftDrawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(leftDrawable == null)
            super.onDraw(canvas);
        else {
            // set offset (half of left drawable width) to center text
            canvas.save();
            canvas.translate(
                    leftDrawable.getIntrinsicWidth()/2,
                    0);
            super.onDraw(canvas);
            canvas.restore();


            // measure text width
            canvas.save();
            // When a transformation method is set, for example all-caps, the transformed text is
            // measured, so the width matches what is actually drawn.
            TransformationMethod transformationMethod = getTransformationMethod();
            String buttonText = null;
            if(transformationMethod != null
                    && transformationMethod.getTransformation(getText(), this) != null)
                buttonText = transformationMethod.getTransformation(getText(), this).toString();
            else
                buttonText = getText().toString();
            float textWidth = getPaint().measureText(buttonText);

            // get padding
            int left=0;
            int top=0;

            // The compound drawable padding is counted only when there is text, so an empty label
            // leaves the icon centred on its own.
            if(textWidth>0
                    && leftDrawable != null)
                left = getCompoundDrawablePadding();

            // move to position of the drawable
            canvas.translate(
                    (float) getWidth() / 2
                            - textWidth / 2
                            - leftDrawable.getIntrinsicWidth() / 2
                            - left,
                    top
                            + (getHeight()
                            - leftDrawable.getIntrinsicHeight()) / 2);

            // draw the drawable
            leftDrawable.draw(canvas);

            // restore canvas only below API 23
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                canvas.restore();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(leftDrawable != null){
            // Example: a measured height of 40, a 32-pixel icon and 8 pixels each of top and
            // bottom padding give max(40, 48) = 48.
            int height = Math.max(
                    getMeasuredHeight(),
                    leftDrawable.getIntrinsicHeight()
                            + getPaddingTop()
                            + getPaddingBottom());

            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }
}
