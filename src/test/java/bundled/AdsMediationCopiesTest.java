/*
 * Exercises ad-SDK classes under Robolectric: flag registration into a shared registry, parsing of
 * mediation request entries, a Binder listener stub that relays adapter events to a remote
 * listener, and a Parcelable image description. Each Binder test builds a remote Binder whose
 * onTransact checks the interface token and records what arrives. It then drives the stub with
 * hand-written Parcels, so the transaction codes and parcel layouts on both sides are what gets
 * checked. The remaining tests construct objects directly and compare their fields.
 */
package bundled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.adapter.AdapterCallback;
import ads.client.ClientSingletons;
import ads.mediation.FlagDefinition;
import ads.mediation.MediationAdapterListenerStub;
import ads.mediation.MediationParams;
import ads.mediation.RemoteAdListenerProxy;
import ads.mediation.RewardItem;
import ads.mediation.RewardParcel;
import ads.mediation.TypedFlag;
import app.icon.IconClickFallbackImagesParcel;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Google Mobile Ads and IMA copies (flags, mediation request, listener bridge, icon parcel) against the SDK stand-ins and play-services-basement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdsMediationCopiesTest {

    @Test
    public void flagDefinitionsRegisterThemselvesWithTheirTypes() {
        // allFlags is the registry's live list, so each registration shows up as its last element.
        List<Object> all = ClientSingletons.instance.registry.allFlags;
        FlagDefinition.registerIntFlag(7, "gads:test:int");
        // registerIntFlag appends a TypedFlag holding the name, the value 7 and the type tag 1.
        TypedFlag intFlag = (TypedFlag) all.get(all.size() - 1);
        assertEquals(Arrays.asList("gads:test:int", 7, 1), Arrays.asList(intFlag.name, intFlag.value, intFlag.type));
        // The experiment id flag lands both in allFlags and in the separate experimentFlags
        // collection.
        FlagDefinition.registerExperimentId();
        Object experiment = all.get(all.size() - 1);
        assertEquals("gads:sdk_core_constants:experiment_id", ((TypedFlag) experiment).name);
        assertTrue(ClientSingletons.instance.registry.experimentFlags.contains(experiment));
    }

    @Test
    public void mediationParamsSplitCustomBooleansFromExtras() {
        // Of these entries, only custom:name:value with a lowercase true or false becomes a custom
        // parameter. The c entry with TRUE and the d entry with an extra colon appear in neither
        // result, and the one entry without the custom prefix is kept as an extra.
        ArrayList<String> entries = new ArrayList<>(Arrays.asList("custom:a:true", "plain", "custom:b:false", "custom:c:TRUE", "custom:d:x:true"));
        MediationParams params = new MediationParams(null, 0, null, false, 0, null, entries, false);
        assertEquals(Map.of("a", true, "b", false), params.customParams);
        assertEquals(Collections.singletonList("plain"), params.extras);
    }

    @Test
    public void listenerStubForwardsFailureWithWrappedAdapterToRemoteListener() throws Exception {
        Object[] received = new Object[3];
        // Plays the remote listener. enforceInterface fails the call if the token differs;
        // otherwise the code, the unwrapped binder and the trailing int are recorded.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
                received[0] = code;
                received[1] = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                received[2] = data.readInt();
                reply.writeNoException();
                return true;
            }
        };
        AdapterCallback adapter = new AdapterCallback() {};
        MediationAdapterListenerStub stub = new MediationAdapterListenerStub(adapter, new RemoteAdListenerProxy(remote));
        // asInterface on the stub itself returns the same object, so an in-process caller gets the
        // stub directly rather than a proxy.
        assertSame(stub, MediationAdapterListenerStub.asInterface(stub));
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token must match the adapter listener interface, which the stub checks before it
        // reads the arguments.
        data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        data.writeInt(3);
        // Incoming code 3 with argument 3 is relayed to the remote as code 9, carrying the adapter
        // wrapped in an ObjectWrapper and the same int 3.
        assertTrue(stub.transact(3, data, reply, 0));
        assertEquals(Arrays.asList(9, adapter, 3), Arrays.asList(received));
        // Rewinding lets the same parcel be sent again. An unknown code such as 99 is not handled,
        // so transact returns false.
        data.setDataPosition(0);
        assertFalse(stub.transact(99, data, Parcel.obtain(), 0));
    }

    @Test
    public void listenerStubForwardsTheRewardOfALocalItemAndOfNone() throws Exception {
        List<Object> received = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
                data.readStrongBinder();
                // A leading int of zero marks an absent reward; any other value means a
                // RewardParcel follows.
                RewardParcel reward = data.readInt() == 0 ? null : RewardParcel.CREATOR.createFromParcel(data);
                received.add(code + (reward == null ? " none" : " " + reward.type + " " + reward.amount));
                reply.writeNoException();
                return true;
            }
        };
        // A reward item living in this process: code 1 answers the type string and any other code
        // answers the amount. The stub queries both when it builds the reward it forwards.
        class LocalItem extends Binder implements RewardItem {
            LocalItem() { attachInterface(this, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem"); }
            @Override public IBinder asBinder() { return this; }
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                if (code == 1) reply.writeString("coins"); else reply.writeInt(5);
                return true;
            }
        }
        MediationAdapterListenerStub stub = new MediationAdapterListenerStub(new AdapterCallback() {}, new RemoteAdListenerProxy(remote));
        // Sends one real item and then a null binder, each through code 16.
        for (IBinder item : new IBinder[] {new LocalItem(), null}) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
            data.writeStrongBinder(item);
            data.setDataPosition(0);
            assertTrue(stub.transact(16, data, Parcel.obtain(), 0));
        }
        // Code 16 reaches the remote as code 7. The item yields coins and 5, and the null binder
        // yields none.
        assertEquals(Arrays.asList("7 coins 5", "7 none"), received);
    }

    @Test
    public void iconClickFallbackImageRoundTripsThroughParcel() {
        Parcel parcel = Parcel.obtain();
        // The five constructor values are written in field order.
        new IconClickFallbackImagesParcel(300, 250, "alt", "image/png", "https://ads.example/icon.png").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Reading back yields the same values in the same order only if writeToParcel and CREATOR
        // agree on the layout.
        IconClickFallbackImagesParcel read = IconClickFallbackImagesParcel.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList(300, 250, "alt", "image/png", "https://ads.example/icon.png"),
                Arrays.asList(read.first, read.second, read.firstText, read.secondText, read.thirdText));
    }
}
