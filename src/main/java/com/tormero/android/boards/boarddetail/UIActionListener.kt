/*
 * Declares callbacks through which code asks its UI host to open search, collaborator, item, user
 * or edit screens, show leave-board prompts or a share tooltip, and open, refresh or close a share
 * sheet.
 */
package com.tormero.android.boards.boarddetail

import com.tormero.android.boards.data.Link
import com.tormero.android.dto.Item

interface UIActionListener {
    fun launchSearch()
    fun launchSearchByBoardName(boardName: String?)
    fun launchCollaborators()
    fun launchItemDetail(item: Item?)
    fun launchBoardShareSheet(boardName: String?, editLink: Link?, readOnlyLink: Link?)
    fun launchEditBoardScreen()
    /**
     * Takes a plain numeric id, while the other launch methods that take arguments accept nullable
     * values.
     */
    fun launchUserDetail(userId: Long)
    fun showBoardShareToolTip()
    fun showLeaveBoardConfirmationDialog()
    fun showLeaveBoardConfirmationAndExit()
    fun updateBoardShareSheetData(editLink: Link?, readOnlyLink: Link?)
    fun dismissProgressDialogAndCloseShareDialog()
}
