package app.store

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/** DataStore's SimpleActor keeps its message queue private, and Java cannot name Channel.tryReceive (mangled). */
object ActorQueue {
    @JvmStatic
    fun of(actor: Any): Channel<*> =
        actor.javaClass.getDeclaredField("messageQueue").apply { isAccessible = true }.get(actor) as Channel<*>

    @JvmStatic
    fun tryReceive(channel: ReceiveChannel<*>): Any? = channel.tryReceive().getOrNull()
}
