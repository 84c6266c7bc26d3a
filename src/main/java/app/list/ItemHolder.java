package app.list;

import java.util.ArrayList;
import java.util.List;

public final class ItemHolder {
    /**
     * Stays null after construction until a caller assigns it.
     */
    public List items;

    public ItemHolder(ArrayList list) {
        // The given list is not stored.
    }
}
