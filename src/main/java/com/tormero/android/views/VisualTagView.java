/*
 * Shows at most one tag from a list of VisualTag objects as text with a leading icon, or hides
 * itself when there is nothing it can show. Tag keys are matched case-insensitively against two
 * known keys, and each key has its own start icon. showFirstSupportedVisualTag filters with
 * isTagSupported and passes the first match to setVisualTag, which sets the text, icon and
 * visibility. getSupportedVisualTags applies the same filter for callers that want the whole list.
 */
package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringDef;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.common.util.CollectionUtils;
import com.tormero.R;
import com.tormero.android.dto.VisualTag;
import com.tormero.android.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.List;

public class VisualTagView extends AppCompatTextView {

    /**
     * Keys are stored in lowercase and the incoming tag is lowercased before comparison, so
     * "HIGH_INTENT_BUYER" and "high_intent_buyer" both match.
     */
    @StringDef({TagKeys.BUYER_WITH_CONTACT_INFORMATION, TagKeys.HIGH_INTENT_BUYER,
            TagKeys.NO_TAG_KEY})
    @Retention(RetentionPolicy.SOURCE)
    private @interface TagKeys {
        String BUYER_WITH_CONTACT_INFORMATION = "buyer_with_contact_information";
        String HIGH_INTENT_BUYER = "high_intent_buyer";
        String NO_TAG_KEY  = "";
    }

    public VisualTagView(Context context) {
        super(context);
    }

    public VisualTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisualTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Show first encountered visual tag in the List that is supported
     * @param visualTags: List of visual tags
     */
    public void showFirstSupportedVisualTag(List<VisualTag> visualTags) {
        // An empty or null list hides the view rather than leaving an earlier tag on screen.
        if (visualTags == null || visualTags.size() == 0) {
            setVisibility(GONE);
            return;
        }

        // Tags are tried in list order and the first supported one wins. If none is supported, the
        // view is hidden.
        for(VisualTag visualTag :visualTags ) {
            if (isTagSupported(visualTag.getTag())) {
                setVisualTag(visualTag);
                return;
            }
        }
        setVisibility(GONE);
    }

    public void setVisualTag(VisualTag visualTag) {
        if (visualTag == null) {
            setVisibility(GONE);
            return;
        }

        // The display text is set before the key is checked, so an unknown or null tag still
        // replaces the text even though the view ends up hidden.
        setText(visualTag.getDisplayText());
        // A null tag maps to the empty key, which falls to the default branch: the icon is cleared
        // and the view is hidden.
        @TagKeys String tag = visualTag.getTag() == null ? TagKeys.NO_TAG_KEY : visualTag.getTag().toLowerCase();
        switch (tag) {
            case TagKeys.BUYER_WITH_CONTACT_INFORMATION :
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person, 0, 0, 0);
                setVisibility(VISIBLE);
                break;
            case TagKeys.HIGH_INTENT_BUYER :
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lightning_bolt, 0, 0, 0);
                setVisibility(VISIBLE);
                break;
            default :
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                setVisibility(GONE);
        }
    }

   public static List<VisualTag> getSupportedVisualTags(List<VisualTag> visualTags) {
        // Returns a new list in the input's order and never returns null; an empty or null input
        // gives an empty list.
        final List<VisualTag> supportedVisualTags = new LinkedList<>();
        if(CollectionUtils.isEmpty(visualTags)) {
            return supportedVisualTags;
        }

        for (VisualTag visualTag : visualTags) {
            if (isTagSupported(visualTag.getTag())) {
                supportedVisualTags.add(visualTag);
            }
        }

        return supportedVisualTags;
    }

    private static boolean isTagSupported(String tag) {
        // Blank tags, as judged by StringUtils.isBlank, are never supported.
        if(StringUtils.isBlank(tag)) {
            return false;
        }
        tag = tag.toLowerCase();
        switch (tag) {
            case TagKeys.BUYER_WITH_CONTACT_INFORMATION :
            case TagKeys.HIGH_INTENT_BUYER :
                return true;
        }
        return false;
    }
}
