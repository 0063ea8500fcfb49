package com.tormero.android.boards.boardedit

/**
 * Screen actions that the view model triggers as one-shot events.
 */
interface UIActionListener {

    /**
     * Shows the success message for the given duration, then exits.
     */
    fun showBoardDeleteSuccessAndExit(successMessage: String, msgDuration: Int)

    /**
     * Exits and passes back the updated board name.
     */
    fun exitWithUpdatedName(updatedName: String)

    fun showBoardDeleteConfirmationDialog()

    fun launchCollaborators()
}
