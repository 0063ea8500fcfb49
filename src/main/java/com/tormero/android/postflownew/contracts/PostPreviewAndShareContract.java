/*
 * Declares the preview-and-share step of a posting flow. The Presenter is created with saved state
 * and its Display, and it supplies the title resource and next-button text. The Display is set up
 * once through initUI with the listing title, one photo, the price text and a Facebook share
 * controller.
 */
package com.tormero.android.postflownew.contracts;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.postflow.FacebookShareController;
import com.tormero.android.postflownew.PostFlowCallback;

public interface PostPreviewAndShareContract
{
    interface Display
    {
        void initUI(PostFlowCallback photoFlowCallback, int screenTitleResId, FacebookShareController facebookShareController,
                    String listingTitle, ItemPostPhoto itemPostPhoto, String priceText);
    }

    interface Presenter
    {
        void onCreate(@Nullable Bundle savedInstanceState, Display display);

        void onNextClicked();

        int getScreenTitleResId();

        String getNextButtonString();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
