/*
 * Builds the program detail state for the content info screen. A null program emits Failure.
 * Otherwise the app texts are fetched, the ProgramDetail texts are picked out, and a Success
 * holding ChannelData is emitted. ContentInfoLoad wraps this call as a function object that starts
 * it as a coroutine.
 */
package app.jobs

import app.ui.model.ChannelData
import app.ui.state.Failure
import app.ui.state.Success
import app.ui.text.ProgramDetail
import app.ui.text.TextPage as TextKey
import app.localization.textsFor as toDetail
import com.obdanex.androidtv.presentation.stateholder.ContentInfoViewModel
import media.stream.ChannelEpg
import app.content.invoke
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun ContentInfoViewModel.contentInfoLoad(
    program: ChannelEpg?,
    isLive: Boolean,
    isReminder: Boolean
) {
    if (program == null) {
        mutableState.emit(Failure())
        return
    }
    val texts = appTextsUseCase.invoke()
    val detail = texts.toDetail(TextKey.ProgramDetail) as ProgramDetail
    val data = ChannelData(program, isLive, isReminder, detail)
    mutableState.emit(Success(data))
}

/** [contentInfoLoad] as the coroutine block the view model's Java side hands to `launch`. */
class ContentInfoLoad(
    private val program: ChannelEpg?,
    private val viewModel: ContentInfoViewModel,
    private val isRecordable: Boolean,
    private val hasDvr: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Returns COROUTINE_SUSPENDED if contentInfoLoad suspends, and its result otherwise; the scope
     * argument is ignored. isRecordable and hasDvr are passed by position as isLive and
     * isReminder.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.contentInfoLoad(program, isRecordable, hasDvr) }.startCoroutineUninterceptedOrReturn(completion)
}
