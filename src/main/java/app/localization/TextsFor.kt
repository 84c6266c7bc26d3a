package app.localization

import app.ui.text.ChannelGuide
import app.ui.text.ProgramDetail
import app.ui.text.TextPage
import app.ui.text.TvGuide
import app.ui.text.UiText
import app.util.TextLookup
import com.obdanex.androidtv.data.model.lang.AppTextsDto
import result.ApiResponse
import result.ApiSuccess

/**
 * The texts of [page] from the app-texts result; a text the service did not send (or a failed
 * load) shows its key, as the text classes' defaults do.
 */
fun ApiResponse<AppTextsDto>.textsFor(page: TextPage): UiText {
    val data = ((this as? ApiSuccess<*>)?.data as? AppTextsDto)?.data
    fun text(key: String) = TextLookup.findText(key, data)
    return when (page) {
        TextPage.ChannelGuide -> ChannelGuide(
            text("FAV_CATEGORY_NAME"), text("CH_SUB_TITLE_1"), text("CH_SUB_TITLE_2"), text("CH_SUB_TITLE_3"),
            text("POPUP_BUTTON_1"), text("POPUP_BUTTON_2"), text("POPUP_BUTTON_3"), text("TV_GUIDE_PACKAGES_TITLE"),
            text("NO_EPG_INFO"),
        )
        TextPage.TvGuide -> TvGuide(text("TV_GUIDE_PAGE_TITLE"), text("DATE_INFO_1"), text("DATE_INFO_2"), text("DATE_INFO_3"))
        TextPage.ProgramDetail -> ProgramDetail(text("POPUP_BUTTON_1"), text("POPUP_BUTTON_2"), text("POPUP_BUTTON_3"))
    }
}
