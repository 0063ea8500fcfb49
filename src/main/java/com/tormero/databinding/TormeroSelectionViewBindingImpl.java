/*
 * Copies a TormeRoSelectionViewData onto the three text views and the root LinearLayout of
 * tormero_selection_view. setData, a whole-object change on the observed data, or invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, reads the nine getters once and, when bit 0x1 or 0x2 is set, writes every view. The
 * constructor calls invalidateAll, so the first pass runs before any data is set.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;

public class TormeroSelectionViewBindingImpl extends TormeroSelectionViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TormeroSelectionViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings expects 4 bound views, the root LinearLayout at index 0 and the text views
        // after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TormeroSelectionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observer slot that setData fills. Indexes run
        // decorator 1, title 2, subtitle 3, so subtitle is read from index 3 and title from index
        // 2 even though the parameter order is decorator, subtitle, title.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Once the views are found their tags are reset to null; the root's tag is later
        // overwritten with data.getTag in executeBindings.
        this.decorator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // mDirtyFlags was set to all ones right after super returned; invalidateAll narrows it to
        // 0x2 and schedules the first bind, which runs even with no data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a pending 0x1 bit is dropped, but 0x2 falls in
                // the same 0x3 mask, so every view is still rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id setData also passes to notifyPropertyChanged. Any other id changes nothing
        // and returns false, and a non-null object of another type makes the cast throw
        // ClassCastException.
        if (6 == variableId) {
            setData((com.tormero.android.itempromo.datatype.TormeRoSelectionViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.tormero.android.itempromo.datatype.TormeRoSelectionViewData Data) {
        // Moves observer slot 0 onto the new object before the field is replaced, so its change
        // events arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.tormero.android.itempromo.datatype.TormeRoSelectionViewData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.tormero.android.itempromo.datatype.TormeRoSelectionViewData Data, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the id data binding uses for a whole-object change, marks data
            // dirty; a change reported for any single property returns false and leaves the views
            // as they were.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared in one locked step, so a setter that runs during binding
        // raises fresh bits and earns its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDecoratorText = null;
        java.lang.Object dataTag = null;
        int dataDecoratorBackground = 0;
        int dataBackground = 0;
        java.lang.String dataTitleText = null;
        com.tormero.android.itempromo.datatype.TormeRoSelectionViewData data = mData;
        java.lang.String dataSubtitleText = null;
        int dataDecoratorVisibility = 0;
        int dataSubtitleBackground = 0;
        boolean dataHasSubTitleBackground = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the locals keep their defaults: texts null, ints 0,
                // hasSubTitleBackground false. Decorator visibility 0 equals View.VISIBLE, so the
                // decorator is shown, with null text.
                if (data != null) {
                    // read data.decoratorText
                    dataDecoratorText = data.getDecoratorText();
                    // read data.tag
                    dataTag = data.getTag();
                    // read data.decoratorBackground
                    dataDecoratorBackground = data.getDecoratorBackground();
                    // read data.background
                    dataBackground = data.getBackground();
                    // read data.titleText
                    dataTitleText = data.getTitleText();
                    // read data.subtitleText
                    dataSubtitleText = data.getSubtitleText();
                    // read data.decoratorVisibility
                    dataDecoratorVisibility = data.getDecoratorVisibility();
                    // read data.subtitleBackground
                    dataSubtitleBackground = data.getSubtitleBackground();
                    // read data.hasSubTitleBackground
                    dataHasSubTitleBackground = data.getHasSubTitleBackground();
                }
        }
        int JAVA_LANG_BOOLEANSubtitleTextColorJavaLangObjectR3Int0R3Int1R3Int2 = 0;

        // Computed whenever bit 0x1 or 0x2 is set, even with null data, in which case the false
        // default picks R.color.medium_grey_text_color; getColorFromResource resolves the color
        // through the subtitle view.
        if ((dirtyFlags & 0x3L) != 0) {


                // subtitle text is white on a background, medium grey otherwise
                JAVA_LANG_BOOLEANSubtitleTextColorJavaLangObjectR3Int0R3Int1R3Int2 = (dataHasSubTitleBackground) ?
                            (getColorFromResource(subtitle, R.color.white_text_color))
                            :(getColorFromResource(subtitle, R.color.medium_grey_text_color))
                        ;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataHasSubTitleBackground) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.decorator, dataDecoratorText);
            this.decorator.setVisibility(dataDecoratorVisibility);
            com.tormero.android.binding.ViewBindingAdaptersKt.setImageResource(this.decorator, dataDecoratorBackground, null);
            // Writing data.getTag to the root lets code that holds only this row view read the
            // value back with getTag.
            this.mboundView0.setTag(dataTag);
            com.tormero.android.binding.ViewBindingAdaptersKt.setImageResource(this.mboundView0, dataBackground, null);
            this.subtitle.setTextColor(JAVA_LANG_BOOLEANSubtitleTextColorJavaLangObjectR3Int0R3Int1R3Int2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, dataSubtitleText);
            com.tormero.android.binding.ViewBindingAdaptersKt.setImageResource(this.subtitle, dataSubtitleBackground, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.hasSubTitleBackground is false
        flag 3 (0x8L): data.hasSubTitleBackground is true
    flag mapping end*/
}
