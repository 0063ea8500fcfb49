/*
 * Resets every input in a view tree: text fields are emptied and spinners go back to their first
 * entry, with validation errors cleared on both. getInstance returns a new stateless object on
 * each call, and clearForm walks the tree depth first.
 */
package com.tormero.android.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class FormUtil
{

   private static final int SPINNER_DEFAULT_POSITION = 0;

   private FormUtil()
   {
   }

   public static FormUtil getInstance()
   {
      return new FormUtil();
   }

   /**
    * The ViewGroup check sits outside the else-if chain, so any container with children is
    * descended into, a Spinner included, since it is itself a ViewGroup.
    */
   public void clearForm( ViewGroup group )
   {
      final int count = group.getChildCount();
      for ( int i = 0; i < count; i++ )
      {
         final View v = group.getChildAt( i );

         if ( v instanceof EditText )
         {
            EditText editText = (EditText) v;
            editText.getText().clear();
            editText.setError( null );
         }
         else if ( v instanceof Spinner )
         {
            Spinner spinner = (Spinner) v;
            spinner.setSelection( SPINNER_DEFAULT_POSITION );

            if ( spinner.getSelectedView() instanceof TextView )
            {
               TextView selectedView = (TextView) spinner.getSelectedView();
               selectedView.setError( null );
            }
         }
         if ( v instanceof ViewGroup && ( (ViewGroup) v ).getChildCount() > 0 )
         {
            clearForm( ( (ViewGroup) v ) );
         }
      }

   }
}
