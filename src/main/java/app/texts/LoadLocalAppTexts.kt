/*
 * Callable use case that delegates directly to the repository's load().
 */
package app.texts

class LoadLocalAppTexts(private val repo: DeviceRepository) {
    suspend operator fun invoke() = repo.load()
}
