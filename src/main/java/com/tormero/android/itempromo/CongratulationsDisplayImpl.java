/*
 * Binds the congratulations screen's views to a presenter, and the activity must already hold
 * those views. The constructor finds and sets up the post button, the unsold-items list, the
 * see-all link and the collapsing app bar. After that the presenter decides what appears by
 * calling the show methods. Taps on the button and the link go back to the presenter, and
 * showUnsoldItems passes the same presenter to each new list adapter. Header images load through
 * the shared Picasso instance, and a placeholder drawable fills in both while an image loads and
 * when no image URI is given.
 */
package com.tormero.android.itempromo;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Item;
import com.tormero.android.itempromo.contract.CongratulationsContract;
import com.tormero.android.itempromo.dagger.ItemPromoComponent;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class CongratulationsDisplayImpl implements CongratulationsContract.Displayer
{
    private TormeRoPrimaryButton postItemButton;
    private BaseTormeRoActivity activity;
    private CongratulationsContract.Presenter presenter;
    private RecyclerView recyclerView;
    private TextView seeAllItemsTextView;
    private Picasso picassoInstance;
    private ItemPromoComponent itemPromoComponent;

    /**
     * This is a threshold on the app bar's collapse fraction, not an alpha value. Above it, the
     * title's alpha follows the fraction.
     */
    private static final float MIN_ALPHA_FOR_TOOLBAR_TITLE_VISIBILITY = 0.82f;
    private static final float ALPHA_FOR_TOOLBAR_TITLE_INVISIBLE = 0f;

    /**
     * Every view lookup happens in initUI, called from here. The activity's content view must
     * therefore be set before this object is built, or findViewById returns null and the setup
     * calls throw.
     */
    CongratulationsDisplayImpl(BaseTormeRoActivity activity, CongratulationsContract.Presenter presenter,
            ItemPromoComponent itemPromoComponent, Picasso picassoInstance)
    {
        this.activity = activity;
        this.presenter = presenter;
        this.picassoInstance = picassoInstance;
        this.itemPromoComponent = itemPromoComponent;
        initUI();
    }

    @Override public void showHeaderImage(Uri imageUri)
    {
        ImageView imageView = (ImageView) activity.findViewById(R.id.congratulations_image_view);
        // A null URI loads the placeholder drawable itself, so the header still shows an image.
        if(imageUri != null)
        {
            RequestCreator creator = picassoInstance.load(imageUri);
            loadImageWithPicasso(creator, imageView);
        } else
        {
            RequestCreator creator = picassoInstance.load(R.drawable.default_item_image_placeholder);
            loadImageWithPicasso(creator, imageView);
        }
    }

    private void loadImageWithPicasso(RequestCreator creator, ImageView imageView)
    {
        // fit() waits until the ImageView is measured and then scales the image to its bounds.
        // centerCrop fills those bounds and trims the overflow, and the placeholder shows until
        // the load completes.
        creator.fit()
                .centerCrop()
                .placeholder(R.drawable.default_item_image_placeholder)
                .into(imageView);
    }

    @Override public void showMessage(String message)
    {
        TextView soldItemTextView = (TextView) activity.findViewById(R.id.sold_item_text);
        soldItemTextView.setVisibility(View.VISIBLE);
        soldItemTextView.setText(message);
    }

    @Override public void showPromotionSuccessMessage(String message)
    {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override public void showUnsoldItems(List<Item> unsoldItems)
    {
        // Each call installs a fresh adapter, which replaces any list shown before instead of
        // adding to it.
        activity.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        recyclerView.setAdapter(
                new UnsoldItemsAdapter(unsoldItems, itemPromoComponent, presenter));
    }

    @Override public void showSeeAllItemsButton()
    {
        seeAllItemsTextView.setVisibility(View.VISIBLE);
    }

    @Override public void showPostButton()
    {
        postItemButton.setVisibility(View.VISIBLE);
    }

    private void initUI()
    {
        setupPostItemButton();
        setupRecyclerView();
        setupSeeAllItemsButton();
        setupAppBarLayout();
    }

    private void setupPostItemButton()
    {
        postItemButton = (TormeRoPrimaryButton) activity.findViewById(R.id.post_item);
        postItemButton.setOnClickListener(new ThrottleClickListener() {
            @Override public void onClicked(View v)
            {
                presenter.onPostButtonClicked();
            }
        });
    }

    private void setupRecyclerView()
    {
        recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The list sits inside the screen's scrolling layout, so its own nested scrolling is
        // turned off. setHasFixedSize tells it that changes to the content do not change its size.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Divider lines follow the layout manager's orientation, which is vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    private void setupSeeAllItemsButton()
    {
        seeAllItemsTextView = (TextView) activity.findViewById(R.id.sell_all_items);
        seeAllItemsTextView.setOnClickListener(new ThrottleClickListener() {
            @Override public void onClicked(View v)
            {
                presenter.onSeeAllItemsClicked();
            }
        });
    }

    private void setupAppBarLayout()
    {
        AppBarLayout appBarLayout = (AppBarLayout) activity.findViewById(R.id.appbar);
        NestedScrollView scrollView = (NestedScrollView) activity.findViewById(R.id.congratulations_scroll_view);
        // The app bar takes the scroll view's background so it blends with the content beneath it.
        appBarLayout.setBackground(scrollView.getBackground());
        appBarLayout.addOnOffsetChangedListener( (appBarLayoutChanged, verticalOffset) -> {
            TextView titleTextView = (TextView) activity.findViewById(R.id.congratulations_title);
            // This is the fraction of the bar's scroll range used up. With a range of 200 and an
            // offset of -180 the fraction is 0.9, which is above 0.82, so the title alpha becomes
            // 0.9. At -100 the fraction is 0.5 and the title stays hidden. A range of 0 with an
            // offset of 0 gives NaN, which fails the comparison and also hides the title.
            float percentage = (float) Math.abs(verticalOffset) / (float) appBarLayoutChanged.getTotalScrollRange();
            if(percentage > MIN_ALPHA_FOR_TOOLBAR_TITLE_VISIBILITY)
            {
                titleTextView.setAlpha(percentage);
            } else
            {
                titleTextView.setAlpha(ALPHA_FOR_TOOLBAR_TITLE_INVISIBLE);
            }
        });
    }
}
