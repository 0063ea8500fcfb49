package com.tormero.android.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The tab strip follows its pager: one titled tab a page, and a tap selects that page. */
@RunWith(RobolectricTestRunner.class)
public class SlidingTabLayoutTest {

    private static PagerAdapter pages(String... titles) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = new View(container.getContext());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
    }

    @Test
    public void tappingATabSelectsItsPageAndTellsTheListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(pages("Messages", "Notifications"));
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        List<Integer> selected = new ArrayList<>();
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        tabs.setViewPager(pager);

        assertEquals("Notifications", ((TextView) tabs.getTabAt(1)).getText().toString());
        tabs.getTabAt(1).performClick();

        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, (int) selected.get(0));
        assertTrue(tabs.getTabAt(1).isSelected());
    }
}
