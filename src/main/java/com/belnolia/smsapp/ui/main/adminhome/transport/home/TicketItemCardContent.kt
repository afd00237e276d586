/*
 * Lays out four label and value rows inside a padded ConstraintLayout. Every label is pinned to
 * the parent's start, and each value sits right of its label with a matching top. Rows stack by
 * linking each label's top to the bottom of the label above.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout

// Card body of a ticket: vehicle name, seats, registration number and fuel type.
// regno, regval, fueltype and ftval are references created by the enclosing layout.
@Composable
internal fun ColumnScope.TicketItemCardContent(
    vehicleNickname: String?,
    mainColor: Color,
    seats: Int,
    regno: ConstrainedLayoutReference,
    regNo: String?,
    regval: ConstrainedLayoutReference,
    fueltype: ConstrainedLayoutReference,
    fuelType: String?,
    ftval: ConstrainedLayoutReference,
) {
    // The 15dp padding insets every row from the surrounding column.
    ConstraintLayout(
        modifier = Modifier.padding(15.dp)
    ) {
        // Only the first two rows get local references; the reg and fuel rows use the references
        // passed in.
        val (vehicleLabel, vehicleValue, seatsLabel, seatsValue) = createRefs()

        Text(
            "Vehicle name : ",
            modifier = Modifier
                .constrainAs(vehicleLabel) {
                    // This label is the grid's top-left anchor; every other element hangs off it,
                    // directly or through the rows below.
                    this.top.linkTo(parent.top)
                    this.start.linkTo(parent.start)
                }
                .padding(end = 5.dp),
        )
        // vehicleNickname is nullable, and toString turns null into the literal text null.
        Text(
            vehicleNickname.toString(),
            modifier = Modifier
                .constrainAs(vehicleValue) {
                    // The label's 5dp end padding lies inside its bounds, so starting at
                    // vehicleLabel.end leaves a 5dp gap before the value.
                    this.start.linkTo(vehicleLabel.end)
                    this.top.linkTo(vehicleLabel.top)
                }
                .padding(end = 5.dp),
            color = mainColor,
            fontWeight = FontWeight.ExtraBold,
        )
        Text(
            "Seats : ", modifier = Modifier
                .constrainAs(seatsLabel) {
                    // Stacking follows the label above, not the value, so this row starts right
                    // under the vehicle label.
                    this.top.linkTo(vehicleLabel.bottom)
                    this.start.linkTo(parent.start)
                }
                .padding(end = 5.dp),
        )
        Text(
            seats.toString(), modifier = Modifier
                .constrainAs(seatsValue) {
                    this.start.linkTo(seatsLabel.end)
                    // Uses the same top anchor as seatsLabel, so the label and value share one top
                    // line.
                    this.top.linkTo(vehicleLabel.bottom)
                }
                .padding(end = 5.dp),
            color = mainColor,
            fontWeight = FontWeight.ExtraBold,
        )
        Text(
            "Reg no. : ", modifier = Modifier
                .constrainAs(regno) {
                    // The third row stacks under the seats label in the same way.
                    this.top.linkTo(seatsLabel.bottom)
                    this.start.linkTo(parent.start)
                }
                .padding(end = 5.dp),
        )
        Text(
            regNo.toString(),
            modifier = Modifier
                .constrainAs(regval) {
                    // Like the other values, regval starts where the reg label ends, padding
                    // included.
                    this.start.linkTo(regno.end)
                    this.top.linkTo(seatsLabel.bottom)
                }
                .padding(end = 5.dp),
            color = mainColor,
            fontWeight = FontWeight.ExtraBold,
        )
        Text(
            "Fuel type : ", modifier = Modifier
                .constrainAs(fueltype) {
                    // The fourth and last row hangs off the reg label's bottom.
                    this.top.linkTo(regno.bottom)
                    this.start.linkTo(parent.start)
                }
                .padding(end = 5.dp),
        )
        Text(
            fuelType.toString(), modifier = Modifier
                .constrainAs(ftval) {
                    this.start.linkTo(fueltype.end)
                    // Sharing regno.bottom with the fuel label keeps both on the last row.
                    this.top.linkTo(regno.bottom)
                }
                .padding(end = 5.dp),
            color = mainColor,
            fontWeight = FontWeight.ExtraBold,
        )

    }
}
