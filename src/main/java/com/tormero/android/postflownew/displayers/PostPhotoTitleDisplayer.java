/*
 * Runs the photo-and-title step of a posting screen. It finds views inside the given content view
 * and builds one of two photo displays: a hero image with a horizontal thumbnail strip, or a
 * drag-and-drop PhotoViewer. Both are kept in step with the photo list the presenter owns. initUI
 * must run after the constructor, because most later methods read the views, adapter or viewer it
 * creates. Clicks from the buttons, the adapter, PhotoMenuFragment and the PhotoViewer go to the
 * presenter, which calls back through the Display methods to redraw, delete or swap photos.
 * Showing the add-photo buttons also empties the presenter's list.
 */
package com.tormero.android.postflownew.displayers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.fragments.PhotoMenuFragment;
import com.tormero.android.fragments.SelectPhotoFragment;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.postflow.adapters.PostPhotoAdapter;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.contracts.PostPhotoTitleContract;
import com.tormero.android.postflownew.dagger.PostPhotoTitleComponent;
import com.tormero.android.postflownew.fragments.BasePostFragment;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.NoSpanInputFilter;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.utils.photoviewer.PhotoViewer;
import com.tormero.android.utils.photoviewer.PhotoViewerContract;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.SafeEmptyStateViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostPhotoTitleDisplayer
    implements PhotoMenuFragment.PhotoMenuListener, PostPhotoTitleContract.Display,
    PhotoViewerContract.Listener<ItemPostPhoto> {
  /**
   * Request code sent with the storage permission request in updatePhotos; Android hands it back
   * with the result in the activity's onRequestPermissionsResult.
   */
  private static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 555;

  private PostPhotoTitleContract.Presenter presenter;
  private BaseTormeRoActivity activity;
  private View contentView;

  private RelativeLayout multiPhotosContainer;
  private RelativeLayout photoContainer;
  private View addPhotoButton;
  private View addPhotoFromGalleryButton;
  private ImageView photoView;
  private ImageButton closeButton;
  private RecyclerView photosRecyclerView;
  private RelativeLayout photoButtonsContainer;
  private PostPhotoAdapter photosAdapter;
  private BasePostFragment fragment;
  private ScrollView scrollView;
  /**
   * Picks which display later methods touch: photoViewer and its views exist only after
   * setupNewDragAndDropPhotosDisplay, the adapter and hero views only after setupOldPhotosDisplay.
   */
  private boolean useNewDragAndDropPhotoDisplay;

  private TormeRoEditText titleView;

  private PhotoViewer<ItemPostPhoto> photoViewer;
  private ConstraintLayout photoViewerContainer;
  private TextView photoViewerLabel;
  private TextView addPhotosTitleView;

  /**
   * Assigned by the component in inject, which runs inside the constructor.
   */
  @Inject ActivityController activityController;
  @Inject ResourceProvider resourceProvider;
  @Inject GenericDialogDisplayer genericDialogDisplayer;
  @Inject AsyncImageUtils asyncImageUtils;
  @Inject ImageUtil imageUtil;
  @Inject Picasso picasso;

  public PostPhotoTitleDisplayer(
      BasePostFragment fragment,
      View view,
      PostPhotoTitleContract.Presenter presenter,
      PostPhotoTitleComponent postPhotoTitleComponent) {
    this.fragment = fragment;
    // The hosting activity must be a BaseTormeRoActivity, or this cast throws. It is also read
    // before injection, so it is set first.
    this.activity = (BaseTormeRoActivity) fragment.getActivity();
    this.inject(postPhotoTitleComponent);
    this.presenter = presenter;
    this.contentView = view;
  }

  /**
   * Order matters: views are bound and one display is built before updatePhotos and updateTitle,
   * which read them; the permission dialog is handled last.
   */
  @Override
  public void initUI(
      boolean setupDragAndDropPhotos,
      int maxNumberOfPhotos,
      boolean recyclerViewCanScrollHorizontally,
      String permissionMessage,
      boolean useNewDragAndDropPhotoDisplay,
      PostFlowCallback listener,
      boolean checkTurnQueueStatusOnShow,
      String defaultTitleText) {
    this.useNewDragAndDropPhotoDisplay = useNewDragAndDropPhotoDisplay;

    // general init
    titleView = contentView.findViewById(R.id.itemTitle);
    scrollView = contentView.findViewById(R.id.post_flow_photos_scroll_view);
    photoButtonsContainer = contentView.findViewById(R.id.camera_buttons_container);
    addPhotoButton = contentView.findViewById(R.id.addPhoto);
    addPhotoFromGalleryButton = contentView.findViewById(R.id.addPhotoFromGallery);
    // setFilters replaces every filter already on the field, including any length limit set in the
    // layout, leaving only NoSpanInputFilter.
    titleView.setFilters(new InputFilter[] {new NoSpanInputFilter()});
    // This flag decides which views get built, while the separate useNewDragAndDropPhotoDisplay
    // flag decides which ones later methods use.
    if (setupDragAndDropPhotos) {
      this.setupNewDragAndDropPhotosDisplay(maxNumberOfPhotos);
    } else {
      this.setupOldPhotosDisplay(recyclerViewCanScrollHorizontally, maxNumberOfPhotos);
    }

    this.setupAddPhotoButtons();
    this.updatePhotos(checkTurnQueueStatusOnShow);
    this.updateTitle(defaultTitleText);
    listener.setupFooterView(
        (ImageView) contentView.findViewById(R.id.postItemFooter), R.drawable.post_progress_step_01);
    this.handlePermissionDialog(permissionMessage);
  }

  @Override
  public void onDestroy() {
    // Only the drag-and-drop display has a photoViewer to clear; in the old display the field is
    // never set.
    if (useNewDragAndDropPhotoDisplay) {
      photoViewer.clearItemDecorations();
    }
  }

  @Override
  public void startCameraActivity(int requestCode) {
    activityController.gotoCameraActivity(presenter.getPhotos(), presenter.isEditFlow(), requestCode, true);
  }

  @Override
  public void startMultiPhotoPickerActivity(int requestCode) {
    activityController.gotoPhotoPickerActivity(
        presenter.getPhotos(), presenter.isEditFlow(), requestCode, true);
  }

  @Override
  public void setCurrentlySelectedPhoto(int photoPosition) {
    photoViewer.setCurrentlySelectedPhoto(photoPosition);
  }

  @Override
  public void setPhotoViewerLabel(String label) {
    photoViewerLabel.setText(label);
  }

  @Override
  public void setAddPhotosTitleText(String text) {
    addPhotosTitleView.setText(text);
  }

  @Override
  public void updatePhotos(boolean checkTurnQueueStatusOnShow) {
    // Three outcomes: an empty list shows the add buttons; with no check requested the photos are
    // drawn at once; otherwise they are drawn only if READ_EXTERNAL_STORAGE is granted. Example: 2
    // photos, check on, permission missing, so a request with code 555 goes out and nothing is
    // drawn yet.
    if (presenter.getPhotos().size() <= 0) {
      this.showAddPhotosButtons();
    } else if (!checkTurnQueueStatusOnShow) {
      this.updateUIWithPhotos();
    } else if (ContextCompat.checkSelfPermission(
            activity, Manifest.permission.READ_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      // storage permission is needed before the photos can be shown
      ActivityCompat.requestPermissions(
          activity,
          new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
          PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
    } else {
      this.updateUIWithPhotos();
    }
  }

  @Override
  public void updateUIWithPhotos() {
    // In the old display photo 0 is the hero and the adapter holds the rest, one position behind:
    // with 4 photos the adapter gets list items 1 to 3 at positions 0 to 2. The adapter is cleared
    // first, so repeated calls don't duplicate thumbnails.
    ArrayList<ItemPostPhoto> photos = presenter.getPhotos();
    if (useNewDragAndDropPhotoDisplay) {
      updatePhotoViewerContainer();
      photoViewer.setPhotos(photos, 0);
    } else {
      presenter.updatePhotoCaption();
      this.refreshHeroImage();
      photosAdapter.clear();
      for (int i = 1; i < photos.size(); i++) {
        photosAdapter.add(photos.get(i));
      }
    }
  }

  @Override
  public String getItemTitle() {
    return titleView.getText().toString();
  }

  @Override
  public void updatePhotosDisplayOnImageCached(ItemPostPhoto itemPostPhoto) {
    // The new display adds the given photo to the viewer. The old display ignores the parameter:
    // it reloads the hero, and with two or more photos appends the list's last photo as a
    // thumbnail. A single photo only becomes the hero.
    if (useNewDragAndDropPhotoDisplay) {
      updatePhotoViewerContainer();
      photoViewer.addPhoto(itemPostPhoto);
    } else {
      ArrayList<ItemPostPhoto> photos = presenter.getPhotos();
      this.refreshHeroImage();
      if (photos.size() > 1) {
        photosAdapter.add(photos.get(photos.size() - 1));
      }
    }
  }

  @Override
  public void showImageCacheErrorDialog() {
    genericDialogDisplayer.showAppStyleError(
        activity.getString(R.string.generic_error_title),
        activity.getString(R.string.generic_error_sorry_something_went_wrong));
  }

  @Override
  public void showValidationErrors(@NonNull List<String> validationErrors) {
    // Errors are matched by text against string resources. The two title errors are set on the
    // title field and the view scrolls to the bottom; every other error becomes a short toast, and
    // the invalid-photo one is also logged through the presenter.
    for (int ii = 0; ii < validationErrors.size(); ii++) {
      String error = validationErrors.get(ii);
      if (activity.getString(R.string.invalid_title_empty).equals(error)
          || activity.getString(R.string.invalid_title_long).equals(error)) {
        titleView.setError(error);
        // Posting runs the scroll after the current UI work, once layout reflects the new error.
        scrollView.post(
            () -> {
              PostPhotoTitleDisplayer.this.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            });
      } else {
        if (fragment.getString(R.string.invalid_photo).equals(error)) {
          presenter.logNoPhotoInEditFlowError();
        }
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void deletePhotoFromPhotoAdapter(int position) {
    // position is a list index. For 0 the hero is reloaded from whatever is now first in the
    // presenter's list, and adapter item 0 is removed. Otherwise the adapter index is one less:
    // list position 3 removes adapter item 2.
    if (position == 0) {
      this.refreshHeroImage();
      photosAdapter.remove(0);
    } else {
      photosAdapter.remove(position - 1);
    }
  }

  @Override
  public void showSelectPhotoFragment(int position) {
    // When the activity reports fragment transactions are unsafe, the dialog is skipped, with no
    // retry.
    if (activity.isSafeForFragmentTransaction()) {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      SelectPhotoFragment.newInstance(position, presenter).show(fragmentManager, "add_photo_dialog_tag");
    }
  }

  @Override
  public void showPhotoClickedFragment(int position) {
    if (activity.isSafeForFragmentTransaction()) {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      PhotoMenuFragment.newInstance(position, this).show(fragmentManager, "photo_clicked_dialog_tag");
    }
  }

  @Override
  public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
  }

  @Override
  public void requestPermissions(@NonNull String[] permissions, @IntRange(from = 0) int requestCode) {
    ActivityCompat.requestPermissions(activity, permissions, requestCode);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void deletePhotoFromPhotoViewer(int position) {
    // Container visibility is updated from the presenter's list first, so a list that is now empty
    // switches to the add-photo buttons.
    updatePhotoViewerContainer();
    photoViewer.deletePhoto(position);
  }

  /**
   * The callbacks from here down pass PhotoMenuFragment and PhotoViewer events to the presenter,
   * which answers through the Display methods above.
   */
  @Override
  public void onSetAsCoverPhotoClicked(int position) {
    presenter.onSetAsCoverPhotoClicked(position);
  }

  @Override
  public void onPhotoListChanged(ArrayList<ItemPostPhoto> photoList) {
    presenter.onPhotoListChanged(photoList);
  }

  @Override
  public void onDeletePhotoClicked(int position) {
    presenter.onDeletePhotoClicked(position);
  }

  @Override
  public void setPhotoToAdapter(int adapterPosition, int newImageIndex) {
    // adapterPosition counts thumbnails, newImageIndex counts the presenter's list. The hero is
    // reloaded afterwards, so a change at list index 0 shows as well.
    photosAdapter.set(adapterPosition, presenter.getPhotos().get(newImageIndex));
    this.refreshHeroImage();
  }

  @Override
  public void handlePhotoViewerUIEvent(@PhotoViewer.PhotoViewerUIEventType int eventType, int position) {
    presenter.handlePhotoViewerUIEvent(eventType, position);
  }

  @Override
  public void onAddPhotoClicked(int position) {
    presenter.onAddPhotoClicked(position);
  }

  private void inject(PostPhotoTitleComponent postPhotoTitleComponent) {
    postPhotoTitleComponent.inject(this);
  }

  private void setupAddPhotoButtons() {
    addPhotoButton.setOnClickListener(view -> PostPhotoTitleDisplayer.this.presenter.onAddPhotoButtonClicked());
    addPhotoFromGalleryButton.setOnClickListener(
        view -> PostPhotoTitleDisplayer.this.presenter.onAddPhotoFromGalleryClicked());
  }

  private void handlePermissionDialog(String permissionMessage) {
    PermissionDialogHelper dialogHelper =
        new PermissionDialogHelper(activity, permissionMessage, Manifest.permission.READ_EXTERNAL_STORAGE);
    // Whether a rationale should be shown is read now. It is passed to the presenter with a helper
    // built for the storage permission and the given message.
    presenter.handlePermissionDialog(
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.READ_EXTERNAL_STORAGE),
        dialogHelper);
  }

  /** Sets up the hero photo with a horizontal strip of thumbnails. */
  private void setupOldPhotosDisplay(boolean recyclerViewCanScrollHorizontally, int maxNumberOfPhotos) {
    multiPhotosContainer = contentView.findViewById(R.id.multi_photos_container);
    photoView = contentView.findViewById(R.id.itemMainImageView);
    photoContainer = contentView.findViewById(R.id.itemMainImageViewFrame);
    addPhotosTitleView = contentView.findViewById(R.id.add_photos_title);
    photosRecyclerView = contentView.findViewById(R.id.photos);
    closeButton = contentView.findViewById(R.id.close);
    closeButton.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            PostPhotoTitleDisplayer.this.presenter.onCloseButtonClicked();
          }
        });
    // Overriding canScrollHorizontally lets the strip be locked. When it is locked,
    // setOldPhotoThumbnailWidth gives it a fixed width from a dimension resource.
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(activity) {
          @Override
          public boolean canScrollHorizontally() {
            return recyclerViewCanScrollHorizontally;
          }
        };
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    photosRecyclerView.setLayoutManager(linearLayoutManager);

    // adapter positions are one behind the photo list, since the first photo is the hero image
    photosAdapter =
        new PostPhotoAdapter(
            new PostPhotoAdapter.OnPhotoSelectedListener() {
              @Override
              public void onItemClicked(int position) {
                // Thumbnails for real photos sit below photos.size() - 1, and any later position
                // counts as an add-photo click. Example: with 3 photos, positions 0 and 1 open the
                // photo, and position 2 calls onAddPhotoClicked(2).
                if (position < PostPhotoTitleDisplayer.this.presenter.getPhotos().size() - 1) {
                  PostPhotoTitleDisplayer.this.presenter.onPhotoClicked(position);
                } else {
                  PostPhotoTitleDisplayer.this.onAddPhotoClicked(position);
                }
              }
            },
            new PostPhotoAdapter.PhotoRenderFailedListener() {
              @Override
              public void onPhotoRenderFailed(int position) {
                // Adds one to turn the adapter position back into a list index, since the hero is
                // not in the adapter.
                PostPhotoTitleDisplayer.this.presenter.deletePhoto(position + 1);
              }
            },
            maxNumberOfPhotos,
            picasso);
    photosRecyclerView.setAdapter(photosAdapter);

    if (!recyclerViewCanScrollHorizontally) {
      this.setOldPhotoThumbnailWidth();
    }
  }

  private void setOldPhotoThumbnailWidth() {
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) photosRecyclerView.getLayoutParams();
    // The float dimension is truncated toward zero by the int cast.
    layoutParams.width =
        (int)
            resourceProvider.getDimension(R.dimen.post_flow_old_UI_thumbnails_width);
    photosRecyclerView.setLayoutParams(layoutParams);
  }

  /** Sets up the drag and drop photo viewer. */
  private void setupNewDragAndDropPhotosDisplay(int maxNumberOfPhotos) {
    photoViewerContainer = contentView.findViewById(R.id.photo_viewer_frame);
    photoViewerLabel = contentView.findViewById(R.id.photo_viewer_label);

    SafeEmptyStateViewPager viewPager = contentView.findViewById(R.id.photo_viewer_pager);
    RecyclerView thumbnailRecyclerView = contentView.findViewById(R.id.photo_viewer_thumbnails);
    View coverPhotoPlaceholder = contentView.findViewById(R.id.photo_viewer_cover_photo_placeholder);
    photoViewer =
        new PhotoViewer<ItemPostPhoto>(
            viewPager,
            thumbnailRecyclerView,
            this,
            activity,
            activityController,
            imageUtil,
            resourceProvider,
            maxNumberOfPhotos,
            true,
            asyncImageUtils,
            coverPhotoPlaceholder,
            picasso);

    // Casting requires the title's parent to be a LinearLayout, or a ClassCastException is thrown.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
    layoutParams.bottomMargin =
        (int) activity.getResources().getDimension(R.dimen.standard_narrow_margin);
    titleView.setLayoutParams(layoutParams);
  }

  /**
   * The viewer is shown only when a first photo exists and is non-null; otherwise the add buttons
   * are shown, which also clears the list.
   */
  private void updatePhotoViewerContainer() {
    ArrayList<ItemPostPhoto> photos = presenter.getPhotos();
    if (photos.size() > 0 && photos.get(0) != null) {
      photoButtonsContainer.setVisibility(View.GONE);
      photoViewerContainer.setVisibility(View.VISIBLE);
      presenter.updatePhotoCaption();
    } else {
      this.showAddPhotosButtons();
    }
  }

  /**
   * The hero is the list's first photo; a missing photo or a null URI falls back to the add
   * buttons.
   */
  private void refreshHeroImage() {
    ArrayList<ItemPostPhoto> photos = presenter.getPhotos();
    ItemPostPhoto heroPhoto;
    if (photos.size() > 0) {
      heroPhoto = photos.get(0);
    } else {
      heroPhoto = null;
    }

    if (heroPhoto != null && heroPhoto.getImageUri() != null) {
      this.loadHeroThumbnail(heroPhoto.getImageUri());
    } else {
      this.showAddPhotosButtons();
    }
  }

  private void loadHeroThumbnail(Uri imageUri) {
    // Picasso shows the placeholder while loading, scales the image inside a square of
    // post_flow_photo_height, then calls RetryUnformattedImageCallback with the URI, placeholder
    // and target view.
    picasso
        .load(imageUri)
        .transform(new RoundedCornersTransform())
        .placeholder(R.drawable.post_flow_image_placeholder)
        .resizeDimen(R.dimen.post_flow_photo_height, R.dimen.post_flow_photo_height)
        .centerInside()
        .into(
            photoView,
            new RetryUnformattedImageCallback(
                this.getClass(),
                activity,
                imageUri,
                R.drawable.post_flow_image_placeholder,
                photoView,
                picasso));

    // Visibility switches right away, not when loading ends, so the placeholder is what shows at
    // first.
    photoContainer.setVisibility(View.VISIBLE);
    multiPhotosContainer.setVisibility(View.VISIBLE);
    photoButtonsContainer.setVisibility(View.GONE);
  }

  private void showAddPhotosButtons() {
    // Clears the presenter's shared list, so every path that reaches here drops all photos,
    // including the ones after a null first photo.
    presenter.getPhotos().clear();
    photoButtonsContainer.setVisibility(View.VISIBLE);
    if (useNewDragAndDropPhotoDisplay) {
      photoViewerContainer.setVisibility(View.GONE);
    } else {
      photosAdapter.clear();
      photoView.setImageBitmap(null);
      photoContainer.setVisibility(View.GONE);
      multiPhotosContainer.setVisibility(View.GONE);
    }
  }

  private void updateTitle(String itemTitle) {
    if (itemTitle != null) {
      // A prior error is cleared only when a title is given; a null title sets empty text and
      // leaves any error in place.
      if (titleView.getError() != null) {
        titleView.setError(null);
      }
      titleView.setText(itemTitle);
    } else {
      titleView.setText("");
    }
  }
}
