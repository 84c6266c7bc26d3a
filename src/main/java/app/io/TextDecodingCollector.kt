/*
 * Passes downstream either the result of serializing typeData with the given content type, charset
 * and type info, or null.
 */
package app.io

import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import io.ktor.util.reflect.TypeInfo
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a streaming decoder of the content for the UTF-8 charset and a [Flow] type,
 * or null otherwise.
 */
class TextDecodingCollector(
    private val downstream: FlowCollector<Any?>,
    private val contentType: ContentType,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val typeData: Any?
) : FlowCollector<KotlinxSerializationExtension> {
    override suspend fun emit(value: KotlinxSerializationExtension) {
        val valueType = typeInfo.type

        downstream.emit(
            when {
                // Both conditions must hold, so UTF-8 with any other type, or a Flow type with any
                // other charset, yields null. The type is compared with the Flow class exactly, so
                // a subtype's class does not match.
                charset == Charsets.UTF_8 && valueType == Flow::class -> {
                    value.serialize(
                        contentType,
                        charset,
                        typeInfo,
                        typeData
                    )
                }

                else -> null
            }
        )
    }
}
