package com.tormero.android.annotations

/**
 * Marks classes that tests need to mock.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Mockable
