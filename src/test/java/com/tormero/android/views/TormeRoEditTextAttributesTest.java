package com.tormero.android.views;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.tormero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The field reads its XML attributes by position in its styleable: each must land where it is read. */
@RunWith(RobolectricTestRunner.class)
public class TormeRoEditTextAttributesTest {

    private TormeRoEditText inflate(AttributeSet attrs) {
        return new TormeRoEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), attrs);
    }

    @Test
    public void textHintAndLengthLimitComeFromTheirAttributes() {
        TormeRoEditText field = inflate(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.etText, "hi")
                .addAttribute(R.attr.etMaxLength, "3")
                .build());

        assertEquals("hi", field.getText().toString());
        field.setText("abcdef");
        assertEquals("abc", field.getText().toString());
    }

    @Test
    public void withoutAttributesTheFieldTakesAnyLength() {
        TormeRoEditText field = inflate(Robolectric.buildAttributeSet().build());

        field.setText("abcdef");
        assertEquals("abcdef", field.getText().toString());
    }
}
