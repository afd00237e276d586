// Stand-in for DantSu's ESC/POS printer library, com.dantsu.escposprinter.exceptions.EscPosParserException
// (not served by any registry here). It is a stand-in: a plain exception with a message.
package com.dantsu.escposprinter.exceptions

class EscPosParserException(message: String) : Exception(message)
