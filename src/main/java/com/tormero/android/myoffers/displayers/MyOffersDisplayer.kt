/*
 * Wires a three-page ViewPager and its sliding tab strip to the view model's current tab position,
 * so a user swipe and a view-model update both end on the same page. At construction it finds the
 * pager, installs a state pager adapter whose pages come from getFragment, and styles the tab
 * strip. A page selection goes only into viewModel.setSelectedTab, and the observer of
 * currentTabPosition then fires the screen-view event, sets the navigator's analytics identifier
 * and moves the pager. Pages are created lazily and kept in nullable fields so later calls such as
 * updateBoardListTab can reach them, while saveTabState and restoreTabState carry the position
 * through a Bundle.
 */
package com.tormero.android.myoffers.displayers

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.tormero.R
import com.tormero.android.activities.ActivityController
import com.tormero.android.activities.BaseTormeRoActivity
import com.tormero.android.boards.myboardlist.MyBoardListFragment
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.myoffers.MyOffersActivity
import com.tormero.android.myoffers.MyOffersUIActionListener
import com.tormero.android.myoffers.MyOffersViewModel
import com.tormero.android.myoffers.fragments.BuyingFragment
import com.tormero.android.myoffers.fragments.SellingFragment
import com.tormero.android.navigation.Navigator
import com.tormero.android.views.SlidingTabLayout
import com.dalrevo.android.utils.LogHelper

/**
 * Displays the main screen of My Offers sections.  Handles UI calls from the View-Model.
 */
class MyOffersDisplayer(
    private val baseTormeRoActivity: BaseTormeRoActivity,
    private val viewModel: MyOffersViewModel,
    override val activityController: ActivityController,
    override val navigator: Navigator,
    override val eventFactory: EventFactory,
    override val eventRouter: EventRouter
) : MyOffersUIActionListener {

    /**
     * Held so getFragment hands the pager the same instance each time a page is requested; it is
     * created on the first request.
     */
    private var sellingFragment: SellingFragment? = null
    private var buyingFragment: BuyingFragment? = null
    /**
     * Also filled by instantiateItem when the manager restores the page, which is what lets
     * updateBoardListTab reach a restored instance.
     */
    private var boardListFragment: MyBoardListFragment? = null
    private var viewPager: ViewPager
    private val selectedTabObserver: Observer<Int>


    init {
        // The !! throws during construction if the layout has no pager view, so the displayer can
        // only be built after the activity's content view is set.
        viewPager = baseTormeRoActivity.findViewById<ViewPager>(R.id.pager)!!
        // Runs on every change of the view model's tab position, including the change caused by
        // the user's own swipe, so analytics and the pager position follow one value.
        selectedTabObserver = object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                if (integer != null) {
                    // Tab indices: 0 = selling, 1 = buying, 2 = boards
                    when (integer) {
                        MyOffersActivity.SelectedTab.SELLING_TAB -> {
                            eventFactory.onScreenViewEvent("MyOffersSelling")
                            navigator.analyticsIdentifier = "MyOffersSelling"
                        }
                        MyOffersActivity.SelectedTab.BUYING_TAB -> {
                            eventFactory.onScreenViewEvent("MyOffersBuying")
                            navigator.analyticsIdentifier = "MyOffersBuying"
                        }
                        MyOffersActivity.SelectedTab.BOARDS_TAB -> {
                            eventFactory.onScreenViewEvent("MyOffersBoards")
                            navigator.analyticsIdentifier = "MyOffersBoards"
                        }
                    }
                }
                // Moves the pager when the change came from the view model rather than from a
                // swipe.
                viewPager.currentItem = integer!!
            }
        }

        val fragmentManager = baseTormeRoActivity.supportFragmentManager

        val adapter = MyOffersPagerAdapter(fragmentManager)
        viewPager.adapter = adapter
        // With the count of 3, every page stays attached at once, so switching tabs does not
        // destroy and recreate the other fragments.
        viewPager.offscreenPageLimit = adapter.count

        val slidingTabLayout = baseTormeRoActivity.findViewById<SlidingTabLayout>(R.id.sliding_tabs)!!

        slidingTabLayout.setDistributeEvenly(true)
        slidingTabLayout.setDrawDividers(false)

        slidingTabLayout.setCustomTabColorizer(object : SlidingTabLayout.TabColorizer {
            override fun getIndicatorColor(position: Int): Int {
                // The same green is returned for every position, so the indicator colour does not
                // change between tabs.
                return ContextCompat.getColor(baseTormeRoActivity.applicationContext, R.color.green)
            }

            override fun getDividerColor(position: Int): Int {
                return ContextCompat.getColor(baseTormeRoActivity.applicationContext, R.color.light_grey)
            }
        })

        slidingTabLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Only the selection is forwarded here; the pager and analytics are updated when
                // the view model's value comes back through selectedTabObserver.
                viewModel.setSelectedTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        slidingTabLayout.setViewPager(viewPager)
        // Bound to the activity's lifecycle, so updates are delivered only while it is started and
        // the observer is removed when it is destroyed.
        viewModel.currentTabPosition.observe(baseTormeRoActivity, selectedTabObserver)
    }

    /**
     * Expects the view model to hold a tab position; a null value throws here.
     */
    fun saveTabState(outState: Bundle) {
        outState.putInt(STATE_SELECTED_NAVIGATION_ITEM,
            viewModel.currentTabPosition.value!!)
    }

    fun restoreTabState(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey(STATE_SELECTED_NAVIGATION_ITEM)) {
            // A bundle saved without the key leaves the pager on its current page.
            viewPager.currentItem = savedInstanceState.getInt(STATE_SELECTED_NAVIGATION_ITEM)
        }
    }

    /**
     * Returns the cached fragment for a tab index, creating it on the first call; for example
     * getFragment(BUYING_TAB) called twice yields the same BuyingFragment. An unknown index logs
     * an error and returns null, which getItem replaces with a blank Fragment.
     */
    internal fun getFragment(tabPostion: Int): Fragment? {
        val fragment: Fragment?
        when (tabPostion) {
            MyOffersActivity.SelectedTab.SELLING_TAB -> {
                if (sellingFragment == null) {
                    sellingFragment = SellingFragment.newInstance()
                }
                fragment = sellingFragment
                // Only the selling page receives the activity's intent extras as arguments, and
                // they are reassigned on every call.
                fragment?.arguments = baseTormeRoActivity.intent.extras
            }
            MyOffersActivity.SelectedTab.BUYING_TAB -> {
                if (buyingFragment == null) {
                    buyingFragment = BuyingFragment.newInstance()
                }
                fragment = buyingFragment
            }
            MyOffersActivity.SelectedTab.BOARDS_TAB -> {
                if (boardListFragment == null) {
                    boardListFragment = MyBoardListFragment.newInstance()
                }
                fragment = boardListFragment
            }
            else -> {
                LogHelper.e(javaClass,
                    Exception("Unknown tab selected from My Offers, returning null Fragment")
                )
                fragment = null
            }
        }
        return fragment
    }

    fun updateBoardListTab() {
        // A no-op until the boards page has been created by getFragment or restored through
        // instantiateItem.
        boardListFragment?.refreshData()
    }

    private inner class MyOffersPagerAdapter constructor(
        fragmentManager: FragmentManager?
    ) : FragmentStatePagerAdapter(fragmentManager!!) {

        override fun getItem(i: Int): Fragment {
            // getItem must return a non-null Fragment, so an unknown position yields an empty
            // placeholder page.
            return getFragment(i) ?: Fragment()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Restored pages skip getItem, so the boards page is cached here as well.
            val fragment = super.instantiateItem(container, position)
            if (fragment is MyBoardListFragment) boardListFragment = fragment
            return fragment
        }

        /**
         * Tab strip titles are taken from the view model by position.
         */
        override fun getPageTitle(position: Int): CharSequence? = viewModel.getPageTitle(position)

        override fun getCount(): Int {
            // Must match the three tab indices handled by getFragment; this value also sets
            // offscreenPageLimit.
            return 3
        }
    }

    companion object {
        /**
         * Bundle key shared by saveTabState and restoreTabState.
         */
        private val STATE_SELECTED_NAVIGATION_ITEM = "selected_navigation_item"
    }
}
