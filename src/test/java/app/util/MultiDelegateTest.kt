/*
 * Robolectric tests for MultiDelegate, which is built around a target object and an int kind, or
 * from a kind alone; each test calls one of its methods and checks what the target received,
 * returned or logged. Most tests record callback arguments in order in seen, through note or
 * direct appends, and compare the whole list at the end; JUnit makes a fresh instance for each
 * test, so seen starts empty every time. go runs a suspend block on the calling thread and hands
 * back its Result. The flag test puts both global ads flags back in a finally block, and the
 * cursor test clears the static cursor table before it starts.
 */
package app.util

import adrequests.AdRequestWrapper
import adtiming.AdTimer
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.util.SparseIntArray
import androidx.profileinstaller.ProfileInstallReceiver
import apiclients.RequestData
import com.google.android.gms.internal.ads.Bb
import com.google.android.gms.internal.ads.M7
import com.google.android.gms.internal.ads.ic
import com.google.android.gms.internal.ads.m8
import com.google.android.gms.internal.measurement.p0_2
import connectors.AnalyticsApiImpl
import cursors.MouseCursorBridge
import encoding.JsonEncoderConfig
import encoding.ObjectEncoder
import errors.ErrorInfo
import hostviews.HostView
import menu.MenuModel
import menu.SubMenuModel
import menus.CascadingPopup
import menus.MenuEntry
import menus.ShownMenuInfo
import messaging.ChannelResult
import messaging.ReplyCallback
import remoteclients.ServiceClient
import remoteclients.ServiceProxy
import replies.ReplyHost
import results.ResultSink
import services.ActivityState
import services.ContextHolder
import stores.ContextStore
import taskresults.TaskImpl
import uploads.UploadResponder
import java.io.IOException
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.flow.FlowCollector
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MultiDelegateTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared, ordered record of every value a callback passed; assertions compare it as a list, so
     * the order of calls matters.
     */
    private val seen = mutableListOf<Any?>()

    /**
     * Adds each argument as its own entry, so one call with three values adds three elements.
     */
    private fun note(vararg v: Any?) = seen.addAll(v)

    /**
     * The continuation stores the outcome as soon as the block completes, so r is set by the time
     * startCoroutine returns only if the block never suspends; a block that suspends leaves r
     * null, and r!! throws NullPointerException.
     */
    private fun go(block: suspend () -> Unit): Result<Unit> {
        var r: Result<Unit>? = null
        block.startCoroutine(Continuation(EmptyCoroutineContext) { r = it })
        return r!!
    }

    @Test
    fun launchLoadsInBackgroundOnlyWithBothFlags() {
        // Both flags are global, so their values are saved here and put back in finally so that
        // later tests see them unchanged.
        val saved = m8.j.value to M7.Sa.value
        try {
            // Three of the four combinations; only true to true expects the load to run off the
            // test thread.
            for ((j, sa) in listOf(true to true, true to false, false to true)) {
                m8.j.value = j
                M7.Sa.value = sa
                // The callback may come on another thread, so the test waits on a latch; countDown
                // before await returns makes the writes to seen and thread visible here.
                val done = CountDownLatch(1)
                var thread: Thread? = null
                MultiDelegate.launch(app, AdRequestWrapper("req")) { seen += it; thread = Thread.currentThread(); done.countDown() }
                assertTrue(done.await(5, TimeUnit.SECONDS))
                // Worked case: j true and sa false expects the callback on the test thread, so
                // thread equals the current thread and the expected value is false.
                assertEquals(j && sa, thread !== Thread.currentThread())
            }
            // ic answers every load with ERROR_CODE_NO_FILL, so three launches leave three equal
            // entries.
            assertEquals(List(3) { ic.ERROR_CODE_NO_FILL }, seen)
        } finally {
            m8.j.value = saved.first
            M7.Sa.value = saved.second
        }
    }

    @Test
    fun countBlocksCountsFullBlocksOnly() {
        // 5 in blocks of 2 gives 2 full blocks and drops the remainder of 1; 2 in blocks of 3
        // gives no full block, so 0.
        assertEquals(2, MultiDelegate.countBlocks(5, 2))
        assertEquals(0, MultiDelegate.countBlocks(2, 3))
    }

    @Test
    fun getGivesEachTypesDelegate() {
        // Kind 12 with a ContextHolder is expected to give a ContextStore holding the same
        // application context.
        val stores = MultiDelegate(ContextHolder(app), 12)
        val store = stores.get() as ContextStore
        assertSame(app, store.context)
        // A second get() must give a new object, not the one it gave before.
        assertNotSame(store, stores.get())
        // Kind 3 is expected to give the value of the Bb.n flag, and kind 5 a Handler on the main
        // looper.
        assertEquals(Bb.n.s(), MultiDelegate(3).get())
        assertSame(Looper.getMainLooper(), (MultiDelegate(5).get() as Handler).looper)
        assertTrue(MultiDelegate(18).get() is TaskImpl)
        assertTrue(MultiDelegate(19).get() is SparseIntArray)
        assertEquals(HashSet<Any>(), MultiDelegate(7).get())
    }

    /**
     * label is nullable so the tests can check how a null field is written under each ignoreNulls
     * setting.
     */
    class Point(val x: Int, val label: String?)

    @Test
    fun serializeWritesJson() {
        /**
         * The encoder adds x before label, and the expected output keeps that key order.
         */
        val encoders = mapOf<Class<*>, ObjectEncoder>(Point::class.java to ObjectEncoder { v, c ->
            c.add("x", (v as Point).x).add("label", v.label)
        })
        fun json(o: Any, ignoreNulls: Boolean) =
            MultiDelegate(JsonEncoderConfig(encoders, emptyMap(), null, ignoreNulls), 0).serialize(o)
        /**
         * With ignoreNulls true the null label is dropped entirely, the inner quotes come out
         * escaped as \", and 2.5 stays a decimal number; the keys follow the insertion order of
         * mapOf.
         */
        assertEquals("""{"l":[1,"say \"hi\"",2.5],"p":{"x":1}}""",
            json(mapOf("l" to listOf(1, "say \"hi\"", 2.5), "p" to Point(1, null)), true))
        /**
         * With ignoreNulls false the null field is still written, as "label":null.
         */
        assertEquals("""{"x":1,"label":null}""", json(Point(1, null), false))
    }

    @Test
    fun reportErrorSendsCodeForType6AndOtherwiseDeactivates() {
        // Kind 6 is expected to hand the sink null first, then the code turned into the string
        // "404", then the message.
        MultiDelegate(ResultSink { d, c, m -> note(d, c, m) }, 6).reportError(ErrorInfo(404, "gone"))
        assertEquals(listOf(null, "404", "gone"), seen)
        val state = ActivityState()
        // Any other kind, here 1, is expected to leave the ActivityState inactive instead of
        // reporting.
        MultiDelegate(state, 1).reportError(ErrorInfo(404, "gone"))
        assertFalse(state.active)
    }

    @Test
    fun snapshotIsUnmodifiableView() {
        val md = MultiDelegate(0)
        // The view is taken before the element is added, so seeing "a" in it shows it reads the
        // live set, not a copy.
        val view = md.snapshot()
        @Suppress("UNCHECKED_CAST")
        (md.delegate as HashSet<Any?>).add("a")
        assertEquals(setOf("a"), view)
        assertThrows(UnsupportedOperationException::class.java) { view.add("b") }
    }

    @Test
    fun setCursorSetsIconByName() {
        // The cursor table is static, so it is cleared here to keep a value left by another test
        // from carrying over.
        MouseCursorBridge.cursorIds = null
        val view = HostView(app)
        val md = MultiDelegate(MouseCursorBridge(view), 0)
        // An unknown name such as "nope" is expected to give type 1000, the same as the case for
        // names the table lacks.
        for ((name, id) in listOf("text" to 1008, "resizeDownLeft" to 1016, "nope" to 1000)) {
            md.setCursor(name)
            assertEquals(id, view.pointerIcon.type)
        }
    }

    @Test
    fun timerReportsElapsedTimeAndCount() {
        val md = MultiDelegate(AdTimer(object : AdTimer.Reporter {
            // Elapsed time depends on the clock, so the reporter records only whether it reached
            // 50 ms rather than its exact value.
            override fun reportLatency(elapsedMillis: Long, count: Int) { note(elapsedMillis >= 50, count) }
            override fun reportFailure(count: Int, elapsedMillis: Long, request: Any?, response: Any?, reason: String?) {
                note(count, elapsedMillis >= 50, request, response, reason)
            }
        }), 0)
        // Setting start 50 ms in the past makes the elapsed time at least 50 when a and f run.
        val start = System.currentTimeMillis() - 50
        md.a(start, 4)
        md.f(start, "timeout", 2)
        // reportFailure gets count first and reason last, a different order from f's arguments,
        // with request and response both null.
        assertEquals(listOf(true, 4, 2, true, null, null, "timeout"), seen)
    }

    @Test
    fun collectReleasesCollectorAfterwards() {
        // Holds the collector that the flow body received, so the test can use it after collect
        // has returned.
        var kept: FlowCollector<Any?>? = null
        val sink = object : FlowCollector<Any?> { override suspend fun emit(value: Any?) { seen += value } }
        assertTrue(go { MultiDelegate { c -> kept = c; c.emit(1); c.emit(2) }.collect(sink) }.isSuccess)
        // Emitting on the kept collector after collect has finished is expected to fail with
        // IllegalStateException.
        assertTrue(go { kept!!.emit(3) }.exceptionOrNull() is IllegalStateException)
        val boom = IOException()
        // The body's exception must come out of collect as the same object, and the collector must
        // still be released afterwards.
        assertSame(boom, go { MultiDelegate { c -> kept = c; throw boom }.collect(sink) }.exceptionOrNull())
        assertTrue(go { kept!!.emit(4) }.exceptionOrNull() is IllegalStateException)
        // Only the two emits made during collect reached the sink; 3 and 4 did not.
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun hoverOpensSubmenuAfterDelay() {
        // Messages posted to the main looper wait until the test advances the looper clock, which
        // lets the test check the queue between steps.
        val handler = Handler(Looper.getMainLooper())
        val popup = CascadingPopup(handler)
        val menu = MenuModel()
        val next = MenuModel().apply { open() }
        // menu is listed first and next second; next is open, so the test can watch it close when
        // the submenu opens.
        popup.shownMenus += listOf(ShownMenuInfo(menu), ShownMenuInfo(next))
        val item = MenuEntry()
        val sub = SubMenuModel(menu, item)
        val md = MultiDelegate(popup, 0)
        // A menu that is not among shownMenus queues nothing.
        md.postDelayed(MenuModel(), item)
        assertFalse(handler.hasMessages(0))
        md.postDelayed(menu, item)
        // Posting for a shown menu queues a message with what 0 and the menu as its token, which
        // is what cancelCallbacks removes.
        assertTrue(handler.hasMessages(0, menu))
        md.cancelCallbacks(menu, item)
        assertFalse(handler.hasMessages(0))
        md.postDelayed(menu, item)
        // At 199 ms nothing has run yet, so next is still showing; one more millisecond runs the
        // callback, so the delay is 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199))
        assertTrue(next.showing && !sub.showing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(!next.showing && sub.showing)
    }

    @Test
    fun profileInstallResultEndsBroadcastAndLogs() {
        app.registerReceiver(ProfileInstallReceiver(), IntentFilter("profile"), Context.RECEIVER_NOT_EXPORTED)
        // An ordered broadcast with a final receiver: the final receiver sees the result code set
        // by the ProfileInstallReceiver registered above.
        app.sendOrderedBroadcast(Intent("profile"), null, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { seen += resultCode }
        }, null, 0, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ProfileInstallReceiver.RESULT_UNSUPPORTED_ART_VERSION), seen)
        val md = MultiDelegate(ProfileInstallReceiver(), 0)
        // Logs a diagnostic line only; the next call logs the error before it throws.
        md.logCompressed()
        val boom = IOException()
        // No broadcast is pending for this receiver, so setting the code fails after logging.
        assertThrows(IllegalStateException::class.java) { md.onResult(7, boom) }
        // The last three ProfileInstaller entries, in order: the result log from the broadcast,
        // the diagnostic, then the error carrying the IOException.
        val logs = ShadowLog.getLogsForTag("ProfileInstaller").takeLast(3).map { listOf(it.type, it.msg, it.throwable) }
        assertEquals(listOf(listOf(Log.DEBUG, "RESULT_UNSUPPORTED_ART_VERSION", null),
            listOf(Log.DEBUG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED", null), listOf(Log.ERROR, "RESULT_IO_EXCEPTION", boom)), logs)
    }

    @Test
    fun buildUrlAppendsEncodedParameters() {
        // Keys keep the order of the linked map, a space is encoded as %20 and & as %26, and the
        // base is the URL that kind 3 gives.
        assertEquals("${Bb.n.s()}?q=a%20b%26c&n=1", MultiDelegate(3).buildUrl(linkedMapOf("q" to "a b&c", "n" to "1")))
    }

    @Test
    fun forwardErrorHandsAllValues() {
        val e = IOException()
        val body = byteArrayOf(1)
        val headers = mapOf("h" to "v")
        MultiDelegate(UploadResponder { u, s, x, b, h -> note(u, s, x, b, h) }, 0).forwardError("url", 500, e, body, headers)
        // The byte array is compared by identity inside the list, so the very same array object
        // must arrive, along with the other four values in order.
        assertEquals(listOf("url", 500, e, body, headers), seen)
    }

    @Test
    fun permissionResultsGoToChannelResult() {
        val md = MultiDelegate(object : ChannelResult {
            override fun success(result: Any?) { seen += result }
            override fun error(domain: String?, code: String?, message: String?) { note(domain, code, message) }
        }, 0)
        md.p(true)
        md.t()
        // p(true) reaches success with true; t() reaches error with a null first argument, the
        // code and the message.
        assertEquals(listOf(true, null, "permissionRequestInProgress", "Another permission request is already in progress"), seen)
    }

    @Test
    fun processBufferNeedsReplyHost() {
        val reply = object : ReplyCallback {}
        MultiDelegate(object : ReplyHost {}, 0).processBuffer(ByteBuffer.wrap("hi".toByteArray()), reply)
        // With a kind and no target the call fails with ClassCastException, even though the buffer
        // is null.
        assertThrows(ClassCastException::class.java) { MultiDelegate(0).processBuffer(null, reply) }
    }

    /**
     * Writes only its string, so the parcel the binder reads holds nothing else from the request.
     */
    class Request(val s: String) : RequestData {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(s)
    }

    @Test
    fun transactParcelSendsOneWayRequestThenSetsResult() {
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // Fails the transaction unless the data begins with the "svc" interface token that
                // the proxy writes.
                data.enforceInterface("svc")
                note(code, flags, data.readInt(), data.readString())
                return true
            }
        }
        val task = TaskImpl()
        // The binder lives in this process, so transact runs onTransact on this thread, and seen
        // is filled by the time transactParcel returns.
        MultiDelegate(Request("hello"), 0).transactParcel(ServiceClient { ServiceProxy(binder, "svc") }, task)
        assertEquals(listOf(1, IBinder.FLAG_ONEWAY, 1, "hello"), seen)
        // After the one-way call the task is expected to be complete with a null result.
        assertTrue(task.complete && task.result == null)
    }

    @Test
    fun recycledEventIsLoggedUnlessReserved() {
        val client = p0_2()
        val md = MultiDelegate(AnalyticsApiImpl(client), 0)
        // The first bundle has no _r and the second has _r of 5.
        md.addRecycledEvent(Bundle())
        md.addRecycledEvent(Bundle().apply { putLong("_r", 5L) })
        val e = client.logged.single()
        // Only one event is logged, with origin "clx", name "_ae" and an _r of 1, a value neither
        // bundle held.
        assertEquals(listOf("clx", "_ae", 1L), listOf(e.origin, e.name, e.params.getLong("_r")))
    }
}
