/*
 * Deletes one syllabus item through the view model when invoked as a click handler.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem

private class DeleteSyllabusAction(
    private val viewModel: SyllabusViewModel,
    private val sys: SyllabusInfoItem
) : () -> Unit {
    override fun invoke() {
        // Throws on a null id.
        viewModel.deleteSyllabus(sys.id!!.toString())
    }
}
