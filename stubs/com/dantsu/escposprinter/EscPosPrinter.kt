// Stand-in for DantSu's ESC/POS printer library, com.dantsu.escposprinter.EscPosPrinter (not served
// by any registry here). It is a stand-in, not the library: it acts as a device that finds no
// printer, so a printer can't be built on the missing connection (EscPosConnectionException, which
// the app's print code catches). Only the members the app calls.
package com.dantsu.escposprinter

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import com.dantsu.escposprinter.exceptions.EscPosConnectionException

@Suppress("UNUSED_PARAMETER")
class EscPosPrinter(
    printerConnection: BluetoothConnection?,
    printerDpi: Int,
    printerWidthMM: Float,
    printerNbrCharactersPerLine: Int
) {
    init {
        if (printerConnection == null) throw EscPosConnectionException("No paired Bluetooth printer found.")
    }

    /** Sends [text] to the printer, which the stand-in device never reaches. */
    fun printFormattedText(text: String) {
        throw EscPosConnectionException("Unable to connect to the Bluetooth printer.")
    }

    /** Closes the connection to the printer; the stand-in device holds none. */
    fun disconnectPrinter() {
    }
}
