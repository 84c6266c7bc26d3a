/*
 * View binding for the category_item layout: inflate builds the row and looks up its one text
 * view, failing when the layout lacks it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obdanex.androidtv.R;

/** Binding of layout category_item: a selectable text row (a category, or a day of the date strip). */
public final class CategoryItemBinding implements ViewBinding {
    public final View root;
    public final TextView title;

    public CategoryItemBinding(View root, TextView title) {
        this.root = root;
        this.title = title;
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching the row to the caller; parent only supplies the layout
        // params.
        View root = inflater.inflate(R.layout.category_item, parent, false);
        TextView title = views.ViewFinder.findChildViewById(R.id.txt_category_name, root);
        // Null means the inflated layout has no view with this id, and the exception names that id
        // by its resource name.
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.txt_category_name)));
        }
        return new CategoryItemBinding(root, title);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
