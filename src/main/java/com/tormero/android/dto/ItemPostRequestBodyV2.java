/*
 * Wraps an item and a paywall purchase into one request body, serialized under the keys "item" and
 * "purchase", plus a post session id string. A null session UUID is logged through the error
 * helper and replaced by an empty string, as ItemPostRequestBody does.
 */
package com.tormero.android.dto;

import com.google.gson.annotations.SerializedName;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;

import java.util.UUID;

public class ItemPostRequestBodyV2 {
    @SerializedName("item")
    private PostRequestV2Item postRequestV2Item;
    @SerializedName("purchase")
    private PostPaywallPurchase postPaywallPurchase;
    private String postSessionId;

    public ItemPostRequestBodyV2(PostRequestV2Item postRequestV2Item, PostPaywallPurchase postPaywallPurchase, UUID postSessionId){
        this.postRequestV2Item = postRequestV2Item;
        this.postPaywallPurchase = postPaywallPurchase;
        if(postSessionId == null){
            PostFlowErrorHelper.logPostFlowUUIDNullError(this.getClass());
            this.postSessionId = "";
        }else {
            this.postSessionId = postSessionId.toString();
        }
    }
}
