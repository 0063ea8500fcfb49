/*
 * Response that carries item actions and user context alongside the base response fields, exposed
 * through plain getters without defaults.
 */
package com.tormero.android.itempromo.dto;

import com.tormero.android.dto.UserContext;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.dto.response.ItemActions;

public class AvailablePromosResponse extends BaseResponse {
    private ItemActions itemActions;
    private UserContext userContext;

    public ItemActions getItemActions() {
        return itemActions;
    }

    public UserContext getUserContext() {
        return userContext;
    }
}
