/*
 * Models the admin dashboard's student counts for kotlinx.serialization. Every field decodes as
 * declared except otherpercentage, whose custom serializer reads a JSON double and stores it as a
 * rounded Int.
 */
package com.belnolia.smsapp.data.models.admindashboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.math.roundToInt

private object FractionalIntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Studentcount.otherpercentage", PrimitiveKind.DOUBLE)

    /**
     * Rounds to the nearest whole number, so 12.4 gives 12 and 12.5 gives 13; a value that is not
     * a number fails inside decodeDouble.
     */
    override fun deserialize(decoder: Decoder): Int = decoder.decodeDouble().roundToInt()

    /**
     * Writes the stored Int, so any fraction dropped on reading stays lost on re-encoding.
     */
    override fun serialize(encoder: Encoder, value: Int) = encoder.encodeInt(value)
}

@Serializable
data class Studentcount(
    val birthdaycount: Int,
    val female: Int,
    val femalepercentage: Double,
    val male: Int,
    val malepercentage: Double,
    val other: Int,
    @Serializable(with = FractionalIntSerializer::class)
    val otherpercentage: Int,
    val total: Int
)
