package app.ui.numpad

/** A package the user can choose: its id and title. */
data class NumberPadEvent(@JvmField val id: Int, @JvmField val title: String) {
    @JvmField val key: Int = id
    @JvmField val label: String = title
    val position: Int get() = id
}

/** The packages and the index of the chosen one. */
data class PackageSelection(@JvmField val packages: List<NumberPadEvent>, @JvmField val packageIndex: Int)
