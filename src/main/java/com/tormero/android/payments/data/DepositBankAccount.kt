package com.tormero.android.payments.data

/**
 * A US bank account as the user typed it, before it is tokenized for a deposit method.
 */
data class DepositBankAccount(val routingNumber: String, val accountNumber: String)
