/*
 * Package-private class with no fields or methods.
 */
package com.tormero.android.sortfilter.listofvalue;

class SpinnerFilterFragment$1 {
}
