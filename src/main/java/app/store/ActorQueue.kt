package app.store

import kotlinx.coroutines.channels.ReceiveChannel

/** Java cannot name Channel.tryReceive (its name is mangled). */
object ActorQueue {
    @JvmStatic
    fun tryReceive(channel: ReceiveChannel<*>): Any? = channel.tryReceive().getOrNull()
}
