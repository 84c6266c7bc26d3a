package app.jobs

import app.ui.model.ChannelData
import app.ui.state.Failure
import app.ui.state.Success
import app.ui.text.ProgramDetail
import app.ui.text.TextKey
import app.util.toDetail
import com.obdanex.androidtv.presentation.stateholder.ContentInfoViewModel
import media.stream.ChannelEpg

suspend fun ContentInfoViewModel.contentInfoLoad(
    program: ChannelEpg?,
    isLive: Boolean,
    isReminder: Boolean
) {
    // A null program emits Failure and skips loading texts.
    if (program == null) {
        mutableState.emit(Failure())
        return
    }
    val texts = appTextsUseCase.invoke()
    // The cast throws ClassCastException if toDetail returns something other than ProgramDetail.
    val detail = texts.toDetail(TextKey.ProgramDetail) as ProgramDetail
    val data = ChannelData(program, isLive, isReminder, detail)
    mutableState.emit(Success(data))
}
