/*
 * Extends any ViewModelProvider to fetch a ViewModel and give the activity to it when it is a
 * SmartViewModel.
 */
package com.calverex.fitment.free.ui.model

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 获取ViewModel实例，并为SmartViewModel注入上下文。
 * @param modelClass Class<V>
 * @param context FragmentActivity
 * @return V
 */
fun <T : ViewModelProvider, V : ViewModel> T.obtainViewModel(
	modelClass: Class<V>,
	context: FragmentActivity
): V {
	val viewModel = get(modelClass)
	// This runs on every call, even when the provider returns an existing instance.
	if (viewModel is SmartViewModel) viewModel.attachContext(context)
	return viewModel
}
