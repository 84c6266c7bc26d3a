package app.values

/** A shared mutable long. */
typealias LongHolder = kotlin.jvm.internal.Ref.LongRef
