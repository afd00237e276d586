/*
 * Builds the item list for a LazyColumn: a school image item, an item holding a constrained column
 * of cards, then ten ticket rows. The result is a LazyListScope extension lambda, so it must be
 * handed to a lazy list builder rather than called as a composable. The image and linearlayout
 * references belong to constraintScope, an outer ConstraintLayout, so items inside the list still
 * position against that layout. MainColor passes down to the card contents.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.belnolia.smsapp.ui.theme.Spacing

internal fun MainLayoutLazyColumn(
    constraintScope: ConstraintLayoutScope,
    image: ConstrainedLayoutReference,
    spacing: Spacing,
    linearlayout: ConstrainedLayoutReference,
    MainColor: Color
): LazyListScope.() -> Unit = {

    this.item {
        // SchoolImageItem returns a lambda over the item scope, and applying it to this draws it
        // as the first list item.
        SchoolImageItem(constraintScope, image, spacing)(this)
    }

    this.item {

        Column(
            modifier = with(constraintScope) {
                Modifier
                    .constrainAs(linearlayout) {
                        RootConstraints(this)
                    }
                    .fillMaxWidth(0.95f)
                    .padding(
                        top = spacing.medium / 2
                    )
            }
        ) {

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                CardsLayoutContent(MainColor)
            }

            // Two cards, each 45% wide, anchored to opposite sides of the row
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = spacing.medium / 2
                    )
            ) {
                val (firstCard, secondCard) = createRefs()

                // Two cards at 0.45 each leave a tenth of the row empty between them, so on a 300
                // dp row each card is 135 dp with a 30 dp gap.
                Card(
                    modifier = Modifier
                        .fillMaxWidth(0.45f)
                        .constrainAs(firstCard) {
                            start.linkTo(parent.start)
                        },
                    shape = RoundedCornerShape(10.dp),
                    elevation = CardDefaults.cardElevation()
                ) {
                    TranportHomeCardContentA(MainColor)
                }

                Card(
                    modifier = Modifier
                        .fillMaxWidth(0.45f)
                        .constrainAs(secondCard) {
                            end.linkTo(parent.end)
                        },
                    shape = RoundedCornerShape(10.dp),
                    elevation = CardDefaults.cardElevation()
                ) {
                    TranportHomeCardContentB(MainColor)
                }
            }

        }
    }

    // A fixed ten rows. The index is not used, so every row shows the same TicketItem.
    this.items(10, itemContent = ticketItemContent)

}
