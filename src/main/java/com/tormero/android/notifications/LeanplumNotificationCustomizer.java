/*
 * Restyles Leanplum push notifications before they are shown. Both customize overloads set the
 * app's small notification icon and a large icon decoded from the launcher mipmap. The
 * compat-builder overload also points the sound at a raw resource through an android.resource URI.
 * The stored context supplies the resources and the package name.
 */
package com.tormero.android.notifications;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.leanplum.LeanplumPushNotificationCustomizer;
import com.tormero.android.R;

public class LeanplumNotificationCustomizer implements LeanplumPushNotificationCustomizer
{

    private Context mContext;

    public LeanplumNotificationCustomizer(Context context)
    {
        this.mContext = context;
    }

    @Override
    public void customize(NotificationCompat.Builder builder, Bundle bundle)
    {
        // The bitmap is decoded again on every call, so each notification costs one resource
        // decode.
        Bitmap picture = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(picture)
                .build();


        // Change the notification sound.
        builder.setSound(Uri.parse("android.resource://" +
                        mContext.getPackageName() + "/" + R.raw.early_cheer));
    }

    /**
     * Leanplum 5 builds notifications with a big picture style on the platform builder; they get the
     * same icons as above.
     */
    @Override
    public void customize(Notification.Builder builder, Bundle bundle, Notification.Style style)
    {
        // No sound is set on this path; only the two icons change.
        builder.setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
    }
}
