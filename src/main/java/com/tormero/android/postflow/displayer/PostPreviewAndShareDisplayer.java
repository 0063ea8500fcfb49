/*
 * Builds the preview-and-share step of the post flow. It shows the cover photo or a placeholder,
 * fills in the price and title text, wires the Facebook share switch to its controller and hands
 * the footer image to the flow callback. The constructor injects its dependencies and has
 * imageUtil work out cover-photo dimensions, so that work is finished before initUI runs. For a
 * real photo, setUpPhotoImage first sizes the ImageView from EXIF dimensions, or from a
 * bounds-only decode when EXIF has none. It then has Picasso load the image into that view.
 */
package com.tormero.android.postflow.displayer;

import android.content.ContentResolver;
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
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.contract.PostPreviewAndShareContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Picasso;

import java.io.InputStream;

import javax.inject.Inject;

public class PostPreviewAndShareDisplayer implements PostPreviewAndShareContract.Display {

    /**
     * Views are null until initUI looks them up in contentView, so setUpPhotoImage works only
     * after initUI has set imageView.
     */
    private View contentView;
    private PostPreviewAndShareContract.Presenter presenter;
    private ImageView imageView;
    private TextView itemPrice;
    private TextView itemTitle;

    /**
     * Filled by postTitleComponent.inject(this) in the constructor. appContext supplies the
     * ContentResolver for the bounds-only decode.
     */
    @Inject Context                      appContext;
    @Inject ActivityController           activityController;
    @Inject ResourceProvider             resourceProvider;
    @Inject GateHelper                   gateHelper;
    @Inject Picasso                      picassoInstance;
    @Inject ImageUtil                    imageUtil;

    public PostPreviewAndShareDisplayer(PostFlowComponent postTitleComponent, View contentView, PostPreviewAndShareContract.Presenter presenter) {
        this.contentView = contentView;
        this.presenter = presenter;
        // Must come before the next line, which reads both imageUtil and resourceProvider; in the
        // other order both would still be null and the constructor would throw
        // NullPointerException.
        postTitleComponent.inject(this);

        // Runs once per displayer, before any resizeViewToPhotoSize call in setUpPhotoImage.
        imageUtil.calculateCoverPhotoDimensions(resourceProvider);
    }

    @Override
    public void initUI(
            final PostFlowCallback postFlowCallback
            , int currentStep
            , final FacebookShareController facebookShareController
            , String priceText
            , ItemPostPhoto coverPhoto
            , String title) {

        // If contentView lacks any of these ids, findViewById returns null and the later calls on
        // that view throw NullPointerException.
        imageView = (ImageView) contentView.findViewById(R.id.preview_image);
        itemPrice = (TextView) contentView.findViewById(R.id.item_price);
        itemTitle = (TextView) contentView.findViewById(R.id.title_preview);

        // With no cover photo there is nothing to measure, so the view keeps its layout size and
        // just shows the placeholder, cropped to fill it.
        if (coverPhoto == null) {
            picassoInstance.load(R.drawable.post_flow_image_placeholder)
                .fit()
                .centerCrop()
                .into(imageView);
        } else {
            setUpPhotoImage(coverPhoto);
        }
        itemPrice.setText(priceText);
        itemTitle.setText(title);

        Switch facebookShareCheckbox = (Switch) contentView.findViewById(R.id.facebook_share_checkbox);
        // The switch's own checked state changes on click, but the controller decides what a
        // toggle means; this listener only tells it that one happened.
        facebookShareCheckbox.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                facebookShareController.onFacebookShareToggled();
            }
        });

        // The first argument is passed as null; only the switch is handed to the controller here.
        facebookShareController.initUIElements(null, facebookShareCheckbox);

        ImageView nextStepView = (ImageView) contentView.findViewById(R.id.postItemFooter);
        // currentStep is passed straight through; this class does not read it.
        postFlowCallback.setupFooterView(nextStepView, currentStep);
    }

    /**
     * Example: EXIF reports width 4000 and length 3000, so the view is resized with height 3000
     * and width 4000 and no decode takes place. If either EXIF tag is missing, getAttributeInt
     * returns the default 0 and the bounds-only decode is used instead.
     */
    private void setUpPhotoImage(ItemPostPhoto coverPhoto) {
        try {
            // Reads the URI's path as a file path. If that path is null or not a readable file,
            // the constructor throws and the catch block below handles sizing.
            ExifInterface exif = new ExifInterface(coverPhoto.getImageUri().getPath());
            int imageWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
            int imageHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);

            // Fall back to decoding only the bounds when EXIF has no dimensions
            if (imageHeight == 0 || imageWidth == 0) {
                // With inJustDecodeBounds set, decodeStream returns no bitmap and allocates no
                // pixels; it only fills outWidth and outHeight.
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                ContentResolver cs = appContext.getContentResolver();
                // Opened through the ContentResolver, so content URIs work here even where the
                // EXIF path did not. A missing file throws FileNotFoundException, which goes to
                // the catch.
                InputStream in = cs.openInputStream(coverPhoto.getImageUri());
                try {
                    BitmapFactory.decodeStream(in, null, o);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
                // When the header cannot be read, BitmapFactory leaves these at -1, and those
                // values are passed on unchanged.
                imageWidth = o.outWidth;
                imageHeight = o.outHeight;
            }

            // The argument order is height first, then width, the reverse of how they were read.
            imageUtil.resizeViewToPhotoSize(imageView, imageHeight, imageWidth, false);
        }
        catch(Exception ex) {
            imageUtil.resizeViewToPhotoSize(imageView, null, false);
        }
        // Loading comes after sizing so that fit() measures the resized view. The placeholder
        // shows while loading, and the callback gets the same URI, placeholder, view and Picasso
        // instance used for this load.
        picassoInstance.load(coverPhoto.getImageUri())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.post_flow_image_placeholder)
                .into(
                        imageView,
                        new RetryUnformattedImageCallback(
                                this.getClass(),
                                imageView.getContext(),
                                coverPhoto.getImageUri(),
                                R.drawable.post_flow_image_placeholder,
                                imageView,
                                picassoInstance));
    }
}
