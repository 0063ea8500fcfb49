/*
 * Declares an empty package-private class that has no members of its own.
 */
package com.tormero.android.network;

class DaggerNetworkComponent$1 {}
