package com.tormero.android.dto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tormero.android.gson.GsonManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreDtoTest {

    @Test
    public void cardExpiresAfterItsMonth() {
        CreditCard past = GsonManager.getGson().fromJson("{\"expiration_month\":\"1\",\"expiration_year\":\"20\"}", CreditCard.class);
        CreditCard future = GsonManager.getGson().fromJson("{\"expiration_month\":\"12\",\"expiration_year\":\"2099\"}", CreditCard.class);
        assertTrue(past.isExpired());
        assertFalse(future.isExpired());
        assertFalse(new CreditCard().isExpired());
    }
}
