/*
 * A growable list of FeeCommitmentItem records, adding nothing beyond ArrayList.
 */
package com.belnolia.smsapp.data.models.feecommitment

class FeeCommitment : ArrayList<FeeCommitmentItem>()
