/*
 * Inflates a fixed header layout into itself and fills it in two separate steps. setUpPerson shows
 * a profile picture, a name, a location and an optional rating. setUpItem shows the item's
 * thumbnail. Both steps load images through a Picasso instance the caller passes in and attach a
 * caller-supplied click listener: the person step on the profile block, the item step on the item
 * image. The child views are looked up once in init, which every constructor calls, so the setup
 * methods depend on the inflated layout containing each of those ids.
 */
package com.tormero.android.views.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Rating;
import com.tormero.android.utils.CircleWithWhiteBorderTransform;
import com.tormero.android.utils.ImageUtil;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class PersonItemHeaderView extends LinearLayout {

	private View profileLayout;
	private ImageView profileImage;
	private TextView profileName;
	private TextView profileLocation;
	private RatingBar ratingBar;
	private TextView ratingCount;
	private ImageView itemImage;

	public PersonItemHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public PersonItemHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PersonItemHeaderView(Context context) {
		super(context);
		init();
	}

	/**
	 * Inflating with attachToRoot true adds the layout's children under this LinearLayout, which
	 * is why findViewById on this view can find them right after.
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.person_item_header, this, true);

		profileLayout = findViewById(R.id.person_profile_layout);
		profileImage = findViewById(R.id.person_image);
		profileName = findViewById(R.id.profile_name);
		profileLocation = findViewById(R.id.profile_location);
		ratingBar = findViewById(R.id.profile_rating_bar);
		ratingCount =  findViewById(R.id.profile_rating_count);
		itemImage =  findViewById(R.id.item_image);
	}

	public void setUpPerson(String pictureUrl, String name, String location,
							Rating rating, final OnClickListener listener, final Picasso picasso) {
		// Picasso shows the placeholder until the download finishes. It then center-crops the
		// picture to fit the view's size before the circular white-border transform draws it.
		picasso.load(pictureUrl)
				.placeholder(R.drawable.no_profile)
				.centerCrop()
				.fit()
				.transform(new CircleWithWhiteBorderTransform(getContext()))
				.into(profileImage);
		profileName.setText(name);
		profileLocation.setText(location);

		// When rating is null, the bar and the count are not touched, so they keep whatever they
		// last showed. Locale.US keeps the count in plain ASCII digits, so a count of 12 becomes
		// "(12)".
		if (rating != null) {
			ratingBar.setRating(rating.getAverage());
			ratingCount.setText(String.format(Locale.US, "(%d)", rating.getCount()));
		}

		profileLayout.setOnClickListener(listener);
	}

	public void setUpItem(Item item, final OnClickListener listener, final Picasso picasso) {

		ImageUtil imageUtil = new ImageUtil(getContext());
		Image image = imageUtil.getThumbnailImage(item);

		// A null thumbnail is reported as a non-fatal error and no image load starts, so itemImage
		// keeps its current drawable.
		if (image != null) {
			picasso.load(image.getUri())
					.placeholder(R.drawable.gray_rounded_box)
					.into(itemImage);
		} else {
			LogHelper.eReportNonFatal(getClass(), new Exception("image was null, so not loading image"));
		}
		// The listener is attached whether or not an image was found, so the item area stays
		// clickable in both cases.
		itemImage.setOnClickListener(listener);
	}
}
