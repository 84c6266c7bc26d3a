package app.cache

import com.obdanex.androidtv.data.model.lang.AppTextsDto

/** App texts by language, kept in memory for the app's run. */
class CacheStore {
    val appTexts: MutableMap<String, AppTextsDto> = HashMap()
}
