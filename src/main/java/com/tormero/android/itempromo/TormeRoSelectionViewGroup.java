/*
 * Coordinates the checked state of child selection cards, so that selecting one unchecks the
 * previous one, and reports each new selection id to an outside listener. Children are registered
 * by id in a map as they are added, and each gets the shared tracker as its check listener. The
 * tracker, addView and onFinishInflate all record the selection through setCheckedId. A guard flag
 * marks changes the group makes itself, so the tracker ignores the callbacks those changes cause.
 */
package com.tormero.android.itempromo;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.tormero.R;

import java.util.HashMap;

/**
 * Keeps at most one registered child checked, like a radio group. It listens to its own hierarchy
 * to register TormeRoSelectionView children by id.
 */
public class TormeRoSelectionViewGroup extends LinearLayout implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Holds NO_ID (-1) when nothing is checked. It may hold an id read from XML before any child
     * with that id has been added.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange = false;
    private CheckedStateTracker childOnCheckedChangeListener;
    private HashMap<Integer, View> childViewsMap;

    private OnCheckedChangeListener onCheckedChangeListener;


    public TormeRoSelectionViewGroup(Context context) {
        super(context);
        this.childViewsMap = new HashMap<>();
        setupView();
    }

    public TormeRoSelectionViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.childViewsMap = new HashMap<>();
        defineVars(context, attrs);
        setupView();
    }

    public TormeRoSelectionViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.childViewsMap = new HashMap<>();
        defineVars(context, attrs);
        setupView();
    }

    public TormeRoSelectionViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        this.childViewsMap = new HashMap<>();
        defineVars(context, attrs);
        setupView();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child that arrives already checked takes over. The current card is unchecked with the
        // guard set so the tracker stays quiet, then the newcomer's id, generated if missing, is
        // recorded before super.addView runs.
        if (child instanceof Checkable) {
            Checkable checkableChild = (Checkable) child;
            if (checkableChild.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != -1) {
                    setUncheckedStateForView(checkedId);
                }
                protectFromCheckedChange = false;
                if (child.getId() == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                setCheckedId(child.getId(), true);
            }
        }

        // super.addView triggers onChildViewAdded through the hierarchy listener, which reuses any
        // id set above.
        super.addView(child, index, params);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only direct TormeRoSelectionView children are registered. Other Checkable children still
        // count in addView, but they are absent from the map, so the group never unchecks them.
        if (parent == this && child instanceof TormeRoSelectionView) {
            int id = child.getId();
            if (id == View.NO_ID) {
                id = View.generateViewId();
                child.setId(id);
            }

            ((TormeRoSelectionView) child).setOnCheckChangeListener(childOnCheckedChangeListener);
            childViewsMap.put(id, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Applies an id read from XML once the inflated children exist. The card is checked with
        // the guard set, then the listener is told with fromUser true.
        if (checkedId != View.NO_ID) {
            protectFromCheckedChange = true;
            setCheckedStateForView(checkedId);
            protectFromCheckedChange = false;
            setCheckedId(checkedId, true);
        }
    }

    private void setupView() {
        childOnCheckedChangeListener = new CheckedStateTracker();
        // The group is its own hierarchy listener, so an outside call to
        // setOnHierarchyChangeListener would stop child registration.
        setOnHierarchyChangeListener(this);
    }

    private void defineVars(Context context, AttributeSet attrs) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TormeRoSelectionViewGroup, 0, 0);
        try {
            // Falls back to -1, the same value as NO_ID, when the attribute is absent.
            checkedId = obtainStyledAttributes.getResourceId(0, -1);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    private void setCheckedId(@IdRes int id, boolean fromUser) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, fromUser, checkedId);
        }
    }

    private void setUncheckedStateForView(int viewId) {
        setStateForView(viewId, false);
    }

    private void setCheckedStateForView(int viewId) {
        setStateForView(viewId, true);
    }

    private void setStateForView(int viewId, boolean isChecked) {
        // Ids missing from the map, and views that are not Checkable, are ignored.
        View checkedView = childViewsMap.get(viewId);
        if (checkedView instanceof Checkable) {
            ((Checkable) checkedView).setChecked(isChecked);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View parentView, boolean fromUser, @IdRes int selectedId);
    }

    private class CheckedStateTracker implements TormeRoSelectionView.OnCheckedChangeListener {
        /**
         * Example: card 5 is checked and card 7 is clicked. Card 7 calls this with true, the guard
         * goes up, and card 5 is unchecked, its own callback returning early. The guard then drops
         * and the outside listener receives id 7.
         */
        @Override
        public void onCheckedChanged(View view, boolean isChecked) {
            if (protectFromCheckedChange) {
                return;
            }

            // Unchecking the current card clears the selection to NO_ID, while unchecking any
            // other card changes nothing.
            if (!isChecked) {
                if (view.getId() == checkedId) {
                    setCheckedId(View.NO_ID, true);
                }
                return;
            }

            protectFromCheckedChange = true;
            if (checkedId != -1) {
                setUncheckedStateForView(checkedId);
            }
            protectFromCheckedChange = false;

            int id = view.getId();
            setCheckedId(id, true);
        }
    }


}
