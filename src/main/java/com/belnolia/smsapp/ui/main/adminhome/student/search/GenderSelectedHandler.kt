/*
 * Resolves a webappid string to its Lookuptype in genderList and stores it in the state held by
 * selectedGender.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype

import kotlin.jvm.internal.Ref

class GenderSelectedHandler(
    private val selectedGender: Ref.ObjectRef<MutableState<Lookuptype?>>,
    private val genderList: List<Lookuptype>
): (String) -> Unit {

    override fun invoke(gender: String) {
        // single throws unless exactly one entry matches.
        selectedGender.element.value = genderList.single {
           it.webappid == gender.toString()
        }
    }
}
