/*
 * Package-private interface that declares no members.
 */
package com.tormero.android.sortfilter.booleanfilter;

interface BooleanFilterContract {}
