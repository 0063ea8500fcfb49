package com.tormero.android.notifications;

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
        // The launcher bitmap is decoded again on every push. Nothing caches it.
        Bitmap picture = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(picture)
                .build();


        // Change the notification sound.
        builder.setSound(Uri.parse("android.resource://" +
                        mContext.getPackageName() + "/" + R.raw.early_cheer));
    }
}
