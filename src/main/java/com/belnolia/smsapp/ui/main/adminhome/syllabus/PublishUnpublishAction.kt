/*
 * Toggles a syllabus item's published state through the view model, using the SYLLABUS type.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem

private class PublishUnpublishAction(
    private val viewModel: SyllabusViewModel,
    private val sys: SyllabusInfoItem
) : () -> Unit {
    override fun invoke() {
        // Sends the negated flag, so a null id or ispublished throws.
        viewModel.publishUnpublish(sys.id!!, !sys.ispublished!!, "SYLLABUS")
    }
}
