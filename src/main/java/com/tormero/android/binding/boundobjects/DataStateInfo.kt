package com.tormero.android.binding.boundobjects

/**
 * This class can be used together with @DataState in data binding to automatically hide/show
 * error/loading/data views based on the type, and write any informational messages for debugging
 **/
sealed class DataStateInfo
