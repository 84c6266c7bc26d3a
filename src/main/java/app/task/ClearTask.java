/*
 * Background task that clears the store's lastJson, the baseline DispatchTask compares new
 * payloads against.
 */
package app.task;

import state.ViewModelDependencies;

public final class ClearTask extends RequestTask {

    public ClearTask(final ViewModelDependencies vm) {
        super(vm);
    }

    @Override
    public final Object doInBackground(final Object[] voids) {

        this.store.lastJson = null;

        return null;
    }
}
