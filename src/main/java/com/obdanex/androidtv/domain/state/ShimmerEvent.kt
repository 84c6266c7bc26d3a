package com.obdanex.androidtv.domain.state

import media.stream.ChannelEpg

/** Where loading a channel's programmes stands; the guide shows a shimmer until they are there. */
sealed interface ShimmerEvent

/** The channel's programmes, in time order. */
data class ProgramResult(@JvmField val programs: List<ChannelEpg>) : ShimmerEvent

/** The programmes are being loaded. */
object ProgramsLoading : ShimmerEvent

/** The programmes could not be loaded. */
data class EpgError(@JvmField val message: String) : ShimmerEvent
