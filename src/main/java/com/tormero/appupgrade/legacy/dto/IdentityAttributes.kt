/*
 * Holds five boolean identity flags for a user, each false by default. For Parcel transport,
 * writeToParcel writes one int per flag in declaration order, and CREATOR reads them back in the
 * same order. A deprecated JSON path also exists: serialize turns the object into JSON with
 * GsonManager's Gson, and createFromJson parses such a string back. Three flags use SerializedName
 * keys in that JSON.
 */
package com.tormero.appupgrade.legacy.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.tormero.appupgrade.legacy.gson.GsonManager

data class IdentityAttributes(
    var isSmallBusiness: Boolean = false,
    var isAutosDealer: Boolean = false,
    @SerializedName("is_truyou_member")
    var isTruYouMember: Boolean = false,
    @SerializedName("potential_autos_seller")
    var isPotentialAutosSeller: Boolean = false,
    @SerializedName("autos_dealer_payment_info_on_file")
    var isAutosDealerPaymentInfoOnFile: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Boolean values are saved as 0x00 for
        // "false" and 0x01 for "true".
        out.writeInt(if (isSmallBusiness) 1 else 0)
        out.writeInt(if (isAutosDealer) 1 else 0)
        out.writeInt(if (isTruYouMember) 1 else 0)
        out.writeInt(if (isPotentialAutosSeller) 1 else 0)
        // This is the fifth and last int, so createFromParcel must read it last.
        out.writeInt(if (isAutosDealerPaymentInfoOnFile) 1 else 0)
    }

    @Deprecated("This will be removed once SharedUserPref is removed")
    fun serialize(): String {
        // The keys in the output follow the SerializedName annotations, so renaming those
        // annotations breaks strings already stored in this form.
        return GsonManager.getGson().toJson(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityAttributes> = object : Parcelable.Creator<IdentityAttributes> {
            // The five reads mirror the five writes. For example, isTruYouMember is the third int
            // on both sides, so inserting a new flag means changing both methods at the same
            // position.
            override fun createFromParcel(parcel: Parcel): IdentityAttributes {
                return IdentityAttributes(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<IdentityAttributes?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Parses a string produced by serialize, returning null instead of throwing when Gson
         * raises JsonSyntaxException.
         */
        @Deprecated("This will be removed once SharedUserPref is removed")
        fun createFromJson(serializedIdentityAttributesStr: String): IdentityAttributes? {
            var identityAttributes: IdentityAttributes? = null
            // Only JsonSyntaxException is caught here, so any other exception thrown by Gson still
            // reaches the caller.
            try {
                identityAttributes = GsonManager.getGson().fromJson(serializedIdentityAttributesStr, IdentityAttributes::class.java)
            } catch (e: JsonSyntaxException) {
                // Malformed JSON yields null
            }
            return identityAttributes
        }
    }
}
