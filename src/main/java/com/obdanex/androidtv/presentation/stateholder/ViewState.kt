package com.obdanex.androidtv.presentation.stateholder

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model's state flow as its callers read it: Java through the field `flow`
 * (`vm.programState.flow.getValue()`), Kotlin as the flow itself or as `state`/`stateValue`.
 */
class ViewState<T>(private val source: MutableStateFlow<T>) : MutableStateFlow<T> by source {
    @JvmField
    val flow: MutableStateFlow<T> = source

    val state: MutableStateFlow<T> get() = source

    val stateValue: MutableStateFlow<T> get() = source

    /** The texts' flow when this holds the screen texts (`textRepository.texts`). */
    val texts: MutableStateFlow<T> get() = source
}
