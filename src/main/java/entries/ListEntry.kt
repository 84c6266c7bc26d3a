package entries

import media.stream.CategoryItem

/** A row of the channel guide's category menu: a category, or the menu row back to the packages. */
sealed interface ListEntry

data class CategoryEntry(@JvmField val item: CategoryItem) : ListEntry

data class MenuEntry(@JvmField val label: String) : ListEntry
