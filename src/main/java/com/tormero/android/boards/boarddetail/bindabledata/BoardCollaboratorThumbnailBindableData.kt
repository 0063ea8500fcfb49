/*
 * Carries a profile icon string and tap callback for one collaborator thumbnail; the callback
 * defaults to a no-op lambda, not null.
 */
package com.tormero.android.boards.boarddetail.bindabledata

import com.tormero.R
import com.tormero.android.adapters.bindabledata.BindableData

class BoardCollaboratorThumbnailBindableData(
        val profileIcon: String,
        val userActionListener: (() -> Unit)? = {})
    : BindableData {

    // Points at the layout resource this data is bound into.
    override val bindableXml = R.layout.bindable_board_collaborator_thumbnail_item
}
