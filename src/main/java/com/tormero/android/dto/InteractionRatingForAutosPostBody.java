/*
 * Groups an item id, an int rating and two string lists. The constructor stores the list
 * references as given, without copying them.
 */
package com.tormero.android.dto;

import java.util.List;

public class InteractionRatingForAutosPostBody {
        long itemId;
        int rating;
        List<String> ratingAttributes;
        List<String> extraAttributes;

        public InteractionRatingForAutosPostBody(long itemId, int rating, List<String> ratingAttributes, List<String> extraAttributes) {
                this.itemId = itemId;
                this.rating = rating;
                this.ratingAttributes = ratingAttributes;
                this.extraAttributes = extraAttributes;
        }
}
