package app.guide;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Diff callback of the menu, package, date and DVR lists (kinds 2 to 5): their items are values,
 * so an item is the same item exactly when it is equal.
 */
public final class ItemListener extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
