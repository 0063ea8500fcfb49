/*
 * Feeds photo URIs to a ViewPager as one GalleryPhotoFragment per page. A list of two or more
 * photos is padded with a copy of the last photo in front and a copy of the first photo at the
 * end, so the pager can wrap around. setPhotoUris builds the padded array and notifies the pager,
 * and getItem, getCount and getItemPosition read from it. The two package-private helpers
 * translate between real photo indices and padded pager positions.
 */
package com.tormero.android.galleryviewer;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class GalleryViewerPhotoPagerAdapter extends FragmentStatePagerAdapter {
  private Uri[] photoUris = new Uri[0];
  private boolean hasFakePages;

  public GalleryViewerPhotoPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  public void setPhotoUris(Uri[] photoUris) {
    hasFakePages = photoUris.length > 1;
    // Example: [A, B, C] becomes a five-slot array [C, A, B, C, A]. A single photo or an empty
    // array gets no padding.
    this.photoUris = new Uri[hasFakePages ? photoUris.length + 2 : photoUris.length];
    if (hasFakePages) {
      this.photoUris[0] = photoUris[photoUris.length - 1];
      System.arraycopy(photoUris, 0, this.photoUris, 1, photoUris.length);
      this.photoUris[this.photoUris.length - 1] = photoUris[0];
    } else if (photoUris.length > 0) {
      // With exactly one photo, the caller's own array is stored rather than a copy.
      this.photoUris = photoUris;
    }

    notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {
    // Any position past the end yields null instead of a fragment.
    if (photoUris != null && position < photoUris.length) return GalleryPhotoFragment.newInstance(photoUris[position]);
    else return null;
  }

  @Override
  public int getItemPosition(Object object) {
    // The cast assumes every page object is a GalleryPhotoFragment. The loop returns the first
    // slot with an equal URI, so a photo that appears twice in the padded array always reports its
    // lower slot. When there is no match, POSITION_NONE tells the pager to drop that fragment.
    Uri uri = ((GalleryPhotoFragment)object).getPhotoUri();
    if (uri != null) {
      for (int i = 0; i < photoUris.length; i++) {
        if (uri.equals(photoUris[i])) {
          return i;
        }
      }
    }

    return POSITION_NONE;
  }

  @Override
  public int getCount() {
    return photoUris == null ? 0 : photoUris.length;
  }

  int getCurrentPositionWithFakes(int currentPosition) {
    // Skips the leading copy: with padding, real index 0 becomes pager position 1.
    return hasFakePages ? currentPosition + 1 : currentPosition;
  }

  int getCurrentPositionWithoutFakes(int currentPosition) {
    // The else binds to the inner if, so both edge checks apply only when there is padding. With
    // three photos (five slots), position 0, the leading copy of the last photo, maps to 5 - 3 =
    // 2. Position 4, the trailing copy of the first photo, maps to 0. Every other position drops
    // the leading copy by subtracting one.
    if (hasFakePages) if (currentPosition == 0) return photoUris.length - 3;
    else if (currentPosition == photoUris.length - 1) return 0;

    return hasFakePages ? currentPosition - 1 : currentPosition;
  }
}
