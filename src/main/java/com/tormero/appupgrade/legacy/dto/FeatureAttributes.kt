/*
 * Holds six boolean feature flags for a user. Four flags take their JSON keys from the
 * SerializedName annotations, and the other two use their property names. For Parcel transport,
 * writeToParcel flattens the flags into six ints in declaration order. CREATOR rebuilds them by
 * reading the ints back in that same order, so both sides must stay in step.
 */
package com.tormero.appupgrade.legacy.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureAttributes(
    var canSendPhotosInChat: Boolean,
    var canReceiveInteractionRatings: Boolean,
    @SerializedName("click_to_call_enabled")
    var canClickToCall: Boolean,
    @SerializedName("show_more_items_from_user_in_item_details")
    var canShowSimiliarItemsInItemDetails: Boolean,
    @SerializedName("vin_input_required")
    var isVinInputRequired: Boolean,
    @SerializedName("display_self_financed_dealer_badge")
    var isSubPrimeDealer: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureAttributes> =
            object : Parcelable.Creator<FeatureAttributes> {
                // Reads the six ints in exactly the order writeToParcel wrote them, and any
                // nonzero value becomes true. Reordering either side would silently move values
                // into the wrong flags.
                override fun createFromParcel(parcel: Parcel): FeatureAttributes {
                    return FeatureAttributes(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                    )
                }

                // Gives the platform an array of the requested size with every entry null, to be
                // filled later.
                override fun newArray(size: Int): Array<FeatureAttributes?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Zero declares that no file descriptors are among the flattened contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Boolean values are saved as 0x00 for "false"
        //   and 0x01 for "true".
        out.writeInt(if (canSendPhotosInChat) 1 else 0)
        out.writeInt(if (canReceiveInteractionRatings) 1 else 0)
        out.writeInt(if (canClickToCall) 1 else 0)
        out.writeInt(if (canShowSimiliarItemsInItemDetails) 1 else 0)
        out.writeInt(if (isVinInputRequired) 1 else 0)
        // This is the sixth int written, so createFromParcel must read it as the sixth constructor
        // argument.
        out.writeInt(if (isSubPrimeDealer) 1 else 0)
    }
}
