/*
 * Holds the view state for one selectable tile. The constructor turns its flags into drawable
 * resource ids and a visibility value. The selected state picks the tile background and the
 * decorator background; setSelected() recomputes both and is called once by the constructor. The
 * tag is an opaque payload carried for the caller, and SubscriptionPurchaseDisplayImpl casts it to
 * String as the tier id.
 */
package com.tormero.android.itempromo.datatype;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.tormero.R;
import com.tormero.android.utils.StringUtils;

public class TormeRoSelectionViewData extends BaseObservable {

    /**
     * The current tile background resource. It is assigned only in setSelected, which copies it
     * from the selected or unselected id below.
     */
    private int background;
    private String decoratorText;
    private int decoratorBackground;
    private int decoratorVisibility;
    private String titleText;
    private String subtitleText;
    private int subTitleBackground;
    private boolean isSelected;
    private boolean hasCarrot;

    /**
     * Both ids are fixed at construction from hasCarrot. setSelected only switches between them,
     * so changing the carrot style needs a new instance.
     */
    private int backgroundSelected;
    private int backgroundUnselected;
    private Object tag;

    public TormeRoSelectionViewData(
            boolean hasCarrot,
            String decoratorText,
            String titleText,
            String subtitleText,
            boolean hasSubTitleBackground,
            boolean isSelected,
            Object tag) {
        this.hasCarrot = hasCarrot;

        // The carrot style uses the "ou_selection_view" tile drawables. The other style uses a
        // rounded green pressed background and a light grey border.
        if (hasCarrot) {
            this.backgroundSelected = R.drawable.ou_selection_view_selected_tile;
            this.backgroundUnselected = R.drawable.ou_selection_view_unselected;
        } else {
            this.backgroundSelected =
                    R.drawable.tormero_selection_view_pressed_rounded_green_background;
            this.backgroundUnselected = R.drawable.rounded_light_grey_border;
        }

        this.decoratorText = decoratorText;
        // INVISIBLE, not GONE, keeps the decorator's space in the layout, so tiles with and
        // without a decorator stay the same height.
        if (StringUtils.isEmpty(decoratorText)) {
            this.decoratorVisibility = View.INVISIBLE;
        } else {
            this.decoratorVisibility = View.VISIBLE;
        }

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The "no background" case uses a transparent color resource rather than 0, so the value
        // is always a valid resource id.
        if (hasSubTitleBackground) {
            this.subTitleBackground = R.drawable.orange_background;
        } else {
            this.subTitleBackground = R.color.transparent;
        }
        // Must run after the background pair above is set. Otherwise setSelected would copy the
        // default 0 into background.
        this.setSelected(isSelected);
        this.tag = tag;
    }

    public boolean isHasCarrot() {
        return hasCarrot;
    }

    public Object getTag() {
        return tag;
    }

    public int getBackground() {
        return background;
    }

    public String getDecoratorText() {
        return decoratorText;
    }

    public int getDecoratorVisibility() {
        return decoratorVisibility;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    /**
     * Derived from the stored id rather than a separate boolean. It is true only when the orange
     * drawable was chosen at 306.
     */
    public boolean getHasSubTitleBackground() {
        return this.subTitleBackground == R.drawable.orange_background;
    }

    public int getSubtitleBackground() {
        return subTitleBackground;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Switches both the tile background and the decorator background together, green when selected
     * and light grey otherwise.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        if (isSelected) {
            this.background = backgroundSelected;
            this.decoratorBackground = R.drawable.rounded_green_background;
        } else {
            this.background = backgroundUnselected;
            this.decoratorBackground = R.drawable.rounded_light_grey_background;
        }
    }

    public int getDecoratorBackground() {
        return decoratorBackground;
    }
}
