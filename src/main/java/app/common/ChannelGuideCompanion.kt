package app.common

/** The type under which the guide's Java helpers hold the channel guide fragment's companion. */
interface ChannelGuideCompanion
