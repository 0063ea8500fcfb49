/*
 * Keys for the board detail bundle extras, plus a sentinel index and the page size used when
 * fetching more board items.
 */
package com.tormero.android.boards

object BoardDetailConstants {

    const val EXTRA_BOARD_ID_STRING = "BoardDetailConstants::BoardId"

    const val EXTRA_LINK_ID_STRING = "BoardDetailConstants::LinkId"

    const val EXTRA_CAN_REMOVE_COLLABORATORS_BOOLEAN = "BoardDetailConstants::CanRemoveCollaborators"

    const val EXTRA_BOARD_NAME_STRING = "BoardDetailConstants:BoardName"

    const val INVALID_INDEX = -1

    const val NUM_ITEMS_PER_PAGE = 50
}
