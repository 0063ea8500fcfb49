/*
 * Source-retained int constants naming which login flow is active; LoginAuthModel restores one
 * from a Bundle, defaulting to UNKNOWN.
 */
package com.tormero.android.login;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({LoginFlowState.UNKNOWN, LoginFlowState.LOGIN, LoginFlowState.SIGNUP})
public @interface LoginFlowState
{
    public static final int UNKNOWN = 0;
    public static final int LOGIN = 1;
    public static final int SIGNUP = 2;

}
