/*
 * Records a liveness challenge the user has performed: its type, query payload, name and end time,
 * passed between components as a Parcelable. The parcel constructor reads the fields in the same
 * order that writeToParcel writes them: type ordinal, query, name, then timestamp.
 * toLivenessChallenge turns the stored name and query back into a LivenessChallenge.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness

import android.os.Parcel
import android.os.Parcelable
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessChallenge.MovementType
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessChallenge.Type
import java.io.Serializable

class LivenessPerformedChallenge : Parcelable, Serializable {
    val type: Type
    val query: Any
    val name: String
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    var endChallengeTimestamp: Long = 0

    constructor(type: Type, query: Any, name: String) {
        this.type = type
        this.query = query
        this.name = name
    }

    constructor(type: Type, query: Any, name: String, endChallengeTimestamp: Long) {
        this.type = type
        this.query = query
        this.name = name
        this.endChallengeTimestamp = endChallengeTimestamp
    }

    constructor(source: Parcel) {
        // Stored as an ordinal, so the writer and reader need the same order of Type constants.
        type = Type.values()[source.readInt()]
        // The type decides how the query is read: RECITE reads an int array and MOVEMENT reads a
        // serialized value.
        query = when (type) {
            Type.RECITE -> source.createIntArray() as Any
            Type.MOVEMENT -> source.readSerializable() as Any
        }
        // valueOf throws if the string is not a LivenessChallenge constant.
        name = LivenessChallenge.valueOf(source.readString()!!).name
        endChallengeTimestamp = source.readLong()
    }

    override fun describeContents() = 0

    fun toLivenessChallenge(): LivenessChallenge {
        return LivenessChallenge.valueOf(name).also { it.query = query }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type.ordinal)
        // Writes the query in the form the parcel constructor expects for its type.
        when (query) {
            is IntArray -> dest.writeIntArray(query)
            is MovementType -> dest.writeSerializable(query)
        }
        dest.writeString(name)
        dest.writeLong(endChallengeTimestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LivenessPerformedChallenge> = object : Parcelable.Creator<LivenessPerformedChallenge> {
            override fun createFromParcel(source: Parcel) = LivenessPerformedChallenge(source)
            override fun newArray(size: Int) = arrayOfNulls<LivenessPerformedChallenge>(size)
        }
    }
}
