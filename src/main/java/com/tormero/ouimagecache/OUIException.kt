/*
 * Exception whose message the module uses as promise rejection text.
 */
package com.tormero.ouimagecache

class OUIException(val ouiMessage: String) : Exception(ouiMessage)
