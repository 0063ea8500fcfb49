package com.tormero.android.boards.collaborator.bindabledata

import android.view.View
import android.widget.PopupMenu

import androidx.core.content.ContextCompat

import com.tormero.R
import com.tormero.android.adapters.bindabledata.BindableData

/**
 * Data for Board collaborator
 * @param profileIcon URL to User generated or default avatar for the collaborator
 * @param name the name of the collaborator
 * @param clickListener (optional) click handler for this item
 * @param removeClickListener (optional) click handler for this items' remove button, only necessary when holding longClickEnabled
 * @param longClickEnabled provide a context menu for removing the collaborator
 */
class BoardCollaboratorBindableData(val profileIcon: String,
                                    val name: String,
                                    val clickListener: (() -> Unit)? = {},
                                    val removeClickListener: (() -> Unit)? = {},
                                    val longClickEnabled: Boolean) : BindableData {

    fun onLongClick(view: View): Boolean {
        // Returning true even when long click is disabled still consumes the press, so no other
        // handler reacts to it.
        if (!longClickEnabled) return true

        // The row stays highlighted while the menu is open; choosing the item or dismissing the
        // menu resets the background.
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.list_selected))
        val popupMenu =
                PopupMenu(view.context, view.findViewById<View>(R.id.popup_anchor))
        popupMenu.menu.add(R.string.board_remove)

        popupMenu.setOnMenuItemClickListener { item ->
            view.background =
                    ContextCompat.getDrawable(view.context, R.drawable.gray_grid_selector)
            // A null handler lets the menu close without removing anything.
            removeClickListener?.invoke()

            true
        }

        // This covers closing the menu without choosing the item, such as tapping outside it.
        popupMenu.setOnDismissListener {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.gray_grid_selector)
        }
        popupMenu.show()
        return true
    }

    override val bindableXml = R.layout.bindable_board_collaborator_item
}
