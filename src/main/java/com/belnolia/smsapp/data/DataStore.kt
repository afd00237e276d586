package com.belnolia.smsapp.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// One Preferences DataStore for the whole app: the delegate keeps a single instance per process.
private val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

fun Context.getDataStore(): DataStore<Preferences> = applicationContext.userDataStore
