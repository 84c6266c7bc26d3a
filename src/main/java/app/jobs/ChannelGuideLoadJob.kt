package app.jobs

import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lookup.PackageLookup
import packages.PackageType

internal suspend fun channelGuideLoadJob(
    viewModel: ChannelListViewModel,
    scope: CoroutineScope
) {
    val result = viewModel.appTextsUseCase.load()
    val channelGuide = PackageLookup.find(result, PackageType.ChannelGuide)
    viewModel.mutablePackages.value = channelGuide
    // EPG loading starts only after the channel guide is stored, and this job does not wait for
    // it.
    scope.launch { loadEpgCoroutine(viewModel) }
}
