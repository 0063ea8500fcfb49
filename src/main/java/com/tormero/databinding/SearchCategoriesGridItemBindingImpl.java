/*
 * Binds one grid card in a search-categories list to an ItemListBindableData: an image sized by a
 * height ratio and loaded from a URL with a placeholder, a text label, and a click target that
 * forwards to the item's onItemListsClick function. Setting the data marks dirty bit 0x1, and
 * invalidateAll marks bit 0x2; both schedule a rebind. executeBindings later reads and clears the
 * flags under the object lock and pushes the values into the views. Bit 0x1 refreshes only the
 * image and the text, while bit 0x2 also attaches the click listener, so the listener is set on
 * the first pass after construction.
 */
package com.tormero.databinding;

public class SearchCategoriesGridItemBindingImpl extends SearchCategoriesGridItemBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback66;

    public SearchCategoriesGridItemBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Resolves the four views of the card layout into an array indexed 0 to 3, with no
        // included layouts and no extra id lookups; the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchCategoriesGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tormero.android.views.DynamicHeightImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Fails early when no binding component is supplied, because executeBindings reaches the
        // image loader through mBindingComponent.getConstructedBindingAdapters().
        this.ensureBindingComponentIsNotNull(com.tormero.android.binding.ConstructedBindingAdapters.class);
        // The view tags were needed only for the lookup in mapBindings, so they are cleared here;
        // setRootTag then stores this binding on the root view.
        this.itemListImage.setTag(null);
        this.itemListText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new com.tormero.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every flag, including the all-ones initial value, with bit 0x2 alone,
                // so the next pass rebinds all views and attaches the click listener.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled here. Any other id returns false, and a value of the wrong
        // type fails the cast.
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.ItemListBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindableData(@androidx.annotation.Nullable com.tormero.android.adapters.bindabledata.ItemListBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // Bit 0x1 refreshes the image and the text but not the listener, because the click
            // handler reads mBindableData at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindableDataName = null;
        com.tormero.android.adapters.bindabledata.ItemListBindableData bindableData = mBindableData;
        double bindableDataHeightRatio = 0.0;
        java.lang.String bindableDataImageUrlStr = null;
        android.graphics.drawable.Drawable bindableDataPlaceholder = null;

        // With null data every value keeps its default (null name, null URL, null placeholder and
        // a height ratio of 0.0), and those defaults are still written to the views, which clears
        // the previous content.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bindableData != null) {
                    // read bindableData.name
                    bindableDataName = bindableData.getName();
                    // read bindableData.imageUrlStr
                    bindableDataImageUrlStr = bindableData.getImageUrlStr();
                    // read bindableData.heightRatio
                    bindableDataHeightRatio = bindableData.getHeightRatio();
                    // read bindableData.placeholder
                    bindableDataPlaceholder = bindableData.getPlaceholder();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemListImage.setHeightRatio(bindableDataHeightRatio);
            this.mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.itemListImage, bindableDataImageUrlStr, (java.lang.Long) null, bindableDataPlaceholder, (android.graphics.drawable.Drawable) null
                );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemListText, bindableDataName);
        }
        // Example: after setBindableData the flags are 0x1, which matches 0x3 above but not 0x2,
        // so the listener is not attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView3, this.mCallback66, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bindableData != null
        boolean bindableDataJavaLangObjectNull = false;
        // bindableData.onItemListsClick
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataOnItemListsClick = null;
        // bindableData
        com.tormero.android.adapters.bindabledata.ItemListBindableData bindableData = mBindableData;


        bindableDataJavaLangObjectNull = (bindableData) != (null);
        if (bindableDataJavaLangObjectNull) {

            // The function is read at click time. A null item or a null function makes the click
            // do nothing.
            bindableDataOnItemListsClick = bindableData.getOnItemListsClick();

            if (bindableDataOnItemListsClick != null) {
                bindableDataOnItemListsClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
