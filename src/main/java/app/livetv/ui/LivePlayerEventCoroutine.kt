package app.livetv.ui

internal suspend fun collectProgramSelections(fragment: LivePlayerFragment) {
    val viewModel = fragment.viewModel
    // Each emitted selection is passed to onProgramSelected together with this fragment.
    uh.b_2.m(viewModel.programSelections) { selected -> onProgramSelected(fragment, selected) }
}
