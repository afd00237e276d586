// Stand-in for DantSu's ESC/POS printer library, com.dantsu.escposprinter.exceptions.EscPosEncodingException
// (not served by any registry here). It is a stand-in: a plain exception with a message.
package com.dantsu.escposprinter.exceptions

class EscPosEncodingException(message: String) : Exception(message)
