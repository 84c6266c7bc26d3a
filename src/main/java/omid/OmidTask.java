/*
 * Runs the two steps of loading the OM SDK for an OmidProvider and reports the outcome through the
 * request's ResultCallback. Step 0 runs on the background executor started by activateAndLoad: it
 * loads the script text, stores it in scriptContent and posts a new task with step 1 to the
 * provider's main-thread handler. Any step other than 0 sets the partner, registers the provider
 * with its sessionManager and reports success.
 */
package omid;

import android.os.Handler;
import android.text.TextUtils;

import logging.Logger2;

import partner.Partner;

import omidsdk.OmidSdk;

import loading.LoadRequest;

import results.OmidResource;
import results.ResultCallback;
import results.SessionResponse;

import logs.Logger;

import diagnostics.SdkLog;

public final class OmidTask implements Runnable {
    public final OmidProvider owner;
    public final OmidProvider provider;
    public final int step;
    public final LoadRequest request;

    /**
     * The first argument goes into owner and the second into provider; step 0 builds its follow-up
     * with them in the same order, so each field keeps its value into step 1.
     */
    public OmidTask(OmidProvider provider, OmidProvider owner, LoadRequest request, int count) {
        this.step = count;
        this.owner = provider;
        this.provider = owner;
        this.request = request;
    }

    // Step 0 loads the OM SDK script in the background, then posts step 1 to the provider's handler.
    @Override
    public final void run() {

        int step = this.step;
        LoadRequest request = this.request;
        OmidProvider owner = this.provider;
        OmidProvider ref = this.owner;

        switch (step) {
            case 0:
                try {
                    String str = OmidSdk.loadScript();
                    ref.scriptContent = str;
                    Handler handler = ref.handler;
                    OmidTask task = new OmidTask(ref, owner, request, 1);
                    handler.post(task);
                    break;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Logger logger = SdkLog.logger;
                    String message = "OmidProvider: " + exception.getMessage();
                    ((Logger2) logger).error(message);
                    ((Logger2) SdkLog.logger).error("Omid resource not found!");
                    SessionResponse response = new SessionResponse((String) request.adId, 0);
                    OmidResource resource = new OmidResource("omid resource not found", false);
                    response.resources.put("omid", resource);
                    ((ResultCallback) request.callback).onResult(response);
                    break;
                }
            default:
                if (TextUtils.isEmpty("SamplePartner")) {
                    throw new IllegalArgumentException("Name is null or empty");
                } else if (TextUtils.isEmpty("1.4.10")) {
                    throw new IllegalArgumentException("Version is null or empty");
                } else {
                    // partner is set before the success callback, since createAdSession checks it
                    // once loading has succeeded.
                    ref.partner = new Partner(4, "SamplePartner", "1.4.10");
                    // This registration is what finishSession later removes.
                    provider.sessionManager.listeners.add(provider);
                    SessionResponse response = new SessionResponse((String) request.adId, 0);
                    OmidResource resource = new OmidResource("", true);
                    response.resources.put("omid", resource);
                    ((ResultCallback) request.callback).onResult(response);
                    break;
                }
        }
    }
}
