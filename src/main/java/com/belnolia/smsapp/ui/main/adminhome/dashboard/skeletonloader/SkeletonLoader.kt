/*
 * Renders a static placeholder screen: one full-width Column that alternates bold section titles
 * with empty Boxes painted by shimmerEffect. It takes no parameters and holds no state, so every
 * call draws the same tree, and only the theme's titleSmall style, shimmerEffect and VerticalBar
 * shape the output. Heights are fixed dp values, while widths come from fillMaxWidth or Row
 * weights and so follow the screen width. Every placeholder except the top banner calls clip
 * before shimmerEffect, so the effect is painted only inside the rounded shape.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.skeletonloader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.VerticalBar

/**
 * Composable with no inputs or callbacks; callers decide when it is shown and swap it out
 * themselves.
 */
@Composable
fun SkeletonLoader() {
    // The 2dp outer padding insets every section below, so the section paddings add on top of it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp)
    ) {

        // The three paddings sit before height, so they stay outside the shimmer: the slot is 20 +
        // 80 + 10 = 110dp tall, of which only the inner 80dp is painted, and it is 10dp narrower
        // than the Column. No clip appears in this chain, so its corners are whatever
        // shimmerEffect draws.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .padding(horizontal = 5.dp)
                .padding(bottom = 10.dp)
                .height(80.dp)
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Titles are real text in the current theme, not shimmer, so they show at full contrast
        // while the blocks animate.
        Text(
            text = "Today's Highlights",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(10.dp))
        // SpaceAround splits the spare width into equal gaps around each of the seven children:
        // four tiles and three VerticalBar separators.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
        ) {
            // The earlier width(80.dp) fixes the incoming width, and the later size(70.dp) is held
            // inside it, so the tile ends up 80dp wide and 70dp tall rather than square. Putting
            // clip before shimmerEffect makes the effect fill only the 15dp rounded shape.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .size(70.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )
            // One separator goes between each pair of tiles, so the tile and bar calls must stay
            // interleaved to keep the spacing even.
            VerticalBar()
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .size(70.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )

            VerticalBar()

            Box(
                modifier = Modifier
                    .width(80.dp)
                    .size(70.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )
            VerticalBar()
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .size(70.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = "Messaging",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleSmall
        )

        Spacer(modifier = Modifier.height(10.dp))
        // The 7dp horizontal inset is wider than the 5dp used by the titles, so this bar starts
        // slightly inside the heading above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 7.dp)
                .height(75.dp)
                .clip(RoundedCornerShape(10.dp))
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = "Fee & Report",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The two weighted columns take all the width left after the 3dp spacer, so SpaceAround
        // has no spare room to share here.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
        ) {
            // Weights 0.55 and 0.45 add up to 1, so the leftover width is split 55/45. For
            // example, 363dp of inner width minus the 3dp spacer leaves 360dp, giving 198dp and
            // 162dp.
            Column(modifier = Modifier.weight(0.55f)) {

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .clip(RoundedCornerShape(15.dp))
                        .shimmerEffect()
                )
                // Two 60dp blocks plus this 3dp gap make the left column 123dp tall.
                Spacer(modifier = Modifier.height(3.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .clip(RoundedCornerShape(15.dp))
                        .shimmerEffect()
                )

            }
            Spacer(modifier = Modifier.width(3.dp))
            // The right column holds a 2×2 grid: two rows of 60dp blocks with a 5dp gap, 125dp in
            // all, which is 2dp taller than the left column.
            Column(modifier = Modifier.weight(0.45f)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // Weight only sets a share relative to siblings, so two 0.45 weights split the
                    // row's width (minus the 5dp spacer) in half. For example, 162dp − 5dp leaves
                    // 78.5dp each.
                    Box(
                        modifier = Modifier
                            .height(60.dp)
                            .weight(0.45f)
                            .clip(RoundedCornerShape(15.dp))
                            .shimmerEffect()
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Box(
                        modifier = Modifier
                            .height(60.dp)
                            .weight(0.45f)
                            .clip(RoundedCornerShape(15.dp))
                            .shimmerEffect()
                    )
                }
                Spacer(modifier = Modifier.height(5.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .height(60.dp)
                            .weight(0.45f)
                            .clip(RoundedCornerShape(15.dp))
                            .shimmerEffect()
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Box(
                        modifier = Modifier
                            .height(60.dp)
                            .weight(0.45f)
                            .clip(RoundedCornerShape(15.dp))
                            .shimmerEffect()
                    )
                }

            }

        }

        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "Highlights",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleSmall
        )
        // The first padding adds 5dp on every side, and the second adds 0dp horizontally and 5dp
        // vertically. The block is therefore inset 5dp at the sides and 10dp at the top and
        // bottom, for a total slot height of 140dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .padding(horizontal = 0.dp, vertical = 5.dp)
                .height(120.dp)
                .clip(RoundedCornerShape(15.dp))
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = "Students",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleSmall
        )
        // The row is laid out as one tall block on the left and a stacked column on the right,
        // with the same padding scheme as the highlight block above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 0.45 and 0.35 sum to 0.8, so the block gets 0.45/0.8 = 56.25% of the
            // leftover width and the column gets 43.75%. For example, 350dp becomes about 196.9dp
            // and 153.1dp.
            Box(
                modifier = Modifier.weight(0.45f)
                    .height(125.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.width(5.dp))
            // 60 + 5 + 60 = 125dp, which matches the 125dp block beside it, so CenterVertically
            // gives no visible offset. Changing any of these heights breaks that alignment.
            Column(modifier = Modifier.weight(0.35f)) {
                // The 2dp horizontal padding makes the top block 4dp narrower than the two blocks
                // below it, which have no padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp)
                        .height(60.dp)
                        .clip(RoundedCornerShape(15.dp))
                        .shimmerEffect()
                )
                Spacer(modifier = Modifier.height(5.dp))


                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Equal weights split the column's width (minus 5dp) evenly between the two
                    // lower blocks.
                    Box(
                        modifier = Modifier
                            .height(60.dp)
                            .weight(0.45f)
                            .clip(RoundedCornerShape(15.dp))
                            .shimmerEffect()
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Box(
                        modifier = Modifier
                            .height(60.dp)
                            .weight(0.45f)
                            .clip(RoundedCornerShape(15.dp))
                            .shimmerEffect()
                    )
                }

            }

        }

        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "Students Highlights",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleSmall
        )
        // This block uses the same padding and height as the earlier highlight block, so both take
        // up 140dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .padding(horizontal = 0.dp, vertical = 5.dp)
                .height(120.dp)
                .clip(RoundedCornerShape(15.dp))
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = "Employees",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.titleSmall
        )
        // This row repeats the Students row exactly: a 0.45/0.35 split, a 125dp block, and a 60 +
        // 5 + 60 column. Edit both together if the two should stay the same.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.weight(0.45f)
                    .height(125.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.width(5.dp))
            Column(modifier = Modifier.weight(0.35f)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp)
                        .height(60.dp)
                        .clip(RoundedCornerShape(15.dp))
                        .shimmerEffect()
                )
                Spacer(modifier = Modifier.height(5.dp))


                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .height(60.dp)
                            .weight(0.45f)
                            .clip(RoundedCornerShape(15.dp))
                            .shimmerEffect()
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Box(
                        modifier = Modifier
                            .height(60.dp)
                            .weight(0.45f)
                            .clip(RoundedCornerShape(15.dp))
                            .shimmerEffect()
                    )
                }

            }

        }
        // The trailing 15dp spacer leaves room below the last row, since the Column adds only 2dp
        // of its own padding at the bottom.
        Spacer(modifier = Modifier.height(15.dp))

    }
}
