/*
 * A named list of CasteInfoItem entries that can be used wherever an ArrayList is expected.
 */
package com.belnolia.smsapp.data.models.adminsettings.caste

class CasteInfo : ArrayList<CasteInfoItem>()
