/*
 * Sizes, shows and hides an album-picker bottom sheet through a displayer, and passes the chosen
 * album to a listener. The constructor hides the sheet at once. showAlbumSelectBottomSheet fills
 * the list and sets the peek height before showing it. A selection or a tap on the cover hides the
 * sheet again.
 */
package com.tormero.android.postflow.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormero.android.postflow.AlbumSelectionDisplayer;

public class AlbumSelectionPresenter {

  public interface AlbumSelectedListener {
    void onAllSelected();

    void onPhotoAlbumSelected(@NonNull String photoAlbumId, @NonNull String photoAlbumTitle);
  }

  private AlbumSelectionDisplayer displayer;

  private AlbumSelectedListener listener;

  public AlbumSelectionPresenter(
      @NonNull AlbumSelectionDisplayer displayer, @NonNull AlbumSelectedListener listener) {
    this.displayer = displayer;
    this.listener = listener;

    this.displayer.hideBottomSheet();
  }

  public void showAlbumSelectBottomSheet() {
    // The wanted height is row count times row height, clamped between a quarter and two thirds of
    // the screen. For example, a 1200 screen gives a range of 300 to 800, so 10 rows of 100 (1000)
    // are cut to 800.
    int size =
        displayer.initializeAlbumRecyclerView() * displayer.getAlbumRecyclerItemHeight();
    int max = (int) (displayer.getScreenHeight() * 2f / 3f);
    int min = (int) (displayer.getScreenHeight() * 1f / 4f);

    if (size > max) {
      size = max;
    } else if (size < min) {
      size = min;
    }

    displayer.setBottomSheetPeekHeight(size);
    displayer.showBottomSheet();
  }

  public void onAlbumSelected(@Nullable String photoAlbumId, @Nullable String photoAlbumTitle) {
    // A null id means the "all" entry was picked, so onAllSelected is called with no arguments and
    // the title is dropped.
    if (photoAlbumId != null) {
      listener.onPhotoAlbumSelected(photoAlbumId, photoAlbumTitle);
    } else {
      listener.onAllSelected();
    }

    displayer.hideBottomSheet();
  }

  public void onTransparentCoverClicked() {
    displayer.hideBottomSheet();
  }
}
