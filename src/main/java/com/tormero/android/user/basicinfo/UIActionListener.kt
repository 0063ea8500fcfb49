/*
 * Callback through which UI code asks to open the follow screen for a user.
 */
package com.tormero.android.user.basicinfo

interface UIActionListener {
    fun openFollowActivity(userId: Long, screenSource: String)
}
