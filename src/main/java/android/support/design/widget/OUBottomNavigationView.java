package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The app's bottom navigation bar (Home, Post, Alerts, My offers, Profile), found by
 * {@code BottomNavigator} under {@code R.id.bottom_navigation}.
 */
public class OUBottomNavigationView extends BottomNavigationView {

    public OUBottomNavigationView(Context context) {
        super(context);
    }

    public OUBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OUBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
