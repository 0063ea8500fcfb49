/*
 * models a user's identity as five boolean flags, all false by default, that can move through a
 * Parcel or be stored as JSON. writeToParcel and CREATOR must agree on flag order, since values
 * are read back positionally. getIdentityAttributeType collapses the flags into one
 * IdentityAttributeType, and serialize and createFromJson round-trip the object through the Gson
 * from GsonManager.
 */
package com.tormero.android.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.tormero.android.gson.GsonManager
import com.tormero.android.utils.IdentityAttributeType
import com.dalrevo.android.utils.LogHelper

/*
response object to model the user identity
 */
data class IdentityAttributes constructor(
    var isSmallBusiness: Boolean = false,
    var isAutosDealer: Boolean = false,
    @SerializedName("is_truyou_member")
    var isTruYouMember: Boolean = false,
    @SerializedName("potential_autos_seller")
    var isPotentialAutosSeller: Boolean = false,
    @SerializedName("autos_dealer_payment_info_on_file")
    var isAutosDealerPaymentInfoOnFile: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    fun getIdentityAttributeType(): IdentityAttributeType {
        // branch order sets priority, so a user who is both autos dealer and small business gets
        // DEALER; the last two flags never affect the result, and all-false gives UNKNOWN.
        return when {
            isAutosDealer -> IdentityAttributeType.DEALER
            isSmallBusiness -> IdentityAttributeType.SMALL_BUSINESS
            isTruYouMember -> IdentityAttributeType.TRUYOU
            else -> IdentityAttributeType.UNKNOWN
        }
    }

    @Deprecated("This will be removed once SharedUserPref is removed")
    fun serialize(): String {
        return GsonManager.getGson().toJson(this)
    }

    /**
     * each flag becomes 1 or 0, in the order createFromParcel reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSmallBusiness) 1 else 0)
        dest.writeInt(if (isAutosDealer) 1 else 0)
        dest.writeInt(if (isTruYouMember) 1 else 0)
        dest.writeInt(if (isPotentialAutosSeller) 1 else 0)
        dest.writeInt(if (isAutosDealerPaymentInfoOnFile) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityAttributes> =
            object : Parcelable.Creator<IdentityAttributes> {
                override fun createFromParcel(source: Parcel): IdentityAttributes {
                    // the named arguments only label the reads; they still run top to bottom, so
                    // this order must match writeToParcel.
                    return IdentityAttributes(
                            isSmallBusiness = source.readInt() != 0,
                            isAutosDealer = source.readInt() != 0,
                            isTruYouMember = source.readInt() != 0,
                            isPotentialAutosSeller = source.readInt() != 0,
                            isAutosDealerPaymentInfoOnFile = source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<IdentityAttributes?> {
                    return arrayOfNulls(size)
                }
            }

        @Deprecated(
                """This will be removed once SharedUserPref is removed""")
        fun createFromJson(serializedIdentityAttributesStr: String): IdentityAttributes? {
            // malformed JSON is logged at debug level and returned as null rather than thrown;
            // other exceptions from Gson are not caught here.
            return try {
                GsonManager.getGson()
                        .fromJson(serializedIdentityAttributesStr, IdentityAttributes::class.java)
            } catch (e: JsonSyntaxException) {
                LogHelper.d(
                        IdentityAttributes::class.java, "Unable to create identity attributes from json")
                null
            }
        }
    }
}
