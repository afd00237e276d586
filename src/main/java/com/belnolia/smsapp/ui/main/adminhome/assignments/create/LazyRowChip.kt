package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.adminsettings.subject.SubjectInfoItem
import com.belnolia.smsapp.ui.common.appmessage.ChipAssignment

/** Chip of an assignment type in the create form's rows; a tap hands back its id. */
@Composable
fun LazyRowChip(category: Lookuptype, selected: Boolean, onCategoryChanged: (Int) -> Unit) {
    ChipAssignment(selected, category.id, category.name ?: "", onCategoryChanged)
}

/** Chip of a class. */
@Composable
fun LazyRowChip(category: ClassInfoItem, selected: Boolean, onCategoryChanged: (Int) -> Unit) {
    ChipAssignment(selected, category.id, "Class - ${category.classname}", onCategoryChanged)
}

/** Chip of a section. */
@Composable
fun LazyRowChip(category: Section, selected: Boolean, onCategoryChanged: (Int) -> Unit) {
    ChipAssignment(selected, category.id, "Section - ${category.sectionname}", onCategoryChanged)
}

/** Chip of a subject. */
@Composable
fun LazyRowChip(category: SubjectInfoItem, selected: Boolean, onCategoryChanged: (Int) -> Unit) {
    ChipAssignment(selected, category.id, category.subjectname, onCategoryChanged)
}
