// Stand-in for DantSu's ESC/POS printer library, com.dantsu.escposprinter.connection.bluetooth
// .BluetoothPrintersConnections (not served by any registry here). It is a stand-in for a device
// that finds no printer: there is never a paired printer to select.
package com.dantsu.escposprinter.connection.bluetooth

class BluetoothPrintersConnections {
    companion object {
        /** The first paired Bluetooth printer; the stand-in finds none. */
        @JvmStatic
        fun selectFirstPaired(): BluetoothConnection? = null
    }
}
