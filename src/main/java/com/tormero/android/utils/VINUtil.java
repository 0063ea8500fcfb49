package com.tormero.android.utils;

import com.dalrevo.android.utils.SharedUserPrefs;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.postflow.AutosItemPost;

/**
 * Vehicle identification number rules for autos posts.
 */
public class VINUtil
{
    private static final int VIN_LENGTH = 17;
    private static final int CHECK_DIGIT_INDEX = 8;
    private static final int[] WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};

    /**
     * A VIN has 17 letters and digits, never I, O or Q, and its 9th character is the check digit
     * (0-9, or X for 10) of the weighted sum of the others modulo 11. Case is ignored.
     */
    public static boolean isValidVIN(String vin)
    {
        if (vin == null || vin.length() != VIN_LENGTH) {
            return false;
        }
        String upper = vin.toUpperCase();
        int sum = 0;
        for (int i = 0; i < VIN_LENGTH; i++) {
            int value = transliterate(upper.charAt(i));
            if (value < 0) {
                return false;
            }
            sum += value * WEIGHTS[i];
        }
        int check = sum % 11;
        char expected = check == 10 ? 'X' : (char) ('0' + check);
        return upper.charAt(CHECK_DIGIT_INDEX) == expected;
    }

    /**
     * The VIN is required when the gate is on and the vehicle is sold by a dealer, not its owner.
     */
    public static boolean isVINFieldMandatory(boolean isMandatoryVinEnabled, CurrentUserRepository currentUserRepository,
            AutosItemPost autosItemPost)
    {
        return isMandatoryVinEnabled && isSoldByDealer(autosItemPost);
    }

    public static boolean isVINFieldMandatory(boolean isMandatoryVinEnabled, SharedUserPrefs sharedUserPrefs,
            AutosItemPost autosItemPost)
    {
        return isMandatoryVinEnabled && isSoldByDealer(autosItemPost);
    }

    private static boolean isSoldByDealer(AutosItemPost autosItemPost)
    {
        return autosItemPost != null && autosItemPost.hasUserSelectedDealerOrOwner() && !autosItemPost.isSoldByOwner();
    }

    /** The value a VIN character counts for, or -1 for a character a VIN cannot hold. */
    private static int transliterate(char c)
    {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        switch (c) {
            case 'A': case 'J': return 1;
            case 'B': case 'K': case 'S': return 2;
            case 'C': case 'L': case 'T': return 3;
            case 'D': case 'M': case 'U': return 4;
            case 'E': case 'N': case 'V': return 5;
            case 'F': case 'W': return 6;
            case 'G': case 'P': case 'X': return 7;
            case 'H': case 'Y': return 8;
            case 'R': case 'Z': return 9;
            default: return -1;
        }
    }
}
