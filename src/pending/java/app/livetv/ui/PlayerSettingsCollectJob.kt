/*
 * Passes every settings value from the view model to the controller component's updateSettings.
 */
package app.livetv.ui

internal suspend fun LivePlayerFragment.collectPlayerSettings() {
    livePlayerViewModel.settings.collect {
        controllerComponent.updateSettings(it)
    }
}
