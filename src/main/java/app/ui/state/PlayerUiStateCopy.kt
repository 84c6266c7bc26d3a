package app.ui.state

/** Kotlin copy of the Java PlayerUiState. */
fun PlayerUiState.copy(
    showContainer: Boolean = this.showContainer,
    isPlaying: Boolean = this.isPlaying,
    isLive: Boolean = this.isLive,
    isProgramRestartable: Boolean = this.isProgramRestartable,
): PlayerUiState = PlayerUiState(showContainer, isPlaying, isLive, isProgramRestartable)
