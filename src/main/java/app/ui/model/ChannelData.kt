package app.ui.model

import app.ui.text.ProgramDetail
import media.stream.ChannelEpg

/** What the programme info shows: the programme, whether it is live or a reminder, and the texts. */
data class ChannelData(
    @JvmField val program: ChannelEpg,
    @JvmField val isLive: Boolean,
    @JvmField val isReminder: Boolean,
    @JvmField val texts: ProgramDetail
)
