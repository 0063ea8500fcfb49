/*
 * Empty package-private class with no members or behavior.
 */
package com.tormero.android.events;

class EventManager$1 {}
