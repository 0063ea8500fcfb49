/*
 * Shows one item as a card with its title and image, plus a button the user presses to say they
 * did not buy it. The factory stores the item in the arguments bundle, onCreateView finds the
 * views and reads the item back, and onResume fills the views in. Button presses go to the hosting
 * context, which becomes the listener when the fragment attaches.
 */
package com.tormero.android.fragments.rating;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.Item;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

public class RatingItemFragment extends Fragment {
    // Widgets
    private View cardView;
    private ImageView itemImage;
    private TextView itemName;
    private View didntBuyThisBtn;

    // Data
    private Item item;

    // Listeners
    OnWrongItemButtonSelectedListener wrongItemButtonSelectedListener;

    /**
     * The host implements this to learn when the user marks the shown item as not bought.
     */
    public interface OnWrongItemButtonSelectedListener {
        void onWrongItemButtonSelected();
    }

    /**
     * The item goes into the arguments bundle under the key that loadBundle reads, not through a
     * constructor.
     */
    public static RatingItemFragment newInstance(Item item) {
        RatingItemFragment fragment = new RatingItemFragment();
        Bundle b = new Bundle();
        b.putParcelable("item", item);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cardView = inflater.inflate(R.layout.fragment_rating_item, container, false);
        itemImage = (ImageView) cardView.findViewById(R.id.item_image);
        itemName = (TextView) cardView.findViewById(R.id.item_name);
        didntBuyThisBtn = cardView.findViewById(R.id.didnt_buy_this);

        // Load pieces
        loadBundle(getArguments());
        return cardView;
    }

    private void loadBundle(Bundle bundle) {
        item = (Item)bundle.getParcelable("item");
    }

    /**
     * If the host does not implement the interface, the cast fails and the error is logged. The
     * listener then stays null, so button presses do nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            wrongItemButtonSelectedListener = (OnWrongItemButtonSelectedListener) context;
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the host reference cleared, a click after detach reaches no one.
        wrongItemButtonSelectedListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateUI(item);
    }

    /***
     * Update UI data
     * @param item
     */
    private void updateUI(Item item) {
        // With a null item nothing is filled in, and the card keeps the visibility its layout
        // gives it.
        if (item != null) {
            cardView.setVisibility(View.VISIBLE);
            itemName.setText(item.getTitle());
            Picasso.get()
                    .load(item.getGetImgPermalinkMedium())
                    .into(itemImage);

            didntBuyThisBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wrongItemButtonSelectedListener != null) {
                        wrongItemButtonSelectedListener.onWrongItemButtonSelected();
                    }
                }
            });
        }
    }
}
