/*
 * Draws a placeholder for the employee dashboard while it loads: one top-to-bottom Column of
 * shimmering rounded blocks, with fixed section headings placed between them. Each block is built
 * the same way. Padding comes first and sets a 5dp margin, then the size, then clip, then the
 * shared shimmerEffect modifier. Because the shimmer comes after clip, it is cut to the rounded
 * shape and stays out of the margin. The function takes no parameters and holds no state of its
 * own, so callers can show or drop it at any time.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard.skeletonloader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.common.shimmerEffect

@Composable
fun SkeletonLoader() {
    // The Column has no scroll modifier, so anything taller than the screen is cut off. The
    // blocks, paddings and spacers alone add up to about 1090dp before the four headings are
    // counted.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding comes before the height, so the 80dp applies inside the padding and the box
        // takes 90dp in the column. Since clip and shimmer come after the padding, the outer 5dp
        // ring is never painted.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .height(80.dp)
                .clip(RoundedCornerShape(5.dp))
                .shimmerEffect()
        )
        Spacer(Modifier.height(15.dp))
        // Every child that is not a spacer has a weight, so the weighted boxes take all the free
        // width and SpaceAround has nothing left to spread. The weights are relative, not
        // fractions of the row. On a 360dp screen, 10dp goes to padding and 30dp to spacers, which
        // leaves 320dp, so each of the four 0.2 boxes is 80dp wide.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(0.2f)
                    .height(70.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )
            Spacer(Modifier.width(10.dp))
            Box(
                modifier = Modifier
                    .weight(0.2f)
                    .height(70.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )
            Spacer(Modifier.width(10.dp))
            Box(
                modifier = Modifier
                    .weight(0.2f)
                    .height(70.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )
            Spacer(Modifier.width(10.dp))
            Box(
                modifier = Modifier
                    .weight(0.2f)
                    .height(70.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )
        }

        Spacer(Modifier.height(15.dp))


        // The headings are plain text, not shimmer, so they appear right away in the theme's
        // titleSmall style. The 10dp start padding lines them up just inside the blocks' 5dp
        // margin.
        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = "Messaging",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.ExtraBold
        )
        // This block keeps the same 80dp height and 5dp corners as the top block.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .height(80.dp)
                .clip(RoundedCornerShape(5.dp))
                .shimmerEffect()
        )
        Spacer(Modifier.height(5.dp))

        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = "Today's Birthday",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.ExtraBold
        )
        // At 120dp, this is one of the two tallest single blocks, along with the one under
        // "Details Info".
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .height(120.dp)
                .clip(RoundedCornerShape(5.dp))
                .shimmerEffect()
        )

        Spacer(Modifier.height(15.dp))


        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = "Notice Board",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.ExtraBold
        )
        // Only this heading has a spacer before its block, so it sits 5dp lower than the
        // "Messaging" and "Today's Birthday" headings do.
        Spacer(Modifier.height(5.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .height(60.dp)
                .clip(RoundedCornerShape(5.dp))
                .shimmerEffect()
        )

        Spacer(Modifier.height(5.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .height(80.dp)
                .clip(RoundedCornerShape(5.dp))
                .shimmerEffect()
        )

        Spacer(Modifier.height(5.dp))
        // Both boxes have a weight of 0.45, so they split the width equally even though the
        // weights do not add up to 1. On a 360dp screen, 340dp is left after padding and the 5dp
        // spacer, so each box gets 170dp. Start and Top have no effect because the weights use up
        // all the space.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(0.45f)
                    .height(60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )
            Spacer(Modifier.width(5.dp))
            Box(
                modifier = Modifier
                    .weight(0.45f)
                    .height(60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )
        }


        Spacer(Modifier.height(5.dp))

        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = "Details Info",
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.ExtraBold
        )


        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .height(120.dp)
                .clip(RoundedCornerShape(5.dp))
                .shimmerEffect()
        )

        Spacer(Modifier.height(10.dp))



        // A weight of 0.5 against two of 0.25 makes the first box twice as wide as each of the
        // others. On a 360dp screen, 340dp is left after padding and spacers, which gives 170dp,
        // 85dp and 85dp. Absolute arrangements do not mirror, so the wide box stays on the left
        // even in right-to-left layouts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(0.5f)
                    .height(60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )

            Spacer(Modifier.width(5.dp))

            Box(
                modifier = Modifier
                    .weight(0.25f)
                    .height(60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )

            Spacer(Modifier.width(5.dp))

            Box(
                modifier = Modifier
                    .weight(0.25f)
                    .height(60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )

        }

        // This row repeats the one above and has no spacer between them. The only gap between rows
        // comes from their own 5dp paddings, which adds up to 10dp between blocks.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(0.5f)
                    .height(60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )

            Spacer(Modifier.width(5.dp))

            Box(
                modifier = Modifier
                    .weight(0.25f)
                    .height(60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )

            Spacer(Modifier.width(5.dp))

            Box(
                modifier = Modifier
                    .weight(0.25f)
                    .height(60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )

        }

        // This is the third copy of the wide-plus-two-narrow row. Any change to its weights or
        // height should be made in all three copies so the grid stays even.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(0.5f)
                    .height(60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )

            Spacer(Modifier.width(5.dp))


            Box(
                modifier = Modifier
                    .weight(0.25f)
                    .height(60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )

            Spacer(Modifier.width(5.dp))


            Box(
                modifier = Modifier
                    .weight(0.25f)
                    .height(60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )

        }



        // This spacer adds 50dp of empty space after the last row. Because the column does not
        // scroll, that space only shows on screens tall enough to reach it.
        Spacer(Modifier.height(50.dp))
    }
}
