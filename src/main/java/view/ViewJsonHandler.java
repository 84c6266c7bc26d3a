/*
 * Two-way mapping between a View and JSON: extract data from a view and apply data back to it.
 */
package view;

import android.view.View;

import org.json.JSONObject;

public interface ViewJsonHandler {
    JSONObject extractData(View view);

    void applyData(View view, JSONObject json, ClassInitializer initializer, boolean isRoot, boolean recursive);

}
