package com.belnolia.smsapp

import dagger.hilt.android.HiltAndroidApp

/**
 * The application: the root of the Hilt graph (DaggermyCampusApp_HiltComponents_SingletonC),
 * which every activity and view model is injected from.
 */
@HiltAndroidApp
class belnoLiaApp : Hilt_belnoLiaApp()
