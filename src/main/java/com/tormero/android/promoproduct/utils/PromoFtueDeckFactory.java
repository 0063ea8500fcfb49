/*
 * Builds first-time-user card decks from a deck type string. Only "promote_simplified" maps to a
 * real deck: close and done labels plus two cards, the second linking to a help page. Any other
 * string yields an empty FtueDeck. The help URL starts from the API base builder, adds a
 * flavour=app query parameter and appends a fixed, already encoded path.
 */
package com.tormero.android.promoproduct.utils;

import com.tormero.R;
import com.tormero.android.constants.VariantConstants;
import com.tormero.android.ftue.FtueCard;
import com.tormero.android.ftue.FtueDeck;

public class PromoFtueDeckFactory {
    private static final String WEB_PROMO_PATH = "support/?return_to=/1007527601/";

    /**
     * Creates a {@link FtueDeck} for the given deck type
     *
     * @param promoFtueDeckType type of promotion {@link PromoFtueDeckType}
     * @return FtueDeck for the given type, or an empty deck for an unknown type
     */
    public static FtueDeck createPromoFtueDeck(String promoFtueDeckType) {
        // A two-step switch: the string switch maps known types to an int and the int switch picks
        // the builder, so an unmatched type keeps -1 and falls to default. A null type throws
        // NullPointerException at the string switch.
        int switchValue = -1;
        switch (promoFtueDeckType) {
            case PromoFtueDeckType.PROMOTE_SIMPLFIED:
                switchValue = 0;
                break;
        }
        switch (switchValue) {
            case 0:
                return createItemPromoteSimplifiedDeck();
            default:
                return new FtueDeck();
        }
    }

    /**
     * @return promotion help link with the app flavour
     */
    private static String getHelpLink() {
        // The path is appended with appendEncodedPath, so its characters are added as they are
        // rather than encoded again.
        return VariantConstants.getApiBuilder().appendQueryParameter("flavour", "app")
                .appendEncodedPath(WEB_PROMO_PATH).build().toString();
    }

    private static FtueDeck createItemPromoteSimplifiedDeck() {
        final FtueDeck createItemPromoteSimplifiedDeck = new FtueDeck();
        createItemPromoteSimplifiedDeck.setSkipText(R.string.close);
        createItemPromoteSimplifiedDeck.setDoneText(R.string.ftue_promote_done_button);
        // Cards are added in display order: how promoting works, then tracking success.
        createItemPromoteSimplifiedDeck.addCard(createHowPromotingWorksSimplified());
        createItemPromoteSimplifiedDeck.addCard(createPromoteTrackSuccess());
        return createItemPromoteSimplifiedDeck;
    }

    private static FtueCard createHowPromotingWorksSimplified() {
        return new FtueCard()
                .setCustomLayout(R.layout.ftue_how_promoting_works_simplified)
                .setScreenName("ItemPromoSelection");
    }

    private static FtueCard createPromoteTrackSuccess() {
        return new FtueCard()
                .setTitleText(R.string.ftue_promote_simplified_title2)
                .setBodyText(R.string.ftue_promote_simplified_body2)
                .setImage(R.drawable.img_ftue_promote_track_success)
                .setLinkText(R.string.ftue_promote_simplified_learn_more)
                .setScreenName("ItemPromoSelectionV2Help")
                .setLinkUrl(getHelpLink());
    }

    /**
     * Annotation type used only as a holder for the deck type string constants.
     */
    public @interface PromoFtueDeckType {
        String PROMOTE_SIMPLFIED = "promote_simplified";
    }
}
