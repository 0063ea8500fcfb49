package com.tormero.android.boards.data

import com.tormero.android.dto.Item
import com.tormero.android.dto.boards.BoardItemContributor

/**
 * Data for a Board Item
 * @param item the item on a Board
 * @param contributor (optional) the User who added this Item to the Board
 */
class BoardItem (val item: Item,
                 val contributor: BoardItemContributor?) {

}
