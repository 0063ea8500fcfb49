/*
 * A CardView that always measures itself square and hosts an image with a text label. All
 * constructors lead to the three-argument one, which inflates the content layout and finds both
 * inner views. After that, the text and image setters simply pass through to those views.
 */
package com.tormero.android.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.tormero.R;

public class RoundedCornerSquareImageWithText extends CardView {

  private AppCompatImageView imageView;
  private TextView textView;

  public RoundedCornerSquareImageWithText(Context context) {
    this(context, null);
  }

  public RoundedCornerSquareImageWithText(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundedCornerSquareImageWithText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    // The inflated views become children of the card, so findViewById locates price_text and image
    // inside it.
    LayoutInflater.from(getContext()).inflate(R.layout.item_rounded_corner_with_price, this, true);
    textView = findViewById(R.id.price_text);
    imageView = findViewById(R.id.image);
  }


  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measure with the width spec in both dimensions so the view stays square.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    int measuredWidth = getMeasuredWidth();
    // If the height still differs from the width after the parent's measure, it is forced to
    // match. For example, a 300 by 320 result becomes 300 by 300.
    if (measuredWidth != getMeasuredHeight()) {
      setMeasuredDimension(measuredWidth, measuredWidth);
    }
  }

  /**
   * Returns the inner view so callers can load images into it directly.
   */
  public ImageView getImageView() {
    return imageView;
  }

  /**
   * Takes a string resource id, not literal text.
   */
  public void setText(int resId) {
    textView.setText(resId);
  }

  public void setText(String text) {
    textView.setText(text);
  }

  public void setText(CharSequence text) {
    textView.setText(text);
  }

  public CharSequence getText() {
    return textView.getText();
  }

  /**
   * A packed colour value, not a colour resource id.
   */
  public void setTextColor(@ColorInt int textColor) {
    textView.setTextColor(textColor);
  }

  public void setTextColor(ColorStateList textColor) {
    textView.setTextColor(textColor);
  }

  /**
   * Takes a drawable resource id.
   */
  public void setImageResource(int resId) {
    imageView.setImageResource(resId);
  }

  public void setImageDrawable(Drawable drawable) {
    imageView.setImageDrawable(drawable);
  }

  public void setImageBitmap(Bitmap bitmap) {
    imageView.setImageBitmap(bitmap);
  }

  public void setImageURI(Uri uri) {
    imageView.setImageURI(uri);
  }
}
