package com.tormero.android.payments.data

/**
 * A US bank account as typed in, before it is tokenized.
 */
data class DepositBankAccount(val routingNumber: String, val accountNumber: String)
