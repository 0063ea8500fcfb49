/*
 * Shows device photos from a cursor as a grid of square thumbnails and keeps a selection, keyed by
 * content URI, capped at maxSelectedPhotos. Each cell's URI is built from the stable row id the
 * base adapter reads from _ID. Tapping a cell toggles it in selectedPhotosMap, logs a UI event and
 * notifies the observer. setSelected changes the selection from outside, using the photo's
 * original image URI as the key. The limit starts at 0, so until setMaxSelectableCount raises it,
 * taps only report the limit and setSelected(photo, true) throws.
 */
package com.tormero.android.postflow.adapters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.postflow.listeners.PhotoSelectorObserver;
import com.tormero.android.postflow.utils.MediaCursorHelper;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.views.WidthMatchingSquareImageView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class PhotoPickerAdapter extends CursorRecyclerAdapter<PhotoPickerAdapter.PhotoPickerViewHolder> {

    private Context context;
    private EventFactory eventFactory;
    private Picasso picasso;
    private String screenName;
    /**
     * Upper bound on selectedPhotosMap's size. It is enforced on tap and in setSelected.
     */
    private int maxSelectedPhotos;

    private boolean isEdit;
    /**
     * Maps each selected photo's URI to its ItemPostPhoto, either the one passed to setSelected or
     * one created on tap with a null first argument.
     */
    private Map<Uri, ItemPostPhoto> selectedPhotosMap;
    private PhotoSelectorObserver observer;

    public PhotoPickerAdapter(Context appContext, Cursor cursor, EventFactory eventFactory, String screenName, boolean isEdit, Picasso picasso) {
        super(cursor);
        this.context = appContext;
        this.picasso = picasso;
        this.eventFactory = eventFactory;
        this.screenName = screenName;
        this.isEdit = isEdit;
        this.selectedPhotosMap = new HashMap<>(12);
    }

    public void setObserver(PhotoSelectorObserver observer) {
        this.observer = observer;
    }

    /**
     * Removing a URI that is not selected does nothing: no refresh and no observer call.
     */
    private void removeSelection(Uri uri) {
        // Check whether the photo uri is already existed or not.
        if (!selectedPhotosMap.containsKey(uri)) {
            return;
        }

        // Remove photo from the map and refresh the display.
        ItemPostPhoto photoPostData = selectedPhotosMap.remove(uri);
        // The whole grid is refreshed because the adapter does not track which position shows this
        // URI.
        notifyDataSetChanged();

        if (null != observer) {
            observer.onSelectionChanged(photoPostData, false);
        }
    }

    /**
     * Adding a URI that is already selected is ignored, so the first ItemPostPhoto stored for it
     * is kept.
     */
    private void addSelection(Uri uri, ItemPostPhoto photoPostData) {
        // Check whether the photo uri is already existed or not.
        if (selectedPhotosMap.containsKey(uri)) {
            return;
        }

        // Add photo to the map and refresh the display.
        selectedPhotosMap.put(uri, photoPostData);
        notifyDataSetChanged();

        if (null != observer) {
            observer.onSelectionChanged(photoPostData, true);
        }
    }

    /**
     * The limit may not drop below the current selection size. With 3 selected, a limit of 2
     * throws, while 3 or more is accepted.
     */
    public void setMaxSelectableCount(int maxSelectedPhotos) {
        if (selectedPhotosMap.size() > maxSelectedPhotos) {
            throw new IllegalStateException("Cannot set selection limit smaller than current selection size");
        }
        this.maxSelectedPhotos = maxSelectedPhotos;
    }

    public int getMaxSelectedPhotos() {
        return maxSelectedPhotos;
    }

    /**
     * Selecting throws once the limit is reached, but deselecting has no limit check.
     */
    public void setSelected(ItemPostPhoto photoPostData, boolean selected) {
        if (selected) {
            if (selectedPhotosMap.size() >= maxSelectedPhotos) {
                throw new IllegalStateException("Cannot add more than the selection limit");
            }

            addSelection(photoPostData.getOriginalImageUri(), photoPostData);

        } else {
            removeSelection(photoPostData.getOriginalImageUri());
        }
    }

    @Override
    public void onBindViewHolder(final PhotoPickerViewHolder photoViewHolder, final int i) {

        long itemId = getItemId(i);
        // The row id is cast to int before the content URI is built from it.
        final Uri photoUri = MediaCursorHelper.getContentUriForMediaId((int)itemId);
        picasso.load(photoUri)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.placeholder_box)
                .into(photoViewHolder.photo, new RetryUnformattedImageCallback(getClass(), context, photoUri, R.drawable.placeholder_box, photoViewHolder.photo, picasso));

        // Both the check icon and the green border are set on each branch because holders are
        // recycled and may still show another photo's state.
        if (selectedPhotosMap.containsKey(photoUri)) {
            photoViewHolder.imageCircle.setImageResource(R.drawable.multi_photo_check);
            photoViewHolder.imageGreenBorder.setVisibility(View.VISIBLE);
        } else {
            photoViewHolder.imageCircle.setImageResource(R.drawable.white_ring);
            photoViewHolder.imageGreenBorder.setVisibility(View.GONE);
        }

        // The click listener is replaced on each bind so it refers to this cell's URI.
        setHolderViewListener(photoViewHolder.view, photoViewHolder ,photoUri);
    }

    private void setHolderViewListener(final View view, final PhotoPickerViewHolder photoViewHolder, final Uri photoUri) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPhotosMap.containsKey(photoUri)) {
                    removeSelection(photoUri);
                    eventFactory.onUIEvent(isEdit ? "EditItem_UI_Event" : "PostFlow_UI_Event", screenName, "PhotoGallery", ElementType.Thumbnail, ActionType.Deselect);
                } else {
                    // Below the limit a tap adds the photo. At the limit it only tells the
                    // observer the limit was hit. The event name depends on whether this is an
                    // edit.
                    if (selectedPhotosMap.size() < maxSelectedPhotos) {
                        addSelection(photoUri, new ItemPostPhoto(null, photoUri));
                        eventFactory.onUIEvent(isEdit ? "EditItem_UI_Event" : "PostFlow_UI_Event", screenName, "PhotoGallery", ElementType.Thumbnail, ActionType.Select);
                    }
                    else if (selectedPhotosMap.size() == maxSelectedPhotos){
                        observer.onMaxSelectableCountExceeded();
                    }
                }
            }
        });
    }

    @Override
    public PhotoPickerViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // Inflated without a parent, so the root's layout params do not come from the
        // RecyclerView.
        final View view = LayoutInflater.from(context).inflate(R.layout.photo_selector_grid_element, null);
        final PhotoPickerViewHolder photoViewHolder = new PhotoPickerViewHolder(view);
        photoViewHolder.photo = (WidthMatchingSquareImageView) view.findViewById(R.id.photo_image_view);
        photoViewHolder.imageCircle = (ImageView) view.findViewById(R.id.circle);
        photoViewHolder.imageCircle.setImageResource(R.drawable.white_ring);
        photoViewHolder.imageGreenBorder = (WidthMatchingSquareImageView) view.findViewById(R.id.green_border);

        view.setTag(photoViewHolder);
        return photoViewHolder;
    }

    static class PhotoPickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageCircle;
        public WidthMatchingSquareImageView photo;
        public View view;
        // green_border is the green rectangle region shown as selection indication.
        public WidthMatchingSquareImageView imageGreenBorder;

        public PhotoPickerViewHolder(View v) {
            super(v);
            view = v;
        }
    }
}
