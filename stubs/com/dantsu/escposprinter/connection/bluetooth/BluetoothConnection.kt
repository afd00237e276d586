// Stand-in for DantSu's ESC/POS printer library, com.dantsu.escposprinter.connection.bluetooth
// .BluetoothConnection (not served by any registry here). It is a stand-in: only the type of a
// paired printer's connection, which the stand-in device never finds.
package com.dantsu.escposprinter.connection.bluetooth

class BluetoothConnection
