/*
 * Base AsyncTask for work on the shared store whose string result reaches finish when the task
 * completes; finish clears the optional listener's current ad and asks it to refresh.
 */
package app.task;

import android.os.AsyncTask;

import ads.AdViewHolder;

import state.ViewModelDependencies;

public abstract class RequestTask extends AsyncTask {

    public final ViewModelDependencies store;
    /**
     * Optional; when null, finish does nothing beyond what subclasses add.
     */
    public AdViewHolder listener;


    public RequestTask(final ViewModelDependencies vm) {
        store = vm;
    }

    @Override
    public void onPostExecute(final Object result) {
        finish((String) result);
    }

    public void finish(final String result) {
        if (this.listener != null) {
            this.listener.currentAd = null;
            this.listener.refresh();
        }
    }
}
