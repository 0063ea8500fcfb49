/*
 * Collects per-visit interaction data for one item's detail screen: distinct image indices viewed,
 * total image count, carousel swipes and elapsed time. The base class's logRecordDataAndClear puts
 * these into a ScreenExitedEventData builder, then calls clearData, which resets the timer, swipe
 * count and viewed list but keeps itemId and imageTotal. The record is Parcelable so it survives
 * saved instance state. create reuses a record stored under EXTRA_KEY and otherwise makes a new
 * one. startTime is not parcelled, so a restored record times from when it was rebuilt.
 */
package com.tormero.android.tracker;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.eventsV2.data.event.ui.ScreenExitedEventData;
import com.tormero.android.utils.BundleWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Responsible for recording user interaction on Item Detail screen.
 * User can view multiple images via image carousel or binging. That's the important
 * information we need.
 */
public class ItemDetailScreenExitedRecord extends ScreenExitedRecord {

    /**
     * Bundle key used by create to look up a previously saved record.
     */
    public static final String EXTRA_KEY = "ItemDetailUserInteractionRecord";

    private long itemId;
    private long startTime;
    private List<Integer> viewedImages;
    private int imageTotal;
    private int swipeTotal;

    private ItemDetailScreenExitedRecord(long itemId) {
        this.itemId = itemId;
        viewedImages = new ArrayList<>();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void clearData() {
        startTime = System.currentTimeMillis();
        swipeTotal = 0;
        viewedImages.clear();
    }

    @Override
    protected void addScreenExitedEventParams(ScreenExitedEventData.Builder dataBuilder) {
        // Calling calculateEventDuration here also restarts the timer.
        dataBuilder.setEventDuration(calculateEventDuration())
                .setImageCountTotal(imageTotal)
                .setImageViewedCount(viewedImages.size())
                .setSwipePhotoCountTotal(swipeTotal)
                .setItemId(itemId);
    }

    /**
     * Resets the timer to now, discarding any time elapsed since construction or the last reset.
     */
    public void onStart() {
        startTime = System.currentTimeMillis();
    }

    public void viewedImage(int index) {
        // Keeps indices distinct; viewing 0, 1 and then 0 again gives a viewed count of 2.
        if (!viewedImages.contains(index)) {
            viewedImages.add(index);
        }
    }

    public void setImageCount(int count) {
        imageTotal = count;
    }

    public void swipedCarousel() {
        swipeTotal++;
    }

    private long calculateEventDuration() {
        // Returns the elapsed time and makes now the new start; for example, start 1000 and now
        // 4500 give 3500. If the clock moved back, say now 4000 after a start of 5000, startTime
        // becomes 5001 and the result is 1.
        long pastStartTime = startTime;
        startTime = System.currentTimeMillis();
        if (startTime < pastStartTime) {
            startTime = pastStartTime + 1; // keep the duration positive if the clock went backwards
        }
        return startTime - pastStartTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in createFromParcel.
        dest.writeLong(itemId);
        dest.writeList(viewedImages);
        dest.writeInt(imageTotal);
        dest.writeInt(swipeTotal);
    }

    public static final Parcelable.Creator<ItemDetailScreenExitedRecord> CREATOR =
            new Parcelable.Creator<ItemDetailScreenExitedRecord>() {

                @Override
                public ItemDetailScreenExitedRecord createFromParcel(Parcel source) {
                    ItemDetailScreenExitedRecord record = new ItemDetailScreenExitedRecord(source.readLong());
                    // Replaces the list the constructor created, so that readList fills an empty
                    // list.
                    record.viewedImages = new ArrayList<>();
                    source.readList(record.viewedImages, Integer.class.getClassLoader());
                    record.imageTotal = source.readInt();
                    record.swipeTotal = source.readInt();
                    return record;
                }

                @Override
                public ItemDetailScreenExitedRecord[] newArray(int size) {
                    return new ItemDetailScreenExitedRecord[size];
                }
            };

    /**
     * If savedInstanceState does not have data, create new record else get data from existing
     * record.
     *
     * @param savedInstanceState ItemDetailUserInteractionRecord
     * @param itemId Item id for current item being viewed
     * @return new or existing ItemDetailUserInteractionRecord object
     */
    public static ItemDetailScreenExitedRecord create(BundleWrapper savedInstanceState,
                                                      long itemId) {
        // A saved record takes priority; the itemId argument is then ignored.
        if (savedInstanceState.getParcelable(EXTRA_KEY) != null) {
            return (ItemDetailScreenExitedRecord) savedInstanceState.getParcelable(EXTRA_KEY);
        } else {
            return new ItemDetailScreenExitedRecord(itemId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
