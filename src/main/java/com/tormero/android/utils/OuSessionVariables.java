package com.tormero.android.utils;

import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.gating.GateHelper;

/**
 * This class is utilized to read in session variable values.
 * An instance of this class is cached into memory at the start of an app session.
 *
 */

public class OuSessionVariables {
    /**
     * Process-wide instance. It is set by the first init and cleared only by cleanup.
     */
    private static OuSessionVariables variables = null;
    private final boolean enableAuthJwtTokenValue;
    private final String paymentsBuyerMakeOfferEntryPointText;
    private final boolean shouldShowShippedLabelForShippableItems;
    private final boolean searchV6Enabled;
    private final boolean speedUpInitialization;

    /**
     * Each gate is read once here, so the values stay fixed for the session even if the gates
     * change later.
     */
    private OuSessionVariables(GateHelper gateHelper) {
        this.enableAuthJwtTokenValue = gateHelper.isAuthJwtTokenEnabled();
        this.paymentsBuyerMakeOfferEntryPointText = gateHelper.paymentsBuyerMakeOfferEntryPointText();
        this.shouldShowShippedLabelForShippableItems = gateHelper.shouldShowShippedLabelForShippableItems();
        this.searchV6Enabled = gateHelper.enableSearchV6();
        this.speedUpInitialization = gateHelper.speedUpInitialization();
    }

    /**
     * Creates the session variables from the gate helper. Only the first call has an effect;
     *   until then the getters fall back to the values in LeanplumConstants.
     */
    public static void init(GateHelper gateHelper){
        // Later calls are ignored, even with another GateHelper, until cleanup clears the
        // instance.
        if (variables == null) {
            variables = new OuSessionVariables(gateHelper);
        }
    }

    /**
     * Whether auth JWT tokens are enabled; false before init
     * */
    public static boolean getEnableAuthJwtTokenValue() {
        if(variables == null)
            return false;

        return variables.enableAuthJwtTokenValue;
    }

    /**
     * Should show shipped label for shippable items
     * */
    public static boolean shouldShowShippedLabelForShippableItems() {
        if(variables == null)
            return LeanplumConstants.shouldShowShippedLabelForShippableItems;

        return variables.shouldShowShippedLabelForShippableItems;
    }

    /**
     * Whether the faster initialization is enabled
     * */
    public static boolean useFasterInitialization() {
        if(variables == null)
            return LeanplumConstants.speedUpInitialization;

        return variables.speedUpInitialization;
    }

    /**
     * Get the Buyer Make Offer entry point text
     * */
    public static String getPaymentsBuyerMakeOfferText() {
        if(variables == null)
            return LeanplumConstants.paymentsBuyerMakeOfferEntryPointText;

        return variables.paymentsBuyerMakeOfferEntryPointText;
    }

    /**
     * Returns if search v6 should be enabled
     * */
    public static boolean isSearchV6Enabled() {
        if(variables == null)
            return LeanplumConstants.enableSearchV6;

        return variables.searchV6Enabled;
    }

    /**
     * After this the getters return their fallbacks again until init is called once more.
     */
    public static void cleanup() {
        variables = null;
    }
}
