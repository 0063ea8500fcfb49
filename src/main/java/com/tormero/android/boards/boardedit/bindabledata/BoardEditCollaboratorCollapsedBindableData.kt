/*
 * Carries the text for a collapsed collaborator row and an optional action, tied to the collapsed
 * item layout.
 */
package com.tormero.android.boards.boardedit.bindabledata

import com.tormero.R
import com.tormero.android.adapters.bindabledata.BindableData

class BoardEditCollaboratorCollapsedBindableData(
        val collapsedText: String,
        val userActionListener: (() -> Unit)? = {}): BindableData {

    override val bindableXml = R.layout.bindable_board_edit_collaborator_collapsed_item
}
