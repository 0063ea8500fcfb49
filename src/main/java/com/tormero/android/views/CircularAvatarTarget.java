/*
 * Picasso target that shows a loaded avatar in an ImageView with a circular selector drawable
 * layered on top. On success the bitmap is wrapped in a BitmapDrawable and placed under the
 * selector. On failure the error is logged, and the drawable Picasso supplies is placed under the
 * selector instead. The prepare-load callback does nothing, so the ImageView keeps its current
 * image until loading ends.
 */
package com.tormero.android.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.utils.ErrorHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class CircularAvatarTarget implements Target
{
    private ImageView avatarIcon;
    private Context context;

    public CircularAvatarTarget(Context context, ImageView avatarIcon)
    {
        this.context = context;
        this.avatarIcon = avatarIcon;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
    {
        // Passing the Resources lets the BitmapDrawable scale the bitmap for the screen density.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        Drawable foregroundDrawable = ContextCompat.getDrawable(
                context, R.drawable.alerts_item_profile_circular_selector);
        // LayerDrawable draws its layers in array order, so the selector is painted over the
        // photo.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{ bitmapDrawable, foregroundDrawable });
        avatarIcon.setImageDrawable(layerDrawable);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable drawable)
    {
        ErrorHelper.logPicassoBitmapTargetError(this.getClass(), context, e);
        Drawable foregroundDrawable = ContextCompat.getDrawable(
                context, R.drawable.alerts_item_profile_circular_selector);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{ drawable, foregroundDrawable });
        avatarIcon.setImageDrawable(layerDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable drawable)
    {
        // Ignore
    }
}
