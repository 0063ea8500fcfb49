/*
 * Package-private class with no fields or methods.
 */
package com.tormero.android.sortfilter.booleanfilter;

class BooleanFilterFragment$1 {
}
