/*
 * Lazy list item that draws the school drawable inside a ConstraintLayout scope captured at
 * construction. StartEndTopConstraints pins it to the parent's top and centres it horizontally.
 * The LazyItemScope argument is not used, so placement comes only from the scope and image
 * reference passed in.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.Spacing

internal class SchoolImageItem(
    private val scope: ConstraintLayoutScope,
    private val image: ConstrainedLayoutReference,
    private val spacing: Spacing,
) : (@Composable (LazyItemScope) -> Unit) {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        with(scope){
            // Modifier order matters: the width is 95% of the incoming maximum first, then top
            // padding is added. For example, a spacing.medium of 16.dp gives 8.dp of padding, and
            // a 400-pixel-wide slot gives a 380-pixel-wide image.
            Image(
                painter = painterResource(id = R.drawable.school),
                contentDescription = "school",
                modifier = Modifier
                    .constrainAs(image, StartEndTopConstraints)
                    .fillMaxWidth(0.95f)
                    .padding(top = spacing.medium / 2),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
