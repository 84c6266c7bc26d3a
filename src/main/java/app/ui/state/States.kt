package app.ui.state

/** Where typing a channel number on the remote stands: Idle, Typing, Waiting or Switching. */
interface ChannelState

/** The load state of the content info: Loading, Success or Failure. */
interface LoadResult

/** The tab of the channel-list menu. */
enum class ChannelListMode { Packages, Categories }
