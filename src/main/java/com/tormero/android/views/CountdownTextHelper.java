/*
 * Drives a two-part countdown display of six TextSwitchers inflated from a ViewStub: two digits
 * and a unit for the first number, and two digits and a unit for the second. setTime picks the
 * format: under three minutes it shows minutes and seconds, and otherwise hours and minutes. Each
 * switcher is updated only when its string changes, compared against the matching cached Value
 * field, so the tick animation plays only for characters that really change. The unit strings
 * default to hr, m and s; the chained setters replace them, and the next setTime shows the new
 * unit.
 */
package com.tormero.android.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.tormero.R;

import java.lang.ref.WeakReference;

/**
 * Helper class for managing TextSwitchers that show either minutes or minutes:seconds depending on the time left for
 * an item to end.
 */
public class CountdownTextHelper
{
    private static final long TIME_ITEM_EXPIRES_UNDER_MS = 3L * 60000L; // When items expire under 3 mins = show in secs
    private String UNIT_HR = "hr";
    private String UNIT_MIN = "m";
    private String UNIT_SEC = "s";

    //time text

    private TextSwitcher firstNumFirstChar;
    private TextSwitcher firstNumSecondChar;
    private TextSwitcher firstNumUnits;
    /**
     * Last string given to each switcher; these fields are null until the first update, so the
     * first setTime sets every switcher.
     */
    private String firstNumFirstCharValue;
    private String firstNumSecondCharValue;
    private String firstNumUnitsValue;

    private TextSwitcher secondNumFirstChar;
    private TextSwitcher secondNumSecondChar;
    private TextSwitcher secondNumUnits;
    private String secondNumFirstCharValue;
    private String secondNumSecondCharValue;
    private String secondNumUnitsValue;

    /**
     * @param stub    ViewStub with the countdown layout under it.
     * @param size1   Size (sp) for first number.
     * @param size2   Size (sp) for the second number.
     */
    public CountdownTextHelper(ViewStub stub, int size1, int size2)
    {
        // The stub is replaced by the countdown layout; a ViewStub can be inflated only once, so
        // each stub supports a single helper.
        View root = stub.inflate();

        // Digits use dark grey at size1, and units use grey at size2.
        ViewSwitcher.ViewFactory factory1 = new ViewFactoryImpl(stub.getContext(), R.color.dark_grey, size1);
        ViewSwitcher.ViewFactory factory2 = new ViewFactoryImpl(stub.getContext(), R.color.grey, size2);

        firstNumFirstChar = getTextSwitcher(R.id.first_digit_first_char, root, factory1);
        firstNumSecondChar = getTextSwitcher(R.id.first_digit_second_char, root, factory1);
        firstNumUnits = getTextSwitcher(R.id.first_digit_unit, root, factory2);
        secondNumFirstChar = getTextSwitcher(R.id.second_digit_first_char, root, factory1);
        secondNumSecondChar = getTextSwitcher(R.id.second_digit_second_char, root, factory1);
        secondNumUnits = getTextSwitcher(R.id.second_digit_unit, root, factory2);
    }

    /**
     * Returns this so the unit setters can be chained.
     */
    public CountdownTextHelper setUnitHr(String hr)
    {
        UNIT_HR = hr;
        return this;
    }

    public CountdownTextHelper setUnitMin(String min)
    {
        UNIT_MIN = min;
        return this;
    }

    public CountdownTextHelper setUnitSec(String sec)
    {
        UNIT_SEC = sec;
        return this;
    }

    private TextSwitcher getTextSwitcher(@IdRes int id, View root, ViewSwitcher.ViewFactory viewFactory)
    {
        TextSwitcher textSwitcher = root.findViewById(id);
        // The factory has to be set before any setText, because the switcher uses it to create its
        // two child TextViews.
        textSwitcher.setFactory(viewFactory);
        Animation inAnim = AnimationUtils.loadAnimation(textSwitcher.getContext(), R.anim.clock_tick_in);
        Animation outAnim = AnimationUtils.loadAnimation(textSwitcher.getContext(), R.anim.clock_tick_out);
        textSwitcher.setInAnimation(inAnim);
        textSwitcher.setOutAnimation(outAnim);
        return textSwitcher;
    }

    public void setTime(long timeInMillis)
    {
        // Example: 150000 ms is below 180000, so it becomes 150 s and shows as 02 m 30 s; exactly
        // 180000 ms takes the other branch and shows as 00 hr 03 m.
        if (timeInMillis < timeUnitSwitchOver())
        {
            setSeconds(timeInMillis / 1000L);
        }
        else
        {
            // Partial minutes are dropped: 239999 ms gives 3 minutes.
            setMinutes(timeInMillis / 60L / 1000L);
        }
    }

    private void setMinutes(long totalMinutes)
    {
        // Capped at 5999 minutes so the hours fit in two digits; the display tops out at 99 hr 59
        // m.
        totalMinutes = Math.min(totalMinutes, 99L * 60L + 59L);

        long hours = totalMinutes / 60L;
        long hoursFirstChar = hours / 10L;
        // The second character is hours mod 10, written as a subtraction: 17 hours gives 1 and 7.
        long hoursSecondChar = hours - hoursFirstChar * 10L;
        String hoursFirstStr = String.valueOf(hoursFirstChar);
        // Comparing with the cached string skips setText, and therefore the animation, when this
        // character is unchanged.
        if (!hoursFirstStr.equals(firstNumFirstCharValue))
        {
            firstNumFirstCharValue = hoursFirstStr;
            firstNumFirstChar.setText(firstNumFirstCharValue);
        }
        String hoursSecondStr = String.valueOf(hoursSecondChar);
        if (!hoursSecondStr.equals(firstNumSecondCharValue))
        {
            firstNumSecondCharValue = hoursSecondStr;
            firstNumSecondChar.setText(firstNumSecondCharValue);
        }
        if (!UNIT_HR.equals(firstNumUnitsValue))
        {
            firstNumUnitsValue = UNIT_HR;
            firstNumUnits.setText(firstNumUnitsValue);
        }

        // Minutes left after the whole hours: 125 minutes gives 2 hours and 5 minutes, shown as 02
        // hr 05 m.
        long minutes = totalMinutes - hours * 60L;
        long minutesFirstChar = minutes / 10L;
        long minutesSecondChar = minutes - minutesFirstChar * 10L;
        String minutesFirstStr = String.valueOf(minutesFirstChar);
        if (!minutesFirstStr.equals(secondNumFirstCharValue))
        {
            secondNumFirstCharValue = minutesFirstStr;
            secondNumFirstChar.setText(secondNumFirstCharValue);
        }
        String minutesSecondStr = String.valueOf(minutesSecondChar);
        if (!minutesSecondStr.equals(secondNumSecondCharValue))
        {
            secondNumSecondCharValue = minutesSecondStr;
            secondNumSecondChar.setText(secondNumSecondCharValue);
        }
        if (!UNIT_MIN.equals(secondNumUnitsValue))
        {
            secondNumUnitsValue = UNIT_MIN;
            secondNumUnits.setText(secondNumUnitsValue);
        }
    }

    private void setSeconds(long totalSeconds)
    {
        // Capped at 180 seconds, so this format shows at most 03 m 00 s.
        totalSeconds = Math.min(totalSeconds, timeUnitSwitchOver() / 1000);

        long minutes = totalSeconds / 60L;
        long minutesFirstChar = minutes / 10L;
        long minutesSecondChar = minutes - minutesFirstChar * 10L;
        String minutesFirstStr = String.valueOf(minutesFirstChar);
        if (!minutesFirstStr.equals(firstNumFirstCharValue))
        {
            firstNumFirstCharValue = minutesFirstStr;
            firstNumFirstChar.setText(firstNumFirstCharValue);
        }
        String minutesSecondStr = String.valueOf(minutesSecondChar);
        if (!minutesSecondStr.equals(firstNumSecondCharValue))
        {
            firstNumSecondCharValue = minutesSecondStr;
            firstNumSecondChar.setText(firstNumSecondCharValue);
        }
        // When the display moves from the hours format to this one, the first unit changes from
        // the hour label to the minute label.
        if (!UNIT_MIN.equals(firstNumUnitsValue))
        {
            firstNumUnitsValue = UNIT_MIN;
            firstNumUnits.setText(firstNumUnitsValue);
        }

        // Example: 125 seconds gives 2 minutes and 5 seconds, shown as 02 m 05 s.
        long seconds = totalSeconds - minutes * 60L;
        long secondsFirstChar = seconds / 10L;
        long secondsSecondChar = seconds - secondsFirstChar * 10L;
        String secondsFirstStr = String.valueOf(secondsFirstChar);
        if (!secondsFirstStr.equals(secondNumFirstCharValue))
        {
            secondNumFirstCharValue = secondsFirstStr;
            secondNumFirstChar.setText(secondNumFirstCharValue);
        }
        String secondsSecondStr = String.valueOf(secondsSecondChar);
        if (!secondsSecondStr.equals(secondNumSecondCharValue))
        {
            secondNumSecondCharValue = secondsSecondStr;
            secondNumSecondChar.setText(secondNumSecondCharValue);
        }
        if (!UNIT_SEC.equals(secondNumUnitsValue))
        {
            secondNumUnitsValue = UNIT_SEC;
            secondNumUnits.setText(secondNumUnitsValue);
        }
    }

    /**
     * Exposes the 180000 ms threshold that setTime and setSeconds use.
     */
    public static long timeUnitSwitchOver()
    {
        return TIME_ITEM_EXPIRES_UNDER_MS;
    }

    private static class ViewFactoryImpl implements ViewSwitcher.ViewFactory
    {
        private final int DIGIT_SIZE;
        /**
         * The Context is held weakly; after it has been collected, makeView returns null.
         */
        private WeakReference<Context> contextWeakReference;
        private int textColor;

        private ViewFactoryImpl(Context context, int textColor, int size)
        {
            this.textColor = textColor;
            DIGIT_SIZE = size;
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        public View makeView()
        {
            Context context = contextWeakReference.get();
            if (context != null)
            {
                TextView t = new TextView(context);
                // setTextSize with a plain number treats it as sp, which matches the size
                // parameters of the constructor.
                t.setTextSize(DIGIT_SIZE);
                t.setTextColor(ContextCompat.getColor(context, textColor));
                t.setGravity(Gravity.CENTER_HORIZONTAL);
                t.setTypeface(ResourcesCompat.getFont(context, R.font.latomedium));
                return t;
            }
            else
            {
                return null;
            }
        }
    }
}
