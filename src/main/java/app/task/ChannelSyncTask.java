/*
 * Base for request tasks that carry a set of channel ids, a JSON payload and a timestamp alongside
 * the shared store.
 */
package app.task;

import java.util.HashSet;

import org.json.JSONObject;

import state.ViewModelDependencies;

public abstract class ChannelSyncTask extends RequestTask {

    public final HashSet channelIds;
    public final JSONObject json;
    public final long timestamp;

    public ChannelSyncTask(final ViewModelDependencies vm, final HashSet channelIds, final JSONObject json, final long timestamp) {
        super(vm);
        // The id set is copied, so later changes to the caller's set cannot change which views
        // this task targets.
        this.channelIds = new HashSet<>(channelIds);
        this.json = json;
        this.timestamp = timestamp;
    }
}
