/*
 * Callback the discussions screen implements to open a chat thread.
 */
package com.tormero.android.dashboard.discussions

interface UIActionListener {
    fun openChatActivity(discussionId: Long, screenSource: String)
}
