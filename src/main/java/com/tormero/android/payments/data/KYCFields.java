package com.tormero.android.payments.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The identity details one KYC step collects. Unset fields stay null and are left out of both
 * exports. The full SSN is only ever handed to Stripe for a PII token; the backend receives the
 * token instead.
 */
public class KYCFields {
    private String firstName;
    private String lastName;
    private String day;
    /** Month number as text, "1" for the first month. */
    private String month;
    private String year;
    private String address1;
    private String address2;
    private String city;
    /** Two-letter state code. */
    private String state;
    private String zip;
    private String lastFourSSN;
    private CharSequence fullSSN;
    private String stripeToken;

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getAddress1() { return address1; }
    public void setAddress1(String address1) { this.address1 = address1; }
    public String getAddress2() { return address2; }
    public void setAddress2(String address2) { this.address2 = address2; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
    public String getLastFourSSN() { return lastFourSSN; }
    public void setLastFourSSN(String lastFourSSN) { this.lastFourSSN = lastFourSSN; }
    public CharSequence getFullSSN() { return fullSSN; }
    public void setFullSSN(CharSequence fullSSN) { this.fullSSN = fullSSN; }

    public void setStripeToken(String stripeToken) {
        this.stripeToken = stripeToken;
    }

    /**
     * The individual's details as Stripe's account parameters expect them (the SDK files them
     * under the business type). Birth date parts go as numbers.
     */
    public Map<String, Object> exportForStripe() {
        Map<String, Object> individual = new HashMap<>();
        putIfSet(individual, "first_name", firstName);
        putIfSet(individual, "last_name", lastName);
        Map<String, Object> dob = new HashMap<>();
        putNumberIfSet(dob, "day", day);
        putNumberIfSet(dob, "month", month);
        putNumberIfSet(dob, "year", year);
        if (!dob.isEmpty()) {
            individual.put("dob", dob);
        }
        Map<String, Object> address = new HashMap<>();
        putIfSet(address, "line1", address1);
        putIfSet(address, "line2", address2);
        putIfSet(address, "city", city);
        putIfSet(address, "state", state);
        putIfSet(address, "postal_code", zip);
        if (!address.isEmpty()) {
            individual.put("address", address);
        }
        putIfSet(individual, "ssn_last_4", lastFourSSN);
        return individual;
    }

    /**
     * The form fields of the identity submission: the Stripe token and the details that are not
     * the full SSN.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        putIfSet(map, "stripe_token", stripeToken);
        putIfSet(map, "first_name", firstName);
        putIfSet(map, "last_name", lastName);
        putIfSet(map, "dob_day", day);
        putIfSet(map, "dob_month", month);
        putIfSet(map, "dob_year", year);
        putIfSet(map, "address_line1", address1);
        putIfSet(map, "address_line2", address2);
        putIfSet(map, "city", city);
        putIfSet(map, "state", state);
        putIfSet(map, "zip", zip);
        putIfSet(map, "ssn_last_4", lastFourSSN);
        return map;
    }

    private static <V> void putIfSet(Map<String, V> map, String key, V value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    private static void putNumberIfSet(Map<String, Object> map, String key, String value) {
        if (value == null) {
            return;
        }
        try {
            map.put(key, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            // A placeholder such as "Day" is not a date part; validation reports it.
        }
    }
}
