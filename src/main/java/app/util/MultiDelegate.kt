/*
 * Routes many unrelated callback interfaces through one class whose behaviour rests on two fields:
 * an integer type code fixed at construction and an untyped delegate that each method casts to the
 * class it needs. Constructors either take the delegate as given or build one from the type code,
 * and the suspend-block constructor fixes type 22 for flow collection. Of the methods, only get
 * and reportError branch on the type. The rest cast the delegate without checking, so an instance
 * must be built with a delegate matching the methods it will receive, or the cast fails at call
 * time.
 */
package app.util

import adcallbacks.LoadListener
import adconfig.ConfigStore
import adexec.AdExecutors
import adrequests.AdRequestWrapper
import adtiming.AdTimer

import analyticsevents.EventListener

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import android.view.PointerIcon

import androidx.profileinstaller.ProfileInstallReceiver

import apiclients.RequestData
import apicalls.RemoteCall

import binders.ParcelSupport

import channels.MessageCodecs
import messaging.IncomingHandler as MessageHandler
import messaging.ChannelResult as MethodResult

import com.dexterous.flutterlocalnotifications.h_2
import com.google.android.gms.internal.ads.Bb
import com.google.android.gms.internal.ads.I7
import com.google.android.gms.internal.ads.M7
import com.google.android.gms.internal.ads.ic
import com.google.android.gms.internal.ads.m8
import com.google.android.gms.internal.ads.pt
import com.google.android.gms.internal.measurement.X_2

import compat.HandlerApi28

import connectors.AnalyticsApiImpl

import cursors.MouseCursorBridge
import cursorviews.CursorIdMap
import cursorviews.PointerIconTarget

import encoding.JsonEncoderConfig
import encoding.JsonEncoderContext

import errors.ErrorInfo

import eventrules.EventRules

import flowimpl.CheckedCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

import hostviews.HostView

import menus.CascadingPopup
import menus.MenuEntry
import menu.MenuModel
import menus.ShownMenuInfo

import popup.MenuHoverListener

import profiles.ProfileInstallCallback

import providers.InstanceProvider

import remoteclients.ServiceClient
import remoteclients.ServiceProxy

import messaging.ReplyCallback
import replies.ReplyHost

import results.ResultSink

import runnables.ContextAction
import runnables.DeferredAction

import services.ActivityState
import services.ContextHolder

import stores.ContextStore

import suppliers.ValueSupplier

import taskresults.ResultSource
import taskresults.TaskImpl

import uploads.UploadCallback
import uploads.UploadResponder

import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashSet

import kotlin.coroutines.coroutineContext

class MultiDelegate : RemoteCall, InstanceProvider, h_2, ProfileInstallCallback, UploadCallback, ValueSupplier,
    MenuHoverListener, Flow<Any?>, MessageHandler, pt, EventListener {

    /**
     * Type code chosen at construction; it selects the delegate built by the type-only constructor
     * and the branch taken in get and reportError.
     */
    @JvmField
    val type: Int

    /**
     * Target object cast by each method; mutable and nullable, and left null by the (type, flag)
     * constructor.
     */
    @JvmField
    var delegate: Any? = null

    companion object {
        /**
         * Volatile, so a write on one thread is seen by readers on other threads without extra
         * locking.
         */
        @Volatile
        @JvmField
        var instance: MultiDelegate? = null

        /**
         * Takes one of two paths. When both gate checks pass, the work moves to the background
         * executor as a ContextAction with code 5 and the method returns at once. Otherwise the
         * direct path runs on the calling thread with the request's internal request and the
         * listener.
         */
        @JvmStatic
        fun launch(context: Context, request: AdRequestWrapper, listener: LoadListener) {
            M7.a(context)
            if (m8.j.s() as Boolean) {
                val flag: I7 = M7.Sa
                if (ConfigStore.instance.flags.read(flag) as Boolean) {
                    AdExecutors.background.execute(ContextAction(context, request, listener, 5))
                    return
                }
            }
            ic(0, context, request.internalRequest).k(listener)
        }

        /**
         * Counts full blocks by walking the items one at a time and resetting the fill counter at
         * each boundary. For a positive blockSize the fill never exceeds blockSize, so the result
         * is itemCount / blockSize rounded down: (5, 2) fills twice and ends with 1 left over,
         * giving 2, and (0, 2) gives 0.
         */
        @JvmStatic
        fun countBlocks(itemCount: Int, blockSize: Int): Int {
            var filled = 0
            var blocks = 0

            // The greater-than branch is reached only when blockSize is zero or negative. Then
            // each item adds a block, and the final check adds one more, so (2, 0) gives 3.
            for (i in 0 until itemCount) {
                filled++

                if (filled == blockSize) {
                    blocks++
                    filled = 0
                } else if (filled > blockSize) {
                    blocks++
                    filled = 1
                }
            }

            // After the loop, the fill is below blockSize when blockSize is positive, so this
            // increment cannot push it past the limit and adds no block in that case.
            filled++
            if(filled > blockSize)
                blocks++

            return blocks
        }
    }

    /**
     * Stores the delegate as given, with no check that its class matches the type.
     */
    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Builds the delegate from the type: 3 reads a string, 18 creates a task, 19 a sparse array,
     * and 5 a main-looper Handler. Every other code gets an empty HashSet.
     */
    constructor(type: Int) {
        this.type = type

        when(type) {
            3 -> {
                this.delegate = Bb.n.s() as String
            }
            18 -> {
                this.delegate = TaskImpl()
            }
            19 -> {
                this.delegate = SparseIntArray()
            }
            5 -> {
                val looper = Looper.getMainLooper()
                // From API 28 the platform exposes asynchronous handler creation; older releases
                // reach the same constructor by reflection below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    this.delegate = HandlerApi28.createAsync(looper)
                else {
                    try {
                        val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                        )
                        // Passes true for the boolean argument to request an asynchronous handler
                        // with no callback.
                        this.delegate = constructor.newInstance(looper, null, true)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        // When reflection cannot reach the constructor, this falls back to an
                        // ordinary synchronous Handler on the main looper and logs a warning.
                        this.delegate = Handler(looper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        this.delegate = Handler(looper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        this.delegate = Handler(looper)
                    } catch (e: InvocationTargetException) {
                        // The constructor itself threw, so its cause is rethrown: unchecked
                        // exceptions and errors pass through unchanged, and checked ones are
                        // wrapped in RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        } else if (cause is Error) {
                            throw cause
                        } else {
                            throw RuntimeException(cause)
                        }
                    }
                }
            }
            else -> {
                this.delegate = HashSet<Any>()
            }
        }
    }

    /**
     * Holds the suspend block that collect later runs with a checked collector.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) {
        this.type = 22
        this.delegate = block
    }

    /**
     * Sets only the type; the boolean is ignored and the delegate stays null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * For type 12, builds a fresh ContextStore from the holder's context on every call. Every
     * other type returns the delegate itself.
     */
    override fun get(): Any? {
        return when(type) {
            12 -> {
                val holder = delegate as ContextHolder
                ContextStore(holder.context)
            }
            else -> delegate
        }
    }

    /**
     * Encodes o as JSON into an in-memory writer using the encoders and null policy from the
     * delegate's config. The delegate must be a JsonEncoderConfig; only IOException is caught, so
     * a failed cast still throws.
     */
    fun serialize(o: Any?): String {
        val sw = StringWriter()

        try {
            val config = delegate as JsonEncoderConfig
            val writer = JsonEncoderContext(sw, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
            writer.encode(o)
            writer.close()
            writer.jsonWriter.flush()
        } catch (e: IOException) {
            // write errors are ignored; whatever was written so far is returned
        }

        return sw.toString()
    }

    /**
     * Type 6 forwards the numeric code as a string, with the message, to the result sink. Every
     * other type treats the delegate as activity state and marks it inactive.
     */
    fun reportError(info: ErrorInfo) {
        when(type) {
            6 -> {
                val code = info.code.toString()
                val sink = delegate as ResultSink
                sink.error(null, code, info.message)
            }
            else -> {
                val state = delegate as ActivityState
                state.setActive(false)
            }
        }
    }

    /**
     * The lock is held only while the view is created. The returned set is a read-only view, so
     * later changes to the underlying set show through it.
     */
    @Suppress("UNCHECKED_CAST")
    fun snapshot(): MutableSet<Any?> {
        val items = delegate as HashSet<Any?>
        synchronized(items) {
            return Collections.unmodifiableSet(items)
        }
    }

    /**
     * The delegate's view must be both a PointerIconTarget and a HostView, since it is cast to
     * each.
     */
    fun setCursor(name: String) {
        val bridge = delegate as MouseCursorBridge
        val target = bridge.viewDelegate as PointerIconTarget
        // The name-to-icon map is built on the first call and kept in a static field, so later
        // calls reuse it.
        var map = MouseCursorBridge.cursorIds
        if (map == null) {
            map = CursorIdMap(0)
            map.put("alias", PointerIcon.TYPE_ALIAS)
            map.put("allScroll", PointerIcon.TYPE_ALL_SCROLL)
            map.put("basic", PointerIcon.TYPE_ARROW)
            map.put("cell", PointerIcon.TYPE_CELL)
            map.put("click", PointerIcon.TYPE_HAND)
            map.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU)
            map.put("copy", PointerIcon.TYPE_COPY)
            // Several names share one icon: "forbidden" and "noDrop" both map to no-drop, and
            // "move" and "allScroll" both map to all-scroll.
            map.put("forbidden", PointerIcon.TYPE_NO_DROP)
            map.put("grab", PointerIcon.TYPE_GRAB)
            map.put("grabbing", PointerIcon.TYPE_GRABBING)
            map.put("help", PointerIcon.TYPE_HELP)
            map.put("move", PointerIcon.TYPE_ALL_SCROLL)
            map.put("none", PointerIcon.TYPE_NULL)
            map.put("noDrop", PointerIcon.TYPE_NO_DROP)
            map.put("precise", PointerIcon.TYPE_CROSSHAIR)
            map.put("text", PointerIcon.TYPE_TEXT)
            map.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            map.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            map.put("resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            map.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            map.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            map.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            map.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            map.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            map.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            map.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            map.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            map.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            map.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            map.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            map.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT)
            map.put("wait", PointerIcon.TYPE_WAIT)
            map.put("zoomIn", PointerIcon.TYPE_ZOOM_IN)
            map.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT)

            MouseCursorBridge.cursorIds = map
        }

        // Unknown cursor names fall back to the arrow, the same icon as "basic".
        target.setPointerIcon(PointerIcon.getSystemIcon((bridge.viewDelegate as HostView).getContext(), map.getOrDefault(name, PointerIcon.TYPE_ARROW)))
    }

    /**
     * Reports latency as wall-clock time since startTime: a start of 1000 with a current time of
     * 1450 reports 450 ms.
     */
    override fun a(startTime: Long, maxResults: Int) {
        val timer = delegate as AdTimer
        val elapsed = System.currentTimeMillis() - startTime
        timer.reporter.reportLatency(elapsed, maxResults)
    }

    /**
     * Measures elapsed time the same way, then reports a failure with the reason and no extra
     * detail values.
     */
    override fun f(startTime: Long, reason: String, maxResults: Int) {
        val timer = delegate as AdTimer
        val elapsed = System.currentTimeMillis() - startTime
        timer.reporter.reportFailure(maxResults, elapsed, null, null, reason)
    }

    /**
     * Wraps the downstream collector in a CheckedCollector bound to the caller's coroutine
     * context, then runs the block stored by the suspend constructor.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (delegate as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
        } finally {
            // Runs in finally, so the checked collector is released even when the block throws or
            // is cancelled.
            safeCollector.release()
        }
    }

    /**
     * Removes only the callbacks posted with this menu as the token, which matches what
     * postDelayed posts.
     */
    override fun cancelCallbacks(menu: MenuModel, item: MenuEntry) {
        val popup = delegate as CascadingPopup
        popup.submenuHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Clears every pending submenu callback, then looks up the menu among the shown menus by
     * identity and schedules a deferred action.
     */
    override fun postDelayed(menu: MenuModel, item: MenuEntry) {
        val popup = delegate as CascadingPopup
        popup.submenuHandler.removeCallbacksAndMessages(null)
        val shown = popup.shownMenus
        val size = shown.size
        var i = 0
        var j = -1

        while (i < size) {
            if (menu === shown[i].menu) {
                j = i
                break
            }
            i++
        }

        // If the menu is not among the shown menus, nothing is scheduled after the clear.
        if (j != -1) {
            var next: ShownMenuInfo? = null
            // The entry after the match is passed along, or null when the match is last: with
            // three shown entries, a match at index 1 passes entry 2, and a match at index 2
            // passes null.
            if (j + 1 < shown.size) {
                next = shown[j + 1]
            }
            val action = DeferredAction(this, next, item, menu, 19, false)
            // Fires 200 ms later on the uptime clock, posted with the menu as its token so it can
            // be cancelled per menu.
            val runAt = SystemClock.uptimeMillis() + 200
            popup.submenuHandler.postAtTime(action, menu, runAt)
        }
    }

    /**
     * Maps the result code to its name; codes without a case, such as 9, get an empty name.
     */
    override fun onResult(code: Int, serializable: Serializable?) {
        val name = when(code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6 to 8 are logged as errors with the serializable as the throwable, so in those
        // cases it must be a Throwable or null. Other codes log at debug level. Either way the
        // code is then set on the receiver.
        if (code == 6 ||
            code == 7 ||
            code == 8
        ) {
            Log.e("ProfileInstaller", name, serializable as Throwable?)
        } else {
            Log.d("ProfileInstaller", name)
        }

        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Appends each map entry as an encoded query parameter to the delegate URI, after any query it
     * already has: base "a/b" with x=1 gives "a/b?x=1".
     */
    fun buildUrl(map: Map<String, String>): String {
        val uri = Uri.parse(delegate as String?)
        val builder = uri.buildUpon()
        for ((key, value) in map) {
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }

    /**
     * Passes every argument unchanged to the upload responder.
     */
    override fun forwardError(str: String?, status: Int, exception: IOException?, bytes: ByteArray?, map: Map<*, *>?) {
        (delegate as UploadResponder).onResponse(str, status, exception, bytes, map)
    }

    /**
     * Reports an error with a fixed code and message while another permission request is pending.
     */
    override fun t() {
        (delegate as MethodResult).error(null, "permissionRequestInProgress", "Another permission request is already in progress")
    }

    /**
     * Reports the grant outcome as a success value.
     */
    override fun p(granted: Boolean) {
        (delegate as MethodResult).success(granted)
    }

    override fun processBuffer(buffer: ByteBuffer?, reply: ReplyCallback) {
        MessageCodecs.decodeMessage(buffer)
        // fails when the delegate is missing or not a reply host
        delegate as ReplyHost
    }

    /**
     * Sends the delegate request to the bound service as one-way transaction 1. The result is
     * marked complete with null only after transact returns, so a throwing transact leaves it
     * unset.
     */
    override fun transactParcel(clientArg: Any?, resultArg: Any?) {
        val client = clientArg as ServiceClient
        val result = resultArg as ResultSource
        val proxy = client.getService() as ServiceProxy
        val parcel = Parcel.obtain()

        parcel.writeInterfaceToken(proxy.descriptor)

        val loaderId = ParcelSupport.loaderId
        val request = delegate as RequestData?

        if (request == null) {
            // Writes 0 for a missing request, or 1 followed by its fields, so the receiver can
            // read a nullable parcelable.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }

        try {
            // A one-way call reads no reply parcel, so null is passed for it.
            proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            // Recycled in finally, so the parcel goes back to the pool even when transact throws.
            parcel.recycle()
        }
        result.setResult(null)
    }

    /**
     * Adds the recycled event only when neither the "clx" origin nor the "_ae" event is excluded.
     */
    override fun addRecycledEvent(bundle: Bundle) {
        val api = delegate as AnalyticsApiImpl

        if (!EventRules.excludedOrigins.contains("clx") && !EventRules.excludedEvents.contains("_ae")) {
            var found = false

            // Any reserved parameter key already in the bundle stops the event from being sent.
            val params = EventRules.reservedParams

            val size = params.size
            for (i in 0 until size) {
                val value = params[i]
                if (bundle.containsKey(value)) {
                    found = true
                    break
                }
            }

            if (!found) {
                // Modifies the caller's bundle in place before handing it, with origin "clx" and
                // event "_ae", to the measurement client.
                bundle.putLong("_r", 1L)
                val client = api.measurement.instance
                client.b(X_2(client, "clx", "_ae", bundle, true, 2))
            }
        }
    }
}
