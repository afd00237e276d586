/*
 * Maps a back stack entry to the title of its feature. It matches on the route of the
 * destination's parent graph, not the destination's own route, so it works for screens nested
 * inside feature graphs.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.navigation.NavBackStackEntry

import com.belnolia.smsapp.ui.StudentAppScreen

fun NavBackStackEntry.getTitle(): Int {
    // Every screen inside a nested graph such as Calendar gets that graph's title; a destination
    // with no parent gives a null route here.
    val route = this.destination.parent?.route
    // A null route, or any route that none of these cases lists, falls back to the UserHome title.
    return when(route){
        StudentAppScreen.UserHome.route         -> StudentAppScreen.UserHome.title
        StudentAppScreen.Analytics.route        -> StudentAppScreen.Analytics.title

        StudentAppScreen.Fee.route              -> StudentAppScreen.Fee.title

        StudentAppScreen.Assignment.route       ->StudentAppScreen.Assignment.title
        StudentAppScreen.TimeTable.route        ->StudentAppScreen.TimeTable.title
        StudentAppScreen.ChangePassword.route   ->StudentAppScreen.ChangePassword.title
        StudentAppScreen.ContactUs.route        ->StudentAppScreen.ContactUs.title

        StudentAppScreen.Notice.route           ->StudentAppScreen.Notice.title
        StudentAppScreen.Leave.route            ->StudentAppScreen.Leave.title
        StudentAppScreen.AttenDance.route       ->StudentAppScreen.AttenDance.title
        StudentAppScreen.Activity.route         ->StudentAppScreen.Activity.title
        StudentAppScreen.Syllabus.route         ->StudentAppScreen.Syllabus.title
        StudentAppScreen.Calendar.route         ->StudentAppScreen.Calendar.title
        StudentAppScreen.KnowYourClass.route    ->StudentAppScreen.KnowYourClass.title
        StudentAppScreen.Profile.route          ->StudentAppScreen.Profile.title
        StudentAppScreen.Gallery.route          ->StudentAppScreen.Gallery.title
        StudentAppScreen.MyTeacherList.route    ->StudentAppScreen.MyTeacherList.title
        StudentAppScreen.AppMessage.route       ->StudentAppScreen.AppMessage.title
        else->StudentAppScreen.UserHome.title
    }
}
