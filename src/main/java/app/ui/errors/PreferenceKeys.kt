package app.ui.errors

import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the values the app saves in its preferences. */
object PreferenceKeys {
    val VALUE_KEY = stringPreferencesKey("saved_value")
}
