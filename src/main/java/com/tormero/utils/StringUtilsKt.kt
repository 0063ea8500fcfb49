/*
 * Renders bytes as lowercase hexadecimal text, two digits per byte.
 */
package com.tormero.utils

fun ByteArray.toHex(): String = joinToString(separator = "") { byte -> "%02x".format(byte) }
