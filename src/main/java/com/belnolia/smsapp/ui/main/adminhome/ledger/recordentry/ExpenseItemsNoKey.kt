package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

// Default content type for the expense rows: always null.
internal fun ExpenseItemsNoKey() = { _: Any? -> null }
