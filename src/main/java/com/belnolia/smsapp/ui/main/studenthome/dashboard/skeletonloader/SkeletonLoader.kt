/*
 * Draws a fixed, scrollable placeholder layout of shimmering rounded boxes with real section
 * headings between them. It has no parameters or state. It repeats the same recipe throughout:
 * size a box, clip it to a rounded shape, then apply shimmerEffect from the common UI package.
 * Because of that order, the shimmer appears only inside the rounded outline. The rows split their
 * width by weight, so the blocks scale with screen width while their heights stay fixed.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard.skeletonloader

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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

    // The stacked heights exceed most screens, so the column scrolls; rememberScrollState keeps
    // the scroll offset across recompositions instead of resetting to the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(
                rememberScrollState()
            )
    ){

        // Padding comes before height, so the 5dp sits outside the 80dp box and the full slot
        // takes 90dp vertically; the clip and shimmer cover only the inner 80dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .height(80.dp)
                .clip(RoundedCornerShape(5.dp))
                .shimmerEffect()
        )

        Spacer(Modifier.height(15.dp))

        // Headings are real text rather than placeholders; their 10dp start padding sets them 5dp
        // further in than the boxes, whose own padding is 5dp.
        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = "Fee Details",
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall
        )


        // The four boxes have equal 0.2 weights, so they split the width left after the row
        // padding and the three spacers. On a 360dp screen that is 360 minus 10 minus 30, or
        // 320dp, giving 80dp per box. The weights' absolute size does not matter, only their
        // ratio.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        )
        {

            // Weighted boxes take all the leftover width, so SpaceAround has no free space to
            // spread and the 10dp spacers alone set the gaps.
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

        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = "Notice Board",
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall
        )

        Spacer(Modifier.height(5.dp))


        // This box is 60dp tall plus 10dp of padding, so it takes 70dp; the spacers above and
        // below add 5dp each between blocks.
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

        // The two 0.45 weights are equal, so each box gets half of the width left after 10dp of
        // padding and one 5dp spacer. On a 360dp screen that is 172.5dp each. The row uses Start
        // arrangement, but with weights filling the row, nothing is left to align.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )
        {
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
            text = "Today's Birthday",
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall
        )

        // At 120dp plus 10dp of padding, this is one of the two tallest blocks; it has no spacer
        // between it and the heading above.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .height(120.dp)
                .clip(RoundedCornerShape(5.dp))
                .shimmerEffect()
        )

        Spacer(Modifier.height(5.dp))

        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = "Fee Highlights",
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall
        )

        // This uses the same 120dp recipe as the block above, so the two sections have the same
        // footprint.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .height(120.dp)
                .clip(RoundedCornerShape(5.dp))
                .shimmerEffect()
        )


        Spacer(Modifier.height(10.dp))

        Text(
            modifier = Modifier.padding(start = 10.dp),
            text = "Navigation Menu",
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall
        )

        // The weights 0.5, 0.25 and 0.25 split the leftover width 2:1:1. On 360dp, the leftover is
        // 360 minus 10 padding minus 10 of spacers, or 340dp, giving 170, 85 and 85dp.
        // Absolute.SpaceAround ignores right-to-left layout, but the weights leave it nothing to
        // place.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        )
        {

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

        // This second menu row copies the first, so all three rows line up column by column on any
        // width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        )
        {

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


        // This third row repeats the same 2:1:1 split; changing any row's weights breaks the
        // column alignment with the other two.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        )
        {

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



        // The 50dp spacer adds empty scrollable space after the last row, so that row can scroll
        // up past the bottom edge of the viewport.
        Spacer(Modifier.height(50.dp))

    }



}
