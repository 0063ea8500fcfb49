/*
 * Declares a displayer class with no fields or methods.
 */
package com.tormero.android.shipping.displayers;

public class ItemWeightShippingMethodDisplayer {
    
}
