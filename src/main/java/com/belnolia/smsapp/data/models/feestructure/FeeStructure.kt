/*
 * Gives a growable list of FeeStructureItem entries one named type.
 */
package com.belnolia.smsapp.data.models.feestructure

class FeeStructure : ArrayList<FeeStructureItem>()
