/*
 * Backs a photo pager with one gallery fragment per page. For two or more photos it pads the list
 * with a copy of the last photo in front and a copy of the first photo at the end. setPhotos
 * rebuilds that padded list, getItemPosition maps existing fragments back onto it by photo URL,
 * and getCurrentPositionWithFakes turns a real photo index into a page index.
 */
package com.tormero.android.adapters;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tormero.android.dto.Photo;
import com.tormero.android.item.itemdetail.fragments.ItemDetailGalleryPhotoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemDetailPhotoPagerAdapter extends FragmentStatePagerAdapter
{
    private ItemDetailGalleryPhotoFragment.PhotoFragmentListener listener;
    private List<Photo> photos = new ArrayList<>();
    /**
     * True only when the padded layout is in use.
     */
    private boolean hasFakePages;

    public ItemDetailPhotoPagerAdapter(FragmentManager fm, ItemDetailGalleryPhotoFragment.PhotoFragmentListener listener)
    {
        super(fm);
        this.listener = listener;
    }

    public void setPhotos(Photo[] photos)
    {
        this.photos.clear();
        // Emptying the list and notifying first makes getItemPosition return POSITION_NONE for
        // every current fragment, so the pager drops them before the new pages arrive.
        notifyDataSetChanged();

        hasFakePages = false;
        if (photos != null && photos.length > 0)
        {
            if (photos.length == 1) // just one photo, no fake pages needed
            {
                this.photos.add(photos[0]);
            }
            else // more than one photo, add two fake pages
            {
                // Example: photos A, B, C become C, A, B, C, A, so getCount is 5 and A sits at
                // page 1.
                hasFakePages = true;
                this.photos.add(photos[photos.length - 1]);
                Collections.addAll(this.photos, photos);
                this.photos.add(photos[0]);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position)
    {
        // A position past the end gets a fragment with a null photo.
        Photo photo = photos != null && position < photos.size() ? photos.get(position) : null;
        return ItemDetailGalleryPhotoFragment.newInstance(listener, position, photo);
    }

    @Override
    public int getItemPosition(Object object)
    {
        final Uri fragmentImageUri = ((ItemDetailGalleryPhotoFragment) object).getPhotoUri();
        if (fragmentImageUri != null)
        {
            // Returns the first page whose detail URL equals the fragment's URI, so a photo that
            // also appears as a padding page resolves to the lower index.
            for (int i = 0; i < photos.size(); i++)
            {
                Uri photoUrl = photos.get(i).getDetailFullUrl() != null ? Uri.parse(photos.get(i).getDetailFullUrl()) : null;
                if (fragmentImageUri.equals(photoUrl))
                {
                    return i;
                }
            }
        }
        return POSITION_NONE;
    }

    @Override
    public int getCount()
    {
        return photos == null ? 0 : photos.size();
    }

    public int getCurrentPositionWithFakes(int position)
    {
        // Example: with padding, real index 0 maps to page 1; without padding, the index is
        // returned unchanged.
        return hasFakePages ? position + 1 : position;
    }
}
