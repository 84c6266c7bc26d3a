/*
 * Runs one of many small deferred jobs, chosen by the integer id given at construction, so that
 * one Runnable type can carry different work to an executor or handler. The constructor stores
 * three untyped arguments, and the branch for the id casts them to the types it needs. An id whose
 * arguments have other types fails with ClassCastException when the job runs. Branches share no
 * state with each other. Each one reads or updates only the objects it was given. Any id not
 * matched by a case, 11 included, runs the default branch, which logs experiment assignments.
 */
package app.tasks;

import a2.b1_2;
import a2.j0_2;
import a2.k1_2;

import ab.l1_2;

import app.valvabex.AdSession;
import app.valvabex.AdSessionTracker;
import app.valvabex.TrackingEvent;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import b2.b0_2;

import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.pal.pd_2;
import com.google.firebase.perf.session.SessionManager;

import ga.n0_2;
import ga.r0_2;
import ga.r1_2;

import i1.c1_2;
import i1.h1_2;
import i1.j1_2;
import i1.q1_2;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import l2.e0_2;
import l2.f0_2;

import omid.OmidProvider;

import og.g0_2;

import org.json.JSONObject;

import q.r2_2;

import t1.a1_2;

import w1.c0_2;

import z3.i0_2;
import z3.i1_2;
import z3.v0_2;

public final class RunnableTask implements Runnable{

    /**
     * Picks the branch in run(). It is fixed at construction, so each instance always does the
     * same job.
     */
    public final int id;
    /**
     * The meaning of first, second and third depends on id. Each branch gives them their types by
     * casting.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The id comes last here, after the three arguments, so callers must pass them in the order
     * the chosen branch casts them.
     */
    public RunnableTask(Object arg1, Object arg2,Object arg3, int id) {
        this.id = id;
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;

    }

    @Override
    public final void run() {
        switch (id) {
            case 0: {
                g.a_2 configLoader = (g.a_2) first;
                o9.a_2 listener = (o9.a_2) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                // getClass() here is only a null check: a null loader throws NullPointerException,
                // which the catch below passes to the listener.
                configLoader.getClass();
                try {
                    g_2 fetcher = g0_2.j(configLoader.z);
                    // Any exception in this try block, this one included, reaches the catch, which
                    // notifies the listener and shuts the executor down, so the executor is never
                    // left running.
                    if (fetcher == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    u_2 cb =
                            (u_2) fetcher.a;
                    // The executor is stored while holding cb.B, so code that locks the same
                    // object sees either the old value or the new one, never a partial write.
                    synchronized (cb.B) {
                        cb.D = executor;
                    }
                    // The wrapper shuts the executor down after either callback, so the executor
                    // lives exactly as long as the load.
                    fetcher.a.e(new ExecutorShutdownCallback(listener, executor));
                } catch (Throwable t) {
                    listener.h0(t);
                    executor.shutdown();
                }
                return;
            }
            case 1: {
                ViewGroup container = (ViewGroup) first;
                View view = (View) second;
                i1.f_2 fragmentStore = (i1.f_2) third;

                mf.h_2.h(container, "$container");
                mf.h_2.h(fragmentStore, "this$0");
                // Ends the container's pending transition for view before the fragment state is
                // handed on to c.
                container.endViewTransition(view);
                ((q1_2) fragmentStore.c.y_3).c(fragmentStore);
                return;
            }
            case 2: {
                q1_2 lastIn = (q1_2) first;
                q1_2 firstOut = (q1_2) second;
                i1.o_2 transitionInfo = (i1.o_2) third;
                // This branch only passes the three values, with their names, to mf.h_2.h and then
                // returns. It changes nothing.
                mf.h_2.h(transitionInfo, "this$0");
                i1.a0_2 inFragment = lastIn.c;
                i1.a0_2 outFragment = firstOut.c;
                w.f_2 sharedElements = transitionInfo.n;
                h1_2 transitionImpl = c1_2.a;
                mf.h_2.h(inFragment, "inFragment");
                mf.h_2.h(outFragment, "outFragment");
                mf.h_2.h(sharedElements, "sharedElements");
                return;
            }
            case 3: {
                j1_2 impl = (j1_2) first;
                View epicenterView = (View) second;
                Rect lastInEpicenter = (Rect) third;
                mf.h_2.h(impl, "$impl");
                mf.h_2.h(lastInEpicenter, "$lastInEpicenterRect");
                j1_2.b(epicenterView,lastInEpicenter);
                return;
            }
            case 4: {
                ja.u_2 inputFuture = (ja.u_2)first;
                ja.a0_2 outputFuture = (ja.a0_2)second;
                ja.m_2 callback = (ja.m_2) third;
                // From here a result is read from inputFuture, passed through callback, and the
                // outcome settles outputFuture: n receives a value, l receives a failure.
                int unused = c0_2.a;
                Object sourceResult;
                try {
                    sourceResult = pd_2.E(inputFuture);
                } catch (CancellationException cancelled) {
                    outputFuture.cancel(false);
                    return;
                } catch (ExecutionException e5) {
                    // The cause inside the ExecutionException is unwrapped so the output fails
                    // with the real error. If there is no cause, the wrapper itself is used.
                    Throwable cause = e5.getCause();
                    if (cause == null) {
                        cause = e5;
                    }
                    outputFuture.l(cause);
                    return;
                } catch (RuntimeException | Error e6) {
                    outputFuture.l(e6);
                    return;
                }
                // This is a separate try, so an exception from callback.apply fails the output
                // instead of being taken for an input failure.
                try {
                    outputFuture.n(callback.apply(sourceResult));
                } catch (Throwable th2) {
                    outputFuture.l(th2);
                }
                return;
            }
            case 5: {
                ja.a0_2 outputFuture = (ja.a0_2)first;
                Runnable runnable2 = (Runnable)second;
                Object value = third;
                int unused = c0_2.a;
                try {
                    // When outputFuture.y holds a ja.a_2, neither the runnable nor m runs.
                    // Otherwise the value goes to m only after the runnable returns normally, and
                    // a throw goes to l instead.
                    if (!(outputFuture.y instanceof ja.a_2)) {
                        runnable2.run();
                        outputFuture.m(value);
                    }
                } catch (Throwable t) {
                    outputFuture.l(t);
                }
                return;
            }
            case 6: {
                b1_2 owner = (b1_2) first;
                n0_2 host = (n0_2) second;
                l2.z_2 languageListener = (l2.z_2) third;
                owner.getClass();
                r1_2 languages = host.R0();
                b0_2 initController = (b0_2) owner.c;
                a1_2 bridge = initController.E;
                bridge.getClass();
                b2.a0_2 bridgeController = initController.B;
                bridgeController.getClass();
                // b is replaced on every run. e and f change only when the list has entries, so an
                // empty list keeps the previous language and listener.
                bridgeController.b = r0_2.s(languages);
                if (!languages.isEmpty()) {
                    bridgeController.e = (l2.z_2) languages.get(0);
                    languageListener.getClass();
                    bridgeController.f = languageListener;
                }
                // d is built only once, the first time it is null, from the b, e and a values
                // present at that moment. Later runs reuse it.
                if (bridgeController.d == null) {
                    bridgeController.d = b2.a0_2.b(bridge, bridgeController.b, bridgeController.e, bridgeController.a);
                }
                bridgeController.d(bridge.s0());
                return;
            }
            case 7: {
                u4_2 wrapper = (u4_2)first;
                Pair positionLangPair = (Pair)second;
                Exception e = (Exception)third;

                k1_2 manager = (k1_2)wrapper.z;
                b2.a_2 provider = manager.h;
                // Unboxing the Integer throws NullPointerException if the pair's first element is
                // null.
                int position = (Integer) positionLangPair.first;
                l2.z_2 language = (l2.z_2) positionLangPair.second;
                b0_2 initController = (b0_2) provider;
                initController.k(position, language, e);
                return;
            }
            case 8: {
                u4_2 asrManager = (u4_2)first;
                t1.u_2 handle = (t1.u_2)second;
                a2.h_2 callback = (a2.h_2)third;

                j0_2 client = (j0_2) asrManager.z;
                int unused = c0_2.a;
                client.getClass();

                a2.n0_2 stateAccessor = ((j0_2) asrManager.z).y;
                stateAccessor.getClass();
                b0_2 initController = (b0_2) stateAccessor.s;

                b2.b_2 controller = initController.f();
                // Same flow as case 12 but with code 1009 and last argument 1, and the request is
                // not stored in P first.
                initController.h(controller, 1009, new b2.z_2(controller, handle, callback, 1));
                return;
            }
            case 9: {
                f2.n_2 cancelReq = (f2.n_2)first;
                f2.o_2 client = (f2.o_2)second;
                Exception e = (Exception)third;
                int code = cancelReq.a;
                int errCode = cancelReq.b;
                client.k(code, errCode, e);
                return;
            }

            case 10: {
                e0_2 failure = (e0_2)first;
                f0_2 logger = (f0_2)second;
                l2.v_2 reason = (l2.v_2)third;

                int origin = failure.a;
                int errorCode = failure.b;
                logger.l(origin, errorCode, reason);
                return;
            }

            case 12: {
                r2.b0_2 thiz = (r2.b0_2) first;
                t1.u_2 request = (t1.u_2) second;
                a2.h_2 callback = (a2.h_2) third;

                thiz.getClass();
                int unused = c0_2.a;
                r2.c0_2 clientImpl = thiz.b;
                clientImpl.getClass();
                j0_2 base = (j0_2) clientImpl;
                a2.n0_2 stateAccessor = base.y;

                // The request is recorded in P before the call to h, so it is already in place
                // when h runs.
                stateAccessor.P = request;

                b0_2 initController = (b0_2) stateAccessor.s;

                b2.b_2 controller = initController.f();
                // Differs from case 8 only in code 1017, last argument 0, and the store to P
                // above.
                initController.h(controller, 1017, new b2.z_2(controller, request, callback, 0));
                return;
            }

            case 13: {
                z3.a0_2 pendingKey = (z3.a0_2) first;
                z3.t_2 keyInfo = (z3.t_2) second;
                KeyEvent keyEvent = (KeyEvent) third;

                z3.f0_2 target = pendingKey.b;
                // Whether or not g accepts keyInfo, pendingKey.a is cleared afterwards, so each
                // pending key is consumed once.
                if (target.g(keyInfo)) {
                    target.a(keyEvent, false);
                } else {
                    q1.e_2 key = keyInfo.a;
                    key.getClass();

                    v0_2 handler = target.h;
                    handler.getClass();
                    // The key goes to the handler's K with 1 and a new i0_2 built over that same
                    // handler.
                    handler.K(1, key, new i0_2(handler, 9));
                }
                pendingKey.a = null;
                return;
            }

            case 14: {
                z3.f0_2 target = (z3.f0_2) first;
                i1_2 callback = (i1_2) second;
                z3.u_2 info = (z3.u_2) third;

                int i = z3.k1_2.i;
                // The callback gets target.s and info only when target.h() returns false.
                // Otherwise nothing happens.
                if (!target.h()) {
                    callback.d(target.s, info);
                }
                return;
            }
            case 15:
                ((AdSessionTracker)first).trackEvent((TrackingEvent)second,(AdSession)third);
                return;
            case 16: {
                OmidProvider omidProvider = (OmidProvider) first;
                AdSession session = (AdSession)second;
                TrackingEvent  trackingEvent = (TrackingEvent)third;
                omidProvider.getClass();
                // Nothing happens, not even event delivery, unless the flag qc.a_2.a.a is set.
                if(qc.a_2.a.a) {
                    AdSession currentSession = omidProvider.session;

                    // Switching to a session with a different id, or having no session yet, first
                    // sends OMSDK_SESSION_FINISHED to each tracker of the old session that has an
                    // adSession. The new session is passed as the event's argument.
                    if (currentSession == null || currentSession.id != session.id) {
                        if (currentSession != null && currentSession.trackers != null) {
                            Iterator iterator2 = currentSession.trackers.iterator();
                            while (iterator2.hasNext()) {
                                AdSessionTracker adSessionData = (AdSessionTracker)iterator2.next();
                                if (adSessionData.adSession != null)
                                    adSessionData.trackEvent(TrackingEvent.OMSDK_SESSION_FINISHED, session);
                            }
                        }

                        // The provider now points at the new session. If the ids match, the
                        // current session object is kept even if session is a different instance.
                        omidProvider.session = session;
                    }
                    if (session.trackers != null) {
                        Iterator iterator = session.trackers.iterator();
                        while (iterator.hasNext()) {
                            AdSessionTracker adSessionData = (AdSessionTracker) iterator.next();
                            // Tracker states used here: 1 means not set up, 2 means setup in
                            // progress, 3 means registered, 4 means failed. A tracker in state 4
                            // is skipped and gets no event.
                            int adState = adSessionData.state;
                            if (adState != 4) {
                                if (adState == 1) {
                                    // State 2 is set before any work, so a throw at any later step
                                    // leaves 4, never 1, and setup is not retried on the next run.
                                    adSessionData.state = 2;
                                    try {
                                        android.support.v4.media.e_2 adSessionContext = omidProvider.createAdSession(adSessionData);
                                        s_2 verificationScriptResource = new s_2();
                                        // Checked again because the flag could change between the
                                        // first check and this point. The throw is caught below
                                        // and sets state 4.
                                        if (!qc.a_2.a.a) {
                                            throw new IllegalStateException("Method called before OM SDK activation");
                                        }
                                        l1_2.t(adSessionContext, "AdSessionContext is null");
                                        rc.g_2 adSessionImplement = new rc.g_2(verificationScriptResource, adSessionContext);
                                        cb.b_2 omidAdSession = new cb.b_2(2);
                                        omidAdSession.b = adSessionImplement;
                                        omidAdSession.a = adSessionContext;
                                        // If the tracker already holds an adSession, the new
                                        // wrapper's a and b are cleared. The null check below then
                                        // fails and sets state 4.
                                        if (adSessionData.adSession != null || adSessionData.state != 2) {
                                            omidAdSession.b = null;
                                            omidAdSession.a = null;
                                        } else {
                                            adSessionData.adSession = omidAdSession;
                                        }


                                        Object omidAdSession3 = omidAdSession.b;
                                        if ((rc.g_2) omidAdSession3 != null && adSessionData.state == 2) {
                                            Object customValvaBexWrapper = omidAdSession.c;
                                            // Setup runs only when c or d is still unset. If both
                                            // are already set, nothing is registered and the state
                                            // stays 2.
                                            if ((u8.e_2) customValvaBexWrapper == null || (t9.i_2) omidAdSession.d == null) {
                                                rc.g_2 adSessionImpl = (rc.g_2) omidAdSession3;
                                                l1_2.t(adSessionImpl, "AdSession is null");
                                                // Only one ValvaBex is allowed per AdSession; a
                                                // second attempt throws and is caught below, leaving
                                                // state 4.
                                                if (adSessionImpl.e.c != null) {
                                                    throw new IllegalStateException("ValvaBex already exists for AdSession");
                                                }
                                                // The ad view is attached with c and obstructions
                                                // are registered before d() is called, then h goes
                                                // through the new c. State becomes 3 only after all
                                                // of these finish.
                                                l1_2.w(adSessionImpl);
                                                u8.e_2 valvaBexImpl = new u8.e_2(adSessionImpl, 21);
                                                adSessionImpl.e.c = valvaBexImpl;
                                                omidAdSession.c = valvaBexImpl;
                                                omidAdSession.d = t9.i_2.f((rc.g_2) omidAdSession.b);
                                                // The ad view is registered and obstructions added
                                                // before d() and before h() is sent through
                                                // valvaBexImpl.
                                                b5.i_2 adViewWrapper = (b5.i_2) omidProvider.adView.A;
                                                omidAdSession.e = (o6.b_2) adViewWrapper.z;
                                                omidAdSession.f = (View) adViewWrapper.A;
                                                ((rc.g_2) omidAdSession.b).c((View) adViewWrapper.A);
                                                omidProvider.registerObstructions(omidAdSession);
                                                ((rc.g_2) omidAdSession.b).d();
                                                r2_2 properties = new r2_2(null);
                                                ((u8.e_2) omidAdSession.c).h(properties);
                                                adSessionData.state = 3;
                                            }
                                        } else {
                                            adSessionData.state = 4;
                                        }
                                    } catch (Exception ex) {
                                        // Any exception during setup is printed and marks the
                                        // tracker failed. The tracker still gets trackingEvent
                                        // below in this run, because adState was read before
                                        // setup.
                                        ex.printStackTrace();
                                        adSessionData.state = 4;
                                    }

                                }
                                // Reached for every tracker that was not in state 4 at the start
                                // of the loop, whatever the setup outcome.
                                adSessionData.trackEvent(trackingEvent, session);
                            }

                        }
                    }
                }
                return;
            }
            case 17: {
                Callable taskSource = (Callable) first;
                Executor executor = (Executor) second;
                ca.j_2 completion = (ca.j_2) third;
                // Any Exception from call() or from f goes to completion.a. An Error is not
                // caught.
                ExecutorService defaultExecutor = ya.a0_2.a;

                try {
                    ca.i_2 task = (ca.i_2) taskSource.call();
                    task.f(executor, new ya.z_2(1, completion));
                } catch (Exception ex) {
                    // If call() throws, f is never called, so completion is reached only through
                    // a.
                    completion.a(ex);
                }
                return;
            }
            case 18:
                SessionManager.c((SessionManager) first, (Context) second, (cc.a_2) third);
                // break and return have the same effect here, because nothing follows the switch.
                break;
            case 19: {
                ec.f_2 firebaseInstallationsApi = (ec.f_2) first;
                gc.a0_2 event = (gc.a0_2) second;
                gc.i_2 providerArg = (gc.i_2) third;
                yb.a_2 logger = ec.f_2.P;

                firebaseInstallationsApi.getClass();
                // Cases 19 to 21 share one pattern: build a fresh gc.t_2 builder, call i(), set
                // one field (x, y or w), and pass it with the third argument to d. They differ
                // only in which setter runs.
                gc.s_2 eventBuilder = gc.t_2.B();
                eventBuilder.i();
                gc.t_2.x((gc.t_2) eventBuilder.z, event);
                firebaseInstallationsApi.d(eventBuilder, providerArg);
                break;
            }
            case 20: {
                ec.f_2 firebaseInstallationsApi = (ec.f_2) first;
                gc.r_2 apiEvent = (gc.r_2) second;
                gc.i_2 event = (gc.i_2) third;
                yb.a_2 logger = ec.f_2.P;

                firebaseInstallationsApi.getClass();
                gc.s_2 b2 = gc.t_2.B();
                b2.i();
                gc.t_2.y((gc.t_2) b2.z, apiEvent);
                firebaseInstallationsApi.d(b2, event);
                break;
            }
            case 21: {
                ec.f_2 firebaseInstallationsApi = (ec.f_2) first;
                gc.o_2 affinityEvent = (gc.o_2) second;
                gc.i_2 event = (gc.i_2) third;
                yb.a_2 logger = ec.f_2.P;

                firebaseInstallationsApi.getClass();
                gc.s_2 b3 = gc.t_2.B();
                b3.i();
                gc.t_2.w((gc.t_2) b3.z, affinityEvent);
                firebaseInstallationsApi.d(b3, event);
                break;
            }
            default: {
                ic.h_2 assignmentListener = (ic.h_2) first;

                String experimentID = (String) second;
                jc.f_2 experimentPayload = (jc.f_2) third;
                Pattern match = jc.j_2.e;
                com.google.android.gms.common.api.i_2 assignmentState = assignmentListener.a;
                pa.b_2 connector = (pa.b_2) ((ob.c_2) assignmentState.z).get();
                // With no connector nothing is logged, and the choice is not recorded either.
                if (connector != null) {
                    JSONObject personalizationMetadata = experimentPayload.e;
                    // Returns early when either JSON object has no keys, since there is then no
                    // assignment or arm value to report.
                    if (personalizationMetadata.length() < 1 || experimentPayload.b.length() < 1)
                        return;

                    JSONObject jSONObject = personalizationMetadata.optJSONObject(experimentID);
                    if (jSONObject != null) {
                        String poll = jSONObject.optString("choiceId");

                        // optString gives an empty string when choiceId is missing, so an entry
                        // without a choice is ignored.
                        if (poll.isEmpty()) {
                            return;
                        }
                        Map data = (Map) assignmentState.A;
                        // Comparing and storing under the map's lock lets each distinct choice be
                        // logged once per experiment, even when several runs race. For example,
                        // with exp mapped to c1, a repeated c1 returns here, while c2 replaces it
                        // and logs both events.
                        synchronized (data) {
                            if (poll.equals(((Map) assignmentState.A).get(experimentID))) {
                                return;
                            }
                            ((Map) assignmentState.A).put(experimentID, poll);
                        }
                        Bundle args = new Bundle();
                        args.putString("arm_key", experimentID);
                        args.putString("arm_value", experimentPayload.b.optString(experimentID));
                        args.putString("personalization_id", jSONObject.optString("personalizationId"));
                        // armIndex defaults to -1 when the entry lacks it.
                        args.putInt("arm_index", jSONObject.optInt("armIndex", -1));
                        args.putString("group", jSONObject.optString("group"));
                        pa.c_2 analytics = (pa.c_2) connector;
                        analytics.a("fp", "personalization_assignment", args);
                        Bundle args2 = new Bundle();
                        // The second event carries only the choice id, and it is sent after the
                        // assignment event.
                        args2.putString("_fpid", poll);
                        analytics.a("fp", "_fpc", args2);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }


}
