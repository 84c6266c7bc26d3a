package category

/** The categories shown in the channel-list menu. */
interface CategoryState

/** No categories asked for yet. */
object CategoryDefaults : CategoryState
