/*
 * Fetches, uploads and publishes gallery items through fixed HTTP endpoints using the injected
 * Ktor client. Each method decodes the response body into the type its Resource.Success expects.
 * Any exception thrown along the way goes to appLog.logException, and whatever that returns
 * becomes the method's result.
 */
package com.belnolia.smsapp.data.repo.gallery

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

/**
 * Holds no state besides the injected client and logger, so the methods can be called in any
 * order.
 */
class GalleryImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog : FcmLog
) : Gallery{
    override suspend fun getAllGalleryItems(galleryid: Int, ispublished: Boolean?, isVideo: Boolean): Resource<List<GalleryItem>> {
        return try{
            // body() decodes into List<GalleryItem> because of the declared return type, so a
            // response of another shape throws and ends up in a catch below.
            Resource.Success(httpClient.get("https://api.school-portal.example/api/v1/Notification/gallery"){
                parameter("galleryid" , galleryid)
                // Ktor's parameter skips null values, so a null ispublished leaves that filter out
                // of the query.
                parameter("ispublished" , ispublished)
                parameter("isvideo" , isVideo)
            }.body())
        }catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    override suspend fun uploadGalleryItem(gallery: GalleryItem?): Resource<Boolean> {
        return try{
            Resource.Success(httpClient.post("https://api.school-portal.example/api/v1/Notification/gallery"){
                // The item is serialized as the request body, and the server's reply is decoded as
                // a Boolean.
                setBody(gallery)
            }.body())
        }catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    override suspend fun publishUnpublish(
        uniqueID: Int,
        actionFlag: Boolean,
        actionType: String?,
        isAudioType: Boolean,
        showonwebsite :Boolean,
        notifyuser :Boolean
    ): Resource<Boolean> {
        return try{
            Resource.Success(
                httpClient.post("https://api.school-portal.example/api/v1/Notification/publish"){
                    parameter("uniqueid" , uniqueID)
                    parameter("publishflag" , actionFlag)
                    // A null actionType is likewise left out of the query.
                    parameter("publishaction" , actionType)
                    parameter("isaudiotype" , isAudioType)
                    parameter("showonwebsite", showonwebsite)
                    parameter("notifyuser", notifyuser)
                }.body()
            )
        }catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

}
