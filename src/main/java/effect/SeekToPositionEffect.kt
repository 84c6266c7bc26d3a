package effect

/** Seek the player to [position] (ms into the stream): a programme chosen in the info bar. */
data class SeekToPositionEffect(@JvmField val position: Long) : Effect
