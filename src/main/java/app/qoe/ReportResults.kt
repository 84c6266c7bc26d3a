package app.qoe

/** What a latency report came to. */
sealed class LatencyReportResult {
    object Success : LatencyReportResult()
    data class Error(val code: String, val message: String) : LatencyReportResult()
}

/** What a player-error report came to. */
sealed class LogReportingResult {
    object Success : LogReportingResult()
    data class Error(val code: String, val message: String) : LogReportingResult()
}
