/*
 * Package-private interface that declares no members.
 */
package com.tormero.android.sortfilter.listofvalue;

interface SpinnerFilterContract {}
