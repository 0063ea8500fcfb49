/*
 * Registers this displayer with the board list view model's action listener as the event receiver
 * for the given lifecycle owner. It also supplies the activity controller, navigator and event
 * objects that the listener interface requires.
 */
package com.tormero.android.myoffers.displayers

import androidx.lifecycle.LifecycleOwner
import com.tormero.android.activities.ActivityController
import com.tormero.android.boards.myboardlist.MyBoardsViewModel
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.myoffers.MyOffersUIActionListener
import com.tormero.android.navigation.Navigator

class BoardsListDisplayer(
    lifecycleOwner: LifecycleOwner,
    viewModel: MyBoardsViewModel,
    override val activityController: ActivityController,
    override val navigator: Navigator,
    override val eventFactory: EventFactory,
    override val eventRouter: EventRouter
) : MyOffersUIActionListener {

    init {
        // Registration happens in the constructor, so creating the displayer is enough to wire it
        // up. The view model is not kept as a property afterwards.
        viewModel.uiActionListener.setEventReceiver(lifecycleOwner, this)
    }
}
