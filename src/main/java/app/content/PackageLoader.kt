/*
 * Builds the package picker state from cached CMS pages. It fetches the pages in a language taken
 * from the device locale and treats the inner pages of the first page's first inner page as
 * packages. Each package becomes an id/title option. A stored default package id then picks the
 * preselected index. Each failed step logs an exception and returns ErrorResult; otherwise the
 * options and index are returned in a SuccessResult.
 */
package app.content

import app.logging.AppLogs
import app.result.ErrorResult
import app.result.PackagesResult
import app.result.PackageSelected as SuccessResult
import flows.ErrorHandlingFlow
import app.ui.numpad.NumberPadEvent
import app.ui.numpad.PackageSelection
import app.model.getpages.InnerPage
import client.ApiClient
import java.util.Locale
import kotlinx.coroutines.flow.first

class PackageLoader(
    private val cmsModule: ApiClient,
    private val packagesDataSource: PageDataSource
){

    suspend operator fun invoke(): PackagesResult = loadPackages()

    suspend fun loadPackages(): PackagesResult {
        // Only Turkish and Spanish keep their own code; any other language, such as German, falls
        // back to "en".
        val lang = when (Locale.getDefault().language) {
            Locale("tr").language -> "tr"
            Locale("es").language -> "es"
            else -> "en"
        }

        val pages = cmsModule.userService.fetchCached(lang)

        if (pages.data.isNullOrEmpty()) {
            val errorMessage = "Pages could not be retrieved"
            AppLogs.logger().log(Exception(errorMessage))
            return ErrorResult(errorMessage)
        }

        // A null at any of the three levels yields an empty list, which then takes the error path
        // below.
        val packages = ((pages.data!!.first().innerPages?.firstOrNull() as InnerPage?)?.innerPages as List<InnerPage>?) ?: emptyList()

        if(packages.isEmpty()) {
            val errorMessage = "Package list could not be retrieved"
            AppLogs.logger().log(Exception(errorMessage))
            return ErrorResult(errorMessage)
        }

        // Pages without an item are dropped, so an option's index can differ from its page's
        // position; a missing id becomes 0 and a missing title becomes an empty string.
        val options = packages.mapNotNull { page ->
            page.item?.let { NumberPadEvent(it.id ?: 0, it.displayTitle ?: "") }
        }.toMutableList()

        // Get the default package ID from the packages data source
        val defaultPackageId = ErrorHandlingFlow(packagesDataSource.dataStore.data, packagesDataSource, 2).first() as String?

        // Find the selected package in options and preselect its index
        val selectedIndex = if (defaultPackageId.isNullOrEmpty()) {
            // With no stored default the first option is chosen, but options can still be empty if
            // no page had an item, which the null check below catches.
            0
        } else {
            // Ids are compared as text, so a stored "42" matches option id 42; no match gives -1,
            // which getOrNull turns into null.
            options.indexOfFirst { it.id.toString().equals(defaultPackageId, ignoreCase = true) }
        }

        val selectedItem = options.getOrNull(selectedIndex)

        if (selectedItem == null) {
            val errorMessage = "Selected package is not valid. Index: $selectedIndex, ID: $defaultPackageId"
            AppLogs.logger().log(Exception(errorMessage))
            return ErrorResult(errorMessage)
        }

        val result = PackageSelection(
            packageIndex = selectedIndex,
            packages = options
        )
        return SuccessResult(result)
    }
}
