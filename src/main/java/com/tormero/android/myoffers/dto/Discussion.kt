/*
 * Carries one discussion thread: its ids, last-post cursor and time, per-user read status,
 * creation time, last message text and visual tags. Gson fills it using the SerializedName keys
 * "id", "last_post_date" and "last_post_date_in_ms". It is passed between Android components as a
 * Parcelable, so writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order. The nullable map and list are each written as a presence flag, then a count, then
 * their entries.
 */
package com.tormero.android.myoffers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tormero.android.dto.VisualTag
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Every constructor parameter has a default, so a Discussion can be built with only some fields
 * set.
 */
data class Discussion(
    @SerializedName("id")
    val discussionId: Long = 0,
    val itemId: Long = 0,
    val sellerId: Long = 0,
    val buyerId: Long = 0,
    val currentBuyRequestId: Long = 0,
    @SerializedName("last_post_date")
    val lastPostDateCursor: String? = null,
    @SerializedName("last_post_date_in_ms")
    val lastPostDate: Long = 0,
    val readStatus: Map<String, UserReadStatus>? = null,
    val dateCreated: Double = 0.0,
    val lastMessageText: String? = null,
    val visualTags: List<VisualTag>? = null
) : Parcelable {

    /**
     * Read status of the seller for this discussion, looked up in [readStatus] by the seller's id.
     *
     * @return - seller's read status for the discussion, or null if there is none
     */
    val userReadStatusForSeller: UserReadStatus?
        get() = readStatus?.get(sellerId.toString())

    /**
     * Read status is keyed by the user id as a string; returns null when readStatus is null or has
     * no entry for that id.
     */
    fun getUserReadStatus(userId: String): UserReadStatus? {
        return readStatus?.get(userId)
    }

    /**
     * Returning 0 declares that the parcelled contents hold no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must be changed the same way in createFromParcel,
     * or every later read is misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(discussionId)
        dest.writeLong(itemId)
        dest.writeLong(sellerId)
        dest.writeLong(buyerId)
        dest.writeLong(currentBuyRequestId)
        dest.writeString(lastPostDateCursor)
        dest.writeLong(lastPostDate)
        // The local copy lets the compiler smart-cast the nullable property to non-null inside the
        // branch.
        val readStatus = readStatus
        // A map with two entries is written as 1, 2, key, status, key, status; a null map is
        // written as a single 0.
        if (readStatus != null) {
            dest.writeInt(1)
            dest.writeInt(readStatus.size)
            for ((key, value) in readStatus) {
                dest.writeString(key)
                // Each status writes itself inline, and UserReadStatus.CREATOR reads it back at
                // the same position.
                value.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeDouble(dateCreated)
        dest.writeString(lastMessageText)
        val visualTags = visualTags
        if (visualTags != null) {
            dest.writeInt(1)
            dest.writeInt(visualTags.size)
            for (tag in visualTags) {
                // writeParcelable records the tag's class name, which is why the reader needs a
                // class loader.
                dest.writeParcelable(tag, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Android locates this object through the name CREATOR when it rebuilds a Discussion from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Discussion> {
        override fun createFromParcel(parcel: Parcel): Discussion {
            val discussionId = parcel.readLong()
            val itemId = parcel.readLong()
            val sellerId = parcel.readLong()
            val buyerId = parcel.readLong()
            val currentBuyRequestId = parcel.readLong()
            val lastPostDateCursor = parcel.readString()
            val lastPostDate = parcel.readLong()
            var readStatus: MutableMap<String, UserReadStatus>? = null
            // A flag of 0 leaves readStatus null, while a flag of 1 with count 0 gives an empty
            // map, so null and empty stay distinct.
            if (parcel.readInt() != 0) {
                var numItems = parcel.readInt()
                // LinkedHashMap keeps the keys in the order they were written.
                readStatus = LinkedHashMap(numItems)
                // The post-decrement loops exactly numItems times: starting at 2, it runs for 2
                // and 1 and stops at 0.
                while (numItems-- > 0) {
                    // The map type allows no null keys, so a null string here throws.
                    val key = parcel.readString()!!
                    val userReadStatus = UserReadStatus.CREATOR.createFromParcel(parcel)
                    readStatus[key] = userReadStatus
                }
            }
            val dateCreated = parcel.readDouble()
            val lastMessageText = parcel.readString()
            var visualTags: ArrayList<VisualTag>? = null
            if (parcel.readInt() != 0) {
                val tags = parcel.readInt()
                visualTags = ArrayList(tags)
                for (i in 0 until tags) {
                    // Discussion's class loader is used to resolve the VisualTag class named in
                    // the parcel.
                    visualTags.add(parcel.readParcelable<VisualTag>(Discussion::class.java.classLoader)!!)
                }
            }
            // Arguments are positional and follow the primary constructor's parameter order.
            return Discussion(
                discussionId, itemId, sellerId, buyerId, currentBuyRequestId,
                lastPostDateCursor, lastPostDate, readStatus, dateCreated,
                lastMessageText, visualTags
            )
        }

        override fun newArray(size: Int): Array<Discussion?> {
            return arrayOfNulls(size)
        }
    }
}
