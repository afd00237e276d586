package com.belnolia.smsapp.ui.utils

private val youTubeId = Regex("(?:v=|youtu\\.be/|/embed/|/shorts/|/vi/)([A-Za-z0-9_-]{11})")

/** The thumbnail of a YouTube video link; a link with no video id is returned as it is. */
fun getYoutubeThumbnail(url: String): String =
    youTubeId.find(url)?.let { "https://img.youtube.com/vi/${it.groupValues[1]}/0.jpg" } ?: url

/** The video id in a thumbnail URL made by [getYoutubeThumbnail] ("" when there is none). */
fun getYouTubeIdFromThumbnailUrl(url: String): String = youTubeId.find(url)?.groupValues?.get(1) ?: ""

fun createYouTubeLink(id: String): String = "https://www.youtube.com/watch?v=$id"
