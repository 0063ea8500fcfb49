/*
 * Footer for a paged viewer with previous, middle and next image buttons. Each click goes through
 * setPosition, which stores the position, reports it to the listener when asked, and then shows or
 * hides the arrows for the first, inner or last page. onCreateView must run and setListener must
 * be called before reset or any click, because setPosition uses the buttons and the listener
 * without checking them.
 */
package com.tormero.android.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tormero.android.R;

public class ViewerFooterFragment extends Fragment
{
   private ImageView previousButton;
   private ImageView middleButton;
   private ImageView nextButton;
   private int pageCount;
   /**
    * Starts at the same negative value the middle button sends; setPosition reports any negative
    * position to the listener as -1.
    */
   int currentPosition = -1024;

   private ButtonSelectedListener listener;

   /** Told the position chosen in the footer; -1 means close. */
   public interface ButtonSelectedListener
   {
      void onButtonSelected(int position);
   }

   @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      View rootView = inflater.inflate(R.layout.fragment_viewerfooter, container, false);

      previousButton = (ImageView) rootView.findViewById(R.id.previous_button);
      middleButton = (ImageView) rootView.findViewById(R.id.middle_button);
      nextButton = (ImageView) rootView.findViewById(R.id.next_button);

      previousButton.setOnClickListener(new PreviousClickListener());
      nextButton.setOnClickListener(new NextClickListener());
      middleButton.setOnClickListener(new MiddleClickListener());

      return rootView;
   }

   // The page count is fixed at three; the argument is not used.
   public final void reset(int count)
   {
      pageCount = 3;
      // Moves to the first page and fires the listener with 0, so the listener must already be
      // set.
      setPosition(0, true);

   }

   /**
    * Synchronized on the fragment, so two callers cannot interleave the stored position with the
    * visibility changes.
    */
   public final synchronized void setPosition(int position, boolean sendEvent)
   {

      currentPosition = position;

      if(sendEvent)
      {
         if(position < 0)
         {
            listener.onButtonSelected(-1);
         }
         else
            listener.onButtonSelected(position);
      }

      // With pageCount 3, position 0 hides previous, 2 hides next, and 1 shows both. The negative
      // value from the middle button lands in the last branch, since it is neither 0 nor at least
      // 2.
      if(position == 0)
      {
         previousButton.setVisibility(View.GONE);
         nextButton.setVisibility(View.VISIBLE);
         middleButton.setImageResource(R.drawable.selected_dot);
      }
      else if(position >= pageCount-1)
      {
         previousButton.setVisibility(View.VISIBLE);
         nextButton.setVisibility(View.GONE);
      }
      else
      {
         previousButton.setVisibility(View.VISIBLE);
         nextButton.setVisibility(View.VISIBLE);
         middleButton.setImageResource(R.drawable.selected_dot);
      }
   }

   public final void setListener(ButtonSelectedListener listener)
   {
      this.listener = listener;
   }

   private class PreviousClickListener implements View.OnClickListener
   {

      @Override
      public void onClick(View v)
      {
         // Steps back from the stored position. For example, from 2 it goes to 1, shows both
         // arrows and reports 1.
         setPosition(currentPosition - 1, true);
      }
   }

   private class NextClickListener implements View.OnClickListener
   {

      @Override
      public void onClick(View v)
      {
         // From 1 it goes to 2, which equals pageCount-1, so next is hidden and 2 is reported.
         setPosition(currentPosition + 1, true);
      }
   }

   private class MiddleClickListener implements View.OnClickListener
   {

      @Override
      public void onClick(View v)
      {
         // Sends the negative value, which setPosition turns into -1 for the listener.
         setPosition(-1024, true);
      }
   }
}
