/*
 * Bridges incoming IMediationAdapterListener binder calls to a RemoteAdListener.
 * dispatchTransaction decodes each call code, and some calls reach the notification methods or are
 * relayed directly. Each relay builds a fresh parcel that starts with the AdapterCallback wrapped
 * as an IObjectWrapper and sends it under a different code on the remote proxy. The callback and
 * remote fields are fixed at construction and shared by every relay, and a null remote makes every
 * relay a no-op. asInterface resolves a binder to either a same-process listener or a
 * MediationAdapterListenerProxy.
 */
package ads.mediation;

import ads.adapter.AdapterCallback;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import ads.client.AdErrorParcel;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stub implementation of the IMediationAdapterListener binder interface.
 * Forwards some events, together with the wrapped callback, to the remote listener.
 */
public final class MediationAdapterListenerStub extends ItemListener implements MediationAdapterListener {

    /**
     * Wrapped with ObjectWrapper.wrap and written as the first argument of every relayed
     * transaction.
     */
    public final AdapterCallback callback;
    /**
     * Each relay casts this to RemoteAdListenerProxy, so any other non-null implementation fails
     * with ClassCastException at the first relayed event.
     */
    public final RemoteAdListener remote;

    /**
     * Both references are kept as given; a null remote is allowed and only disables relaying.
     */
    public MediationAdapterListenerStub(AdapterCallback callback, RemoteAdListener remote) {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        this.callback = callback;
        this.remote = remote;
    }

    // ── Listener notifications ──────────────────────────────────────

    @Override
    public final void onAdFailed(int errorCode) {
        // Read once into a local so the null check and the cast use the same reference.
        RemoteAdListener remote = this.remote;
        if (remote != null) {
            // Wrapping gives the callback a binder form so it can be written with
            // writeStrongInterface.
            IObjectWrapper wrapper = ObjectWrapper.wrap(callback);
            ProxyBase proxy = (RemoteAdListenerProxy) remote;
            Parcel parcel = proxy.obtainData();
            ParcelHelper.writeStrongInterface(parcel, wrapper);
            // The error code follows the wrapper, so the receiver reads the interface first and
            // then the int; for example, incoming code 3 with error 2 goes out as code 9 carrying
            // the wrapper and 2.
            parcel.writeInt(errorCode);
            proxy.sendTransaction(9, parcel);
        }
    }

    @Override
    public final void onAdOpened() {
        RemoteAdListener remote = this.remote;
        if (remote != null) {
            IObjectWrapper wrapper = ObjectWrapper.wrap(callback);
            ProxyBase proxy = (RemoteAdListenerProxy) remote;
            Parcel parcel = proxy.obtainData();
            ParcelHelper.writeStrongInterface(parcel, wrapper);
            // Sent as code 4, while onAdClosed uses 6, onAdLoaded 3 and onAdClicked 8, so outgoing
            // codes differ from the incoming codes dispatchTransaction maps to these methods.
            proxy.sendTransaction(4, parcel);
        }
    }

    @Override
    public final void onAdClosed() {
        RemoteAdListener remote = this.remote;
        if (remote != null) {
            IObjectWrapper wrapper = ObjectWrapper.wrap(callback);
            ProxyBase proxy = (RemoteAdListenerProxy) remote;
            Parcel parcel = proxy.obtainData();
            ParcelHelper.writeStrongInterface(parcel, wrapper);
            proxy.sendTransaction(6, parcel);
        }
    }

    @Override
    public final void onAdLoaded() {
        RemoteAdListener remote = this.remote;
        if (remote != null) {
            IObjectWrapper wrapper = ObjectWrapper.wrap(callback);
            ProxyBase proxy = (RemoteAdListenerProxy) remote;
            Parcel parcel = proxy.obtainData();
            ParcelHelper.writeStrongInterface(parcel, wrapper);
            proxy.sendTransaction(3, parcel);
        }
    }

    @Override
    public final void onAdClicked() {
        RemoteAdListener remote = this.remote;
        if (remote != null) {
            IObjectWrapper wrapper = ObjectWrapper.wrap(callback);
            ProxyBase proxy = (RemoteAdListenerProxy) remote;
            Parcel parcel = proxy.obtainData();
            ParcelHelper.writeStrongInterface(parcel, wrapper);
            proxy.sendTransaction(8, parcel);
        }
    }

    // ── Events that are not forwarded ───────────────────────────────

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAppEvent(String name, String info) {
    }

    @Override
    public final void onAdFailedWithMessage(int errorCode, String message) {
    }

    @Override
    public final void onCustomEvent(NativeCustomTemplateAd customTemplate, String impressionId) {
    }

    @Override
    public final void onAdError(AdErrorParcel adError) {
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        // Stays true for every recognised code; only the default branch returns false, and it does
        // so before anything is written to reply.
        boolean handled = true;
        AdapterCallback callback = this.callback;
        RemoteAdListener remote = this.remote;
        // Incoming to outgoing mapping: 1→8, 2→6, 3→9, 5→4, 6→3, 13→5, 16→7 and 18→11; the other
        // listed codes only consume their arguments, if any, and are acknowledged.
        switch (code) {
            case 1:
                onAdClicked();
                break;
            case 2:
                onAdClosed();
                break;
            case 3:
                {
                    // Arguments are read in the order the caller wrote them, and
                    // ParcelHelper.enforceNoDataAvail is called only after the last one in each
                    // case.
                    int errorCode = data.readInt();
                    ParcelHelper.enforceNoDataAvail(data);
                    onAdFailed(errorCode);
                    break;
                }
            case 4:
            case 8:
            case 11:
            case 15:
            case 20:
                break;
            case 5:
                onAdOpened();
                break;
            case 6:
                onAdLoaded();
                break;
            case 7:
                {
                    IBinder binder = data.readStrongBinder();
                    if (binder == null) {
                        ParcelHelper.enforceNoDataAvail(data);
                        break;
                    }
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
                    if (local instanceof MediationResponseMetadata) {
                        MediationResponseMetadata metadata = (MediationResponseMetadata) local;
                    }
                    ParcelHelper.enforceNoDataAvail(data);
                    break;
                }
            case 9:
                {
                    data.readString();
                    data.readString();
                    ParcelHelper.enforceNoDataAvail(data);
                    break;
                }
            case 10:
                {
                    IBinder binder = data.readStrongBinder();
                    if (binder == null) {
                        data.readString();
                        ParcelHelper.enforceNoDataAvail(data);
                        break;
                    }
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    if (local instanceof NativeCustomTemplateAd) {
                        NativeCustomTemplateAd customTemplate = (NativeCustomTemplateAd) local;
                    }
                    data.readString();
                    ParcelHelper.enforceNoDataAvail(data);
                    break;
                }
            case 12:
                {
                    data.readString();
                    ParcelHelper.enforceNoDataAvail(data);
                    break;
                }
            case 13:
                // Relayed straight from here as code 5 rather than through a listener method, with
                // the same wrapper-only parcel as onAdOpened.
                if (remote != null) {
                    IObjectWrapper wrapper = ObjectWrapper.wrap(callback);
                    ProxyBase proxy = (RemoteAdListenerProxy) remote;
                    Parcel parcel = proxy.obtainData();
                    ParcelHelper.writeStrongInterface(parcel, wrapper);
                    proxy.sendTransaction(5, parcel);
                }
                break;
            case 14:
                {
                    RewardParcel reward = (RewardParcel) ParcelHelper.createTypedObject(data, RewardParcel.CREATOR);
                    ParcelHelper.enforceNoDataAvail(data);
                    break;
                }
            case 16:
                {
                    // A null binder means no reward item; otherwise a same-process IRewardItem is
                    // found by its descriptor, or else a proxy is built over the binder.
                    IBinder binder = data.readStrongBinder();
                    RewardItem rewardItem;
                    if (binder == null) {
                        rewardItem = null;
                    } else {
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                        rewardItem = local instanceof RewardItem ? (RewardItem) local
                                : new InterfaceProxy(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", 0);
                    }
                    ParcelHelper.enforceNoDataAvail(data);
                    // A local item is read through a proxy over its binder too.
                    if (binder != null && !(rewardItem instanceof InterfaceProxy)) {
                        rewardItem = new InterfaceProxy(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", 0);
                    }
                    // Without a reward item the event still goes out, with no reward.
                    if (remote != null && rewardItem == null) {
                        // The relay still uses code 7, with a null typed object in place of the
                        // reward parcel.
                        ProxyBase proxy = (RemoteAdListenerProxy) remote;
                        Parcel parcel = proxy.obtainData();
                        ParcelHelper.writeStrongInterface(parcel, ObjectWrapper.wrap(callback));
                        ParcelHelper.writeTypedObject(parcel, null);
                        proxy.sendTransaction(7, parcel);
                        break;
                    }
                    // Reached here only with a non-null rewardItem, which by now is always an
                    // InterfaceProxy, so the cast below holds.
                    if (remote != null) {
                        IObjectWrapper wrapper = ObjectWrapper.wrap(callback);
                        // Read type and amount from the reward item
                        ProxyBase rewardProxy = (InterfaceProxy) rewardItem;
                        // Two blocking calls to the reward item: code 1 replies with the type
                        // string and code 2 with the amount, and each reply is recycled after its
                        // value is read; for example, replies "coins" and 10 give
                        // RewardParcel("coins", 10), written after the wrapper under code 7.
                        Parcel typeReply = rewardProxy.sendTransactionForReply(1, rewardProxy.obtainData());
                        String type = typeReply.readString();
                        typeReply.recycle();
                        Parcel amountReply = rewardProxy.sendTransactionForReply(2, rewardProxy.obtainData());
                        int amount = amountReply.readInt();
                        amountReply.recycle();
                        RewardParcel reward = new RewardParcel(type, amount);
                        ProxyBase proxy = (RemoteAdListenerProxy) remote;
                        Parcel parcel = proxy.obtainData();
                        ParcelHelper.writeStrongInterface(parcel, wrapper);
                        ParcelHelper.writeTypedObject(parcel, reward);
                        proxy.sendTransaction(7, parcel);
                    }
                    break;
                }
            case 17:
                {
                    data.readInt();
                    ParcelHelper.enforceNoDataAvail(data);
                    break;
                }
            case 18:
                if (remote != null) {
                    IObjectWrapper wrapper = ObjectWrapper.wrap(callback);
                    ProxyBase proxy = (RemoteAdListenerProxy) remote;
                    Parcel parcel = proxy.obtainData();
                    ParcelHelper.writeStrongInterface(parcel, wrapper);
                    proxy.sendTransaction(11, parcel);
                }
                break;
            case 19:
                {
                    Bundle bundle = (Bundle) ParcelHelper.createTypedObject(data, Bundle.CREATOR);
                    ParcelHelper.enforceNoDataAvail(data);
                    break;
                }
            // Reads an int and then continues into case 21, which reads a string before the end
            // check, so code 22 consumes an int followed by a string.
            case 22:
                {
                    data.readInt();
                }
            case 21:
                {
                    data.readString();
                    ParcelHelper.enforceNoDataAvail(data);
                    break;
                }
            case 23:
            case 24:
                {
                    // Codes 23 and 24 share this branch and both carry an AdErrorParcel.
                    AdErrorParcel adError = (AdErrorParcel) ParcelHelper.createTypedObject(data, AdErrorParcel.CREATOR);
                    ParcelHelper.enforceNoDataAvail(data);
                    break;
                }
            default:
                // Unknown codes return false and write nothing to reply.
                return false;
        }
        // Written for each recognised code, including those that only consume arguments, so remote
        // callers see a successful return.
        reply.writeNoException();
        return handled;
    }

    /**
     * Creates a {@link MediationAdapterListener} from the given {@link IBinder}.
     *
     * @param binder binder object
     * @return the local listener, a proxy for the binder, or null for a null binder
     */
    public static MediationAdapterListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A listener living in this process is returned directly; any other binder gets a proxy
        // that sends calls across it.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        if (local instanceof MediationAdapterListener) {
            return (MediationAdapterListener) local;
        }
        return new MediationAdapterListenerProxy(binder);
    }
}
