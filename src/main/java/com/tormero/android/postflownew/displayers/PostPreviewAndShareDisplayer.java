/*
 * Builds the post preview screen: the photo at its real aspect ratio, the price and title, a
 * Facebook share switch, and the footer for the current step. Dependencies are injected in the
 * constructor, and the cover photo dimensions are prepared there before any view is touched.
 * initUI then binds the views and hands the share switch to the FacebookShareController. Photo
 * sizing reads the dimensions from EXIF, falls back to decoding the image bounds, and falls back
 * again to a size-less resize if anything throws.
 */
package com.tormero.android.postflownew.displayers;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.FacebookShareController;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.contracts.PostPreviewAndShareContract;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Picasso;

import java.io.InputStream;

import javax.inject.Inject;

public class PostPreviewAndShareDisplayer implements PostPreviewAndShareContract.Display {
    @Inject
    Context appContext;
    @Inject
    ActivityController activityController;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    GateHelper gateHelper;
    @Inject
    ImageUtil imageUtil;
    @Inject
    Picasso picassoInstance;

    private View contentView;
    private PostPreviewAndShareContract.Presenter presenter;
    private ImageView imageView;
    private TextView itemPrice;
    private TextView itemTitle;

    public PostPreviewAndShareDisplayer(PostFlowComponent injector, View rootView, PostPreviewAndShareContract.Presenter presenter) {
        contentView = rootView;
        this.presenter = presenter;
        // Injection must come before the next line, because imageUtil and resourceProvider stay
        // null until inject runs.
        injector.inject(this);
        imageUtil.calculateCoverPhotoDimensions(resourceProvider);
    }

    @Override
    public void initUI(PostFlowCallback postFlowCallback, int step, FacebookShareController fbController, String price, ItemPostPhoto photo, String title) {
        // The views are looked up before setUpPhotoImage, which sizes and fills imageView, so this
        // order must be kept.
        imageView = contentView.findViewById(R.id.preview_image);
        itemPrice = contentView.findViewById(R.id.item_price);
        itemTitle = contentView.findViewById(R.id.title_preview);
        setUpPhotoImage(photo);
        itemPrice.setText(price);
        itemTitle.setText(title);
        Switch fbSwitch = contentView.findViewById(R.id.facebook_share_checkbox);
        // Clicks are throttled so a quick double tap does not toggle sharing twice.
        fbSwitch.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                fbController.onFacebookShareToggled();
            }
        });
        // Only the switch is passed; this screen has no share title view, so that slot is null.
        fbController.initUIElements(null, fbSwitch);
        postFlowCallback.setupFooterView((ImageView)contentView.findViewById(R.id.postItemFooter), step);
    }

    private void setUpPhotoImage(ItemPostPhoto photo) {
        int imageWidth = 0;
        int imageHeight = 0;
        try {
            // Both EXIF values default to 0 when the tag is absent; a null URI path or an
            // unreadable file throws and lands in the catch below.
            ExifInterface exif = new ExifInterface(photo.getImageUri().getPath());
            imageWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
            imageHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);

            // EXIF lacks the dimensions, so read them from the image bounds instead
            if (imageHeight == 0 || imageWidth == 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
                // allocates no pixels; try-with-resources closes the stream.
                options.inJustDecodeBounds = true;
                try (InputStream in = appContext.getContentResolver().openInputStream(photo.getImageUri())) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                imageWidth = options.outWidth;
                imageHeight = options.outHeight;
            }

            // The argument order is height first, then width. For example, EXIF 4000 by 3000
            // passes (3000, 4000).
            imageUtil.resizeViewToPhotoSize(imageView, imageHeight, imageWidth, false);
        } catch (Exception e) {
            // Any failure from EXIF or bounds decoding uses the overload without dimensions, so
            // the view still gets a size.
            imageUtil.resizeViewToPhotoSize(imageView, null, false);
        }

        // The load runs whatever the sizing outcome. fit and centerCrop fill the sized view, and
        // the callback gets the same URI, placeholder and Picasso instance for its retry.
        picassoInstance.load(photo.getImageUri())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.post_flow_image_placeholder)
                .into(imageView, new RetryUnformattedImageCallback(this.getClass(), imageView.getContext(), photo.getImageUri(),
                        R.drawable.post_flow_image_placeholder, imageView, picassoInstance));
    }

}
