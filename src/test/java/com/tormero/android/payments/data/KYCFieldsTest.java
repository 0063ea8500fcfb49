package com.tormero.android.payments.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;

import org.junit.Test;

/** What one KYC step sends to Stripe and to the backend. */
public class KYCFieldsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void nameAndBirthDateGoToStripeAsNumbersUnderDob() {
        KYCFields fields = new KYCFields();
        fields.setFirstName("Ada");
        fields.setLastName("Lovelace");
        fields.setDay("07");
        fields.setMonth("12");
        fields.setYear("1990");

        Map<String, Object> individual = fields.exportForStripe();
        Map<String, Object> dob = (Map<String, Object>) individual.get("dob");

        assertEquals("Ada", individual.get("first_name"));
        assertEquals(7, dob.get("day"));
        assertEquals(12, dob.get("month"));
        assertFalse(individual.containsKey("address"));
    }

    @Test
    public void backendGetsTheTokenButNeverTheFullSsn() {
        KYCFields fields = new KYCFields();
        fields.setFullSSN("123456789");
        fields.setStripeToken("pii_abc");

        Map<String, String> form = fields.toMap();

        assertEquals("pii_abc", form.get("stripe_token"));
        assertFalse(form.containsValue("123456789"));
        assertEquals(1, form.size());
    }
}
