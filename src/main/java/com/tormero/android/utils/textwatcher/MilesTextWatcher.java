/*
 * Formats digits typed into one EditText as a whole number with commas between thousands.
 * beforeTextChanged records whether the field held at most one character and how far the cursor
 * sits from the end. onTextChanged pads a lone first digit with three zeros. afterTextChanged
 * strips commas, clears input that starts with 0, reformats through getFormattedString and puts
 * the cursor back using those recorded values. While afterTextChanged rewrites the text, the
 * watcher detaches itself so its own setText calls do not run the formatting again.
 */
package com.tormero.android.utils.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tormero.android.utils.StringUtils;

/**
 * Formats the number typed into an EditText with comma thousands separators and keeps the cursor position.
 */
public class MilesTextWatcher implements TextWatcher
{

    EditText editText;
    /**
     * Number of characters after the cursor before the edit; afterTextChanged uses it to put the
     * cursor back at the same distance from the end.
     */
    int offset = 0;
    /**
     * True when the text before the edit was empty or one character long, which means the digit
     * being typed is the first one.
     */
    boolean typingFirst;

    public MilesTextWatcher(EditText editText)
    {
        this.editText = editText;
    }

    private static final String THOUSANDS = "000";

    private static final int MAX_LENGTH = 9;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        if ("".equals(s.toString()) ||  s.toString().length() == 1 )
        {
            typingFirst = true;
        }
        else
        {
            typingFirst = false;
        }
        offset =  editText.length() - editText.getSelectionStart();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

        // A first digit becomes a round thousand: typing 5 into an empty field gives 5000, which
        // afterTextChanged then shows as 5,000.
        if (editText.getText().length() == 1 && typingFirst)
        {

            s = s + THOUSANDS;
            editText.setText(s);

        }
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        try
        {
            // Detached so the setText calls below don't re-enter this method; it is attached again
            // at the end and also in the catch block.
            editText.removeTextChangedListener(this);

            String value = editText.getText().toString();

            if (StringUtils.isNotEmpty(value))
            {
                String intValue = value.replaceAll(",", "");

                // A leading zero, including a plain 0, empties the field, so the value never
                // starts with 0.
                if (intValue.startsWith("0"))
                {
                    editText.setText("");
                }
                else if (!intValue.equals(""))
                {
                    String chainCommaWithFormattedNumberValue = getFormattedString(intValue);

                    editText.setText(chainCommaWithFormattedNumberValue);

                    // A formatted length of 9, such as 1,234,567, puts the cursor at the very end.
                    if (chainCommaWithFormattedNumberValue.length() == MAX_LENGTH)
                    {
                        editText.setSelection(editText.getText().toString().length());
                    }
                    else
                    {
                        if (chainCommaWithFormattedNumberValue.length() > 3)
                        {
                            String lastThreeDigits =
                                    chainCommaWithFormattedNumberValue.substring(chainCommaWithFormattedNumberValue.length() - THOUSANDS.length(),
                                            chainCommaWithFormattedNumberValue.length());
                            // Right after a first digit is padded, the cursor goes before the
                            // ",000" suffix: for 5,000 the selection is 5 - 4 = 1, just after the
                            // 5.
                            if (lastThreeDigits.equals(THOUSANDS) && typingFirst)
                            {
                                editText.setSelection(
                                        chainCommaWithFormattedNumberValue.length() - (THOUSANDS.length() + 1));
                            }
                            else
                            {
                                // Keeps the cursor the same distance from the end as before the
                                // edit, clamped at 0 when the text became shorter than that
                                // distance.
                                editText.setSelection(Math.max(0, editText.length()-offset));
                            }
                        }
                        else
                        {
                            editText.setSelection(Math.max(0, editText.length()-offset));
                        }
                    }
                }
            }

            editText.addTextChangedListener(this);

        }
        catch (Exception e)
        {
            // The listener is attached again even after a failure, so later input is still
            // formatted.
            e.printStackTrace();
            editText.addTextChangedListener(this);
        }
    }

    /**
     * @return formatted number as a string with comma separation in thousands
     */
    public static String getFormattedString(String number)
    {
        // Commas are removed first, so text that is already formatted can be passed in.
        number = number.replaceAll(",", "");
        StringBuilder destBuilder = new StringBuilder(number);
        // Four to six digits get one comma: 12345 becomes 12,345.
        if (destBuilder.length() > 3 && destBuilder.length() < 7)
        {
            destBuilder.insert(destBuilder.length() - THOUSANDS.length(), ",");
        }
        else if (destBuilder.length() >= 7)
        {
            destBuilder.insert(destBuilder.length() - THOUSANDS.length(), ",");
            // The first insert makes the builder one longer, so length - 7 lands six digits from
            // the right: 1234567 becomes 1234,567 and then 1,234,567. No more than two commas are
            // ever added.
            destBuilder.insert(destBuilder.length() - (THOUSANDS.length() + 4), ",");
        }
        return destBuilder.toString();
    }
}
