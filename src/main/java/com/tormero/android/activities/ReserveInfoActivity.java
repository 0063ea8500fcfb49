/*
 * Runs a three-page reservation walkthrough over the item's image, with a footer fragment that
 * reports the page the user picks through onButtonSelected. Moving forward replaces the content
 * fragment and pushes a back-stack entry, so each later page adds one entry. Moving to an earlier
 * page is turned into repeated back presses that pop entries one by one while currentPage counts
 * down. Page -1 closes the screen.
 */
package com.tormero.android.activities;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.tormero.android.R;
import com.tormero.android.dto.Item;
import com.tormero.android.fragments.ViewerFooterFragment;
import com.tormero.android.fragments.g;
import com.tormero.android.fragments.k;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

public class ReserveInfoActivity extends FragmentActivity implements k {

    ImageView imageView;
    /**
     * Index of the page on screen, kept in the range 0 to TOTAL_NUMBER_OF_PAGES - 1 and in step
     * with the back-stack depth.
     */
    private int currentPage;
    private final int TOTAL_NUMBER_OF_PAGES = 3;
    Item item;
    /**
     * Set only while onButtonSelected drives back presses, so that onBackPressed does not report
     * the page back to the footer that chose it.
     */
    private boolean usedSoftButtonsForBack;

    ViewerFooterFragment footerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reserve_activity);

        item = (Item) getIntent().getSerializableExtra("item");

        imageView = (ImageView) findViewById(R.id.reserve_background_image);
        Picasso.get().load(item.getLargestImageAvailable()).placeholder(R.drawable.no_picture).into(imageView);
        
        // The first-reservation flag is cleared every time this screen opens.
        SharedUserPrefs.getInstance().setIsFirstReservation(false);
        footerFragment = (ViewerFooterFragment) getSupportFragmentManager().findFragmentById(R.id.viewer_footer_fragment_placeholder);
        footerFragment.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        footerFragment.a(TOTAL_NUMBER_OF_PAGES);
    }

    @Override
    public void onBackPressed() {
        if (currentPage != 0) {
            currentPage--;
        }

        // A hardware back press reports the new currentPage to the footer. A programmatic back
        // press skips this step, and the flag is reset after either kind.
        if (!usedSoftButtonsForBack) {
            footerFragment.a(currentPage, false);
        }
        usedSoftButtonsForBack = false;
        super.onBackPressed();
    }

    private boolean nextPageOrFinish(int page) {
        boolean back = false;
        if (page == -1) {
            // -1 from the footer closes the screen
            finish();
        } else if (page >= 0 && page <= TOTAL_NUMBER_OF_PAGES - 1) {
            // Next pages
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Choosing the current page again replaces the fragment without a back-stack entry.
            // For example, going from currentPage 1 to page 2 pushes one entry and sets
            // currentPage to 2.
            if (currentPage <= page) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 2130968584, 2130968585);
                fragmentTransaction.replace(R.id.reserve_fragment_placeholder, new g());
                if (currentPage != page) {
                    fragmentTransaction.addToBackStack(null);
                }
                fragmentTransaction.commit();
                currentPage = page;
            } else { 
                // If page < currentPage
                back = true;
            }
        }
        return back;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the menu key stops the default menu handling for this screen.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Called when Device menu button is pressed
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onButtonSelected(int page) {
        boolean back = nextPageOrFinish(page);
        // An earlier page is treated as one back press per page, so it pops until page is reached.
        if (back) {
            // If page < currentPage
            while (currentPage > page && getSupportFragmentManager().getBackStackEntryCount() > 0) {
                usedSoftButtonsForBack = true;
                onBackPressed();
            }
        }
    }

}
