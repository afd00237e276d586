/*
 * Sends a file to the server as a multipart POST, with document type, name and on-behalf details
 * as query parameters. The reply body is read as a string and wrapped in Resource.Success. Any
 * exception goes to the injected FcmLog, and the value it returns becomes the result.
 */
package com.belnolia.smsapp.data.repo.upload

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import javax.inject.Inject

class UploadImpl @Inject constructor(
    private val httpClient : HttpClient,private val appLog : FcmLog
) : Upload {

    override suspend fun uploadFile(fileName: String?,fileNameWithExtension:String?, doctypelkpval: String?, onbehalf: String?, onbehalfid: String?, byteArray: ByteArray?): Resource<String> {
        return try {
            var vFname : String
            // A null name still concatenates here, which gives the text filename=null in the part
            // header.
            vFname = "filename=" + fileNameWithExtension
            val response = httpClient.post(urlString = "https://api.school.example/api/v1/Upload/file") {
                // Ktor's parameter skips null values, so absent metadata is left out of the query
                // instead of being sent empty.
                parameter("doctypelkpval",doctypelkpval)
                parameter("filename",fileName)
                parameter("onbehalf",onbehalf)
                parameter("onbehalfid",onbehalfid)
                setBody(
                    MultiPartFormDataContent(
                        parts = formData {
                            // A null byteArray throws NullPointerException here, and the generic
                            // catch below turns it into the logged result.
                            append(key = "file",
                                value = byteArray!!,
                                headers = Headers.build {
                                    append(HttpHeaders.ContentDisposition, vFname)
                                }
                            )
                        }
                    )
                ) /* upload multipart data */
            }
            Resource.Success(response.body())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }

    }
}
