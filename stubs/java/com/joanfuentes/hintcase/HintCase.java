// Stand-in for HintCase (com.joanfuentes.hintcase / hintcaseassets), not served by any registry:
// show() lays an overlay with the background colour and the hint's content over the parent view; hide() removes it
// and tells the closed listener. Shapes are not animated.
package com.joanfuentes.hintcase;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HintCase {
    public interface OnClosedListener {
        void onClosed();
    }

    private final View parent;
    private final FrameLayout overlay;
    private HintContentHolder hintBlock;
    private OnClosedListener onClosedListener;

    public HintCase(View parent) {
        this.parent = parent;
        this.overlay = new FrameLayout(parent.getContext());
        overlay.setBackgroundColor(Color.TRANSPARENT);
        overlay.setOnClickListener(v -> hide());
    }

    public HintCase setTarget(View target) {
        return this;
    }

    public HintCase setTarget(View target, int offsetResId) {
        return setTarget(target);
    }

    public HintCase setHintBlock(HintContentHolder hintBlock) {
        this.hintBlock = hintBlock;
        return this;
    }

    public HintCase setOnClosedListener(OnClosedListener listener) {
        this.onClosedListener = listener;
        return this;
    }

    public HintCase setBackgroundColor(int color) {
        overlay.setBackgroundColor(color);
        return this;
    }

    public HintCase setShapeAnimators(ShapeAnimator showAnimator, ShapeAnimator hideAnimator) {
        return this;
    }

    public View getView() {
        return overlay;
    }

    public void show() {
        if (overlay.getParent() != null || !(parent instanceof ViewGroup)) {
            return;
        }
        if (hintBlock != null && overlay.getChildCount() == 0) {
            overlay.addView(hintBlock.getView(parent.getContext(), this, overlay));
        }
        ((ViewGroup) parent).addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (overlay.getParent() == null) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (onClosedListener != null) {
            onClosedListener.onClosed();
        }
    }
}
