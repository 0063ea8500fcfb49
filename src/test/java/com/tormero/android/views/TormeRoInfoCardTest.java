package com.tormero.android.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import com.tormero.R;
import com.tormero.android.testing.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The info card as a layout declares it: its colours come from their own attributes. */
@RunWith(RobolectricTestRunner.class)
public class TormeRoInfoCardTest {

    @Test
    public void aCardWithADarkBackgroundShowsItsTextAndLinkInTheirOwnColours() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(new TormeRoInfoCard(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cardColor, "#000000")
                .addAttribute(R.attr.cardTextColor, "#FFFFFF")
                .addAttribute(R.attr.cardLinkTextColor, "#FFFF00")
                .addAttribute(R.attr.cardBody, "Ship it anywhere")
                .addAttribute(R.attr.cardLinkText, "Learn more")
                .build()));
        AppRun.shot(screen, "target/info-card.png");   // the card fills itself in on its first draw
        AppRun.settle(1);

        assertEquals(Color.WHITE, AppRun.findText(screen, "Ship it anywhere").getCurrentTextColor());
        assertEquals(Color.YELLOW, AppRun.findText(screen, "Learn more").getCurrentTextColor());
    }
}
