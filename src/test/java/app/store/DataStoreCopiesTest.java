/*
 * Exercises preferences DataStore helpers from Java. The main test takes a file-backed store built
 * from DataStoreImpl and OkioStorage through read, write, update and edit steps, then has a second
 * store read the same file. Suspending steps are continuation objects driven through runBlocking.
 * The other tests check the cancel handler, the pending-state check, a file output that leaves its
 * stream open, and the flush step.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.datastore.core.Data;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.InitializerApi;
import androidx.datastore.core.SingleProcessCoordinator;
import androidx.datastore.core.UnInitialized;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;
import androidx.datastore.core.okio.OkioStorage;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesSerializer;
import app.prefs.MarkReadyContinuation;
import app.prefs.PreferencesSnapshotContinuation;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import okio.FileSystem;
import okio.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataStoreCopiesTest {
    private static final Preferences.Key<String> NAME = PreferencesKeys.stringKey("name");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * runBlocking supplies the continuation, which the block passes to the step it drives.
     */
    private static Object run(Function1<Continuation<Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> block.invoke(c));
    }

    private static String name(Object preferences) {
        return ((Preferences) preferences).get(NAME);
    }

    private static MutablePreferences prefs(String name) {
        MutablePreferences p = PreferencesFactory.createMutable();
        p.set(NAME, name);
        return p;
    }

    @Test
    public void fileStoreReadsWritesEditsAndASecondStoreSeesIt() throws Exception {
        File file = new File(tmp.getRoot(), "t.preferences_pb");
        // The store's scope runs on the IO dispatcher under a supervisor job. The test cancels
        // that job and waits for it before a second store opens the file.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        // This initializer writes prefs("init") and runs after the shared one from Defaults, so
        // the first read must see init.
        Function2 init = (api, c) -> new AccessContinuation((InitializerApi) api, (Continuation) c).invokeSuspend(prefs("init"));
        // The storage points at the temporary file, with a SingleProcessCoordinator named after
        // the path.
        DataStore store = new DataStoreImpl(
                new OkioStorage(FileSystem.SYSTEM, PreferencesSerializer.INSTANCE, (p, fs) -> new SingleProcessCoordinator(p.toString()), () -> Path.get(file)),
                List.of(Defaults.sharedScope.getInitializer(List.of()), init), new NoOpCorruptionHandler(), scope);

        assertEquals("init", name(run(c -> new ReadContinuation(store, c).invokeSuspend(Unit.INSTANCE))));
        // Each step returns preferences. The expected names show which earlier write each read
        // sees: a, then b after the file write, then c after the update.
        assertEquals("a", name(run(c -> new ClearContinuation(store, c).invokeSuspend(prefs("a")))));
        assertEquals("a", name(run(c -> new OpenStreamContinuation(store, c).invokeSuspend(Unit.INSTANCE))));
        run(c -> new WriteFileContinuation(store, c).invokeSuspend(prefs("b")));
        assertEquals("b", name(run(c -> new WriteContinuation(store, c).invokeSuspend(Unit.INSTANCE))));
        run(c -> new UpdateContinuation(store, c).invokeSuspend(prefs("c")));
        assertEquals("c", name(run(c -> new CloseContinuation(store, c).invokeSuspend(Unit.INSTANCE))));

        Function2 edit = (p, c) -> {
            ((MutablePreferences) p).set(NAME, "d");
            return Unit.INSTANCE;
        };
        // updateData runs the edit wrapped in PreferencesSnapshotContinuation and
        // MarkReadyContinuation, and the preferences returned must have name d.
        MutablePreferences edited = (MutablePreferences) run(c -> store.updateData(
                new MarkReadyContinuation(new PreferencesSnapshotContinuation(edit, null), null), c));
        assertEquals("d", name(edited));
        // The returned preferences must reject further changes with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> edited.set(NAME, "e"));

        Job job = JobKt.getJob(scope.getCoroutineContext());
        // cancelAndJoin waits until the store's scope has finished before the file is checked.
        run(c -> JobKt.cancelAndJoin(job, c));
        assertTrue(file.length() > 0);
        // A fresh store on the same file must read d, so the edit reached the file.
        DataStore second = PreferenceDataStoreFactory.INSTANCE.create(() -> file);
        assertEquals("d", name(run(c -> new MigrateContinuation(second, c).invokeSuspend(Unit.INSTANCE))));
    }

    @Test
    public void cancelHandlerFailsTheUpdateAck() {
        CompletableDeferred ack = CompletableDeferredKt.CompletableDeferred((Job) null);
        // Invoking the handler with a null cause must complete the ack exceptionally with exactly
        // this message.
        CancelHandler.instance.invoke(new ActionState(null, ack, null, EmptyCoroutineContext.INSTANCE), null);
        assertEquals("DataStore scope was cancelled before updateData could complete",
                ack.getCompletionExceptionOrNull().getMessage());
    }

    @Test
    public void stateCheckDropsOnlyTheSamePendingState() {
        // The same UnInitialized on both sides gives true, while the same Data instance gives
        // false.
        assertEquals(true, new StateCheck(UnInitialized.INSTANCE, null).invoke(UnInitialized.INSTANCE, null));
        Data data = new Data("x", 1, 0);
        assertEquals(false, new StateCheck(data, null).invoke(data, null));
    }

    @Test
    public void fileOutputLeavesTheFileOpenOnClose() throws Exception {
        File file = tmp.newFile();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            FileOutput out = new FileOutput(stream);
            out.write("ab".getBytes());
            // Closing the wrapper must leave the stream open, so c can still be written and the
            // file ends up as abc.
            out.close();
            stream.write('c');
        }
        assertEquals("abc", Files.readString(file.toPath()));
    }

    @Test
    public void flushHandsTheValueToTheCollector() throws Exception {
        List<Object> got = new ArrayList<>();
        // The collector lambda adds each value to got and returns Unit, and the step must hand it
        // x.
        run(c -> new FlushContinuation((v, c2) -> got.add(v) ? Unit.INSTANCE : null, c).invokeSuspend("x"));
        assertEquals(List.of("x"), got);
    }
}
