/*
 * Empty request base type with a public no-argument constructor and no state.
 */
package com.tormero.android.dto;

public class BaseTormeRoRequest
{

    public BaseTormeRoRequest()
    {
    }

}
