package app.ui.errors

/** The value saved under PreferenceKeys.VALUE_KEY, null when none is saved. */
data class PreferenceValue(val value: String?)
