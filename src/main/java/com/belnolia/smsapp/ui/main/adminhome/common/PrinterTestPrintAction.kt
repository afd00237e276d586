package com.belnolia.smsapp.ui.main.adminhome.common

import android.content.Context

import com.belnolia.smsapp.ui.common.printer.BluetoothPrinter

// Sends a test print to the Bluetooth printer.
internal class PrinterTestPrintAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        // A new printer object is built on every invocation; none is kept between calls.
        val bluetoothPrint = BluetoothPrinter(context)
        bluetoothPrint.testprint()
    }
}
