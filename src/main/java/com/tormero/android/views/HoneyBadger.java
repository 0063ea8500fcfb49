/*
 * Builds badge overlays in code. createTextBadge and createGleam each return a RelativeLayout that
 * fills a FrameLayout parent and holds two children. The first is a 1×1 invisible anchor with id
 * R.id.container, centered horizontally at the top or bottom; the second is the badge itself,
 * placed beside that anchor by RelativeLayout rules. The caller supplies the badge's id so it can
 * find the badge later, and the margin argument is a dimension resource id that is resolved to
 * pixels.
 */
package com.tormero.android.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.tormero.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HoneyBadger {

    private Context context;

    public HoneyBadger(Context context) {
        this.context = context;
    }

    /**
     * Creates a red-orange square text badge positioned by location; UNKNOWN and any unlisted
     * value fall through to TOP_RIGHT. The badge's text is left empty for the caller to set
     * through textId.
     */
    public ViewGroup createTextBadge(int margin, @BadgeLocation int location, int textId) {
        RelativeLayout outerParentLayout = new RelativeLayout(context);
        float textSize = context.getResources().getDimensionPixelSize(R.dimen.alert_indicator_text_size);
        // The badge side is three times the text size. Example: a 12 px text size gives a 36 × 36
        // px badge.
        int size = (int)(3 * textSize);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        // Reassigns the parameter from a resource id to its pixel value, so a raw pixel count
        // passed here would be read as an id.
        margin = context.getResources().getDimensionPixelSize(margin);

        //invisible view which anchors the bubble
        RelativeLayout.LayoutParams parentContainerParams = new RelativeLayout.LayoutParams(1, 1);
        parentContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Each case pins the anchor to the top or bottom edge and aligns the badge's side and edge
        // against that anchor. The margin goes on the left for right-side badges and on the top
        // for left-side ones.
        switch (location) {
            case BadgeLocation.TOP_LEFT:
                parentContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                params.setMargins(0, margin, 0, 0);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.container);
                params.addRule(RelativeLayout.LEFT_OF, R.id.container);
                params.addRule(RelativeLayout.START_OF, R.id.container);
                break;
            case BadgeLocation.BOTTOM_RIGHT:
                parentContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.setMargins(margin, 0, 0, 0);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.container);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.container);
                params.addRule(RelativeLayout.END_OF, R.id.container);
                break;
            case BadgeLocation.BOTTOM_LEFT:
                parentContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                params.setMargins(0, margin, 0, 0);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.container);
                params.addRule(RelativeLayout.START_OF, R.id.container);
                break;
            case BadgeLocation.TOP_RIGHT:
            default:
                parentContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                params.setMargins(margin, 0, 0, 0);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.container);
                params.addRule(RelativeLayout.END_OF, R.id.container);
                break;

        }

        // The anchor must carry the id that the badge's rules reference, so the relative placement
        // resolves.
        View container = new View(context);
        container.setId(R.id.container);
        container.setLayoutParams(parentContainerParams);
        outerParentLayout.addView(container);

        TextView message = new TextView(context);
        message.setId(textId);
        message.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
        // The pixel unit matches the size read from the dimension, so the text and the badge scale
        // together.
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        message.setGravity(Gravity.CENTER);
        message.setLayoutParams(params);
        message.setBackground(AppCompatResources.getDrawable(context, R.drawable.red_orange_notification_badge));
        outerParentLayout.addView(message);

        outerParentLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return outerParentLayout;
    }

    /**
     * Creates a small circle marker to the end side of a top-centered anchor, with the caller's id
     * set on it.
     */
    public ViewGroup createGleam(int margin, int circleId) {
        RelativeLayout outerParentLayout = new RelativeLayout(context);
        // The 30 × 30 size and the top offset of 10 below are raw pixels, not resolved from
        // resources, so their on-screen size varies with screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(30, 30);
        margin = context.getResources().getDimensionPixelSize(margin);

        //invisible view which anchors the bubble
        RelativeLayout.LayoutParams parentContainerParams = new RelativeLayout.LayoutParams(1, 1);
        parentContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        parentContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        params.setMargins(margin, 10, 0, 0);
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.container);
        params.addRule(RelativeLayout.END_OF, R.id.container);
        View container = new View(context);
        container.setId(R.id.container);
        container.setLayoutParams(parentContainerParams);
        outerParentLayout.addView(container);

        View gleam = new View(context);
        gleam.setId(circleId);
        gleam.setLayoutParams(params);
        gleam.setBackground(AppCompatResources.getDrawable(context, R.drawable.red_orange_circle_with_white_border));
        outerParentLayout.addView(gleam);

        outerParentLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return outerParentLayout;
    }

    /**
     * Int constants for createTextBadge's location argument, retained at runtime.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface BadgeLocation {
        int UNKNOWN = 0;
        int TOP_LEFT = 1;
        int TOP_RIGHT = 2;
        int BOTTOM_RIGHT = 3;
        int BOTTOM_LEFT = 4;
    }
}
