/*
 * Base item model; each subclass shown here returns a layout resource id from getType as its view
 * type.
 */
package com.tormero.android.viewholders;

public abstract class Result
{

    public abstract int getType();
}
