package media.stream

/** A category of a package (id 12345678 is the favourites). */
data class CategoryItem(@JvmField val id: Int, @JvmField val name: String) {
    @JvmField val key: Int = id
}
