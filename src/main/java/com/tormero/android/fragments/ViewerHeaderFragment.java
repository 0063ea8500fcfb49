/*
 * Fragment that only inflates the viewer header layout, passing false so that the fragment
 * manager, not inflate, attaches the view.
 */
package com.tormero.android.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.android.R;

public class ViewerHeaderFragment extends Fragment
{
   @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      return inflater.inflate(R.layout.fragment_viewerheader, container, false);
   }
}
