/*
 * Shows a mixed list of menu rows and category rows in a RecyclerView, with list updates diffed by
 * an AsyncListDiffer. getItemViewType sorts each entry into one of two view types,
 * onCreateViewHolder inflates the matching row, and onBindViewHolder fills it in and attaches
 * focus and click listeners. Category clicks go through ItemClickListener, which moves
 * selectedPosition, refreshes the old and new rows and passes the CategoryItem to clickListener.
 * Menu clicks go to DialogClickListener along with the MenuEntry.
 */
package app.guide;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.livetv.ui.DialogClickListener;


import com.obdanex.androidtv.R;

import databinding.CategoryItemBinding;
import databinding.RowBinding;

import entries.CategoryEntry;
import entries.ListEntry;
import entries.MenuEntry;

import media.stream.CategoryItem;

import views.ViewFinder;

import java.util.List;
import java.util.Locale;

public final class CategoryMenuAdapter extends RecyclerView.Adapter {
    /**
     * Receives the CategoryItem of a clicked category row; if it stays null, a click only moves
     * the selection.
     */
    public Function1 clickListener;
    public final AsyncListDiffer differ;
    public Function1 listener;
    public Function1 selectListener;
    /**
     * Adapter position of the selected category row, -1 until a category is clicked; binding
     * compares each row's position against it to set the selected state.
     */
    public int selectedPosition = -1;

    public CategoryMenuAdapter() {
        // ItemListener built with 2 is the item callback the differ uses to compare old and new
        // entries when a list is submitted.
        ItemListener diffCallback = new ItemListener(2);
        this.differ = new AsyncListDiffer(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        List<ListEntry> currentList = this.differ.getCurrentList();
        return currentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        List<ListEntry> currentList = this.differ.getCurrentList();
        // Menu entries give type 2; every other entry, categories included, gives type 1, which
        // onCreateViewHolder builds as a category row.
        return currentList.get(position) instanceof MenuEntry ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MenuViewHolder) {
            List<ListEntry> currentList = this.differ.getCurrentList();
            Object itemOrNull = currentList.get(position);
            // A holder whose entry is not a MenuEntry is left unbound instead of failing on a bad
            // cast.
            final MenuEntry menuEntry = itemOrNull instanceof MenuEntry ? (MenuEntry) itemOrNull : null;
            if (menuEntry != null) {
                MenuViewHolder menuHolder = (MenuViewHolder) holder;
                RowBinding rowBinding = menuHolder.binding;
                rowBinding.title.setText(menuEntry.label);
                final CategoryMenuAdapter adapter = menuHolder.adapter;
                View root = rowBinding.root;
                root.setOnFocusChangeListener(new AdapterFocusListener(adapter, 1));
                root.setOnClickListener(new DialogClickListener(1, adapter, menuEntry));
            }
        } else if (holder instanceof CategoryViewHolder) {
            List<ListEntry> currentList2 = this.differ.getCurrentList();
            Object itemOrNull2 = currentList2.get(position);
            CategoryEntry categoryEntry = itemOrNull2 instanceof CategoryEntry ? (CategoryEntry) itemOrNull2 : null;
            if (categoryEntry != null) {
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                CategoryItem item = categoryEntry.item;
                CategoryItemBinding categoryBinding = categoryHolder.binding;
                // Upper-casing with Locale.US gives the same result on every device locale, so a
                // name such as "news" always shows as "NEWS".
                categoryBinding.title.setText(item.name.toUpperCase(Locale.US));
                View root = categoryBinding.root;
                // The tag is the prefix plus the item key, so a key of 7 gives "category_7".
                root.setTag("category_" + item.key);
                // A row shows as selected only when its current adapter position equals
                // selectedPosition.
                root.setSelected(categoryHolder.getBindingAdapterPosition() == categoryHolder.adapter.selectedPosition);
                root.setOnFocusChangeListener(new AdapterFocusListener(categoryHolder.adapter, 0));
                // Kind 0 makes ItemClickListener update this adapter's selection and notify
                // clickListener.
                root.setOnClickListener(new ItemClickListener(categoryHolder.adapter, categoryHolder, item, 0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 2 is built as a category row.
        if (viewType != 2) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            CategoryItemBinding binding = CategoryItemBinding.inflate(inflater, parent);
            return new CategoryViewHolder(this, binding);
        }
        LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
        View view = inflater2.inflate(R.layout.tv_guide_category_packages_item, parent, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.icon_globe;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(R.id.icon_globe, view);
        if (icon != null) {
            missingId = R.id.space_bottom;
            // The space views only need to exist; RowBinding keeps just the root, the icon and the
            // title.
            if (ViewFinder.findChildViewById(R.id.space_bottom, view) != null) {
                missingId = R.id.space_end;
                if (ViewFinder.findChildViewById(R.id.space_end, view) != null) {
                    missingId = R.id.space_start;
                    if (ViewFinder.findChildViewById(R.id.space_start, view) != null) {
                        missingId = R.id.space_top;
                        if (ViewFinder.findChildViewById(R.id.space_top, view) != null) {
                            missingId = R.id.txt_menu_title;
                            TextView title = (TextView) ViewFinder.findChildViewById(R.id.txt_menu_title, view);
                            if (title != null) {
                                RowBinding binding2 = new RowBinding((ConstraintLayout) view, icon, title, 0);
                                return new MenuViewHolder(this, binding2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name, so the exception message
        // names the absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
