package app.security

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import okhttp3.Address
import okhttp3.Handshake
import okhttp3.OkHttpClient

internal class CertificateChainLoader(
    private val client: OkHttpClient,
    private val chainInput: Any?,
    private val hostInput: Any?,
    private val kind: Int
) : Lambda<List<Certificate>>(0), () -> List<Certificate> {

    // Kind 0 cleans a raw chain when a cleaner is set; any other kind requires the cleaner.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<Certificate> {
        return when (kind) {
            0 -> {
                val cleaned = client.certificateChainCleaner
                    ?.clean(chainInput as List<Certificate>, hostInput as String)
                val chain = cleaned ?: chainInput as List<Certificate>
                chain.map { it as X509Certificate }
            }

            else -> {
                // Throws NullPointerException when no cleaner is configured.
                val cleaner = client.certificateChainCleaner!!
                val chain = (chainInput as Handshake).peerCertificates
                val address = hostInput as Address
                // The address's host goes where kind 0 passes a host.
                cleaner.clean(
                    chain,
                    address.url.host
                )
            }
        }
    }
}
