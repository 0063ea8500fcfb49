/*
 * Declares the model-view-presenter split for the gallery screen. The presenter takes lifecycle
 * and user-action calls and drives a Displayer that owns the views. GalleryViewerModelObserver is
 * the callback set for photo list changes and report-item outcomes.
 */
package com.tormero.android.galleryviewer;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.dto.Item;
import com.tormero.android.item.data.PromotedTileData;

public interface GalleryViewerContract {

    interface GalleryViewerModelObserver {
        void onPhotoUrisUpdated();
        void onPhotoIndexUpdated();
        /**
         * Report outcomes are split three ways: a server response carrying an error message, a
         * network failure, and any other failure.
         */
        void onReportItemResponseReceived(String errorMessage);
        void onReportItemNetworkFailure();
        void onReportItemFailure();
    }

    interface Displayer {
        void setImageCountViewText(String text);
        void showImageCount();
        void hideImageCount();
        void setMakeOfferButtonText();
        void setAskButtonText(String text);
        void setBuyButtonText();
        void setShipToMeButtonText();
        void setCallButtonText();
        void showToolbarActions();
        void resetTextSizeForImageCountView(int textSizeSp);
        void hideFooterActions();
        void hideToolbarActions();
        void showFooterActions();
        void hideSystemStatusAndNavigationBar();

        void moveShareIconToRight();
        void hideMakeOfferButton();
        void clearAnimation();
        /**
         * photoUris must be non-null, and photoUriIndex is the position within it to show.
         */
        void updatePhotosInViewPager(@NonNull final Uri[] photoUris, final int photoUriIndex);
        void finishActivity(final Uri[] photoUris, final int photoUriIndex);

        void showEditPhotoIcon();

        void hideEditPhotoIcon();

        void showReportIcon();

        void showShareIcon();

        void showShareSheetFragment(final String title, final @Nullable Item item);

        void hideReportIcon();

        void hideShareIcon();

        // Helper UI methods
        void updateUIAfterPhotoEditing(@NonNull final Uri[] photoUris, final int photoUriIndex);
    }

    interface Presenter {

        // Initialization
        void initUI();
        void start();
        void stop();
        void finish();

        void resume();
        void setDisplayer(Displayer displayer);
        void setPromotedTileData(PromotedTileData promotedTileData);
        /**
         * GalleryActivity calls this on back press with HardwareBack and Click, leaving the close
         * to the presenter.
         */
        void finishActivity(final ElementType elementType, final ActionType actionType);

        // User Action methods
        void onPageSelectedInViewPager(int photoUriIndex);
        void onPhotoSwiped();
        void onReportIconClicked();
        void onShareIconClicked();
        void onMakeOfferButtonClicked();
        void onAskButtonClicked();
        void buyAndShipButtonPressed();
        void onCallButtonClicked();
        /**
         * Receives the transformedImageUri extra from a successful photo-edit result.
         */
        void onPhotoEdited(@NonNull final Uri uri);
        void onEditPhotoIconClicked(final int photoUriIndex);
        /**
         * GalleryActivity calls this when a login request returns RESULT_OK.
         */
        void onUserLogin();

        boolean isValidItemWithFooter();
        void refreshImageCount();
    }
}
