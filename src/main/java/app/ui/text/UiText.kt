package app.ui.text

/** The texts of one screen or dialog. */
interface UiText
