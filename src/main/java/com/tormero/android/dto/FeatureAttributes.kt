/*
 * a set of six user feature flags, read by Gson (four of them under the snake_case names in
 * @SerializedName) and able to travel in a Parcel. writeToParcel stores each flag as an int, 1 for
 * true and 0 for false, and CREATOR reads those ints back positionally into the constructor, so
 * the write order and the constructor's parameter order must stay matched or flags will land in
 * the wrong fields.
 */
package com.tormero.android.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
response object to model the user features
 */
data class FeatureAttributes constructor(
    var canSendPhotosInChat: Boolean,
    var canReceiveInteractionRatings: Boolean,
    @SerializedName("click_to_call_enabled")
    var canClickToCall: Boolean,
    @SerializedName("show_more_items_from_user_in_item_details")
    var canShowSimiliarItemsInItemDetails: Boolean,
    @SerializedName("vin_input_required")
    var isVinInputRequired: Boolean,
    @SerializedName("display_self_financed_dealer_badge")
    var isSubPrimeDealer: Boolean
) : Parcelable {

    /* Parcelable */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored; exactly six ints are written, one per constructor parameter.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canSendPhotosInChat) 1 else 0)
        dest.writeInt(if (canReceiveInteractionRatings) 1 else 0)
        dest.writeInt(if (canClickToCall) 1 else 0)
        dest.writeInt(if (canShowSimiliarItemsInItemDetails) 1 else 0)
        dest.writeInt(if (isVinInputRequired) 1 else 0)
        dest.writeInt(if (isSubPrimeDealer) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FeatureAttributes> =
            object : Parcelable.Creator<FeatureAttributes> {

                override fun createFromParcel(source: Parcel): FeatureAttributes? {
                    // each read consumes the next int in write order; any nonzero value becomes
                    // true, so only 0 gives false.
                    return FeatureAttributes(
                        source.readInt() != 0,
                            source.readInt() != 0,
                            source.readInt() != 0,
                            source.readInt() != 0, source.readInt() != 0, source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<FeatureAttributes?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
