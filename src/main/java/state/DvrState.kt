package state

/** The recordings screen's state; recordings are not offered yet, so it holds nothing. */
class DvrState
