package app.livetv.event

/** The guide's retry action after a failed load (it carries nothing). */
object RetryEvent
