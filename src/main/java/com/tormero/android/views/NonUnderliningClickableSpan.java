/*
 * Abstract ClickableSpan that keeps the default link styling but turns underlining off; subclasses
 * supply onClick.
 */
package com.tormero.android.views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NonUnderliningClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
