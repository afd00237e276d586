/*
 * Wraps maskFilter as a VisualTransformation, so a field shows masked text while its value stays
 * as typed.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

public class MaskTransformation : VisualTransformation {
  public override fun filter(text: AnnotatedString): TransformedText {
    return maskFilter(text)
  }
}
