/*
 * Builds the list of device photo albums from the media store and shows each as a row with a
 * thumbnail, name and image count; tapping a row passes the album's bucket id and name to the
 * presenter. The constructor reads the media cursor once, groups rows by bucket id in first-seen
 * order, and puts a made-up "all" entry in front whose count is the sum of every album and which
 * carries each album's first image id. Binding picks the four-tile "all" layout or the single
 * thumbnail by whether that id list is set. The list is not changed after construction.
 */
package com.tormero.android.postflow.adapters;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.postflow.presenter.AlbumSelectionPresenter;
import com.tormero.android.postflow.utils.MediaCursorHelper;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.SingleRoundedCornerTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AlbumSelectAdapter extends RecyclerView.Adapter<AlbumSelectAdapter.AlbumSelectViewHolder> {
    /**
     * Index 0 always holds the "all" entry. The albums follow in the order their first row
     * appeared in the cursor.
     */
    private List<AlbumInfo> albumsList;

    private Picasso picassoInstance;
    private AlbumSelectionPresenter presenter;

    public AlbumSelectAdapter(Context context, AlbumSelectionPresenter presenter, Picasso picassoInstance) {

        this.presenter = presenter;
        this.picassoInstance = picassoInstance;
        LinkedHashMap<String, AlbumInfo> albumsMap = new LinkedHashMap<>();
        // When the cursor is null the error is only logged, and the list ends up holding just the
        // "all" entry with count 0.
        Cursor cursor = MediaCursorHelper.getMediaCursorWithBucketInformation(context);
        if (cursor == null) {
            PostFlowErrorHelper.logPhotoAlbumMediaCursorNullError(getClass());
        }
        else {
            // An empty cursor skips the loop, so no albums are created, but the cursor is still
            // closed below.
            if (cursor.moveToFirst()) {
                String albumName;
                String albumBucketId;
                long firstImageId;
                // Column indexes are looked up once, outside the loop, and reused for every row.
                int albumNameCol = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int albumBucketIdCol = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int firstImageIdCol = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                do {
                    albumBucketId = cursor.getString(albumBucketIdCol);
                    // The first row seen for a bucket creates its entry with count 1 and keeps
                    // that row's _ID as the album thumbnail; later rows only add to the count. For
                    // example, rows in buckets A, B, A give A with count 2 and the first A row's
                    // id, then B with count 1.
                    if (albumsMap.containsKey(albumBucketId)) {
                        AlbumInfo albumCreated = albumsMap.get(albumBucketId);
                        albumCreated.count++;
                    }
                    else {
                        albumName = cursor.getString(albumNameCol);
                        firstImageId = cursor.getLong(firstImageIdCol);
                        albumsMap.put(albumBucketId, new AlbumInfo(albumName, albumBucketId, firstImageId, 1));
                    }
                } while (cursor.moveToNext());

            }
            // All rows have been read at this point, and nothing later in the adapter touches the
            // cursor.
            cursor.close();
        }

        // Summing the album counts gives the number of cursor rows, so A=2 and B=1 give an "all"
        // count of 3.
        int totalImageCount = 0;
        ArrayList<Long> firstImageIds = new ArrayList<>(albumsMap.size());
        for (AlbumInfo album : albumsMap.values()) {
            totalImageCount = totalImageCount + album.count;
            firstImageIds.add(album.firstImageId);
        }

        // One extra slot is reserved for the "all" entry.
        albumsList = new ArrayList<>(albumsMap.size() + 1);

        //keep the all choice first
        AlbumInfo allChoiceAlbumInfo = new AlbumInfo(context.getString(R.string.album_all_choice), null, 0, totalImageCount);
        // The id list is attached only when at least one album exists. With no albums the "all"
        // entry keeps a null list, so bind shows it through the single-thumbnail path with image
        // id 0.
        if (firstImageIds.size() > 0) {
            allChoiceAlbumInfo.addFirstImageIdsForAllOption(firstImageIds);
        }
        albumsList.add(allChoiceAlbumInfo);
        // The LinkedHashMap values come out in first-seen bucket order.
        albumsList.addAll(albumsMap.values());
    }

    @Override
    public AlbumSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so the RecyclerView's layout
        // params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_selection_item, parent, false);
        return new AlbumSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumSelectViewHolder holder, int position) {
        AlbumInfo albumInfo = albumsList.get(position);
        holder.bind(albumInfo);
    }

    @Override
    public int getItemCount() {
        return albumsList.size();
    }

    /**
     * Holds one row's data. bucketId is null only for the "all" entry, and firstImageIds is set
     * only on that entry when albums exist.
     */
    private static class AlbumInfo {
        String bucketName;
        String bucketId;
        long firstImageId;
        int count;
        List<Long> firstImageIds;

        private AlbumInfo(String bucketName, String bucketId, long firstImageId, int count) {
            this.bucketName = bucketName;
            this.bucketId = bucketId;
            this.firstImageId = firstImageId;
            this.count = count;
        }

        void addFirstImageIdsForAllOption(List<Long> firstImages) {
            firstImageIds = firstImages;
        }
    }

    /**
     * This is an inner class, not a static one, so bind can reach the adapter's Picasso instance
     * and presenter.
     */
    class AlbumSelectViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView count;
        ImageView allChoiceImageOne;
        ImageView allChoiceImageTwo;
        ImageView allChoiceImageThree;
        ImageView allChoiceImageFour;
        View allChoice;

        AlbumSelectViewHolder(View albumSelectItemView) {
            super(albumSelectItemView);
            allChoice = albumSelectItemView.findViewById(R.id.album_all_choice);
            allChoiceImageOne = (ImageView) albumSelectItemView.findViewById(R.id.album_all_choice_image_one);
            allChoiceImageTwo = (ImageView) albumSelectItemView.findViewById(R.id.album_all_choice_image_two);
            allChoiceImageThree = (ImageView) albumSelectItemView.findViewById(R.id.album_all_choice_image_three);
            allChoiceImageFour = (ImageView) albumSelectItemView.findViewById(R.id.album_all_choice_image_four);
            image = (ImageView) albumSelectItemView.findViewById(R.id.album_image_picture);
            name = (TextView) albumSelectItemView.findViewById(R.id.album_name_text_view);
            count = (TextView) albumSelectItemView.findViewById(R.id.album_count_text_view);
        }

        public void bind(AlbumInfo albumInfo) {
            final String bucketId = albumInfo.bucketId;
            final String bucketName = albumInfo.bucketName;
            Context context = image.getContext();
            // A non-null id list marks the "all" entry. It swaps the single image for the
            // four-tile grid.
            if (albumInfo.firstImageIds != null) {
                allChoice.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                // Tile n is loaded from list index n-1, using corner position n, and only if the
                // list is that long. With two albums, tiles three and four are not loaded in this
                // bind.
                if (albumInfo.firstImageIds.size() >= 1) {
                    picassoInstance.load(MediaCursorHelper.getContentUriForMediaId(albumInfo.firstImageIds.get(0)))
                            .fit().centerCrop().transform(new SingleRoundedCornerTransform(context.getResources().getDimensionPixelSize(R.dimen.corner_radius), 1))
                            .into(allChoiceImageOne);
                }
                if (albumInfo.firstImageIds.size() >= 2) {
                    picassoInstance.load(MediaCursorHelper.getContentUriForMediaId(albumInfo.firstImageIds.get(1)))
                            .fit().centerCrop().transform(new SingleRoundedCornerTransform(context.getResources().getDimensionPixelSize(R.dimen.corner_radius), 2))
                            .into(allChoiceImageTwo);
                }
                if (albumInfo.firstImageIds.size() >= 3) {
                    picassoInstance.load(MediaCursorHelper.getContentUriForMediaId(albumInfo.firstImageIds.get(2)))
                            .fit().centerCrop().transform(new SingleRoundedCornerTransform(context.getResources().getDimensionPixelSize(R.dimen.corner_radius), 3))
                            .into(allChoiceImageThree);
                }
                if (albumInfo.firstImageIds.size() >= 4) {
                    picassoInstance.load(MediaCursorHelper.getContentUriForMediaId(albumInfo.firstImageIds.get(3)))
                            .fit().centerCrop().transform(new SingleRoundedCornerTransform(context.getResources().getDimensionPixelSize(R.dimen.corner_radius), 4))
                            .into(allChoiceImageFour);
                }
            }
            else {
                // Ordinary album rows hide the grid and load their first image with all corners
                // rounded and a placeholder.
                allChoice.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                picassoInstance
                        .load(MediaCursorHelper.getContentUriForMediaId(albumInfo.firstImageId))
                        .fit()
                        .centerCrop()
                        .transform(new RoundedCornersTransform(context.getResources().getDimensionPixelSize(R.dimen.corner_radius)))
                        .placeholder(R.drawable.placeholder_box)
                        .into(image);
            }
            name.setText(albumInfo.bucketName);
            count.setText(String.valueOf(albumInfo.count));
            // A new listener is set on every bind, so a recycled row reports its current album.
            // The "all" row reports a null bucket id.
            itemView.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View v) {
                    presenter.onAlbumSelected(bucketId, bucketName);
                }

            });
        }
    }
}
