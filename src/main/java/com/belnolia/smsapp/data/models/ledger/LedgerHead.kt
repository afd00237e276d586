/*
 * Gives a name to a mutable list of LedgerHeadItem entries.
 */
package com.belnolia.smsapp.data.models.ledger

import java.util.ArrayList

/**
 * Adds no members, so all behaviour comes from ArrayList.
 */
class LedgerHead : ArrayList<LedgerHeadItem>()
