/*
 * Holds six reusable composable content blocks: one filled Add icon, two small circular spinners
 * and three full-screen progress overlays. Each is created once, when the object is first
 * accessed, and then kept as a field. Each is cast to the plain Composer-and-Int function type, so
 * code elsewhere can pass the same instance on every recomposition instead of building a new
 * lambda.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.video.detail

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsVideoGalleryDetailScreenKt {
    /**
     * Draws only the filled Add icon. The second argument, false, creates the lambda without
     * recomposition tracking.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1945188685,
        false
    ) @Composable {
        Icon(Icons.Filled.Add, "")
    } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1326779121, false) @Composable {
        CircularProgressIndicator()
    } as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(1792268815, false) @Composable {
        FullScreenProgressbar()
    } as Function2<Composer, Int, Unit>

    /**
     * lambda_3, lambda_4 and lambda_5 draw the same overlay. They remain separate instances, each
     * registered under its own key.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-792047634, false) @Composable {
        FullScreenProgressbar()
    } as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(918603213, false) @Composable {
        FullScreenProgressbar()
    } as Function2<Composer, Int, Unit>

    /**
     * Draws the same inline spinner as lambda_2, but as a distinct instance.
     */
    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(-49955883, false) @Composable {
        CircularProgressIndicator()
    } as Function2<Composer, Int, Unit>
}
