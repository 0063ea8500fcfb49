/*
 * Draws the boolean filter's state onto the fragment's CheckedTextView. The presenter's load calls
 * updateComponent once to set the label and click handling. Each toggle and each reset call
 * setChecked, which switches color, typeface and the checked flag together.
 */
package com.tormero.android.sortfilter.booleanfilter;

import android.graphics.Typeface;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tormero.android.dto.Filter;

class BooleanFilterFragment$BooleanFilterDisplayerImpl implements BooleanFilterContract$Displayer {
    final BooleanFilterFragment fragment;

    BooleanFilterFragment$BooleanFilterDisplayerImpl(BooleanFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.tormero.android.sortfilter.booleanfilter.BooleanFilterContract$Displayer
    public void setChecked(boolean isChecked) {
        // The checked and unchecked states use two different color resources, resolved against the
        // fragment's context, plus a bold or a normal typeface.
        if (isChecked) {
            this.fragment.textView.setChecked(true);
            this.fragment.textView.setTextColor(ContextCompat.getColor(this.fragment.getContext(), 2131689699));
            this.fragment.textView.setTypeface(Typeface.DEFAULT_BOLD);
            // Returns early so the unchecked styling below does not overwrite the checked one.
            return;
        }
        this.fragment.textView.setChecked(false);
        this.fragment.textView.setTextColor(ContextCompat.getColor(this.fragment.getContext(), 2131689570));
        this.fragment.textView.setTypeface(Typeface.DEFAULT);
    }

    @Override // com.tormero.android.sortfilter.booleanfilter.BooleanFilterContract$Displayer
    public void updateComponent(@NonNull Filter filter) {
        this.fragment.textView.setText(filter.getLabel());
        // Each call installs a new listener, which replaces any earlier one on the view.
        this.fragment.textView.setOnClickListener(new BooleanFilterFragment$BooleanFilterDisplayerImpl$1(this));
        // Styling follows the filter's stored selection, so a restored fragment shows the saved
        // choice.
        setChecked(filter.isSelected());
    }
}
