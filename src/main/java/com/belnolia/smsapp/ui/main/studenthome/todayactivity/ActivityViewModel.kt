package com.belnolia.smsapp.ui.main.studenthome.todayactivity

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Takes no repository (see ActivityViewModel_Factory), so it holds no data of its own.
 */
@HiltViewModel
class ActivityViewModel @Inject constructor() : ViewModel()
