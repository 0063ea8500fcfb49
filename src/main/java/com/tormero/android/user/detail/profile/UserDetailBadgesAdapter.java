/*
 * Shows a list of user badges in a RecyclerView; each row has an icon loaded through Picasso,
 * cropped by a CircleBorderTransform, and a text label. The type given at construction picks one
 * of two row layouts for every row. The view holder skips whichever of the icon or label its
 * layout lacks. The badges are copied into the adapter's own list, so later changes to the
 * caller's list are not shown.
 */
package com.tormero.android.user.detail.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.UserBadge;
import com.tormero.android.utils.CircleBorderTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UserDetailBadgesAdapter extends RecyclerView.Adapter<UserDetailBadgesAdapter.BadgeViewHolder> {
    public static final int TYPE_ICON_AND_TEXT = 1;
    public static final int TYPE_ICON_ONLY = 2;
    /**
     * Filled once in the constructor; passing a null list throws NullPointerException from addAll.
     */
    private final List<UserBadge> userBadgeList = new ArrayList<>();
    private final int adapterType;
    private Picasso picassoInstance;

    public UserDetailBadgesAdapter(List<UserBadge> userBadgeList, Picasso picasso) {
        this(userBadgeList, TYPE_ICON_AND_TEXT, picasso);
    }

    public UserDetailBadgesAdapter(List<UserBadge> userBadgeList, int adapterType, Picasso picasso) {
        this.userBadgeList.addAll(userBadgeList);
        this.adapterType = adapterType;
        picassoInstance = picasso;
    }

    @Override
    public BadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from adapterType rather than viewType, since the adapter reports a
        // single view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent , false);
        return new BadgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BadgeViewHolder holder, int position) {
        holder.bindView(getBadge(position));
    }

    @Override
    public int getItemCount() {
        return userBadgeList.size();
    }

    private UserBadge getBadge(int position) {
        return userBadgeList.get(position);
    }

    /**
     * Non-static so that bindView can reach the adapter's picassoInstance.
     */
    public class BadgeViewHolder extends RecyclerView.ViewHolder {

        private TextView badgeText;
        private ImageView badgeIcon;

        public BadgeViewHolder(View itemView) {
            super(itemView);
            // findViewById yields null when the chosen layout has no view with that id; bindView
            // checks both views before using them.
            badgeIcon = itemView.findViewById(R.id.badge_icon);
            badgeText = itemView.findViewById(R.id.badge_text);
        }

        public void bindView(UserBadge userBadge) {
            if (badgeIcon != null) {
                Context context = badgeIcon.getContext();
                CircleBorderTransform circleBorderTransform = new CircleBorderTransform(context, false);
                // The placeholder shows until the image arrives. Loading into an ImageView cancels
                // any earlier Picasso request for it, so a recycled row does not end up showing a
                // stale badge icon.
                picassoInstance.load(userBadge.getIcon()).placeholder(AppCompatResources.getDrawable(badgeIcon.getContext(), R.drawable.default_placeholder_loading_icon)).transform(circleBorderTransform).into(badgeIcon);
            }
            if (badgeText != null) {
                badgeText.setText(userBadge.getLabel());
            }
        }
    }

    private int getLayoutRes() {
        switch(adapterType) {
            // Default sits above TYPE_ICON_AND_TEXT, so any unknown type, for example 0 or 3,
            // falls through to the full row layout.
            default:
            case TYPE_ICON_AND_TEXT:
                return R.layout.user_detail_badges_row;

            case TYPE_ICON_ONLY:
                return R.layout.user_detail_badges_mini_row;
        }
    }
}
