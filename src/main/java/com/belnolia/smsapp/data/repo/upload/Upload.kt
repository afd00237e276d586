/*
 * Contract for sending file bytes with document metadata, yielding a Resource that wraps a string.
 */
package com.belnolia.smsapp.data.repo.upload

import com.belnolia.smsapp.data.Resource

interface Upload {
    suspend fun uploadFile(fileName: String?,fileNameWithExtension:String?,doctypelkpval: String?, onbehalf: String?, onbehalfid: String?, byteArray: ByteArray?): Resource<String>
}
