package app.result

import category.CategoryState
import entries.ListEntry

/** The category menu's rows: the package's categories, favourites second if any, the menu row last. */
data class CategoriesLoaded(@JvmField val items: List<ListEntry>) : CategoryState

/** The category menu is loading. */
object CategoriesLoading : CategoryState
