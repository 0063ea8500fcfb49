/*
 * Reads a post evaluation result from "data". It holds an overview, vehicle attributes, purchase
 * options, a user purchase-state string and a running post count. getData returns the nested
 * object unguarded, so callers must check it for null before using these getters, unlike most
 * sibling responses.
 */
package com.tormero.android.dto.response;

import com.google.gson.annotations.SerializedName;
import com.tormero.android.dto.PostAutosEvaluateAttribute;
import com.tormero.android.dto.PostEvaluateOverview;
import com.tormero.android.dto.PostPaywallPurchaseOption;

import java.util.List;

public class PostEvaluateResponse extends BaseResponse {
    private PostEvaluateResponseData data;

    public static class PostEvaluateResponseData {
        PostEvaluateOverview overview;

        /**
         * The JSON key "autos" fills this field, not a key matching the field name.
         */
        @SerializedName("autos")
        PostAutosEvaluateAttribute autosEvaluateAttribute;

        List<PostPaywallPurchaseOption> purchaseOptions;

        String userPurchaseState;

        /**
         * This is 0 when the key is absent.
         */
        int runningPostCount;

        public PostEvaluateOverview getOverview() {
            return overview;
        }

        /**
         * Despite the singular name, this returns the whole purchase-option list, which may be
         * null.
         */
        public List<PostPaywallPurchaseOption> getPaywallPurchaseOption(){
            return purchaseOptions;
        }

        public PostAutosEvaluateAttribute getAutosEvaluateAttribute(){
            return autosEvaluateAttribute;
        }

        public int getRunningPostCount(){
            return runningPostCount;
        }

        public String getUserPurchaseState() {
            return userPurchaseState;
        }
    }

    public PostEvaluateResponseData getData() {
        return data;
    }


}
