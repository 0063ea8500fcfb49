/*
 * Declares the display and presenter pair for the preview-and-share screen. The presenter gets the
 * saved-state bundle and its display in onCreate, then supplies the title resource id and
 * next-button text and handles activity results and next clicks. The display builds its UI in a
 * single initUI call.
 */
package com.tormero.android.postflow.contract;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.postflow.FacebookShareController;
import com.tormero.android.postflow.PostFlowCallback;

public interface PostPreviewAndShareContract {
    interface Display {
        void initUI(PostFlowCallback postFlowCallback, int actionbarTitleStringId,
                    FacebookShareController facebookShareController,
                    String nextButtonString, ItemPostPhoto itemPostPhoto,
                    String itemPrice);
    }

    interface Presenter {
        void onCreate(Bundle savedInstanceState, Display display);
        int getScreenTitleResId();
        String getNextButtonString();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onNextClicked();
    }
}
