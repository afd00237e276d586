// Stand-in for DantSu's ESC/POS printer library, com.dantsu.escposprinter.textparser
// .PrinterTextParserImg (not served by any registry here). It is a stand-in: no EscPosPrinter can be
// built on the stand-in device, so no image is ever converted for one.
package com.dantsu.escposprinter.textparser

import android.graphics.drawable.Drawable
import com.dantsu.escposprinter.EscPosPrinter

class PrinterTextParserImg {
    companion object {
        /** The image as the hexadecimal text of an <img> tag; nothing to convert without a printer. */
        @JvmStatic
        fun bitmapToHexadecimalString(printer: EscPosPrinter, drawable: Drawable?): String = ""
    }
}
