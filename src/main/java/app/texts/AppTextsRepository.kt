/*
 * Resolves localized app texts for a language code by trying the in-memory cache, then the remote
 * languages endpoint, then the DataStore copy. A successful fetch is written to both the cache and
 * DataStore under the same per-language key that the last fallback reads, so that copy can be
 * returned later when the network call fails.
 */
package app.texts

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.cache.CacheStore
import app.config.AppTextsFlow
import app.config.AppTextsSaver
import app.config.LocalStore
import app.network.ApiClient
import app.network.ApiResponse
import app.network.ApiService
import app.network.ErrorResponse
import app.network.SuccessResponse
import app.network.safeApiCall
import com.obdanex.androidtv.data.model.lang.AppTextsDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.flow.first

class AppTextsRepository(
    val api: ApiService,
    val cache: CacheStore,
    val local: LocalStore
) {
    /**
     * Casts the service to ApiClient and fills the {lang_code} placeholder, so code "en" requests
     * languages/en.json; the body is decoded into AppTextsDto.
     */
    suspend fun fetchFromApi(langCode: String): AppTextsDto {
        val client = api as ApiClient
        return client.settings
            .get("languages/{lang_code}.json".replace("{lang_code}", langCode))
            .body()
    }

    suspend fun getAppTexts(langCode: String): ApiResponse<AppTextsDto> {
        val appTextFromCache = cache.appTexts.toMap()[langCode]

        if (appTextFromCache != null) {
            return SuccessResponse(appTextFromCache)
        }

        val apiResult = safeApiCall { fetchFromApi(langCode) }

        // A failed call or a null payload is not cached and falls through to the DataStore copy.
        if (apiResult is SuccessResponse) {
            val appTextFromApi = apiResult.data
            if (appTextFromApi != null) {
                cache.appTexts[langCode] = appTextFromApi
                local.dataStore.edit(
                    AppTextsSaver(stringPreferencesKey("arg_app_text-$langCode"), appTextFromApi)
                )
                return apiResult
            }
        }

        val textLocal = AppTextsFlow(
            local.dataStore.data,
            stringPreferencesKey("arg_app_text-$langCode")
        ).first()

        if (textLocal != null) {
            return SuccessResponse(textLocal)
        }
        return ErrorResponse("", "Failed to retrieve app texts!")
    }
}
