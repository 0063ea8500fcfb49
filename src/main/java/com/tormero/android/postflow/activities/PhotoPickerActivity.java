/*
 * Lets the user pick photos from the device's media into an ordered list and returns that list to
 * the caller as the activity result. A media cursor from MediaCursorHelper feeds the grid in
 * PhotoSelectorView. Each grid selection change goes through updatePhotoReorderList into
 * PhotoReorderView, and a photo dragged out of the reorder strip clears its grid selection, so the
 * two views stay in step. READ_EXTERNAL_STORAGE gates the grid: a denial sets a flag that onResume
 * turns into a one-time dialog. The album presenter swaps the grid's cursor per album, and the
 * cursor field tracks the current one so onDestroy can close it.
 */
package com.tormero.android.postflow.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.postflow.AlbumSelectionDisplayer;
import com.tormero.android.postflow.adapters.PhotoPickerAdapter;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.postflow.listeners.PhotoSelectorObserver;
import com.tormero.android.postflow.presenter.AlbumSelectionPresenter;
import com.tormero.android.postflow.utils.MediaCursorHelper;
import com.tormero.android.postflow.views.PhotoReorderView;
import com.tormero.android.postflow.views.PhotoSelectorView;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

import java.util.ArrayList;

import javax.inject.Inject;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

public class PhotoPickerActivity extends BaseTormeRoActivity implements PermissionDialogHelper.DenyPermissionDialogListener,
  AlbumSelectionPresenter.AlbumSelectedListener {
  /**
   * Background alpha bounds (0-255) for the drag-to-delete overlay: 0x30 as a drag begins and 0xc0
   * once the drag reaches the delete threshold.
   */
  private static final int MAX_DRAG_TO_DELETE_OPACITY_LEVEL = 0xc0;
  private static final int MIN_DRAG_TO_DELETE_OPACITY_LEVEL = 0x30;
  /**
   * Photos carried in from the intent or from saved state. They are preselected in the grid and
   * seeded into the reorder view, then replaced by the reorder view's list on save-and-return.
   */
  private ArrayList<ItemPostPhoto> photoList;
  private RelativeLayout emptySelectorView;
  private PhotoSelectorView photoSelectorView;
  private PhotoReorderView photoReorderView;
  private ImageView dragToDeleteImageView;
  private TextView dragToDeleteTextView;
  private RelativeLayout dragToDeleteView;
  private TormeRoPrimaryButton doneButton;
  private boolean isEdit;
  private boolean shouldShowPermissionPrimerForExternalStorage; // must be {@code true} when permission denied
  private PermissionDialogHelper permissionDialogHelperForExternalStorage;

  /**
   * When true, returnToCallingActivity puts photoList into the result intent; otherwise the result
   * carries no photos. The done button sets it before returning.
   */
  private boolean shouldReturnResultOnBackPressed;

  private Cursor cursor; // cursor over the photos currently shown

  private AlbumSelectionPresenter albumSelectionPresenter;

  /**
   * Restored into the reorder view only when photoList is also present.
   */
  private int itemSelectedPosition;

  /**
   * Required bundle value, asserted in loadBundle; it caps both the grid's selectable count and
   * the reorder view's size.
   */
  private int maxPhotosNumber;

  @Inject
  GateHelper gateHelper;

  /**
   * loadBundle must run before initUI and the setup calls because they read maxPhotosNumber,
   * isEdit, photoList and itemSelectedPosition. Saved state takes precedence over the intent
   * extras, so a recreated screen keeps the user's in-progress order.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setAnalyticsIdentifier("SelectPhoto");

    if(savedInstanceState != null) {
      loadBundle(savedInstanceState);
    } else {
      loadBundle(getIntent().getExtras());
    }

    initUI();
    setupPhotoSelector();
    setupPhotoReorderView();

    // The displayer and the presenter reference each other, so the presenter is built around the
    // displayer and then passed back to it through initialize. This activity receives the album
    // picks as the AlbumSelectedListener.
    AlbumSelectionDisplayer albumSelectionDisplayer =
      new AlbumSelectionDisplayer(this, picassoInstance);
    albumSelectionPresenter = new AlbumSelectionPresenter(albumSelectionDisplayer, this);
    albumSelectionDisplayer.initialize(albumSelectionPresenter);
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    DaggerPostFlowComponent.builder()
      .applicationComponent(((TormeRoApplication)getApplication()).getAppComponent())
      .baseTormeRoActivityModule(getBaseModule())
      .build()
      .inject(this);
  }

  /**
   * Any outcome other than a grant of READ_EXTERNAL_STORAGE, including a cancelled request with
   * empty arrays, leaves the primer flag set, so onResume shows a deny dialog. On a grant the grid
   * is built now, because the earlier setupPhotoSelector call only requested the permission.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // If request is cancelled, the result arrays are empty.
    boolean permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

    shouldShowPermissionPrimerForExternalStorage = true;
    if(permissionGranted && permissions[0].equals(READ_EXTERNAL_STORAGE)) {
      shouldShowPermissionPrimerForExternalStorage = false;
      setupPhotoSelector();
    }
  }

  /**
   * Each optional key overwrites its field only when present, so missing keys leave the defaults
   * (null list, 0, false). A null bundle skips everything, which leaves maxPhotosNumber at 0.
   */
  private void loadBundle(Bundle bundle) {
    if(bundle != null) {
      if(bundle.containsKey("photoArrayKey")) {
        photoList = bundle.getParcelableArrayList("photoArrayKey");
      }
      if(bundle.containsKey("photo_item_selected_position")) {
        itemSelectedPosition = bundle.getInt("photo_item_selected_position");
      }
      if(bundle.containsKey("isEdit")) {
        isEdit = bundle.getBoolean("isEdit");
      }
      DeveloperUtil.Assert(bundle.containsKey("maxPhotos"));
      maxPhotosNumber = bundle.getInt("maxPhotos");
      if(bundle.containsKey("shouldReturnResultOnBackPressed"))
        shouldReturnResultOnBackPressed = bundle.getBoolean("shouldReturnResultOnBackPressed");
    }
  }

  /**
   * Writes the reorder view's current photos and selected position under the keys that loadBundle
   * reads. A recreated activity therefore restores the user's edits rather than the intent's
   * original list. maxPhotos is always written so loadBundle's assertion holds.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelableArrayList("photoArrayKey", photoReorderView.getPhotos());
    outState.putInt("photo_item_selected_position", photoReorderView.getItemSelectedPosition());
    outState.putInt("maxPhotos", maxPhotosNumber);
    outState.putBoolean("isEdit", isEdit);
    outState.putBoolean("shouldReturnResultOnBackPressed", shouldReturnResultOnBackPressed);
  }

  private void initUI() {
    photoSelectorView = (PhotoSelectorView) findViewById(R.id.photo_selector);
    emptySelectorView = (RelativeLayout) findViewById(R.id.empty);

    photoReorderView = (PhotoReorderView) findViewById(R.id.photo_reorder);
    photoReorderView.setMaxNumPhotos(maxPhotosNumber);
    photoReorderView.setUp(activityController, eventFactory, navigator.getAnalyticsIdentifier(), gateHelper, isEdit, picassoInstance);

    dragToDeleteView = (RelativeLayout) findViewById(R.id.delete_holder);
    dragToDeleteImageView = (ImageView) findViewById(R.id.delete_image);
    dragToDeleteTextView = (TextView) findViewById(R.id.delete_text);

    doneButton = (TormeRoPrimaryButton) findViewById(R.id.done);
    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Setting the flag before saving makes the result carry the photo list even if the screen
        // was opened with the flag off.
        shouldReturnResultOnBackPressed = true;
        saveDataAndReturn();
      }
    });

    permissionDialogHelperForExternalStorage = new PermissionDialogHelper(this,
      navigator.getAnalyticsIdentifier(), READ_EXTERNAL_STORAGE);
    permissionDialogHelperForExternalStorage.setListener(this);

    navigator.setTitle(R.string.select_photos_title);
  }

  /**
   * The request code 0 is never compared in onRequestPermissionsResult, which checks the
   * permission name instead.
   */
  private void setupPhotoSelector() {
    // Request the permission if it isn't granted yet; otherwise load the photos.
    if(ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(
        this,
        new String[] { READ_EXTERNAL_STORAGE },
        0
      );
    } else {
      // Kept in the field so a later album swap or onDestroy can close it.
      cursor = MediaCursorHelper.getMediaCursor(this);
      PhotoPickerAdapter adapter = new PhotoPickerAdapter(this, cursor, eventFactory,
        navigator.getAnalyticsIdentifier(), isEdit, picassoInstance);
      photoSelectorView.initialize(adapter);
      photoSelectorView.setMaxSelectableCount(maxPhotosNumber);
      // Restored photos are marked selected before the observer below is attached.
      if(photoList != null) {
        for(ItemPostPhoto photo : photoList) {
          photoSelectorView.setSelected(photo, true);
        }
      }
      photoSelectorView.setObserver(new PhotoSelectorObserver() {
        @Override
        public void onSelectionChanged(ItemPostPhoto photo, boolean selected) {
          updatePhotoReorderList(photo, selected);
        }

        @Override
        public void onMaxSelectableCountExceeded() {
          photoReorderView.displayErrorAnimation();
        }
      });

      // Shows the empty-state view when the media query yields no items; nothing here hides it
      // again.
      if(adapter.getItemCount() < 1) {
        emptySelectorView.setVisibility(View.VISIBLE);
      }
    }
  }

  private void setupPhotoReorderView() {
    // Add the List of photos and the position of the selected to the photoReorderList
    if(photoList != null) {
      photoReorderView.addPhotos(photoList);
      photoReorderView.setItemSelectedPosition(itemSelectedPosition);
    }

    // In onPhotoDragged, a value of 0 or less hides the overlay and a value of 1 or more shows it
    // at full strength with the delete text. Values in between ramp linearly. For example, at 0.5
    // the background alpha is 0x30 + (int)(144 * 0.5) = 48 + 72 = 120, and the icon and text alpha
    // is 0.5 * 0.5 + 0.5 = 0.75.
    photoReorderView.setObserver(new PhotoReorderView.PhotoReorderViewObserver() {
      @Override
      public void onPhotoDragged(float percentComplete) {
        if(percentComplete <= 0) {
          dragToDeleteView.setVisibility(View.INVISIBLE);
        } else {
          dragToDeleteView.setVisibility(View.VISIBLE);
          if(percentComplete >= 1) {
            dragToDeleteView.setBackgroundColor(
              Color.argb(MAX_DRAG_TO_DELETE_OPACITY_LEVEL, 0, 0, 0)
            );
            dragToDeleteImageView.setAlpha(1f);
            dragToDeleteTextView.setAlpha(1f);
            dragToDeleteTextView.setText(R.string.photo_reorder_delete);
          } else {
            int relativeOpacity
              = MAX_DRAG_TO_DELETE_OPACITY_LEVEL - MIN_DRAG_TO_DELETE_OPACITY_LEVEL;
            dragToDeleteView.setBackgroundColor(
              Color.argb(MIN_DRAG_TO_DELETE_OPACITY_LEVEL
                + (int)(relativeOpacity * percentComplete), 0, 0, 0)
            );
            dragToDeleteImageView.setAlpha(percentComplete * 0.5f + 0.5f);
            dragToDeleteTextView.setAlpha(percentComplete * 0.5f + 0.5f);
            dragToDeleteTextView.setText(R.string.photo_reorder_drag_to_delete);
          }
        }
      }

      @Override
      public void onPhotoRemoved(ItemPostPhoto photo) {
        photoSelectorView.setSelected(photo, false);
        dragToDeleteTextView.setText("");
      }
    });
  }

  /**
   * For a deselection, finds the reorder view's own entry with the same image URI and removes that
   * entry, falling back to the passed photo when no URI matches. The contains checks stop a
   * repeated event from removing twice or adding a duplicate.
   */
  private void updatePhotoReorderList(ItemPostPhoto photo, boolean selected) {
    if(!selected) {
      ItemPostPhoto toRemove = photo;
      for(ItemPostPhoto tempPhoto : photoReorderView.getPhotos()) {
        if(tempPhoto.getImageUri().equals(photo.getImageUri())) {
          toRemove = tempPhoto;
          break;
        }
      }

      if(photoReorderView.getPhotos().contains(toRemove)) {
        photoReorderView.removePhoto(toRemove);
      }
    } else {
      if(!photoReorderView.getPhotos().contains(photo)) {
        photoReorderView.addPhoto(photo);
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean result = super.onCreateOptionsMenu(menu);

    menu
      .findItem(R.id.albums_icon)
      .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
          // Album choice needs the media store, so without the permission the tap does nothing,
          // but returning true still consumes it.
          if(ContextCompat.checkSelfPermission(PhotoPickerActivity.this, READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            albumSelectionPresenter.showAlbumSelectBottomSheet();
          }

          return true;
        }
      });
    menu
      .findItem(R.id.post_item)
      .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
          startCameraActivity();
          return true;
        }
      });

    return result;
  }

  @Override
  public void onAllSelected() {
    cursor = MediaCursorHelper.getMediaCursor(this);
    // The grid hands back its previous cursor, which is closed here. The new cursor stays in the
    // field for the next swap or for onDestroy.
    Cursor oldCursor = photoSelectorView.swapCursor(cursor);
    if(oldCursor != null) {
      oldCursor.close();
    }
    navigator.setTitle(R.string.select_photos_title);
  }

  @Override
  public void onPhotoAlbumSelected(String bucketId, String bucketDisplayName) {
    cursor = MediaCursorHelper.getMediaCursorForBucket(PhotoPickerActivity.this, bucketId);
    // Same swap-and-close as onAllSelected, except the new cursor is limited to the chosen bucket
    // and the title shows the bucket's name.
    Cursor oldCursor = photoSelectorView.swapCursor(cursor);
    if(oldCursor != null) {
      oldCursor.close();
    }
    navigator.setTitle(bucketDisplayName);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A result for 534 is forwarded unchanged as this screen's result and the screen finishes. A
    // result for 17 swaps a photo in the reorder view for the URI in the transformedImageUri
    // extra, and a missing extra is ignored.
    if(resultCode == Activity.RESULT_OK) {
      if(requestCode == 534) {
        setResult(Activity.RESULT_OK, data);
        finish();
      } else if(requestCode == 17) {
        Uri photoTakenUri = data.getParcelableExtra("transformedImageUri");
        if(photoTakenUri != null) {
          photoReorderView.replacePhoto(photoTakenUri);
        }
      }
    }
  }

  private void startCameraActivity() {
    activityController.gotoCameraActivity(photoReorderView.getPhotos(), isEdit,
      maxPhotosNumber, shouldReturnResultOnBackPressed);
  }

  /**
   * Snapshots the reorder view's order into photoList so the returned list matches what the user
   * arranged.
   */
  void saveDataAndReturn() {
    photoList = photoReorderView.getPhotos();

    returnToCallingActivity();
  }

  /**
   * The result is always RESULT_OK, even when no list is attached. The permission-dialog callbacks
   * call this directly, so they return the photoList loaded from the bundle rather than the
   * reorder view's list.
   */
  void returnToCallingActivity() {
    Intent intent = new Intent();
    if(shouldReturnResultOnBackPressed) {
      intent.putParcelableArrayListExtra("photoArrayKey", photoList);
    }

    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onHomePressed() {
    saveDataAndReturn();
  }

  /**
   * Back and home both return the current order instead of cancelling;
   * shouldReturnResultOnBackPressed decides whether the list is attached.
   */
  @Override
  public void onBackPressed() {
    saveDataAndReturn();
  }

  @Override
  public void onDoItLaterClicked() {
    returnToCallingActivity();
  }

  @Override
  public void onDenyNeverAskAgainClicked() {
    returnToCallingActivity();
  }

  @Override
  public void onPause() {
    // The reorder view is notified before the base class pauses.
    photoReorderView.onActivityPaused();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    // The flag is cleared after one dialog so later resumes don't show it again. After a denial, a
    // false rationale result means the system will no longer prompt, so the never-ask-again dialog
    // is chosen.
    if(shouldShowPermissionPrimerForExternalStorage) {
      if(!ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {
        permissionDialogHelperForExternalStorage.showDenyNeverAskAgainPermissionDialog(
          R.string.my_account_external_storage_never_ask_again_title,
          R.string.my_account_external_storage_never_ask_again_message);
      } else {
        permissionDialogHelperForExternalStorage.showDenyPermissionDialog(
          R.string.my_account_external_storage_deny_title,
          R.string.my_account_external_storage_deny_message);
      }

      shouldShowPermissionPrimerForExternalStorage = false;
    }
  }

  @Override
  public void onDestroy() {
    // Nulling the field after closing prevents a second close of the same cursor.
    if(cursor != null) {
      cursor.close();
      cursor = null;
    }
    permissionDialogHelperForExternalStorage = null;
    super.onDestroy();
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.photo_picker_activity;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_photo_picker;
  }
}
