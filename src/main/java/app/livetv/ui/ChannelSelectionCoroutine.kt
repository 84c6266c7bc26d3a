/*
 * Seeks the live player to the selected state's program.
 */
package app.livetv.ui

import app.ui.state.ProgramUiState

internal suspend fun onProgramSelected(fragment: LivePlayerFragment, selected: ProgramUiState) {
    fragment.seekToProgram(selected.program)
}
