/*
 * Help fragment that inflates one of two layouts, chosen by index, when its view is created.
 */
package com.tormero.android.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.android.R;

public class PostPostHelpFragment extends Fragment {

    int [] pages = {
            R.layout.post_post_help_one,
            R.layout.post_post_help_two
    };

    int index = 0;

    public PostPostHelpFragment() {}

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // The index is read only here, so setIndex must be called before the view is created.
        return inflater.inflate(pages[index], container, false);
    }

    /**
     * Valid values are 0 and 1; others make the array access above throw.
     */
    public void setIndex(int i) {
        index = i;
    }

}
