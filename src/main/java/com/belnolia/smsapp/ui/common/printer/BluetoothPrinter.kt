/*
 * Prints receipts on a Bluetooth ESC/POS printer through the EscPosPrinter library. Each public
 * method runs the same sequence: take the first paired Bluetooth printer, wrap it in an
 * EscPosPrinter, send one block of formatted text, then disconnect. The text uses the library's
 * markup, where each line opens with an alignment tag ([L], [C] or [R]) and may carry tags such as
 * <b>, <font> or <barcode>. Private builders return fixed strings, while printFeeReciept prints
 * whatever markup the caller passes. Connection exceptions are caught inside each method, so the
 * call returns normally even when nothing was printed.
 */
package com.belnolia.smsapp.ui.common.printer

import android.content.Context
import android.util.DisplayMetrics
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException
import com.dantsu.escposprinter.exceptions.EscPosConnectionException
import com.dantsu.escposprinter.exceptions.EscPosEncodingException
import com.dantsu.escposprinter.exceptions.EscPosParserException
import com.dantsu.escposprinter.textparser.PrinterTextParserImg
import com.belnolia.smsapp.R

/**
 * Holds only the Context for resource access; no printer or connection is kept between calls, so
 * each print opens and closes its own.
 */
class BluetoothPrinter(private val context: Context) {
    @Throws(EscPosBarcodeException::class, EscPosEncodingException::class, EscPosParserException::class)
    fun print() {
        // After the connection, the arguments are, in the library's order, resolution in DPI
        // (203), printable width in millimetres (48) and characters per line (32); [R] alignment
        // is laid out against that 32-character width.
        try {
            /* Select first paired bluetooth printer */
            val printer = EscPosPrinter(
                BluetoothPrintersConnections.selectFirstPaired(),
                203,
                48f,
                32
            )
            // The library parses the line tags and turns them into printer commands here, so a
            // malformed tag surfaces as EscPosParserException.
            printer.printFormattedText(
                createFormattedText(printer)
            )
            // Releases the Bluetooth connection opened for this job.
            printer.disconnectPrinter()
        } catch (e: EscPosConnectionException) {
        }
    }
    /**
     * Sends feeText unchanged, so the caller must build it in the library's markup with alignment
     * tags per line; nothing here formats or wraps plain text.
     */
    fun printFeeReciept(feeText : String) {
        // A connection exception lands in the catch below and the method returns without printing.
        try {
            /* Select first paired bluetooth printer */
            val printer = EscPosPrinter(
                BluetoothPrintersConnections.selectFirstPaired(),
                203,
                48f,
                32
            )
            printer.printFormattedText(
                feeText
            )
            printer.disconnectPrinter()
        } catch (e: EscPosConnectionException) {
        }
    }
    /**
     * Prints a short fixed banner to check that the paired printer responds.
     */
    fun testprint(){
        try {
            /* Select first paired bluetooth printer */
            val printer = EscPosPrinter(
                BluetoothPrintersConnections.selectFirstPaired(),
                203,
                48f,
                32
            )
            printer.printFormattedText(
                createFormattedTestingText()
            )
            printer.disconnectPrinter()
        } catch (e: EscPosConnectionException) {
        }
    }

    private fun createFormattedOrderText(printer: EscPosPrinter): String {
        val headerImage = context.resources.getDrawableForDensity(
            R.drawable.ic_fee_header_50,
            DisplayMetrics.DENSITY_DEFAULT
        )
        return "[C]<img>" + PrinterTextParserImg.bitmapToHexadecimalString(
            printer,
            headerImage
        ) + "</img>\n" +
                "[L]\n" +
                "[C]<u><font size='big'>ORDER N°045</font></u>\n" +
                "[L]\n" +
                "[C]================================\n" +
                "[L]\n" +
                "[L]<b>BEAUTIFUL SHIRT</b>[R]9.99e\n" +
                "[L]  + Size : S\n" +
                "[L]\n" +
                "[L]<b>AWESOME HAT</b>[R]24.99e\n" +
                "[L]  + Size : 57/58\n" +
                "[L]\n" +
                "[C]--------------------------------\n" +
                "[R]TOTAL PRICE :[R]34.98e\n" +
                "[R]TAX :[R]4.23e\n" +
                "[L]\n" +
                "[C]================================\n" +
                "[L]\n" +
                "[L]<font size='tall'>Customer :</font>\n" +
                "[L]Paul LEROY\n" +
                "[L]12 rue des lilas\n" +
                "[L]75000 VILLENOUVELLE\n" +
                "[L]Tel : +33100000000\n" +
                "[L]\n" +
                "[C]<barcode type='ean13' height='10'>831254784551</barcode>\n" +
                "[C]<qrcode size='20'>http://www.demo-printer.example/</qrcode>"
    }

    private fun LTAText(): String {
        return "[L]\n" +
                "[C]<font size='tall'>Road Hire</font>\n" +
                "[C]12, Sample Street \n" +
                "[C]Delhi, PIN- 000000 \n" +
                "[C]Contact : +91 0000000000\n" +
                "[C]GST - 00XXXXX0000X0XX\n" +
                "[C]<b>================================</b>\n" +
                "[L]Name: Asha Verma \n" +
                "[L]Mobile - <b>9000000000</b>\n" +
                "[L]Receipt No - <b>SF/24/88671</b>\n" +
                "[L]Date - <b>10 March 2024 09:42 PM</b>\n" +
                "[C]<b>--------------------------------</b>\n" +
                "[C]Trip Info\n" +
                "[L]Vehicle  - <b>Innova Crysta (AC)</b>\n" +
                "[L]Start  - <b>Saket, Delhi 17</b>\n" +
                "[L]End  - <b>Hawa Mahal,Jaipur 02 </b>\n" +
                "[L]Type  - <b>Round Trip </b>\n" +
                "[L]Distance  - <b>640 km (Up & Down)  </b>\n" +
                "[L]Start On  - <b>07-03-2024 07:00 PM</b>\n" +
                "[L]End On  - <b>10-03-2024 09:42 PM</b>\n" +
                "[C]<b>--------------------------------</b>\n" +
                "[L]<b>Item Info</b>[R]<b>Amount</b>\n" +
                "[L]1. Per Km(19 per)  [R]Rs 12160\n" +
                "[L]2. Base Charge [R]Rs 450\n" +
                "[L]3. Per Day (3) [R]Rs 1200\n" +
                "[L]4. Tax [R]Rs 480\n" +
                "[L]5. Other [R]Rs 650\n" +
                "[C]--------------------------------\n" +
                "[L]<b>Total </b> :[R]Rs 14940\n" +
                "[L]Amount Paid :[R]Rs 14940\n" +
                "[L]\n" +
                "[C]<barcode type='ean13' height='10'>831254784551</barcode>\n" +
                "[C]<b>***THANK YOU***</b>\n" +
                "[C]\n" +
                "[C]For Online Booking Visit\n" +
                "[C]https://www.roadhire.example"
    }
    /**
     * Returns five centred lines: a bold banner and two credit lines between dashed rules, with no
     * image or barcode to convert.
     */
    private fun createFormattedTestingText(): String {
        return "[C]--------------------------------\n" +
                "[C]<b>***  Printer Working ***</b>\n" +
                "[C]Software powered by SchoolSoft\n" +
                "[C]www.schoolsoft.example\n" +
                "[C]--------------------------------"
    }
    /**
     * Builds a fixed fee receipt: centred header, a student line, a table of fee categories with
     * amounts pushed to the right edge by [R], totals, an EAN-13 barcode and a closing banner. The
     * five category rows add up to the printed total: 900 + 500 + 300 + 300 + 300 = 2300.
     */
    private fun createFormattedText(printer: EscPosPrinter): String {
        // The empty left-aligned first line leaves a blank line above the header.
        return "[L]\n" +
                "[C]<font size='tall'>Demo Model School</font>\n" +
                "[C]Paschim Vihar, Delhi\n" +
                "[C]+91 0000000000\n" +
                "[C]<b>================================</b>\n" +
                "[L]Asha Verma (I- A )\n" +
                "[L]Fee For - <b>March 2022</b>\n" +
                "[L]Receipt No - <b>RPS/2023/1201</b>\n" +
                "[C]<b>--------------------------------</b>\n" +
                "[L]<b>Fee Category</b>[R]<b>Amount</b>\n" +
                "[L]Admission Fee [R]Rs 900\n" +
                "[L]Tuition Fee [R]Rs 500\n" +
                "[L]Bus Fee [R]Rs 300\n" +
                "[L]Previous Balance [R]Rs 300\n" +
                "[L]Late Fine [R]Rs 300\n" +
                "[C]--------------------------------\n" +
                "[L]<b>Total </b> :[R]Rs 2300\n" +
                "[L]Amount Paid [R]Rs 2100\n" +
                "[L]Balance Amount Paid [R]Rs 100\n" +
                "[C]<barcode type='ean13' height='10'>831254784551</barcode>\n" +
                "[C]<b>***THANK YOU***</b>\n" +
                "[C]Software powered by SchoolSoft\n" +
                "[C]www.schoolsoft.example"
    }
}
