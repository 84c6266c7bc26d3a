package app.security

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

internal class CertificateChainLoader(
    private val context: CertificateContext,
    private val chainInput: Any?,
    private val hostInput: Any?,
    private val kind: Int
) : Lambda<List<Certificate>>(0), () -> List<Certificate> {

    // Kind 0 cleans a raw chain when a cleaner is set; any other kind requires the cleaner.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<Certificate> {
        return when (kind) {
            0 -> {
                val cleaned = context.cleaner
                    ?.cleanChain(hostInput as String, chainInput as List<Certificate>)
                val chain = cleaned ?: chainInput as List<Certificate>
                chain.map { it as X509Certificate }
            }

            else -> {
                // Throws NullPointerException when no cleaner is configured.
                val cleaner = context.cleaner!!
                val chain = (chainInput as ChainSource).certificates()
                val request = hostInput as SignedRequest
                // The request's algorithm value goes where kind 0 passes a host.
                cleaner.cleanChain(
                    request.algorithm.value,
                    chain
                )
            }
        }
    }
}
