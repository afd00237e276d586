/*
 * Responds to a class picked from a drop-down by finding the matching class record and recording
 * the pick as a dependent field value. The found record goes into selectedClass. depClass gets a
 * new Dependentfield that copies every property of dependentField except defaultvalue, which
 * becomes the picked text.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.reportfilter.Dependentfield
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

class FilterReportPopupClassSelect(
    private val classListItem: Resource<ArrayList<ClassInfoItem>>,
    private val dependentField: Dependentfield,
    private val selectedClass: MutableState<ClassInfoItem>,
    private val depClass: MutableState<Dependentfield>
) : (DropDownItemData) -> Unit {
    override fun invoke(dp: DropDownItemData) {
        // Requires classListItem to be a Resource.Success whose list holds a class whose classname
        // equals dp.text; otherwise the cast or the !! throws. With duplicate names, find returns
        // the first match.
        selectedClass.value =
            (classListItem as Resource.Success<ArrayList<ClassInfoItem>>).result.find { it.classname == dp.text }!!
        // A new object is assigned rather than the old one being changed, so Compose sees depClass
        // change.
        depClass.value = Dependentfield(
                defaultvalue = dp.text,
                isapibased = dependentField.isapibased,
                key = dependentField.key,
                widgetlabel = dependentField.widgetlabel,
                widgettype = dependentField.widgettype
            )
    }
}
