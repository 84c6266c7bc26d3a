package app.io

import java.nio.charset.Charset

/**
 * Emits a streaming decoder of the content for the UTF-8 charset and a [rg.b_2] type,
 * or null otherwise.
 */
class TextDecodingCollector(
    private val upstream: rg.c_2<Any?>,
    private val converter: af.f_2,
    private val charset: Charset,
    private val typeInfo: jf.a_2,
    private val typeData: Any?
) : rg.c_2<DecoderExtension> {
    override suspend fun j(value: DecoderExtension) {
        // Throws ClassCastException if the value is not an ef.k_2.
        val extension = value as ef.k_2
        val valueType = typeInfo.a

        upstream.j(
            when {
                // A decoder is emitted only when both conditions hold. Any other charset or type
                // sends null downstream.
                charset == mg.a_2.a && valueType == rg.b_2::class -> {
                    bf.a_2(
                        ef.i_2(
                            extension,
                            typeData,
                            kg.q_2.R(extension.a.b, la.b_2.d(typeInfo)),
                            charset,
                            null
                        ),
                        ab.l1_2.e0(converter, charset)
                    )
                }

                else -> null
            }
        )
    }
}
