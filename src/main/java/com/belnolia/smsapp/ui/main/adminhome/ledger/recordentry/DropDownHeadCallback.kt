package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

// No-op selection handler used by DropDownHead
internal val DropDownHeadCallback = { it: String -> }
