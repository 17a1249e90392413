/*
 * Checks ServiceBridge, whose constructor overloads each take a different collaborator, keep it in
 * delegate, and route the bridge's methods to it. Each test builds a bridge around a small fake or
 * a Robolectric-backed object, calls the bridge, and asserts what reached the collaborator, often
 * through the shared calls list. JUnit makes a new instance for every test, so calls starts empty
 * each time. context is the Robolectric application, used where the bridge needs a real Context.
 */
package app.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import admodel.AdHandle;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import advertising.AdHost;
import analytics.AnalyticsService;
import analytics.EventLoggerClient;
import analytics.MeasurementHost;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.p0_2;
import consumers.ConsumerSubscription;
import dart.MessageDispatcher;
import files.StorageLocations;
import holders.MultiHolder;
import jobs.AdManager;
import listeners.EventListenerAdapter;
import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;
import menus.MenuEntry;
import menuview.ActionPresenter;
import messaging.ChannelResult;
import messaging.IncomingHandler;
import messaging.QueueOptions;
import messaging.ReplyCallback;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import providers.ProviderListener;
import providers.ValueSource;
import results.ResultStatus;
import tasks.WorkQueue;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Lambda;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceBridgeTest {
    /**
     * Gives readCachedSettings an empty directory per test and deletes it afterwards, so a
     * settings file written in one run cannot reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Ordered record of what the fakes received; tests compare it with an exact list, so both the
     * order and the count of entries matter.
     */
    private final List<Object> calls = new ArrayList<>();
    /**
     * The Robolectric application; the font provider, package name and banner tests hand it to the
     * bridge.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void menuCallbackClosesTreeAndAsksForSubmenus() {
        // root is opened first so the test can see the bridge close it. sub's constructor also
        // links itself into the new MenuEntry as its submenu.
        MenuModel root = new MenuModel();
        root.open();
        SubMenuModel sub = new SubMenuModel(root, new MenuEntry());
        ServiceBridge bridge = new ServiceBridge(new ActionPresenter(root, new MenuCallback() {
            public void onStateChanged(MenuModel menu, boolean closing) {
                calls.add(asList(menu, closing));
            }

            public boolean canRemove(MenuModel menu) {
                return true;
            }
        }), 0);

        // Notifying with the submenu must close its root, because sub.getRootMenu() climbs to
        // root. The callback must still receive sub itself and the true flag.
        bridge.onStateChanged(sub, true);

        assertFalse(root.showing);
        assertEquals(asList(asList(sub, true)), calls);
        // The callback answers true for every menu, so the false for root cannot come from it;
        // sub, a different menu, gets true.
        assertFalse(bridge.canRemove(root));
        assertTrue(bridge.canRemove(sub));
    }

    @Test
    public void valueSourceAndListener() {
        // A bridge over a ValueSource returns whatever the source produces, here the string v.
        assertEquals("v", new ServiceBridge((ValueSource) () -> "v", 0).fetchValue());
        // The (int, boolean) overload gives a bridge with no source to fetch from, and fetchValue
        // is expected to throw IllegalStateException rather than return null.
        assertThrows(IllegalStateException.class, () -> new ServiceBridge(0, true).fetchValue());
        AtomicReference<Object> ref = new AtomicReference<>();
        ProviderListener listener = new ProviderListener() {};
        // Over an AtomicReference, setListener is expected to store the very listener object,
        // which assertSame checks by identity.
        new ServiceBridge(ref, 0).setListener(listener);
        assertSame(listener, ref.get());
    }

    /**
     * Kotlin function of one argument that returns its argument unchanged; super(1) gives the
     * Lambda base class that arity.
     */
    static class Echo extends Lambda<Object> implements Function1<Object, Object> {
        Echo() {
            super(1);
        }

        public Object invoke(Object argument) {
            return argument;
        }
    }

    @Test
    public void attachCompleterAppliesFunction() {
        AtomicReference<Completer<Object>> completer = new AtomicReference<>();
        // getFuture calls the resolver at once, so completer is set before the next line; the null
        // it returns only serves as the future's debug tag.
        CallbackToFutureAdapter.getFuture(c -> { completer.set(c); return null; });
        // Echo returns its input, so the bridge applying it to the completer must give back that
        // same completer.
        assertSame(completer.get(), new ServiceBridge(new Echo()).attachCompleter(completer.get()));
    }

    /**
     * Minimal ContentProvider that records the selection and arguments of the last query. It
     * answers with one row whose font column holds serif, and its other operations return null or
     * 0.
     */
    public static class FontProvider extends ContentProvider {
        String selection;
        String[] args;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            this.selection = selection;
            this.args = args;
            MatrixCursor cursor = new MatrixCursor(new String[] {"font"});
            cursor.addRow(new Object[] {"serif"});
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void fontProviderQuery() {
        FontProvider provider = Robolectric.setupContentProvider(FontProvider.class, "fonts");
        ServiceBridge bridge = new ServiceBridge(context, Uri.parse("content://fonts/list"));

        // The caller passes only the selection arguments; the provider is expected to see the
        // selection query = ?, which therefore comes from the bridge.
        Cursor cursor = bridge.queryProvider(Uri.parse("content://fonts/list"), null, new String[] {"serif"});

        assertTrue(cursor.moveToFirst());
        assertEquals("serif", cursor.getString(0));
        assertEquals("query = ?", provider.selection);
        assertEquals(asList("serif"), asList(provider.args));
        // Closing the bridge must release the ContentProviderClient kept in delegate, which the
        // Robolectric shadow reports.
        bridge.close();
        assertTrue(shadowOf((ContentProviderClient) bridge.delegate).isReleased());

        // No provider is registered for the none authority, so the query is expected to yield
        // null, and close must still complete without throwing.
        ServiceBridge none = new ServiceBridge(context, Uri.parse("content://none/list"));
        assertNull(none.queryProvider(Uri.parse("content://none/list"), null, null));
        none.close();
    }

    @Test
    public void webViewFactoryProxies() {
        // Three distinct handlers, so each assertSame below shows which factory result backs which
        // proxy.
        InvocationHandler web = (p, m, a) -> null, statics = (p, m, a) -> null, converter = (p, m, a) -> null;
        ServiceBridge bridge = new ServiceBridge(new WebViewProviderFactoryBoundaryInterface() {
            public InvocationHandler createWebView(WebView webView) {
                return web;
            }

            public String[] getSupportedFeatures() {
                return new String[] {"FEATURE"};
            }

            public InvocationHandler getStatics() {
                return statics;
            }

            public InvocationHandler getWebkitToCompatConverter() {
                return converter;
            }
        }, 0);

        // Each factory handler comes back wrapped in a java.lang.reflect.Proxy, and
        // getInvocationHandler recovers it. A null WebView is accepted here.
        assertSame(web, Proxy.getInvocationHandler(bridge.createWebView(null)));
        assertSame(statics, Proxy.getInvocationHandler(bridge.getStatics()));
        assertSame(converter, Proxy.getInvocationHandler(bridge.getWebkitToCompatConverter()));
        // The feature names from getSupportedFeatures are returned as they are.
        assertEquals("FEATURE", bridge.getFeatureNames()[0]);
    }

    @Test
    public void channelMessengerForwardsToDispatcher() {
        // The same queue instance is returned by newTaskQueue and passed to sendRequest, so
        // identity checks show it passing through in both directions.
        WorkQueue queue = new WorkQueue() {};
        ServiceBridge bridge = new ServiceBridge(new MessageDispatcher() {
            public WorkQueue newTaskQueue(QueueOptions options) {
                calls.add(options.getClass());
                return queue;
            }

            public void send(String channel, ByteBuffer message, ReplyCallback callback) {
                calls.add(asList(channel, message, callback));
            }

            public void setHandler(String channel, IncomingHandler handler, WorkQueue queue) {
                calls.add(asList(channel, handler, queue));
            }
        }, 0);
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1});
        ReplyCallback reply = new ReplyCallback() {};
        IncomingHandler handler = (message, r) -> { };

        // The four calls map onto the dispatcher's two methods. The plain send fills in a null
        // reply callback, and the handler registration without a queue fills in a null queue.
        bridge.sendMessage("a", buffer);
        bridge.sendBuffer("b", buffer, reply);
        bridge.sendRequest("c", handler, queue);
        bridge.sendWithoutCallback("d", handler);

        // newSession asks the dispatcher for a task queue with a new QueueOptions. Its class is
        // logged last because newSession runs after the four sends.
        assertSame(queue, bridge.newSession());
        assertEquals(asList(asList("a", buffer, null), asList("b", buffer, reply), asList("c", handler, queue),
                asList("d", handler, null), QueueOptions.class), calls);
    }

    @Test
    public void getGivesPackageNameOfHolderContext() {
        // The int overload with 19 gives a MultiHolder delegate; the test fills its value with the
        // application context before asking for the package name.
        ServiceBridge bridge = new ServiceBridge(19);
        ((MultiHolder) bridge.delegate).value = context;
        assertEquals(context.getPackageName(), bridge.get());
    }

    @Test
    public void resultCallbacks() {
        // The int status code reaches the sink as its decimal string with a null domain, so 404
        // arrives as the string 404 together with the message.
        new ServiceBridge((channels.ResultSink) (d, c, m) -> calls.add(asList(d, c, m)), 0)
                .notifyEvent(new ResultStatus(404, "Not found"));
        ServiceBridge permissions = new ServiceBridge(new ChannelResult() {
            public void success(Object result) {
                calls.add(result);
            }

            public void error(String domain, String code, String message) {
                calls.add(asList(domain, code, message));
            }
        }, 0);
        // The expected list below shows true arriving as a success on this ChannelResult, followed
        // by the in-progress permission error.
        permissions.p(true);
        permissions.t();
        // The first AdHost wraps a runnable that logs a0; the second has none, and using it must
        // neither throw nor add anything to calls.
        new ServiceBridge(new AdHost(() -> calls.add("a0")), 0).m("s", 1, "d", false);
        new ServiceBridge(new AdHost(null), 0).m("s", 1, "d", false);

        // In order: the 404 error, the permission success and error, then the single a0 from the
        // first AdHost.
        assertEquals(asList(asList(null, "404", "Not found"), true,
                asList(null, "permissionRequestInProgress", "Another permission request is already in progress"), "a0"),
                calls);
    }

    /**
     * Test component with an add method that records the activity and the listener, and a remove
     * method. The bridge's registration and its subscription's dispose are expected to call these.
     */
    public static class Component {
        final List<Object> listeners = new ArrayList<>();
        Activity activity;

        public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> listener) {
            this.activity = activity;
            listeners.add(listener);
        }

        public void removeWindowLayoutInfoListener(Consumer<Object> listener) {
            listeners.remove(listener);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void windowLayoutListenerForwardsTypeAndUnregisters() throws Exception {
        Component component = new Component();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The ClassReference for String sets the type that forwarded values must have; calls::add
        // is the consumer that receives them.
        ConsumerSubscription subscription = new ServiceBridge(getClass().getClassLoader(), 0)
                .registerWindowLayoutListener(component, new ClassReference(String.class), activity, calls::add);

        assertSame(activity, component.activity);
        // The component holds the bridge's own Consumer rather than calls::add, so the test takes
        // it back from the list to feed values in.
        Consumer<Object> proxy = (Consumer<Object>) component.listeners.get(0);
        proxy.accept("layout");
        // An Integer is not a String, so it is expected to be dropped, leaving only layout in
        // calls.
        proxy.accept(1);
        assertEquals(asList("layout"), calls);
        // Disposing must remove that same Consumer from the component, leaving its list empty.
        subscription.dispose();
        assertTrue(component.listeners.isEmpty());
    }

    @Test
    public void snapshotItemsIsACopy() {
        // The int overload with 10 gives an ArrayList delegate that the test fills directly; while
        // it is empty, the snapshot is an empty list, not null.
        ServiceBridge bridge = new ServiceBridge(10);
        assertTrue(bridge.snapshotItems().isEmpty());
        ((ArrayList<Object>) bridge.delegate).add("a");
        // Taken while the delegate holds only a.
        List snapshot = bridge.snapshotItems();
        ((ArrayList<Object>) bridge.delegate).add("b");
        // Adding b after the snapshot must not show up in it, so snapshotItems returns a copy
        // rather than a view.
        assertEquals(asList("a"), snapshot);
    }

    @Test
    public void readCachedSettings() throws Exception {
        // StorageLocations is rooted in the temporary folder, so the bridge looks for its settings
        // file there.
        ServiceBridge bridge = new ServiceBridge(new StorageLocations(folder.getRoot()));
        // With no file present yet, the result is null rather than an exception.
        assertNull(bridge.readCachedSettings());
        // The settings file name the bridge reads inside that folder.
        File file = new File(folder.getRoot(), "com.crashlytics.settings.json");
        Files.writeString(file.toPath(), "{\"version\":3}");
        // Valid JSON comes back as an object whose version field reads 3.
        assertEquals(3, bridge.readCachedSettings().getInt("version"));
        Files.writeString(file.toPath(), "{bad");
        // Malformed JSON is also reported as null instead of throwing.
        assertNull(bridge.readCachedSettings());
    }

    @Test
    public void addEventListenerRegistersOnceDirectlyOrQueued() {
        p0_2 client = new p0_2();
        ServiceBridge bridge = new ServiceBridge(client, 0);
        int[] failures = {0};
        // failures[0]-- > 0 compares before it decrements. A count of 1 makes the next call throw
        // RemoteException and drops the count to 0, so a later call passes; at 0 a call passes and
        // leaves -1.
        client.i = wrapper -> {
            if (failures[0]-- > 0) {
                throw new RemoteException();
            }
            calls.add(wrapper);
        };
        EventListenerAdapter first = new EventListenerAdapter(null, 1);
        // The first add passes with the count at 0.
        bridge.addEventListener(first);
        // Adding the same adapter again must not reach i at all, or calls would end up with three
        // entries instead of two.
        bridge.addEventListener(first);
        // The third adapter's first attempt will throw. For its wrapper to appear in calls, a
        // later attempt must run with the count back at 0.
        failures[0] = 1;
        bridge.addEventListener(new EventListenerAdapter(null, 1));

        // Two Pairs in e, one per distinct adapter. calls holds the second element of each Pair in
        // the same order, so the wrappers kept in e are the ones that were handed to i.
        assertEquals(2, client.e.size());
        assertEquals(asList(((Pair) client.e.get(0)).second, ((Pair) client.e.get(1)).second), calls);
        // The first recorded wrapper is an m0_2 whose listener is the first adapter.
        assertSame(first, ((m0_2) calls.get(0)).listener);
    }

    @Test
    public void eventBridgeReceivesLoggedEvent() {
        p0_2 client = new p0_2();
        // The outer bridge is never stored, so building it alone must link the consumer to the
        // client.
        new ServiceBridge(new ServiceBridge(client, 0), (origin, name, params, time) -> calls.add(asList(origin, name)));
        // After the client receives an X_2 with origin app and name purchase, the consumer is
        // expected to have seen exactly that pair, once.
        client.b(new X_2(client, "app", "purchase", new Bundle(), true, 0));
        assertEquals(asList(asList("app", "purchase")), calls);
    }

    @Test
    public void logEventByKindAndAppId() {
        AnalyticsService service = new AnalyticsService();
        Bundle bundle = new Bundle();
        // The int overload with 17 wraps an EventLoggerClient; the two calls below show that this
        // path accepts only an empty app id.
        ServiceBridge client = new ServiceBridge(new EventLoggerClient(service), 17);
        // The clock is read before and after the call so the logged timestamp can be bounded.
        long before = System.currentTimeMillis();
        // With an empty app id, the event is logged under the name _err with the same bundle, and
        // the given name is not used.
        client.logEvent("", "ignored", bundle);
        AnalyticsService.Event error = service.events.get(0);
        assertEquals(asList("_err", bundle), asList(error.name, error.params));
        assertTrue(error.timestamp >= before && error.timestamp <= System.currentTimeMillis());
        // A non-empty app id on this bridge is expected to throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> client.logEvent("app1", "e", bundle));

        service.events.clear();
        // MeasurementHost posts through a main-looper Handler, so the log stays empty until that
        // looper runs.
        ServiceBridge host = new ServiceBridge(new MeasurementHost(service, new Handler(Looper.getMainLooper())), 0);
        host.logEvent("app1", "purchase", bundle);
        assertTrue(service.events.isEmpty());
        // Idling the main looper runs the posted work, after which the event carries app1,
        // purchase and the bundle.
        shadowOf(Looper.getMainLooper()).idle();
        AnalyticsService.Event event = service.events.get(0);
        assertEquals(asList("app1", "purchase", bundle), asList(event.appId, event.name, event.params));

        // With an empty app id this host writes an error to the Analytics log tag, whose message
        // begins with the app-id text checked below.
        host.logEvent("", "purchase", bundle);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Analytics").get(0);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.startsWith("AppId not known when logging event"));
    }

    @Test
    public void bannerFromAdManager() {
        // The handle from the AdManager-backed bridge is expected to have the BANNER format and to
        // hold the same context object.
        AdHandle ad = new ServiceBridge(new AdManager(context), 0).b_4();
        assertEquals("BANNER", ad.format);
        assertSame(context, ad.context);
    }
}
