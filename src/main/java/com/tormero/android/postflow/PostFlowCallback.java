package com.tormero.android.postflow;

import android.os.Bundle;
import android.widget.ImageView;

import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflow.contract.PostItemSubmitContract;

/**
 * Calls a post-flow screen makes to the flow that hosts it.
 */
public interface PostFlowCallback {

    void afterPostFlowScreenDisplayed();

    void onSaveScreenState(Bundle outState, ItemPost itemPost);

    /**
     * @param itemPostSnapshot an item post object
     */
    void onItemPostUpdated(ItemPost itemPostSnapshot);

    /**
     * Handles back clicked for a Post Flow screen.
     *
     * @param itemPost an item post object
     */
    boolean onBackClicked(ItemPost itemPost, String screenSource);

    /**
     * Handles next clicked for a Post Flow screen.
     *
     * @param itemPost an item post object
     */
    void onNextClicked(ItemPost itemPost, String screenSource);

    /**
     * Receives savedInstanceState so that a listener registered after recreation can restore its
     * state.
     */
    void registerPostSubmitListener(PostItemSubmitContract.SubmitListener listener,
                                    Bundle savedInstanceState);

    void unregisterPostSubmitListener();

    /**
     * imageResId may be PostFlowContract.NO_FOOTER_IMAGE.
     */
    void setupFooterView(ImageView footerImage, int imageResId);

}
