/*
 * Click listener whose onClick only reads the fragment's static delegated-properties array and has
 * no other effect.
 */
package app.livetv.ui;

import android.view.View;

import kotlin.reflect.KProperty;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        KProperty[] $$delegatedProperties = LivePlayerFragment.$$delegatedProperties;
    }
}
