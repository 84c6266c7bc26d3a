/*
 * Shows package rows as a single-choice list, each with a radio button icon and a name, over a
 * list kept by an AsyncListDiffer. Binding marks the row at selectedPosition as selected and swaps
 * in the selected radio drawable. Clicks go through ItemClickListener, which moves the selection,
 * refreshes the old and new rows and hands the clicked NumberPadEvent to packageListener.
 */
package app.guide;

import kotlin.jvm.functions.Function1;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;


import com.obdanex.androidtv.R;

import databinding.RowBinding;

import app.ui.numpad.NumberPadEvent;

import views.ViewFinder;

import java.util.List;

public final class PackageAdapter extends RecyclerView.Adapter {
    public final AsyncListDiffer differ;
    /**
     * Receives the clicked NumberPadEvent; if it is unset, a click still moves the selection.
     */
    public Function1 packageListener;
    public Function1 secondaryListener;
    /**
     * Position of the selected package row; -1 until a row is clicked.
     */
    public int selectedPosition;

    public PackageAdapter() {
        // ItemListener built with 3 is the item callback the differ uses to compare successive
        // package lists.
        ItemListener diffCallback = new ItemListener(3);
        this.differ = new AsyncListDiffer(this, diffCallback);
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        List<NumberPadEvent> currentList = this.differ.getCurrentList();
        return currentList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean selected = false;
        PackageViewHolder packageHolder = (PackageViewHolder) holder;
        List<NumberPadEvent> currentList = this.differ.getCurrentList();
        NumberPadEvent item = currentList.get(position);
        RowBinding rowBinding = packageHolder.binding;
        rowBinding.title.setText(item.label);
        View root = rowBinding.root;
        // The tag combines the prefix and the item key, so key 12 gives "package_12".
        root.setTag("package_" + item.key);
        PackageAdapter packageAdapter = packageHolder.adapter;
        // Only the row whose current position matches selectedPosition is selected; every other
        // row is reset to false, which matters because holders are reused across rows.
        if (packageHolder.getBindingAdapterPosition() == packageAdapter.selectedPosition) {
            selected = true;
        }
        root.setSelected(selected);
        Resources resources = root.getResources();
        // The icon follows the same flag, so a reused holder never keeps the checked radio image
        // from an earlier row.
        int drawableId = selected ? R.drawable.ic_radiobutton_selected : R.drawable.ic_radiobutton_default;
        // A null theme resolves the drawable without theme attributes.
        Resources.Theme theme = null;
        ImageView imageView = rowBinding.icon;
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, theme);
        imageView.setImageDrawable(drawable);
        root.setOnFocusChangeListener(new AdapterFocusListener(packageAdapter, 2));
        root.setOnClickListener(new ItemClickListener(packageAdapter, packageHolder, item, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false, since RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.tv_package_item, parent, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.radio_button;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(R.id.radio_button, view);
        if (icon != null) {
            missingId = R.id.space_bottom;
            // The space views only need to exist; the binding keeps the root, the radio icon and
            // the name text view.
            if (ViewFinder.findChildViewById(R.id.space_bottom, view) != null) {
                missingId = R.id.space_end;
                if (ViewFinder.findChildViewById(R.id.space_end, view) != null) {
                    missingId = R.id.space_start;
                    if (ViewFinder.findChildViewById(R.id.space_start, view) != null) {
                        missingId = R.id.space_top;
                        if (ViewFinder.findChildViewById(R.id.space_top, view) != null) {
                            missingId = R.id.txt_package_name;
                            TextView title = (TextView) ViewFinder.findChildViewById(R.id.txt_package_name, view);
                            if (title != null) {
                                RowBinding binding = new RowBinding((ConstraintLayout) view, icon, title, 1);
                                return new PackageViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id into a readable resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
