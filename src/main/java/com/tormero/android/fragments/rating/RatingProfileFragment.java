/*
 * Lets the user pick a star rating for a person linked to an item, and shows that person's name
 * hint and avatar. The factories put the item, and optionally a buyer, into the arguments.
 * onCreateView wires the star bar and loads them, and onResume fills in the hint and photo. A
 * caller reads the result through getRating, which shows an error tooltip when no stars are set.
 * Changing the stars hides the tooltip again.
 */
package com.tormero.android.fragments.rating;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.utils.UserUtil;
import com.squareup.picasso.Picasso;

public class RatingProfileFragment extends Fragment {
    // Widgets
    private RatingBar profileRatingBar;
    TextView ratingDescription;
    private ImageView profilePhoto;
    private CardView ratingTooltip;

    // Data
    private Item item;
    private Person buyer;

    public static RatingProfileFragment newInstance(Item item) {
        RatingProfileFragment fragment = new RatingProfileFragment();
        Bundle b = new Bundle();
        b.putParcelable("item", item);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The buyer is stored under the key "buyerId", which loadBundle reads back. The
     * single-argument factory leaves that key out, so buyer is null there.
     */
    public static RatingProfileFragment newInstance(Item item, Person buyer) {
        RatingProfileFragment fragment = new RatingProfileFragment();
        Bundle b = new Bundle();
        b.putParcelable("item", item);
        b.putParcelable("buyerId", buyer);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rating_profile, container, false);
        // Entries match star counts in order, with entry 0 for one star, so the array needs at
        // least five entries.
        final String[] ratingStrings = getResources().getStringArray(R.array.rating_description_array);
        profileRatingBar = (RatingBar)view.findViewById(R.id.profile_rating_bar);
        ratingDescription = (TextView)view.findViewById(R.id.rating_description);
        profilePhoto = (ImageView)view.findViewById(R.id.profile_image);
        ratingTooltip = (CardView)view.findViewById(R.id.rating_tooltip_container);

        // Update star rating
        profileRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                dismissErrorTooltip();

                // The cast truncates, so a rating of 3.5 picks entry 2, the three-star text. A
                // rating below 1 leaves the text unchanged.
                int pos = (int)rating;
                if (pos > 0 && pos <= 5) {
                    ratingDescription.setText(ratingStrings[pos-1]);
                }
            }
        });

        // Load pieces
        loadBundle(getArguments());
        return view;
    }

    private void loadBundle(Bundle bundle) {
        item = (Item)bundle.getParcelable("item");
        buyer = (Person)bundle.getParcelable("buyerId");
    }

    @Override
    public void onResume() {
        super.onResume();

        updateUI(item, buyer);
    }

    /***
     * Update UI data
     * @param item
     */
    private void updateUI(Item item, @Nullable Person buyer) {
        Person seller;

        seller = item.getOwner();

        // If this is my item and a buyer is given, show the buyer, otherwise show the seller
        if (UserUtil.isMyItem(item) && buyer != null) {
            // Both hint strings are format strings filled with a first name. Each call replaces
            // any star description set earlier with this hint.
            ratingDescription.setText(String.format(getString(R.string.rating_profile_hint_buyer), buyer.getFirstName()));
            Picasso.get()
                    .load(buyer.getGetProfile().getAvatarNormal())
                    .into(profilePhoto);
        } else {
            ratingDescription.setText(String.format(getString(R.string.rating_profile_hint), seller.getFirstName()));
            Picasso.get()
                    .load(seller.getGetProfile().getAvatarNormal())
                    .into(profilePhoto);
        }
    }

    /**
     * Returns 0 and shows the tooltip when nothing is rated or the bar is not yet created.
     * Otherwise it rounds to the nearest whole star, so 3.5 becomes 4, unlike the truncation used
     * for the description text.
     */
    public int getRating() {
        int numStars = 0;

        // If empty star rating, show error
        if (profileRatingBar == null || profileRatingBar.getRating() == 0) {
            showErrorTooltip();
        } else {
            numStars = Math.round(profileRatingBar.getRating());
        }
        return numStars;
    }

    private void showErrorTooltip() {
        ratingTooltip.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on every rating change, so setting any stars hides the error again.
     */
    final void dismissErrorTooltip() {
        ratingTooltip.setVisibility(View.GONE);
    }
}
