/*
 * Gives a name to a mutable list of LedgerRecordItem entries, adding no members.
 */
package com.belnolia.smsapp.data.models.ledger

import java.util.ArrayList

class LedgerRecord : ArrayList<LedgerRecordItem>()
