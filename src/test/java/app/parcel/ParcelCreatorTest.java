/*
 * Checks ParcelCreator, which chooses the type to read from a Parcel by the kind given to its
 * constructor and also builds typed arrays. Most kinds read id-tagged fields inside an object. The
 * helpers below write such objects by framing them with nested and writing each field with its id,
 * then rewind so createFromParcel starts at the object's head. Kinds 10 to 12 read plain values in
 * a fixed order, the static writers for kinds 0 and 5 are checked by round trips, and reading by
 * id, defaults and size checks are covered last.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.measurement.Z1_2;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.BinderPair;
import app.binding.BooleanHolder;
import app.channel.ChannelInfo;
import app.connection.ConnectionInfo;
import app.counts.NameCount;
import app.params.ExtraParams;
import app.results.IntentHolder;
import app.results.NamedList;
import app.results.TriggerRecord;
import app.service.ServiceRef;
import app.state.FilterSet;
import app.state.FilterState;
import app.state.Flags;
import app.status.StatusRecord;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /**
     * One Binder reused for every binder field, so each read can be checked with assertSame.
     */
    private final IBinder binder = new Binder();

    @Test
    public void eachKindReadsItsType() {
        // Kind 1 puts the string under id 1, the long under 2 and the int under 3 into name,
        // timestamp and count.
        TimedRecord timed = read(1, obj(p -> { str(p, 1, "t"); putLong(p, 2, 7L); putInt(p, 3, 9); }));
        assertEquals(Arrays.asList(7L, "t", 9), Arrays.asList(timed.timestamp, timed.name, timed.count));

        // The same bundle is reused for the payload extras and the trigger parameters below.
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        PayloadEvent payload = read(2, obj(p -> {
            putLong(p, 1, 1L);
            // Variable-length values, here the byte array and below the bundle, are written inside
            // nested frames rather than with the fixed-width helpers.
            nested(p, 2, q -> q.writeByteArray(new byte[] {5}));
            str(p, 3, "n");
            nested(p, 4, q -> q.writeBundle(extras));
            putInt(p, 5, 2);
            putLong(p, 6, 6L);
            str(p, 7, "g");
        }));
        assertArrayEquals(new byte[] {5}, payload.payload);
        assertEquals("v", payload.extras.getString("k"));
        assertEquals(Arrays.asList(1L, "n", 2, 6L, "g"),
                Arrays.asList(payload.id, payload.name, payload.type, payload.timestamp, payload.tag));

        // Kind 3 keeps a mixed list in order, here an Integer followed by a String.
        BatchList batch = read(3, obj(p -> nested(p, 1, q -> q.writeList(Arrays.asList(1, "a")))));
        assertEquals(Arrays.asList(1, "a"), batch.items);

        // Field 1 of kind 4 holds two ints and then an inner object framed like the outer one. The
        // reader yields an events list whose first element is a PayloadEvent read from that inner
        // object.
        BatchContainer container = read(4, obj(p -> nested(p, 1, q -> {
            q.writeInt(1);
            q.writeInt(1);
            nested(q, 20293, r -> str(r, 3, "inner"));
        })));
        assertEquals("inner", ((PayloadEvent) container.events.get(0)).name);

        // The intent under id 3 is written as a Parcelable, and its go action must survive the
        // round trip.
        IntentHolder holder = read(7, obj(p -> { putInt(p, 1, 1); putInt(p, 2, 2); Z1_2.p(p, 3, new Intent("go"), 0); }));
        assertEquals(Arrays.asList(1, 2, "go"), Arrays.asList(holder.requestCode, holder.resultCode, holder.intent.getAction()));

        // Kind 8 reads a string list from a nested frame under id 1 and the name under id 2.
        NamedList named = read(8, obj(p -> { nested(p, 1, q -> q.writeStringList(Arrays.asList("x", "y"))); str(p, 2, "n"); }));
        assertEquals("n", named.name);
        assertEquals(Arrays.asList("x", "y"), named.items);

        // Kind 9 reads two Parcelables; the extras bundle reaches the record through ExtraParams.
        TriggerRecord trigger = read(9, obj(p -> {
            putInt(p, 1, 4);
            Z1_2.p(p, 2, new ChannelInfo("c"), 0);
            Z1_2.p(p, 3, new ExtraParams(extras), 0);
        }));
        assertEquals(4, trigger.type);
        assertEquals("c", trigger.channel.name);
        assertEquals("v", trigger.params.extras.getString("k"));

        // Kind 13 turns the int 1 under id 1 into true.
        assertTrue(this.<BooleanHolder>read(13, obj(p -> putInt(p, 1, 1))).value);

        // Kind 14 reads flag from an int, and both binder fields come back as the same object that
        // was written.
        BinderPair pair = read(14, obj(p -> { putInt(p, 1, 1); binder(p, 2); binder(p, 3); }));
        assertTrue(pair.flag);
        assertSame(binder, pair.first);
        assertSame(binder, pair.second);

        // Kind 15 is not framed by obj. ParcelImpl writes itself, and the reader is expected to
        // read that layout directly.
        Parcel impl = Parcel.obtain();
        new ParcelImpl("value").writeToParcel(impl, 0);
        impl.setDataPosition(0);
        assertEquals("value", this.<ParcelImpl>read(15, impl).value);

        // Kind 17 reads three strings from ids 1, 2 and 3 in that order.
        ServiceRef ref = read(17, obj(p -> { str(p, 1, "a"); str(p, 2, "b"); str(p, 3, "c"); }));
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(ref.string1, ref.string2, ref.string3));

        // Kind 19 nests objects two levels deep. Field 2 holds a connection object, field 14 a
        // status and field 17 a screen state, each framed like the outer object. The intent in
        // field 9 is written by its own writeToParcel.
        AdOverlayInfoParcel overlay = read(19, obj(p -> {
            nested(p, 2, q -> nested(q, 20293, r -> {
                str(r, 2, "conn");
                nested(r, 9, s -> new Intent("open").writeToParcel(s, 0));
                binder(r, 10);
                putInt(r, 11, 1);
            }));
            binder(p, 3);
            binder(p, 28);
            nested(p, 14, q -> nested(q, 20293, r -> str(r, 2, "status")));
            nested(p, 17, q -> nested(q, 20293, r -> { str(r, 4, "screen"); putFloat(r, 6, 1.5f); }));
            putLong(p, 30, 30L);
        }));
        // The connection's flag under id 11 was written as the int 1, so it reads as true.
        ConnectionInfo connection = overlay.connectionInfo;
        assertEquals(Arrays.asList("conn", "open", true), Arrays.asList(connection.string2, connection.intent9.getAction(), connection.flag11));
        assertSame(binder, connection.binder10);
        assertSame(binder, overlay.binder3);
        assertSame(binder, overlay.binder28);
        // No field 4 was written, so binder4 keeps null.
        assertNull(overlay.binder4);
        assertEquals("status", overlay.statusRecord.string2);
        assertEquals(1.5f, overlay.screenState.float6, 0f);
        assertEquals("screen", overlay.screenState.string4);
        assertEquals(30L, overlay.long30);

        // Kind 20 reads a name from id 1 and a count from id 2; the size checks below reuse it.
        NameCount count = read(20, obj(p -> { str(p, 1, "n"); putInt(p, 2, 3); }));
        assertEquals(Arrays.asList("n", 3), Arrays.asList(count.name, count.count));

        // 99 lies outside the kinds 0 to 20 listed below and still reads a StatusRecord. The ints
        // 1 and 0 at ids 5 and 6 become true and false.
        StatusRecord status = read(99, obj(p -> { str(p, 2, "s"); putInt(p, 3, 3); putInt(p, 4, 4); putInt(p, 5, 1); putInt(p, 6, 0); }));
        assertEquals(Arrays.asList("s", 3, 4, true, false), Arrays.asList(status.string2, status.int3, status.int4, status.flag5, status.flag6));
        // The negative kind -5 also gives StatusRecord arrays from newArray.
        assertEquals(StatusRecord.class, new ParcelCreator(-5).newArray(2).getClass().getComponentType());

        // The list index is the kind, so kinds 0 to 20 must map to these types in exactly this
        // order.
        List<Class<?>> types = Arrays.asList(TaggedEvent.class, TimedRecord.class, PayloadEvent.class, BatchList.class,
                BatchContainer.class, MeasurementRecord.class, ConfigRecord.class, IntentHolder.class, NamedList.class,
                TriggerRecord.class, Flags.class, FilterState.class, FilterSet.class, BooleanHolder.class, BinderPair.class,
                ParcelImpl.class, app.screen.ScreenState.class, ServiceRef.class, ConnectionInfo.class,
                AdOverlayInfoParcel.class, NameCount.class);
        for (int kind = 0; kind < types.size(); kind++) {
            // newArray must give an array of the requested length whose component type is the
            // kind's own class, not Object.
            Object[] array = new ParcelCreator(kind).newArray(3);
            assertEquals(3, array.length);
            assertEquals(types.get(kind), array.getClass().getComponentType());
        }
    }

    @Test
    public void fixedOrderKindsReadTheirInts() {
        // Kinds 10 and 11 read from one shared parcel with no ids or frames, so Flags must consume
        // exactly the first three ints for FilterState to start at 3.
        Parcel p = Parcel.obtain();
        for (int value : new int[] {1, 2, 1, 3, 4, 2}) {
            p.writeInt(value);
        }
        // Between level 4 and the array sit two ints that are both 2, and enabled is expected to
        // be false. writeIntArray puts the length 2 before 7 and 8.
        p.writeInt(2);
        p.writeIntArray(new int[] {7, 8});
        p.setDataPosition(0);
        // Reads mode 1, level 2, and the 1 that makes enabled true.
        Flags flags = read(10, p);
        assertEquals(Arrays.asList(1, 2, true), Arrays.asList(flags.mode, flags.level, flags.enabled));
        // Continues from where Flags stopped, with no rewind in between.
        FilterState state = read(11, p);
        assertEquals(Arrays.asList(3, 4, false), Arrays.asList(state.mode, state.level, state.enabled));
        assertArrayEquals(new int[] {7, 8}, state.values);

        // Kind 12 layout: mode 5 and level 6, include count 1 followed by the array [9], exclude
        // count 0 with no array after it, three flag ints and a list.
        p = Parcel.obtain();
        for (int value : new int[] {5, 6, 1}) {
            p.writeInt(value);
        }
        p.writeIntArray(new int[] {9});
        // This is the exclude count, and nothing for the array is written after it.
        p.writeInt(0);
        for (int value : new int[] {1, 0, 1}) {
            p.writeInt(value);
        }
        p.writeList(Arrays.asList("f"));
        // Rewound once after all values are written, as with every parcel read here.
        p.setDataPosition(0);
        FilterSet set = read(12, p);
        assertEquals(Arrays.asList(5, 6, 1, 0, true, false, true),
                Arrays.asList(set.mode, set.level, set.includeCount, set.excludeCount, set.strict, set.negated, set.active));
        assertArrayEquals(new int[] {9}, set.include);
        // A count of 0 means no array follows, so exclude stays null while the flags after it
        // still line up as true, false and true.
        assertNull(set.exclude);
        assertEquals(Arrays.asList("f"), set.filters);
    }

    @Test
    public void taggedEventWrittenIsReadBack() {
        Bundle params = new Bundle();
        params.putLong("n", 3L);
        Parcel p = Parcel.obtain();
        // writeTaggedEvent is static and writes the layout that kind 0 reads. The parcel is
        // rewound because writing leaves the position at the end.
        ParcelCreator.writeTaggedEvent(new TaggedEvent("open", new Attribution(params), "tag", 99L), p, 0);
        p.setDataPosition(0);

        // Kind 0 reads what writeTaggedEvent wrote.
        TaggedEvent event = read(0, p);
        assertEquals(Arrays.asList("open", "tag", 99L), Arrays.asList(event.name, event.tag, event.timestamp));
        // The bundle inside Attribution round-trips with its long value 3.
        assertEquals(3L, event.attribution.params.getLong("n"));
    }

    @Test
    public void measurementRecordWrittenIsReadBack() {
        // The second record leaves values, floatValue, label, category and index null. The round
        // trip must therefore keep absent optional fields null rather than replacing them with
        // defaults.
        for (MeasurementRecord record : Arrays.asList(new MeasurementRecord(1, "m", 2L, 3L, 0.5f, "l", "c", 4.5),
                new MeasurementRecord(1, "m", 2L, null, null, null, null, null))) {
            // Each record gets its own parcel so the two round trips cannot overlap.
            Parcel p = Parcel.obtain();
            ParcelCreator.writeMeasurementRecord(record, p);
            p.setDataPosition(0);

            MeasurementRecord read = read(5, p);
            // Comparing lists uses equals, so boxed numbers and nulls compare by value.
            assertEquals(Arrays.asList(record.code, record.name, record.timestamp, record.values, record.floatValue, record.label, record.category, record.index),
                    Arrays.asList(read.code, read.name, read.timestamp, read.values, read.floatValue, read.label, read.category, read.index));
        }
    }

    @Test
    public void fieldsAreReadByIdAndCheckedBySize() {
        // Out of order, with an unknown id skipped and absent ids keeping their defaults.
        ConfigRecord config = read(6, obj(p -> {
            // Ids arrive as 21, 99, 11, 23 and 2, so the reader must match fields by id rather
            // than position and step over the unknown 99.
            putInt(p, 21, 2);
            str(p, 99, "skipped");
            putLong(p, 11, 5L);
            nested(p, 23, q -> q.writeStringList(Arrays.asList("a")));
            str(p, 2, "first");
        }));
        // The int 2 under id 21 reads as true for optionalFlag21.
        assertEquals(Arrays.asList("first", 5L, true, Arrays.asList("a")),
                Arrays.asList(config.string2, config.long11, config.optionalFlag21, config.list23));
        // Fields never written keep their defaults: true for flags 9 and 16, 100 for int30, empty
        // strings for 25, 26, 31 and 36, and null for string3.
        assertEquals(Arrays.asList(true, true, 100, "", "", "", "", null),
                Arrays.asList(config.flag9, config.flag16, config.int30, config.string25, config.string26,
                        config.string31, config.string36, config.string3));
        // An empty object leaves long11 at its default of -2147483648, not 0.
        assertEquals(-2147483648L, this.<ConfigRecord>read(6, obj(p -> { })).long11);

        // A field whose size is not its type's width is refused.
        assertThrows(BadParcelableException.class, () -> read(20, obj(p -> { Z1_2.F(p, 2, 8); p.writeLong(1L); })));
        // A parcel cut short of its object's size is refused.
        Parcel cut = obj(p -> str(p, 1, "name"));
        // Removes the last 4 bytes written inside the object, so the data ends before the object
        // does.
        cut.setDataSize(cut.dataSize() - 4);
        assertThrows(BadParcelableException.class, () -> read(20, cut));
    }

    /**
     * The cast to T is unchecked, so a kind that reads the wrong type fails with
     * ClassCastException where the caller assigns the result, not here.
     */
    private <T> T read(int kind, Parcel parcel) {
        return (T) new ParcelCreator(kind).createFromParcel(parcel);
    }

    /**
     * Frames the fields as one object under id 20293 and rewinds, so the returned parcel is ready
     * for createFromParcel.
     */
    private static Parcel obj(Consumer<Parcel> fields) {
        Parcel p = Parcel.obtain();
        nested(p, 20293, fields);
        p.setDataPosition(0);
        return p;
    }

    /**
     * The value w returns is handed back to B after the body runs. Nested Java calls therefore
     * close the inner frame before the outer one.
     */
    private static void nested(Parcel p, int id, Consumer<Parcel> body) {
        int start = Z1_2.w(p, id);
        body.accept(p);
        Z1_2.B(p, start);
    }

    /**
     * Every binder field carries the test's single Binder inside a nested frame under its id.
     */
    private void binder(Parcel p, int id) {
        nested(p, id, q -> q.writeStrongBinder(binder));
    }

    /**
     * Strings are written with their id through Z1_2.q, with no size given here.
     */
    private static void str(Parcel p, int id, String value) {
        Z1_2.q(p, id, value);
    }

    /**
     * 4 is an int's byte width. The size-check test gives 8 for the int field of kind 20 and
     * expects BadParcelableException.
     */
    private static void putInt(Parcel p, int id, int value) {
        Z1_2.F(p, id, 4);
        p.writeInt(value);
    }

    /**
     * A float is also 4 bytes wide, so it uses the same size as putInt.
     */
    private static void putFloat(Parcel p, int id, float value) {
        Z1_2.F(p, id, 4);
        p.writeFloat(value);
    }

    /**
     * 8 is a long's byte width; field 11 of kind 6 and field 30 of kind 19 are long fields read
     * this way.
     */
    private static void putLong(Parcel p, int id, long value) {
        Z1_2.F(p, id, 8);
        p.writeLong(value);
    }
}
