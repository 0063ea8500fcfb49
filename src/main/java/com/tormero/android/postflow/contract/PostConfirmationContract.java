/*
 * Contract for the posting confirmation screen. The Model exposes the posted item, its ItemPost,
 * the image Uri and the title. The Displayer renders them through setupUI and takes throttled
 * click listeners for the done, share and post-another actions. PresenterObserver defines
 * lifecycle hooks through which additional components join the screen.
 */
package com.tormero.android.postflow.contract;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.utils.ThrottleClickListener;

public class PostConfirmationContract
{
    public interface Presenter
    {
        void setDisplay(Displayer displayer);
        void start();
        void stop();

        void onResult(int requestCode, int resultCode, Intent data);
        void onDoneClicked();

        /**
         * The boolean result follows Android's menu-callback convention of reporting whether the
         * item was handled.
         */
        boolean onOptionsItemSelected(MenuItem item);
        void onHomeClicked();
        void onBackClicked();

    }

    public interface Model
    {
        ItemPost getItemPost();
        Item getPostedItem();
        Uri getImageUri();
        String getTitle();
    }

    public interface Displayer
    {
        void setupUI(Uri imageUri, String itemTitle, String itemPrice);
        void setDoneClickListener(ThrottleClickListener clickListener);
        void setShareClickListener(ThrottleClickListener clickListener);
        void setPostAnotherClickListener(ThrottleClickListener clickListener);
        void notifySetDisplay(PresenterObserver presenterObserver);
    }

    public interface PresenterObserver
    {
        void onSetDisplay(BaseTormeRoActivity baseTormeRoActivity, View buttonDone);
        void onInit(ItemPost itemPost);
        void onStart();
        void onStop();
        String getConfirmationText();
        boolean handleOnResult(int requestCode, int resultCode, Intent data);
    }

    public interface SubPresenterListener
    {
        void onSetupUI();
    }

    /**
     * A separate one-method interface, so an implementer can expose destroy without taking on the
     * Presenter or Displayer roles.
     */
    public interface Destroyer
    {
        void destroy();
    }
}
