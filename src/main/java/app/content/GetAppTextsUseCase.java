/*
 * Picks a text language from the device's default locale and asks AppTextsRepository for the app
 * texts in it. Only Turkish and Spanish are matched, and every other language falls back to "en".
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.texts.AppTextsRepository;

public final class GetAppTextsUseCase {
    public final AppTextsRepository appTextsRepository;

    public GetAppTextsUseCase(AppTextsRepository appTextsRepository) {
        Intrinsics.checkNotNullParameter(appTextsRepository, "appTextsRepository");
        this.appTextsRepository = appTextsRepository;
    }

    public final java.lang.Object invoke(Continuation continuation) {
        java.lang.String language = java.util.Locale.getDefault().getLanguage();
        java.lang.String lang = "";
        // Comparing with new Locale(code).getLanguage() uses the form Java returns for that code:
        // a default of tr_TR gives "tr", es_MX gives "es" and de_DE gives "en".
        if (Intrinsics.areEqual(language, new java.util.Locale("tr").getLanguage())) {
            lang = "tr";
        } else if (Intrinsics.areEqual(language, new java.util.Locale("es").getLanguage())) {
            lang = "es";
        } else {
            lang = "en";
        }
        return appTextsRepository.getAppTexts(lang, continuation);
    }
}
