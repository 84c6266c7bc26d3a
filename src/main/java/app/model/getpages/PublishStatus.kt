package app.model.getpages

/** The publish status of a CMS item; both fields may be absent. */
data class PublishStatus(@JvmField val id: Int? = null, @JvmField val name: String? = null) {
    /** The decoding constructor: a field whose bit is clear in seenMask was absent and stays null. */
    constructor(seenMask: Int, id: Int?, name: String?) :
        this(id.takeIf { seenMask and 1 != 0 }, name.takeIf { seenMask and 2 != 0 })
}
