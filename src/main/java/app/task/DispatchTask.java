/*
 * Sends a JSON payload to the views whose tags appear in the task's channel id set. doInBackground
 * turns the JSON into a string: in mode 0 every time, in other modes only when it differs from the
 * store's lastJson, which it then replaces, yielding null for an unchanged payload. finish runs on
 * the main thread, walks NodeRegistry's nodes, skips those not in the id set or created after the
 * timestamp, marks each remaining node's state and dispatches setNativeViewHierarchy through
 * UiManager. The base finish then refreshes any attached listener.
 */
package app.task;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import json.JsonUtils;

import node.NodeEntry;

import shadow.ShadowNode;

import state.ViewModelDependencies;

import ui.NodeRegistry;
import ui.UiManager;

@SuppressWarnings("all")
public final class DispatchTask extends ChannelSyncTask {

    public final int mode;

    public DispatchTask(final ViewModelDependencies vm, final HashSet channelIds, final JSONObject json, final long timestamp, final int mode) {
        super(vm, channelIds, json, timestamp);
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(final Object[] voids) {

        switch (this.mode) {

            case 0: {

                final JSONObject json = this.json;

                switch (this.mode) {

                    case 0:
                        return json.toString();

                    default:
                        if (!JsonUtils.equalsJson(json, (JSONObject) this.store.lastJson)) {
                            this.store.lastJson = json;
                            return json.toString();
                        }

                        return null;
                }
            }

            default: {

                final JSONObject json = this.json;

                switch (this.mode) {

                    case 0:
                        return json.toString();

                    default:
                        // In non-zero modes a payload equal to the last dispatched one yields
                        // null, which later makes finish skip every dispatch.
                        if (!JsonUtils.equalsJson(json, (JSONObject) this.store.lastJson)) {
                            // Storing the payload makes it the baseline for the next comparison,
                            // shared through the store with every task using it.
                            this.store.lastJson = json;
                            return json.toString();
                        }

                        return null;
                }
            }
        }
    }

    @Override
    public final void onPostExecute(final Object result) {
        switch (this.mode) {

            case 0:
                finish((String) result);
                return;

            default:
                finish((String) result);
                return;
        }
    }

    @Override
    public final void finish(final String result) {

        final UiManager uiMgr = UiManager.instance;
        final HashSet ids = this.channelIds;
        final long timestamp = this.timestamp;

        switch (this.mode) {

            case 0: {

                final NodeRegistry registry = NodeRegistry.instance;
                if (registry != null) {

                    // Loops over a read-only view of the registry's nodes, so nothing in the loop
                    // can add or remove entries.
                    for (final Object object : Collections.unmodifiableCollection(registry.nodes)) {

                        final NodeEntry entry = (NodeEntry) object;
                        if (!ids.contains(entry.viewTag)) {
                            continue;
                        }

                        final ShadowNode node = entry.shadowNode;
                        // Nodes created after this task's timestamp are newer than the payload and
                        // skipped, e.g. timestamp 100 skips a node created at 150; state 3 marks a
                        // node already served in mode 0, so each gets at most one.
                        if (timestamp < node.createdAt || node.state == 3) {
                            continue;
                        }

                        node.state = 3;
                        uiMgr.dispatch(node.getReactTag(), "setNativeViewHierarchy", result, node.props);
                    }
                }

                // The base finish clears and refreshes the listener after dispatching, and runs in
                // both modes whatever the result.
                super.finish(result);
                return;
            }

            default: {

                // An unchanged payload arrives as null and is skipped here, but the base finish
                // below still runs.
                if (!TextUtils.isEmpty(result)) {

                    final NodeRegistry registry = NodeRegistry.instance;
                    if (registry != null) {

                        for (final Object object : Collections.unmodifiableCollection(registry.nodes)) {

                            final NodeEntry entry = (NodeEntry) object;
                            if (!ids.contains(entry.viewTag)) {
                                continue;
                            }

                            final ShadowNode node = entry.shadowNode;
                            // Unlike mode 0 the state is not checked before dispatch, so a node
                            // can receive every changed payload in turn.
                            if (timestamp < node.createdAt) {
                                continue;
                            }

                            node.state = 2;
                            uiMgr.dispatch(node.getReactTag(), "setNativeViewHierarchy", result, node.props);
                        }
                    }
                }

                super.finish(result);
                return;
            }
        }
    }
}
