/*
 * Base dialog fragment for sort and filter screens that runs in two modes chosen by whether an
 * anchor view was set. With an anchor, the subclass layout is wrapped in a shared frame with an
 * arrow, and on each start the window is placed just below the anchor with the arrow pointing at
 * it; it closes on outside touches and on pause. Without an anchor the subclass layout is inflated
 * directly. Subclasses supply validation and reset, and may place the window horizontally through
 * setXLocation.
 */
package com.tormero.android.sortfilter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.tormero.R;

public abstract class BaseSortAndFilterFragment extends DialogFragment {

    protected SearchFilterOptionsListener dataModel;
    protected View anchor;

    private DialogInterface.OnDismissListener onDismissListener;

    private ViewGroup contentView;

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setDataModel(SearchFilterOptionsListener dataModel) {
        this.dataModel = dataModel;
    }

    protected void onOutsideViewClicked() {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener set through setDataModel wins; the host context is used only as a fallback
        // when it implements the interface.
        if (dataModel == null && (context instanceof SearchFilterOptionsListener)) {
            dataModel = (SearchFilterOptionsListener) context;
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener is told before the framework's own dismissal handling runs.
        if (this.onDismissListener != null) {
            this.onDismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    public abstract boolean isFormValid();

    public abstract void reset();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // NO_FRAME drops the dialog's title and frame while keeping the current theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, getTheme());
    }

    /**
     * @param layoutId layoutId for the specific sort or filter fragment
     * @return the root view of inflated view
     */
    protected View initializeRootLayout(LayoutInflater inflater, ViewGroup container, int layoutId) {
        // The anchored frame's content_container receives the subclass layout and is kept for
        // setContentWidth; the unanchored branch returns the layout detached and leaves
        // contentView null.
        if (anchor != null) {
            View view =
                    inflater.inflate(R.layout.fragment_filter_dialog_base, container, true);
            this.contentView = view.findViewById(R.id.content_container);
            inflater.inflate(layoutId, contentView, true);
            return view;
        }
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * Updates the contentView width
     */
    protected void setContentWidth(int width) {
        // The existing params object is changed in place; without the anchored frame this does
        // nothing.
        if (contentView != null) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.width = width;
        }
    }

    /**
     * Updates the dialog attributes to position it below the anchor, with its arrow pointing at
     * the anchor.
     */
    public void initializeDialogPosition(View root) {
        View arrow = root.findViewById(R.id.arrow);
        if (anchor != null && arrow != null) {
            getDialog().setCanceledOnTouchOutside(true);

            View container = root.getRootView() != null ? root.getRootView() : root;
            // Returning false lets each touch keep going after it has triggered dismissal.
            container.setOnTouchListener(
                    (v, event) -> {
                        onOutsideViewClicked();
                        return false;
                    });

            arrow.setVisibility(View.VISIBLE);

            Window window = getDialog().getWindow();
            if (window != null) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // With TOP|LEFT gravity params.y is measured from the screen top, so y becomes the
                // anchor's top plus the vertical offset.
                window.setGravity(Gravity.TOP | Gravity.LEFT);

                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = window.getAttributes();
                // A zero dim amount with FLAG_DIM_BEHIND leaves the content behind undimmed.
                params.dimAmount = 0.0f;
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

                params.y =
                        (int) (location[1] + getResources().getDimension(R.dimen.anchor_vertical_offset));

                window.setAttributes(params);

                // The base hook is empty; subclasses adjust horizontal placement after the
                // vertical attributes are applied.
                setXLocation(window);

                // Arrow x is the anchor's centre minus the offset, e.g. left 100, width 80 and
                // offset 12 give 128; the half width uses integer division.
                arrow.setX(
                        (int) (location[0]
                                + anchor.getWidth() / 2
                                - getResources().getDimension(R.dimen.anchor_horizontal_offset)));

                arrow.bringToFront();
            }
        }
    }

    protected void setXLocation(Window window) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Anchored dialogs close on pause; allowing state loss avoids the exception a plain
        // dismiss raises once state has been saved.
        if (anchor != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        View root = getView();

        // Runs on every start, so the position is recomputed each time the fragment becomes
        // visible again.
        initializeDialogPosition(root);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
}
