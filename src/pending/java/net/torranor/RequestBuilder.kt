package net.torranor

import af.d0_2
import af.p_2
import af.u_2
import af.v_2
import ff.g_2
import io.ktor.util.AttributeKey
import kotlinx.coroutines.Job

class RequestBuilder : u_2 {
    val headers: d0_2 = d0_2()

    var settings: v_2 = v_2.b

    /**
     * Body of the request.
     */
    var body: Any = ze.c_2.a

    /**
     * [Job] for the request execution.
     */
    var executionContext: Job = Job()

    val attributes: g_2 = la.b_2.a()

    val hooks: p_2 = p_2()

    override fun a(): p_2 = hooks

    /**
     * Stores the given value under the body type key, or removes that key when the value is null.
     */
    fun setAttribute(value: jf.a_2?) {
        attributes.run {
            val key = RequestAttributes.bodyTypeKey
            when (value) {
                // Null removes the key rather than storing null, so later reads see it as absent.
                null -> b().remove(key)
                else -> d(key, value)
            }
        }
    }

    fun takeFrom(builder: RequestBuilder) {
        // The same Job is shared, not copied, so cancelling either builder's job affects both.
        executionContext = builder.executionContext
        settings = builder.settings
        body = builder.body
        setAttribute(builder.attributes.c(RequestAttributes.bodyTypeKey))
        com.bumptech.glide.c_2.D(headers, builder.headers)
        // Re-assigned through the property setter after copying
        headers.h = headers.h
        la.b_2.c(hooks, builder.hooks)

        // Every attribute from builder overwrites the same key here, including the body type
        // already set above. Keys are listed first so the loop does not walk the live key set.
        builder.attributes.b().keys.toList().forEach { key ->
            @Suppress("UNCHECKED_CAST")
            attributes.d(key as AttributeKey<Any>, builder.attributes.a(key))
        }
    }
}
