/*
 * Holds the context for rating a transaction: the users list, the item, an already-rated flag, the
 * confirmed buyer, extra attribute strings and star attribute values. The last two are read from
 * the snake_case keys extra_attributes and star_attributes.
 */
package com.tormero.android.dto.response;

import com.google.gson.annotations.SerializedName;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.RatingValueAttributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RateTransactionData {
    /**
     * This list is filled from the JSON key "users" and exposed through getListOfInterestedBuyers.
     */
    private ArrayList<Person> users;

    private Item item;

    private boolean alreadyRated;

    private Person confirmedBuyer;

    @SerializedName("extra_attributes")
    private List<String> extraAttributesList;

    @SerializedName("star_attributes")
    private List<RatingValueAttributes> ratingValueAttributesList;

    public ArrayList<Person> getListOfInterestedBuyers() {
        return users;
    }

    public Item getItem() {
        return item;
    }

    public boolean isAlreadyRated() {
        return alreadyRated;
    }

    public Person getConfirmedBuyer() {
        return confirmedBuyer;
    }

    /**
     * Unlike the star attributes, this list has no null guard and may be null.
     */
    public List<String> getExtraAttributesList() {
        return extraAttributesList;
    }

    /**
     * An absent list becomes an immutable empty list, so callers can iterate without a null check
     * but must not add to it.
     */
    public List<RatingValueAttributes> getRatingValueAttributesList() {
        return ratingValueAttributesList == null ?
                Collections.<RatingValueAttributes>emptyList() :
                ratingValueAttributesList;
    }
}
