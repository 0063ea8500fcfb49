/*
 * List item view whose inherited textView switches between two text styles: a one-line
 * primary-size look applied by every constructor, and an address look with resource-defined max
 * lines, grey colour and tertiary size.
 */
package com.tormero.android.shipping.views;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.views.ListItem;

public class AddressListItem extends ListItem {

    public AddressListItem(Context context) {
        super(context);
        setForNormal();
    }

    public AddressListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setForNormal();
    }

    public AddressListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setForNormal();
    }

    public void setForAddress() {
        // Only max lines, colour and size change, so calling setForNormal restores the default
        // look exactly.
        textView.setMaxLines(getResources().getInteger(R.integer.address_max_lines));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey_text));
        // getDimension already returns pixels, so COMPLEX_UNIT_PX avoids scaling the size a second
        // time.
        textView.setTextSize(
                COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tertiary_text_size));
    }

    public void setForNormal() {
        textView.setMaxLines(1);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_black_text));
        textView.setTextSize(
                COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.primary_text_size));
    }
}
