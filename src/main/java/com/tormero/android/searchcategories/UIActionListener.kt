/*
 * Callback the view model uses to ask the screen to start a category search.
 */
package com.tormero.android.searchcategories

import android.net.Uri

interface UIActionListener {
    /**
     * The view model passes its Uri whose path is searchcategories as backstack.
     */
    fun launchSearch(name: String, id: Int, backstack: Uri?)
}
