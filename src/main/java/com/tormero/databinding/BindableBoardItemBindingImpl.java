/*
 * Concrete binding for a board tile. On each pass it copies the board's name, item count,
 * thumbnail URI and collaborator flag from the bound data into the card's views, and it routes
 * clicks on the card to the data's click listener. State is shared through two fields: the current
 * data, and a dirty mask in which 0x1 means the data changed and 0x2 means everything must be
 * rebound. setBindableData marks 0x1 and requests a rebind. executeBindings takes and clears the
 * mask under lock, refreshes all four views when either bit is set, and attaches the click
 * listener only for 0x2.
 */
package com.tormero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormero.android.binding.ConstructedBindingAdapters;

public class BindableBoardItemBindingImpl extends BindableBoardItemBinding implements com.tormero.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    public BindableBoardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are mapped, matching the casts below: the CardView root at index 0,
        // the thumbnail at 1, the name at 2, the item count at 3 and the collaborator indicator at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BindableBoardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Image loading goes through the binding component's ConstructedBindingAdapters, so the
        // component must be non-null; the library call throws otherwise.
        ensureBindingComponentIsNotNull(ConstructedBindingAdapters.class);
        this.boardName.setTag(null);
        this.boardThumbnail.setTag(null);
        this.collaboratorIndicator.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.numOfItems.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.tormero.generated.callback.OnClickListener(this, 1);
        // Sets the mask to 0x2, so the first pass attaches the click listener and fills every
        // view, with nulls if no data is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 8 is accepted; any other id returns false and leaves the binding unchanged.
        if (8 == variableId) {
            setBindableData((com.tormero.android.adapters.bindabledata.BoardIconBindableData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableData(@Nullable com.tormero.android.adapters.bindabledata.BoardIconBindableData BindableData) {
        this.mBindableData = BindableData;
        synchronized(this) {
            // The bit is OR-ed in under the same lock that executeBindings uses to read and clear
            // the mask, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 8, the same id that setVariable maps to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindableDataName = null;
        java.lang.Boolean bindableDataHasCollaborators = null;
        java.lang.String bindableDataBoardThumbnail = null;
        java.lang.String bindableDataItemCount = null;
        com.tormero.android.adapters.bindabledata.BoardIconBindableData bindableData = mBindableData;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingGetDrawableFromResourceBoardThumbnailComTormeroRDrawableBoardEmptystate = null;

        // Example: a fresh binding given data before its first pass has mask 0x2 | 0x1 = 0x3, so
        // both this block and the click block run; a later data change alone gives 0x1, which
        // passes the 0x3 test but not the 0x2 test.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every value stays null, so the texts are cleared, the thumbnail
                // gets a null URI and visibility receives a null flag.
                if (bindableData != null) {
                    // read bindableData.name
                    bindableDataName = bindableData.getName();
                    // read bindableData.hasCollaborators
                    bindableDataHasCollaborators = bindableData.getHasCollaborators();
                    // read bindableData.boardThumbnail
                    bindableDataBoardThumbnail = bindableData.getBoardThumbnail();
                    // read bindableData.itemCount
                    bindableDataItemCount = bindableData.getItemCount();
                }


                // read androidx.databinding.ViewDataBinding.getDrawableFromResource(boardThumbnail, com.tormero.R.drawable.board_emptystate)
                androidxDatabindingViewDataBindingGetDrawableFromResourceBoardThumbnailComTormeroRDrawableBoardEmptystate = getDrawableFromResource(boardThumbnail, com.tormero.R.drawable.board_emptystate);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boardName, bindableDataName);
            // Unlike the collaborator item, no transform mode is passed (null), and the fourth
            // argument is the board_emptystate drawable, resolved from the thumbnail view's
            // resources.
            mBindingComponent.getConstructedBindingAdapters().loadImageUri(this.boardThumbnail, bindableDataBoardThumbnail, (java.lang.Long) null, androidxDatabindingViewDataBindingGetDrawableFromResourceBoardThumbnailComTormeroRDrawableBoardEmptystate, (android.graphics.drawable.Drawable) null);
            // The indicator's visibility follows the boxed hasCollaborators value, which may be
            // null; the second argument is null.
            com.tormero.android.binding.ViewBindingAdaptersKt.visibility(this.collaboratorIndicator, bindableDataHasCollaborators, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numOfItems, bindableDataItemCount);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on full invalidation; later data changes need no new listener, because the
            // callback reads mBindableData when clicked.
            com.tormero.android.binding.ViewBindingAdaptersKt.setClickListener(this.mboundView0, mClickCallback, (long) 0);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bindableData.clickListener
        kotlin.jvm.functions.Function0<kotlin.Unit> bindableDataClickListener = null;
        // bindableData
        com.tormero.android.adapters.bindabledata.BoardIconBindableData bindableData = mBindableData;
        // bindableData != null
        boolean androidxDatabindingViewDataBindingSafeUnboxMBindableData = false;
        // bindableData.clickListener != null
        boolean bindableDataClickListenerJavaLangObjectNull = false;



        // A click with no data or no click listener does nothing; otherwise it invokes the
        // listener current at click time, whichever view or source id triggered it.
        androidxDatabindingViewDataBindingSafeUnboxMBindableData = (bindableData != null);
        if (androidxDatabindingViewDataBindingSafeUnboxMBindableData) {




            bindableDataClickListener = bindableData.getClickListener();

            bindableDataClickListenerJavaLangObjectNull = (bindableDataClickListener) != (null);
            if (bindableDataClickListenerJavaLangObjectNull) {


                bindableDataClickListener.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindableData
        flag 1 (0x2L): null
    flag mapping end*/
}
