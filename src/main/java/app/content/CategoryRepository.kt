/*
 * Builds the category list of a content package. It reads the cached page tree and picks the
 * package by the given id, the stored choice or the first one. It then runs a loader in a child
 * scope that fills a list of deferred lookups and awaits them. The result is the categories found,
 * or a failure that is also reported. LocalizedPageFetcher turns one entry's id into an
 * id-and-title pair in the device language.
 */
package app.content

import app.model.getpages.InnerPage
import client.ApiClient
import flows.ErrorHandlingFlow
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import media.stream.CategoryItem
import result.CategoriesResult
import result.FailureResult
import result.SuccessResult

/** The categories of a package: the package's category entries, each looked up by id. */
class CategoryRepository(
    @JvmField val cmsModule: ApiClient,
    private val packagesDataSource: PageDataSource
) {
    suspend operator fun invoke(packageId: Int?): CategoriesResult = loadCategories(packageId)

    /** With no [packageId], the stored package (or else the first) is taken. */
    suspend fun loadCategories(packageId: Int?): CategoriesResult {
        val pages = cmsModule.userService.fetchCached(language()).data
        // Packages are the inner pages of the first inner page of the first page; a null at any
        // level yields an empty list.
        val packages = ((pages?.firstOrNull()?.innerPages?.firstOrNull() as InnerPage?)?.innerPages ?: emptyList<Any?>())
            .filterIsInstance<InnerPage>()
        // A stored id that is not a number gives null, so the first package's id is used instead.
        val id = packageId
            ?: (ErrorHandlingFlow(packagesDataSource.dataStore.data, packagesDataSource, 2).first() as String?)?.toIntOrNull()
            ?: packages.firstOrNull()?.item?.id
        val page = packages.firstOrNull { it.item?.id == id }
            ?: return FailureResult("Package $id not found").also { app.util.errorReporter().report(Exception(it.message)) }

        val jobs = mutableListOf<Deferred<CategoryItem?>>()
        coroutineScope {
            @Suppress("UNCHECKED_CAST")
            (ChannelLogoLoader(page, jobs, this@CategoryRepository, null) as suspend (CoroutineScope) -> Any?)(this)
        }
        // Lookups that returned null are dropped, and it is a failure only when none is left.
        val categories = jobs.awaitAll().filterNotNull()
        if (categories.isEmpty()) {
            val message = "Categories of package $id could not be retrieved"
            app.util.errorReporter().report(Exception(message))
            return FailureResult(message)
        }
        return SuccessResult(id!!, categories)
    }

    /**
     * Only Turkish and Spanish are kept; any other device language, say German, gets English.
     */
    internal fun language(): String = when (Locale.getDefault().language) {
        Locale("tr").language -> "tr"
        Locale("es").language -> "es"
        else -> "en"
    }
}

/** Looks up one category entry of a package by its id. */
class LocalizedPageFetcher(
    private val repository: CategoryRepository,
    private val entry: app.model.getpages.ItemXX
) : suspend (CoroutineScope) -> CategoryItem? {
    override suspend fun invoke(scope: CoroutineScope): CategoryItem? {
        val item = repository.cmsModule.mediaService.fetchItem(repository.language(), entry.id ?: return null).data ?: return null
        // The title falls back from the display title to the name, then to an empty string.
        return CategoryItem(item.id ?: return null, item.displayTitle ?: item.name ?: "")
    }
}
