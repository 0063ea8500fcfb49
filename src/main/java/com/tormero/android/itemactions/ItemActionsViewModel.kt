package com.tormero.android.itemactions
