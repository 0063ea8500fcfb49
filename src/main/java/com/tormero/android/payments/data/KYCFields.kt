package com.tormero.android.payments.data

/**
 * The identity details one KYC step collects. Unset fields stay null and are left out of both
 * exports. The full SSN is only ever handed to Stripe for a PII token; the backend receives the
 * token instead.
 */
class KYCFields {
    var firstName: String? = null
    var lastName: String? = null
    var day: String? = null
    /** Month number as text, "1" for the first month. */
    var month: String? = null
    var year: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    /** Two-letter state code. */
    var state: String? = null
    var zip: String? = null
    var lastFourSSN: String? = null
    var fullSSN: CharSequence? = null
    private var stripeToken: String? = null

    fun setStripeToken(token: String?) {
        stripeToken = token
    }

    /**
     * The individual's details as Stripe's account parameters expect them (the SDK files them
     * under the business type).
     */
    fun exportForStripe(): Map<String, Any> {
        val individual = mutableMapOf<String, Any>()
        firstName?.let { individual["first_name"] = it }
        lastName?.let { individual["last_name"] = it }
        val dob = mutableMapOf<String, Any>()
        day?.toIntOrNull()?.let { dob["day"] = it }
        month?.toIntOrNull()?.let { dob["month"] = it }
        year?.toIntOrNull()?.let { dob["year"] = it }
        if (dob.isNotEmpty()) individual["dob"] = dob
        val address = mutableMapOf<String, Any>()
        address1?.let { address["line1"] = it }
        address2?.let { address["line2"] = it }
        city?.let { address["city"] = it }
        state?.let { address["state"] = it }
        zip?.let { address["postal_code"] = it }
        if (address.isNotEmpty()) individual["address"] = address
        lastFourSSN?.let { individual["ssn_last_4"] = it }
        return individual
    }

    /**
     * The form fields of the identity submission: the Stripe token and the details that are not
     * the full SSN.
     */
    fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        stripeToken?.let { map["stripe_token"] = it }
        firstName?.let { map["first_name"] = it }
        lastName?.let { map["last_name"] = it }
        day?.let { map["dob_day"] = it }
        month?.let { map["dob_month"] = it }
        year?.let { map["dob_year"] = it }
        address1?.let { map["address_line1"] = it }
        address2?.let { map["address_line2"] = it }
        city?.let { map["city"] = it }
        state?.let { map["state"] = it }
        zip?.let { map["zip"] = it }
        lastFourSSN?.let { map["ssn_last_4"] = it }
        return map
    }
}
