// Stand-in for DantSu's ESC/POS printer library, com.dantsu.escposprinter.exceptions.EscPosConnectionException
// (not served by any registry here). It is a stand-in: a plain exception with a message.
package com.dantsu.escposprinter.exceptions

class EscPosConnectionException(message: String) : Exception(message)
