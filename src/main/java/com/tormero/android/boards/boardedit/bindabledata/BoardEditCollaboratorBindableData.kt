/*
 * Carries one collaborator's profile icon string and an optional action, tied to the collaborator
 * item layout through bindableXml.
 */
package com.tormero.android.boards.boardedit.bindabledata

import com.tormero.R
import com.tormero.android.adapters.bindabledata.BindableData

class BoardEditCollaboratorBindableData(
        val profileIcon: String,
        val userActionListener: (() -> Unit)? = {}) : BindableData {

    override val bindableXml = R.layout.bindable_board_edit_collaborator_item
}
