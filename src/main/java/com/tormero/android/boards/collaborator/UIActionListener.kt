/*
 * Receiver for collaborator click events, opening a user's detail screen by id.
 */
package com.tormero.android.boards.collaborator

interface UIActionListener {
    fun launchUserDetailActivity(userId: Long)
}
