package effect

/** A one-off event from a view model to its screen. */
interface Effect

/** An effect of a remote-control key. */
interface KeyEffect : Effect
