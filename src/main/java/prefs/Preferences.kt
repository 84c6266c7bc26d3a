package prefs

import androidx.datastore.preferences.core.Preferences

/** A string preference: its key in the app's DataStore. */
class StringPreference(val key: Preferences.Key<String>)

/** A string-set preference: its key in the app's DataStore. */
class StringSetPreference(val key: Preferences.Key<Set<String>>)
