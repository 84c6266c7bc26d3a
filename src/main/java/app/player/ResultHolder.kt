package app.player

import app.ads.id.UriProvider
import kotlin.coroutines.Continuation

/** Holds the continuation that the resolved stream URI resumes. */
class ResultHolder(val continuation: Continuation<UriProvider>)
