/*
 * A mutable list of GalleryItem entries that adds nothing to ArrayList.
 */
package com.belnolia.smsapp.data.models.gallery

class Gallery : ArrayList<GalleryItem>()
