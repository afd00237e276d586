/*
 * Defines a closed set of class and section menu actions, each pairing a string resource id for
 * its label with a filled Material icon; because the class is sealed, a when over ClassMenu can be
 * exhaustive without an else.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.classsection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector
import com.belnolia.smsapp.R

//options for class & section
sealed class ClassMenu(val title: Int, val icon: ImageVector) {

    object Activate : ClassMenu(R.string.class_activate, Icons.Filled.Add)

    object Manage : ClassMenu(R.string.class_manage, Icons.Filled.Edit)

    object DeActivate : ClassMenu(R.string.class_dectivate, Icons.Filled.Clear)
}
