package app.ui.text

/** The screens whose texts come from the app-texts service, each read by [app.localization.textsFor]. */
enum class TextPage { ChannelGuide, TvGuide, ProgramDetail }
