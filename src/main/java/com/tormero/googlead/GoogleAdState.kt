/*
 * Sealed base of the banner states that the lifecycle manager reacts to.
 */
package com.tormero.googlead

sealed class GoogleAdState
