/*
 * Displays the largest image of an item full screen with pinch-zoom; the item arrives as Gson JSON
 * under the "Item" extra. The activity is itself the Picasso Target. onCreate starts the load only
 * when the network is up and the URL is non-empty. onBitmapLoaded sets the bitmap and attaches
 * PhotoViewAttacher, and onDestroy cancels any pending load and releases the attacher. Offline, a
 * dialog offers Retry, which repeats the same checks and load, or Close.
 */
package com.tormero.android.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.tormero.android.R;
import com.tormero.android.dto.Item;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.utils.d;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.apache.commons.lang3.StringUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

public class OfferImageViewActivity extends BaseTormeRoActivity implements Target
{
    Item mItem = null;
    String url;
    ImageView imageView;
    /**
     * Created only after a bitmap arrives, so it stays null if loading failed or never started;
     * onDestroy checks for that case.
     */
    PhotoViewAttacher photoViewAttacher;
    private String TAG = "OfferImageViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.offer_image_view_activity_layout);
        getSupportActionBar().hide();

        // Any failure here, such as a missing or unparsable Item extra, is logged and leaves the
        // screen blank.
        try
        {

            // Lets get the image/text info to show
            mItem = new Gson().fromJson(getIntent().getStringExtra("Item"), Item.class);
            url = mItem.getLargestImageAvailable();
            imageView = (ImageView) findViewById(R.id.monkey);

            if(TormeRoClientManager.isNetworkAvailable(OfferImageViewActivity.this))
            {
                if(StringUtils.isNotEmpty(url))
                {
                    // Passing the activity as the Target makes Picasso deliver the result to
                    // onBitmapLoaded or onBitmapFailed, with no placeholder or error image.
                    Picasso.get().load(url).into(OfferImageViewActivity.this);
                }
            }
            else
            {
                showNetworkError();
            }
        }
        catch(Exception e)
        {
            LogHelper.e(TAG, e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean isEventConsumed = false;
        // Swallow the menu key
        if(keyCode == KeyEvent.KEYCODE_MENU)
        {
            isEventConsumed = true;
        }
        else
        {
            isEventConsumed = super.onKeyDown(keyCode, event);
        }
        return isEventConsumed;
    }

    /**
     * A failed load leaves the image view empty and shows no message.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable drawable)
    {
        // do nothing
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom)
    {
        imageView.setImageBitmap(bitmap);
        // The attacher is created after the bitmap is set, so zooming acts on the loaded image.
        photoViewAttacher = new PhotoViewAttacher(imageView);
    }

    @Override
    public void onPrepareLoad(Drawable drawable)
    {
        // do nothing
    }

    private void showNetworkError()
    {
        final AlertDialog.Builder builder = d.c(this);
        builder.setTitle(getString(R.string.network_error_title));
        builder.setMessage(getString(R.string.network_error_offers_detail_message));
        builder.setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();

                // recheck network before making the great attempt
                boolean isNetworkAvailable = TormeRoClientManager.isNetworkAvailable(OfferImageViewActivity.this);

                // If the network is still down on Retry, the same builder is shown again, so the
                // user can keep retrying.
                if(isNetworkAvailable)
                {
                    if(StringUtils.isNotEmpty(url))
                    {
                        Picasso.get().load(url).into(OfferImageViewActivity
                                .this);
                    }
                }
                else
                {
                    d.a(builder);
                }
            }
        });
        builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        d.a(builder);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Finishing on pause means this screen never stays in the back stack once the user leaves
        // it.
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Cancelling stops a pending load from delivering a bitmap to the destroyed activity.
        Picasso.get().cancelRequest(this);

        if(photoViewAttacher != null)
        {
            // Errors from cleanup are logged, so they cannot interrupt destruction.
            try
            {
                photoViewAttacher.cleanup();
            }
            catch(Exception e)
            {
                LogHelper.e(getClass().getSimpleName(), e);
            }
        }
    }
}
