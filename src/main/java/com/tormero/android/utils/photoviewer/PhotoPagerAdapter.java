/*
 * Backs a wrap-around ViewPager of photos. With two or more photos, the list holds a copy of the
 * last photo at index 0 and a copy of the first photo at the end, so the pager can scroll past
 * either edge onto a fake page. Presenter callbacks shift caller positions past the leading fake,
 * rebuild both fakes and then call notifyDataSetChanged. Each page view is tagged with its photo's
 * URI, and getItemPosition uses that tag to find the page again.
 */
package com.tormero.android.utils.photoviewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.tormero.R;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter<T extends SelectablePhotoWithUri> extends PagerAdapter implements
    PhotoViewerContract.Adapter<T> {

  /**
   * Two real photos plus two fakes is the smallest list that has fakes, so a size of at least 4
   * means fakes are present.
   */
  private static final int MIN_NUM_PHOTOS_WITH_FAKE_PAGES = 4;
  private static final int NO_PHOTO = -1;
  private static final int NUM_FAKE_PAGES = 2;
  private Context context;
  private PhotoViewerContract.Presenter<T> presenter;
  private List<T> photos = new ArrayList<>();
  private Picasso picassoInstance;

  PhotoPagerAdapter(Context context,
                    PhotoViewerContract.Presenter<T> presenter,
                    Picasso picassoInstance) {
    this.context = context;
    this.presenter = presenter;
    this.picassoInstance = picassoInstance;
  }

  @Override
  public void onPhotoAdded(T photo) {
    // Example: adding B to [A] gives [A,B], then addFakePages makes [B,A,B,A]; adding C next
    // inserts it before the trailing fake, giving [B,A,B,C,A], and updateFakePages turns that into
    // [C,A,B,C,A].
    if (photos.size() == 0) {
      photos.add(photo);
    } else if (photos.size() == 1) {
      photos.add(photo);
      addFakePages(photo);
    } else {
      photos.add(photos.size() - 1, photo);
      updateFakePages();
    }
    notifyDataSetChanged();
  }

  @Override
  public void onPhotoRemoved(int position) {
    // Caller positions count real photos only, so the leading fake is skipped. Removing A from
    // [B,A,B,A] deletes index 1 and leaves [B,B,A]; that is below 4, so both fakes go and the list
    // becomes [B].
    if (hasFakePages()) {
      position++;
    }
    photos.remove(position);
    if (hasFakePages()) {
      updateFakePages();
    } else if (photos.size() > 0) {
      removeFakePages();
    }
    notifyDataSetChanged();
  }

  @Override
  public void onNewPhotoList(List<T> photoList) {
    photos.clear();
    if (photoList != null && photoList.size() > 0) {
      if (photoList.size() == 1) {
        photos.add(photoList.get(0));
      } else {
        // The fake edge pages are copies of the last and first photos, giving n+2 entries for n
        // photos.
        photos.add(photoList.get(photoList.size() - 1).copy());
        photos.addAll(photoList);
        photos.add(photoList.get(0).copy());
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public void onPhotosSwapped(int fromPosition, int toPosition) {
    // Both positions are shifted past the leading fake, and the fakes are rebuilt because the
    // moved photo may now be first or last.
    photos.add(getCurrentPositionWithFakes(toPosition), photos.remove(getCurrentPositionWithFakes(fromPosition)));
    if (hasFakePages()) {
      updateFakePages();
    }
    notifyDataSetChanged();
  }

  /**
   * This method should return the position of the object if it is still in the data set, or `POSITION_NONE` if the
   * data is no longer present.
   */
  @Override
  public int getItemPosition(Object object) {
    // Compares the view's URI tag with each photo's URI by reference; an unmatched page gets
    // POSITION_NONE and is rebuilt after notifyDataSetChanged.
    Object tag = null;
    if (object instanceof View) {
      View view = (View) object;
      tag = view.getTag();
    }
    for (int i = 0; i < photos.size(); i++) {
      if (photos.get(i).getImageUri() == tag) {
        return i;
      }
    }
    return POSITION_NONE;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Out-of-range positions return the boxed NO_PHOTO, which isViewFromObject never matches and
    // destroyItem ignores because it is not a View.
    if (position >= 0 && position < photos.size()) {
      ViewGroup page = (ViewGroup) LayoutInflater.from(context)
          .inflate(R.layout.fragment_item_detail_gallery_photo, container, false);
      SelectablePhotoWithUri photo = photos.get(position);
      loadImage(page, (T) photo);

      container.addView(page);
      page.setTag(photo.getImageUri());
      return page;
    } else {
      return NO_PHOTO;
    }
  }

  private void loadImage(ViewGroup page, T photo) {
    ImageView imageView = (ImageView) page.findViewById(R.id.item_photo);
    ImageView openGalleryView = (ImageView) page.findViewById(R.id.tint);
    final View errorContainer = page.findViewById(R.id.error_container);
    final ProgressBar progressDialog = (ProgressBar) page.findViewById(R.id.progress_bar);
    progressDialog.setVisibility(View.VISIBLE);
    errorContainer.setVisibility(View.GONE);

    // The first attempt uses fit().centerCrop(). If it fails, the error is logged and the photo is
    // loaded again without cropping, and only a failure of that retry shows the error container.
    getPicassoImageLoadingRequestCreator(photo, true)
        .into(imageView, new ImageLoadingCallback(progressDialog, errorContainer) {
          @Override
          public void onError(Exception e) {
            ErrorHelper.logPicassoCallbackError(this.getClass(), context, e);
            getPicassoImageLoadingRequestCreator(photo, false)
                .into(imageView, new ImageLoadingCallback(progressDialog, errorContainer));
          }
        });
    imageView.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        presenter.onGalleryOpenSelected(photo);
      }
    });

    // The overlay reuses the image's click handler, so both views open the gallery through the
    // presenter.
    openGalleryView.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        imageView.performClick();
      }
    });
  }

  private RequestCreator getPicassoImageLoadingRequestCreator(T photo, boolean centerCrop) {
    RequestCreator requestCreator = picassoInstance.load(photo.getImageUri());
    if (centerCrop) {
      requestCreator.fit().centerCrop();
    }
    return requestCreator;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (object instanceof View) {
      container.removeView((View) object);
    }
  }

  @Override
  public int getCount() {
    return photos.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  private boolean hasFakePages() {
    return photos.size() >= MIN_NUM_PHOTOS_WITH_FAKE_PAGES;
  }

  private void updateFakePages() {
    // Index 0 takes the last real photo, at size-2, and the last index takes the first real photo,
    // at 1; for example, [x,A,B,C,y] becomes [C,A,B,C,A].
    photos.set(0, photos.get(photos.size() - NUM_FAKE_PAGES));
    photos.set(photos.size() - 1, photos.get(1));
  }

  private void removeFakePages() {
    photos.remove(photos.size() - 1);
    photos.remove(0);
  }

  private void addFakePages(T photo) {
    photos.add(photos.get(0));
    photos.add(0, photo);
  }

  /**
   * Maps a real photo index to its list index: with fakes present, index 0 becomes list index 1;
   * without them, indices are unchanged.
   */
  int getCurrentPositionWithFakes(int currentItem) {
    if (hasFakePages()) {
      currentItem++;
    }
    return currentItem;
  }

  /**
   * Hides the spinner on either outcome; on failure it also logs through the application context
   * and shows the error view.
   */
  private static class ImageLoadingCallback implements Callback {

    private ProgressBar progressDialog;
    private View errorView;

    ImageLoadingCallback(ProgressBar progressDialog,
                         View errorView) {
      this.progressDialog = progressDialog;
      this.errorView = errorView;
    }

    @Override
    public void onSuccess() {
      progressDialog.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
      ErrorHelper.logPicassoCallbackError(
          this.getClass(), errorView.getContext().getApplicationContext(),
          e);
      progressDialog.setVisibility(View.GONE);
      errorView.setVisibility(View.VISIBLE);
    }
  }
}
