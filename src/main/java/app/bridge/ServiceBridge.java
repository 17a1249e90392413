/*
 * Lets one class implement many unrelated callback, provider and messaging interfaces, with each
 * instance holding a single untyped delegate whose runtime type depends on the constructor used.
 * Every interface method casts delegate to the type its role needs, so an instance must only be
 * called through the role it was built for; any other call fails with ClassCastException. Some
 * constructors create a fresh container (AtomicInteger, ArrayList, MultiHolder, HashMap,
 * AtomicBoolean), while others wrap a content provider client, a settings file, a Kotlin lambda or
 * a given object. Apart from the constructors, logEvent is the only method that reads kind.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import providers.ProviderListener;
import providers.ValueProvider;
import providers.ValueSource;

import com.google.android.gms.internal.ads.Cw;
import com.google.android.gms.internal.ads.Ze;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.p0_2;

import analytics.AnalyticsLog;
import analytics.AnalyticsService;
import analytics.EventLoggerClient;
import analytics.MeasurementHost;

import tasks.WorkQueue;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import menuview.ActionPresenter;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONObject;

import webview.WebViewFactorySource;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import fonts.ProviderQuery;

import boundary.BoundaryProxies;

import messaging.ChannelMessenger;
import messaging.ChannelResult;
import messaging.IncomingHandler;
import messaging.QueueOptions;
import messaging.ReplyCallback;

import dart.MessageDispatcher;

import holders.MultiHolder;

import results.ResultStatus;
import results.StatusCallback;
import results.StatusListener;

import channels.ResultSink;

import advertising.AdHost;

import consumers.ConsumerInvocationHandler;
import consumers.ConsumerSubscription;

import callbacks.ResultConsumer;

import listeners.EventListenerAdapter;

import fileutil.StreamUtils;

import jobs.AdManager;
import jobs.LogEventTask;

import admodel.AdHandle;

import files.StorageLocations;

import dispatch.EventConsumer;

import dagger.internal.Factory;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// One implementation shared by many roles; kind selects the role an instance plays.
public final class ServiceBridge implements Cw, ProviderQuery, StatusListener, Resolver, StatusCallback, ValueProvider,
        com.dexterous.flutterlocalnotifications.h_2, Factory, MenuCallback, ChannelMessenger, WebViewFactorySource, pf {
    /**
     * Static slot marked volatile, so a write from one thread is seen by readers on others.
     */
    public volatile static ServiceBridge instance;
    /**
     * Set once by each constructor; logEvent treats 17 as the event-logger-client role and any
     * other value as a measurement host.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever method is called; the (int, boolean)
     * constructor leaves it null.
     */
    public Object delegate;

    /**
     * The flag is not stored and delegate stays null, which the null-checking methods (fetchValue,
     * close, queryProvider) treat as their empty case.
     */
    public ServiceBridge(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public void onStateChanged(MenuModel menu, boolean closing) {
        // When a submenu changes state, the whole tree under its parent's root menu is closed
        // before the presenter's callback hears of it; a plain menu skips the close.
        SubMenuModel subMenu = menu instanceof SubMenuModel ? (SubMenuModel) menu : null;
        if (subMenu != null) {
            subMenu.parentMenu.getRootMenu().close(false);
        }
        // Here delegate must be the ActionPresenter; when its callback is null, no one else is
        // notified.
        MenuCallback callback = ((ActionPresenter) delegate).callback;
        if (callback != null) {
            callback.onStateChanged(menu, closing);
        }
    }

    @Override
    public Object fetchValue() {
        ValueSource source = (ValueSource) this.delegate;
        // A missing source is reported as an IllegalStateException instead of a null result.
        if (source != null) {
            return source.produce();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object attachCompleter(Completer request) {
        // Delegate is the lambda stored by the Function1 constructor; whatever it returns for the
        // completer is passed back unchanged.
        return ((Function1) (Lambda) this.delegate).invoke(request);
    }

    @Override
    public void close() {
        // Client comes from the (Context, Uri) constructor and is null when no provider matched
        // the uri, in which case there is nothing to release.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The factory's raw result is passed through BoundaryProxies.castTo to get the boundary
        // interface type; getStatics and getWebkitToCompatConverter follow the same pattern.
        return (WebViewProviderBoundaryInterface) BoundaryProxies.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate)
                                                                                                .createWebView(webView));
    }

    @Override
    public String[] getFeatureNames() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
        // No client means no cursor; callers must treat null as no result.
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The fixed selection binds selectionArgs[0] to the single placeholder, with no sort
            // order and no cancellation signal.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // A remote failure is logged and turned into a null cursor, the same as a missing
            // client.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public WorkQueue newSession() {
        // Each call builds a new queue with default options.
        QueueOptions options = new QueueOptions();
        return ((MessageDispatcher) this.delegate)
                .newTaskQueue(options);
    }

    /**
     * Replaces any earlier listener; passing null stores null.
     */
    @Override
    public void setListener(ProviderListener listener) {
        ((AtomicReference) this.delegate).set(listener);
    }

    @Override
    public Object get() {
        // The MultiHolder's value must be a Context.
        String packageName = ((Context) ((MultiHolder) this.delegate).value).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        // A null package name is an error, so the provided value is never null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryProxies.castTo(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryProxies.castTo(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public void notifyEvent(ResultStatus status) {
        // The numeric code becomes a string, e.g. code 3 is reported as "3", alongside the status
        // message.
        String code = Integer.toString(status.code);
        ((ResultSink) this.delegate).report(null, code, status.message);
    }

    @Override
    public boolean canRemove(MenuModel menu) {
        ActionPresenter presenter = (ActionPresenter) this.delegate;
        MenuModel rootMenu = presenter.menu;
        boolean handled = false;
        // The presenter's own root menu always gets false without asking the callback.
        if (menu != rootMenu) {
            ((SubMenuModel) menu).item.getClass();
            MenuCallback callback = presenter.callback;
            if (callback != null) {
                handled = callback.canRemove(menu);
            }
        }
        return handled;
    }

    @Override
    public void sendMessage(String channel, ByteBuffer byteBuffer) {
        ((MessageDispatcher) this.delegate).send(channel, byteBuffer, null);
    }

    @Override
    public void sendRequest(String channel, IncomingHandler handler, WorkQueue queue) {
        ((MessageDispatcher) this.delegate).setHandler(channel, handler, queue);
    }

    @Override
    public void sendWithoutCallback(String channel, IncomingHandler handler) {
        ((MessageDispatcher) this.delegate).setHandler(channel, handler, null);
    }

    @Override
    public void m(String source, int code, String detail, boolean flag) {
        // All four arguments are ignored; the only effect is calling a0 when an ad delegate is
        // set.
        Ze ze = ((AdHost) this.delegate).adDelegate;
        if (ze != null) {
            ze.a0();
        }
    }

    @Override
    public void sendBuffer(String channel, ByteBuffer byteBuffer, ReplyCallback callback) {
        ((MessageDispatcher) this.delegate).send(channel, byteBuffer, callback);
    }

    public ConsumerSubscription registerWindowLayoutListener(Object obj, ClassReference type, Activity activity, ResultConsumer consumer) {
        try {
            ConsumerInvocationHandler handler = new ConsumerInvocationHandler(type, consumer);
            // The Consumer interface is loaded through delegate's class loader so the proxy's type
            // matches the one obj's listener methods expect.
            Class[] classes = {loadConsumerClass()};
            Object proxy = Proxy.newProxyInstance((ClassLoader) this.delegate, classes, handler);
            Intrinsics.checkNotNullExpressionValue(proxy, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
            Class<?> cls = obj.getClass();
            Class consumerClass = loadConsumerClass();
            // Registers the proxy for activity by reflection; the proxy forwards to consumer
            // through ConsumerInvocationHandler.
            cls.getMethod("addWindowLayoutInfoListener", Activity.class, consumerClass).invoke(obj, activity, proxy);
            // The remove method is resolved now and kept with obj and proxy, so the returned
            // subscription can unregister that exact proxy later.
            Method method = obj.getClass().getMethod("removeWindowLayoutInfoListener", loadConsumerClass());
            return new ConsumerSubscription(method, obj, proxy);
        } catch (Throwable undeclared) {
            // Reflection and class-loading failures escape unchecked, since rethrow lets checked
            // exceptions through without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void p(boolean granted) {
        ((ChannelResult) this.delegate).success(Boolean.valueOf(granted));
    }

    public List snapshotItems() {
        ArrayList arrayList = (ArrayList) this.delegate;
        // The empty check is made without the lock and returns the shared immutable empty list.
        if (arrayList.isEmpty()) {
            return Collections.emptyList();
        }
        // The copy is taken while holding the list's monitor, so the caller gets an independent
        // list.
        synchronized (arrayList) {
            arrayList = new ArrayList((ArrayList) this.delegate);
        }
        return arrayList;
    }

    public JSONObject readCachedSettings() {
        JSONObject settings = null;
        FileInputStream inputStream = null;
        // Each message is logged only when its level is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        try {
            File file = (File) this.delegate;
            // A missing file yields null without trying to open it.
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            inputStream = new FileInputStream(file);
            settings = new JSONObject(StreamUtils.readToString(inputStream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path, including the early return, where inputStream is still null.
            StreamUtils.closeOrLog(inputStream, "Error while closing settings cache file.");
        }
        return settings;
    }

    public void addEventListener(EventListenerAdapter listener) {
        p0_2 measurement = (p0_2) this.delegate;
        m0_2 wrapper;
        // The duplicate check and the add share one lock on e, so concurrent calls cannot store
        // the same listener twice.
        synchronized (measurement.e) {
            for (int i = 0; i < measurement.e.size(); i++) {
                // Duplicates are found by equals against the first element of each stored pair.
                if (listener.equals(((Pair) measurement.e.get(i)).first)) {
                    Log.w(measurement.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new m0_2(listener);
            measurement.e.add(new Pair(listener, wrapper));
        }
        // When i is set, registration is tried on the calling thread first, and success returns at
        // once.
        if (measurement.i != null) {
            try {
                measurement.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when i is null or direct registration threw one of the listed exceptions; the
        // wrapper is then handed to b inside a b0_2 task.
        measurement.b(new b0_2(measurement, wrapper, 2));
    }

    @Override
    public void t() {
        ((ChannelResult) this.delegate).error(null, "permissionRequestInProgress",
                "Another permission request is already in progress");
    }

    public Class loadConsumerClass() throws ClassNotFoundException {
        // ClassNotFoundException propagates to the caller.
        Class<?> loadClass = ((ClassLoader) this.delegate).loadClass("java.util.function.Consumer");
        Intrinsics.checkNotNullExpressionValue(loadClass, "loader.loadClass(\"java.util.function.Consumer\")");
        return loadClass;
    }

    public void logEvent(String appId, String eventName, Bundle bundle) {
        switch (kind) {
            case 17:
                // TextUtils.isEmpty is true for both null and "".
                if (TextUtils.isEmpty(appId)) {
                    ((EventLoggerClient) this.delegate).service.clock.getClass();
                    ((EventLoggerClient) this.delegate).logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
                    break;
                } else {
                    ((EventLoggerClient) this.delegate).getClass();
                    // A non-empty appId on the client side is an error.
                    throw new IllegalStateException("Unexpected call on client side");
                }
            default:
                if (TextUtils.isEmpty(appId)) {
                    AnalyticsService service = ((MeasurementHost) this.delegate).service;
                    // With no service, an empty appId is dropped silently.
                    if (service != null) {
                        AnalyticsLog log = service.logger;
                        AnalyticsService.checkInitialized(log);
                        log.errorChannel.log(eventName, "AppId not known when logging event");
                        break;
                    }
                } else {
                    ((MeasurementHost) this.delegate).getWorker().post(new LogEventTask(this, appId, eventName, bundle));
                    break;
                }
                break;
        }
    }

    public ServiceBridge(boolean value) {
        this.kind = 9;
        // Kind 9 holds the given initial value in an AtomicBoolean.
        this.delegate = new AtomicBoolean(value);
    }

    public ServiceBridge(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public ServiceBridge(int kind) {
        this.kind = kind;
        // Kinds 7, 10 and 19 get their own containers; every other kind, e.g. 12, gets an empty
        // HashMap.
        switch (kind) {
            case 7:
                this.delegate = new AtomicInteger(0);
                return;
            case 10:
                // Kind 10 is the list that snapshotItems copies.
                this.delegate = new ArrayList();
                return;
            case 19:
                this.delegate = new MultiHolder(18);
                return;
            default:
                this.delegate = new HashMap();
                return;
        }
    }

    public ServiceBridge(Context context, Uri uri) {
        this.kind = 3;
        // Kind 3 holds the client that queryProvider uses and close releases; it may be null.
        this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public ServiceBridge(ServiceBridge serviceBridge, EventConsumer consumer) {
        this.kind = 24;
        // Both fields are assigned before registration, so the adapter wrapping this sees a
        // complete instance.
        this.delegate = consumer;
        // The other bridge's delegate must be a p0_2, because addEventListener casts it.
        serviceBridge.addEventListener(new EventListenerAdapter(this, 1));
    }

    public ServiceBridge(StorageLocations locations) {
        this.kind = 4;
        // Kind 4 points at the settings file under baseDir that readCachedSettings reads.
        this.delegate = new File((File) locations.baseDir, "com.crashlytics.settings.json");
    }

    @Override
    public AdHandle b_4() {
        AdManager manager = (AdManager) this.delegate;
        // Requests a "BANNER" ad with an empty Bundle and null or zero for the other arguments,
        // then unwraps the payload as an AdHandle.
        return (AdHandle) manager.createAd(manager.adContext, null, "BANNER", null, null, 0, null, new Bundle(), null).payload.unwrap();
    }

    public ServiceBridge(Function1 function) {
        this.kind = 8;
        // Kind 8 holds the lambda that attachCompleter invokes.
        this.delegate = (Lambda) function;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable is thrown as is; callers infer T as
        // RuntimeException, which removes the need for a throws clause, and the declared return
        // type lets them write throw rethrow(e).
        throw (T) thrown;
    }
}
