package app.input

/**
 * Returns whatever delegate.x() yields, unchanged.
 */
suspend fun InputSource.refresh(): Any? = delegate.x()
