/*
 * The result of loading a package's categories: either its id with the category list, or an error
 * message.
 */
package result

import media.stream.CategoryItem

/** The categories of a package. */
sealed class CategoriesResult

data class SuccessResult(@JvmField val packageId: Int, @JvmField val categories: List<CategoryItem>) : CategoriesResult()

data class FailureResult(@JvmField val message: String) : CategoriesResult()
