package com.tormero.android.postflownew;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflow.contract.PostItemSubmitContract;

public interface PostFlowCallback {

    /*
     * Alerts the Presenter that the item post data has been updated
     */
    void onItemPostUpdated(ItemPost itemPost);

    /*
     * Moves to the next screen in the flow and saves the state of the current data
     */
    void onNextClicked(ItemPost itemPost, @PostFlowScreen String currentScreen);

    /*
     * Moves back the previous screen in the flow
     */
    boolean onBackClicked(ItemPost itemPost, @PostFlowScreen String currentScreen);

    /**
     * The Display saves its screen-specific data by calling this
     */
    void onSaveScreenState(Bundle outState, ItemPost itemPost);

    /**
     * Page fragments register a submit listener here, possibly null, together with a bundle;
     * unregisterPostSubmitListener drops it again.
     */
    void registerPostSubmitListener(@Nullable PostItemSubmitContract.SubmitListener submitListener,
                              Bundle bundle);

    void unregisterPostSubmitListener();

    void setupFooterView(ImageView imageView, int imageDrawableId);

    /**
     * Fired once a post flow screen is showing; the Display interface has a matching method for
     * the view side.
     */
    void afterPostFlowScreenDisplayed();
}
