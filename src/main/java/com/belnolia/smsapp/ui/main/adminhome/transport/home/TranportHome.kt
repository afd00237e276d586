/*
 * Renders the admin transport screen from the route state collected off the view model, choosing
 * between a failure message, a full-screen progress bar and a dashboard. On success,
 * TransPortDashBoard tallies routes and vehicles from the received list, places the totals in a
 * header and anchors a lazy route list under that header through ConstraintLayout references.
 * RouteCard and VehicleInfo draw one route with its vehicles numbered from one, while MainLayout
 * and TicketItem build a separate lazy layout and a ticket card filled with literal values.
 * Besides the collected flow, the only state held here is a slider value remembered inside each
 * card.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.transport.TransportRoute
import com.belnolia.smsapp.data.models.transport.Vehicle
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun TranportHome(
    viewModel: TransportHomeViewModel,
    navController: NavController
) {

    // Each new emission from the view model's flow triggers recomposition, and while the value is
    // null the let block below is skipped and nothing is drawn.
    val transportRouteInfo: Resource<ArrayList<TransportRoute>>? by viewModel.transportRouteInfo.collectAsState()

    AppTheme {
        transportRouteInfo?.let { homeroute ->
            when (homeroute) {
                is Resource.Failure -> {
                    // This is a substring check on the error body, so any body containing the
                    // characters 204 anywhere takes the no-data branch, not only a response whose
                    // status is 204.
                    if(homeroute.errorMsgBody.contains("204")){
                        onAPIFailed(callingfrom = "No data for transport", false)
                    }
                    else {
                        // The label joins the description and the code, so a description of Not
                        // Found with code 404 gives Transport Settings(Not Found-404).
                        onAPIFailed(callingfrom = "Transport Settings(${homeroute.errorCodeDescription}-${homeroute.errorCode})")
                    }
                }
                Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    val responseBody = homeroute.result
                    // A Success whose result is null draws nothing at all, neither the dashboard
                    // nor a message.
                    responseBody?.let {
                        TransPortDashBoard(it)
                    }
                }
            }
        }
    }
}

@Composable
fun TransPortDashBoard(transportList: ArrayList<TransportRoute>) {
    var totalRoutes = 0
    var totalVehicle = 0
    // Routes are counted whether or not they hold vehicles, so a route with a null vehicle list
    // still adds one to this total.
    totalRoutes = transportList.size
    // Count all vehicles across every route
    for (i in transportList) {
        // A null vehicle list adds nothing, so the total equals the sum of the list sizes: routes
        // holding 3, null and 2 vehicles give totalRoutes 3 and totalVehicle 5, recomputed on
        // every recomposition.
        i.vehicles?.forEach { vehicle: Vehicle ->
            totalVehicle += 1
        }
    }
    val MainColor = Color(0xFF005B8F)
    val spacing = MaterialTheme.spacing

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {

        // Only main and lazy are used below, where main holds the summary header and lazy is the
        // route list linked to the bottom of that header.
        val (main, fab, lazy) = createRefs()

        // Linking both start and end to the parent centres this column, which takes 95 percent of
        // the width.
        Column(
            modifier = Modifier
                .constrainAs(main) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(0.95f)
                .padding(top = spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
            ) {

                // This block receives both totals, while the block below receives only the vehicle
                // total.
                ConstraintLayoutContentWithRoutes(MainColor, totalVehicle, totalRoutes)
            }
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.medium)
            ) {
                ConstraintLayoutContentWithoutRoutes(MainColor, totalVehicle)
            }

        }
        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .constrainAs(lazy) {
                    top.linkTo(main.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                }
                .padding(top = spacing.small)
                .fillMaxWidth()

        ) {

            // RouteListContent returns a function that is called with the LazyColumn's scope as
            // its receiver, so its items are added to this list.
            RouteListContent(transportList)(this)
        }


    }
}


@Composable
fun RouteCard(transportRoute: TransportRoute) {
    val MainColor = Color(0xFF005B8F)
    val spacing = MaterialTheme.spacing
    // Remembered per card, the slider starts at 100f and keeps its value across recompositions of
    // the same card.
    val sliderPosition = remember { mutableStateOf(100f) }
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(vertical = spacing.medium / 2),
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation(),
    ) {

        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 0.dp)
                .fillMaxWidth()
        ) {
            routeCardConstraints(
                transportRoute,
                MainColor,
                sliderPosition)
        }


        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp),
        ) {
            Text(
                text = "Vehicles on Route (${transportRoute.routename})",
                style = MaterialTheme.typography.titleSmall,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
        ) {
            // The counter is pre-incremented, so numbering starts at 1, and it resets to 0
            // whenever this column recomposes.
            var i = 0
            transportRoute.vehicles?.forEach { vehicle: Vehicle ->
                VehicleInfo(vehicle, ++i)
            }
        }

    }
}


@Composable
fun VehicleInfo(vehicle: Vehicle, counter:Int) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
    ) {
        // Weight 1f lets the text take all the remaining row width, so a vehicle with 40 seats
        // listed second reads as 2. followed by its nickname and ( Capacity - 40 ).
        androidx.compose.material3.Text(text = "$counter. ${ vehicle.vehiclenickname }  ( Capacity - ${vehicle.seats} )",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun MainLayout() {
    val MainColor = Color(0xFF005B8F)
    val spacing = MaterialTheme.spacing
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {

        val (main, fab, lazy) = createRefs()

        LazyColumn(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .constrainAs(lazy) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                }
                .padding(top = spacing.medium / 2)
                .fillMaxWidth()
        ) {

            // Both the ConstraintLayout scope and the fab and main references are passed, so the
            // returned content can place constrained elements inside this list; the result is then
            // applied to the LazyColumn scope.
            MainLayoutLazyColumn(this@ConstraintLayout, fab, spacing, main, MainColor)(this)
        }

    }
}


@Composable
fun TicketItem() {
    val MainColor = Color(0xFF005B8F)
    val spacing = MaterialTheme.spacing
    // The slider starts at 70f here instead of 100f as in RouteCard.
    val sliderPosition = remember { mutableStateOf(70f) }
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(vertical = spacing.medium / 2)
            .border(1.dp, MainColor, RoundedCornerShape(10.dp)),
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation(),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 0.dp)
                .fillMaxWidth()
        ) {
            // Every argument is a literal, so this card shows the same route, stops and vehicle
            // wherever it appears, independent of the view model's data.
            ticketItemLayout(
                source = "Paschim Vihar",
                tickMainColor = MainColor,
                destStop = "Mubarakpur",
                sliderPosition = sliderPosition,
                stoppageList = "Madipur, PeeraGarhi, Nangloie, Mundka, RaniKhera,mds",
                busInfo = "VOLVO AC BUS DL2372",
                totalSeats = 40,
                vehicleNo = "DL 2372",
                tag = "Petrol"
            )
        }
    }

}
