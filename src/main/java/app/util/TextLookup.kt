package app.util

/** Looks up an app text by its key; a missing text shows the key itself. */
object TextLookup {
    @JvmStatic
    fun findText(key: String, texts: Map<String, String>?): String = texts?.get(key) ?: key
}
