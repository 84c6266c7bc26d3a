package app.util

import app.logging.AppLogs
import app.logging.ErrorReporter

/** The reporter of recovered failures (the same as AppLogs.logger()). */
fun errorReporter(): ErrorReporter = AppLogs.logger()
