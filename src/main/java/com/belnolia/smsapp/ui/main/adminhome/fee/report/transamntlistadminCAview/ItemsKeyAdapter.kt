/*
 * Maps an index to key(items[index]); an index outside items throws.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

private class ItemsKeyAdapter(
    val key: (Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
