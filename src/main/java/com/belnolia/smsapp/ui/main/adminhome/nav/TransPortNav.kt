/*
 * Registers the admin transport nested navigation graph, whose only destination is its start, the
 * transport home screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.transport.home.TranportHome
import com.belnolia.smsapp.ui.main.adminhome.transport.home.TransportHomeViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.transportNav(navController: NavController)
{
    navigation(
        startDestination = AdminAppScreen.TransportHome.Home.route,
        route = AdminAppScreen.TransportHome.route
    ){
        composable(AdminAppScreen.TransportHome.Home.route) {

            // TransportHomeViewModel is created through hiltViewModel against the owner that
            // getParent returns for the graph route. Destinations added to this graph with the
            // same call would share that owner's instance.
            val parent = navController.getParent(it, route = AdminAppScreen.TransportHome.route)
            val transportViewModel = hiltViewModel< TransportHomeViewModel>(parent)

            TranportHome(transportViewModel, navController)
        }
    }
}
