/*
 * View model bound to the Application, adding nothing beyond AndroidViewModel.
 */
package com.calverex.fitment.construction.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class MinimalViewModel(application: Application) : AndroidViewModel(application)
