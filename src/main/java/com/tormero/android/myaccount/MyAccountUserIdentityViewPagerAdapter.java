/*
 * Turns the list of remaining identity codes into carousel pages, one inflated card per entry.
 * Each card gets an icon, a coloured circle and HTML-formatted text chosen by its code, and a
 * click on it reports that code to the listener. The list is kept by reference, so getCount
 * reflects whatever the owner has put in it. As with any PagerAdapter, notifyDataSetChanged must
 * follow a change. Pages are matched and removed by view identity.
 */
package com.tormero.android.myaccount;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.tormero.R;
import com.tormero.android.utils.ThrottleClickListener;

import java.util.List;

public class MyAccountUserIdentityViewPagerAdapter extends PagerAdapter {
    interface CarouselItemClickListener {

        /**
         * Receives one of the MyAccountModel.UserIdentity values.
         */
        void onItemClick(int userIdentity);
    }

    /**
     * Not copied; each getCount and instantiateItem reads the caller's list.
     */
    private List<Integer> remainingUserIdentities;
    private CarouselItemClickListener carouselItemClickListener;

    MyAccountUserIdentityViewPagerAdapter(List<Integer> remainingUserIdentities,
                                         CarouselItemClickListener listener) {
        this.remainingUserIdentities = remainingUserIdentities;
        carouselItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return remainingUserIdentities.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // Inflated with attachToRoot false and added with addView below, because PagerAdapter
        // needs the item view itself back, not the container that inflate returns when attaching.
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.carousel_pager_item, container,
                false);

        TextView content = (TextView) itemView.findViewById(R.id.content);
        ImageView icon = (ImageView) itemView.findViewById(R.id.icon);

        // Auto-unboxes the list entry; a null entry would throw here.
        @MyAccountModel.UserIdentity final int userIdentity = remainingUserIdentities.get(position);
        // No default branch, so an unknown code keeps the layout's own icon and text and still
        // gets a click handler.
        switch (userIdentity) {
            case MyAccountModel.UserIdentity.TRUYOU:
                icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.ic_truyou));
                icon.setBackgroundResource(R.drawable.blue_circle);
                // fromHtml renders markup in the string resource instead of showing the tags as
                // text.
                content.setText(Html.fromHtml(container.getContext().getString(R.string.my_account_truyou_identity)));
                break;
            case MyAccountModel.UserIdentity.PHONE:
                icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.ic_phone));
                icon.setBackgroundResource(R.drawable.green_circle);
                content.setText(Html.fromHtml(container.getContext().getString(R.string.my_account_phone_identity)));
                break;
            case MyAccountModel.UserIdentity.EMAIL:
                icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.ic_email));
                icon.setBackgroundResource(R.drawable.green_circle);
                content.setText(Html.fromHtml(container.getContext().getString(R.string.my_account_email_identity)));
                break;
            case MyAccountModel.UserIdentity.PROFILE_PICTURE:
                icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.ic_cam_icn));
                icon.setBackgroundResource(R.drawable.green_circle);
                content.setText(Html.fromHtml(container.getContext().getString(R.string.my_account_profile_pic_identity)));
                break;
            case MyAccountModel.UserIdentity.FACEBOOK:
                icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.ic_facebook));
                icon.setBackgroundResource(R.drawable.facebook_blue_circle);
                content.setText(Html.fromHtml(container.getContext().getString(R.string.my_account_facebook_identity)));
        }

        // The listener receives the code captured when the page was built, not one re-read by
        // position at click time.
        itemView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                carouselItemClickListener.onItemClick(userIdentity);
            }
        });

        container.addView(itemView);
        // The view itself is the page key, which is why isViewFromObject compares by reference.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
