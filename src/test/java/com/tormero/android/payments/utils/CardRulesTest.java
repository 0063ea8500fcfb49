package com.tormero.android.payments.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.getbouncer.cardscan.base.CardNetwork;

import org.junit.Test;

public class CardRulesTest {

    @Test
    public void aCardNumberMustPassTheLuhnChecksum() {
        assertTrue(CreditCardUtilsKt.isLuhnValid("4242424242424242"));
        // one digit mistyped
        assertFalse(CreditCardUtilsKt.isLuhnValid("4242424242424241"));
    }

    @Test
    public void cardVerifyOnlyWhenTheFlagIsOnAndNoResponseMeansNoVerify() {
        assertFalse(VerifyUtilsKt.isCardVerifyError(null, true));
        assertEquals(CardNetwork.AMEX, VerifyUtilsKt.getBouncerNetwork("Amex"));
        // names are case-sensitive
        assertEquals(CardNetwork.UNKNOWN, VerifyUtilsKt.getBouncerNetwork("visa"));
    }
}
