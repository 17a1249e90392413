/*
 * Reconstructs one of twenty-two record types from a Parcel and allocates typed arrays of them,
 * with the int fixed at construction choosing the type in both methods. Most kinds read an
 * id-tagged layout: a bound from G1_2.y, then a loop that reads an int header per field and
 * branches on its low 16 bits, then G1_2.m with the same bound. Kinds 10 to 12 read fixed
 * sequences of ints and int arrays without headers, and kind 15 hands the parcel to ParcelImpl.
 * The two static writers emit the tagged layouts that kinds 0 and 5 read, placing their fields
 * between Z1_2.w and Z1_2.B.
 */
package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.Z1_2;

import java.util.ArrayList;

import app.binding.BinderPair;
import app.binding.BooleanHolder;
import app.channel.ChannelInfo;
import app.connection.ConnectionInfo;
import app.counts.NameCount;
import app.params.ExtraParams;
import app.results.IntentHolder;
import app.results.NamedList;
import app.results.TriggerRecord;
import app.screen.ScreenState;
import app.service.ServiceRef;
import app.state.FilterSet;
import app.state.FilterState;
import app.state.Flags;
import app.status.StatusRecord;

/**
 * Creator shared by several parcelable types; {@code kind} selects the type that is read or allocated.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once by the constructor and read by both createFromParcel and newArray, so one instance
     * always builds and allocates the same type. Kinds 0 to 20 each have their own case. Every
     * other value, negatives included, falls to the default case and means StatusRecord.
     */
    public final int kind;

    /**
     * Accepts any int without checking; an out-of-range value is not rejected but selects
     * StatusRecord in both methods.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object starting at the parcel's current position, using the case for kind. In the
     * tagged cases each field starts with an int header whose low 16 bits are the id. Missing ids
     * leave the local defaults in place, and an id seen twice keeps its last value because each
     * branch simply reassigns. Ids not listed are handed to G1_2.x with their header instead of
     * being stored.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case returns directly, so no case falls through into the next.
        switch (this.kind) {
            case 0: {
                // end marks where this object's fields stop; the loop below reads headers only
                // while dataPosition is before it.
                int end = G1_2.y(parcel);
                // These are what the constructor receives for any of ids 2 to 5 that the parcel
                // omits: null for the three objects, 0 for timestamp.
                String name = null;
                Attribution attribution = null;
                String tag = null;
                long timestamp = 0;
                // The loop stops only when dataPosition reaches end, so every branch, the G1_2.x
                // one included, has to move the position forward or the loop cannot finish.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // the low 16 bits of the header hold the field id
                    char fieldId = (char) header;
                    // Id 1 is not read for this kind; like any id outside 2 to 5 it takes the
                    // G1_2.x branch.
                    if (fieldId == 2) {
                        name = G1_2.h(parcel, header);
                    } else if (fieldId == 3) {
                        // The nested value is built through Attribution.CREATOR, so that type's
                        // own layout, not this case, decides how its bytes are read.
                        attribution = (Attribution) G1_2.g(parcel, header, Attribution.CREATOR);
                    } else if (fieldId == 4) {
                        tag = G1_2.h(parcel, header);
                    } else if (fieldId != 5) {
                        // The chain tests != for its last id, so this branch takes every id other
                        // than 2 to 5 and the final else handles id 5; a new id needs its own
                        // branch placed above the != test.
                        G1_2.x(parcel, header);
                    } else {
                        timestamp = G1_2.r(parcel, header);
                    }
                }
                // Called with the same end bound once the loop exits, after the last field has
                // been consumed.
                G1_2.m(parcel, end);
                // Arguments follow id order, 2 through 5.
                return new TaggedEvent(name, attribution, tag, timestamp);
            }
            case 1: {
                // Same tagged loop as kind 0, with ids 1 to 3.
                int end = G1_2.y(parcel);
                long long2 = 0;
                String string1 = null;
                int int3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        string1 = G1_2.h(parcel, header);
                    } else if (fieldId == 2) {
                        long2 = G1_2.r(parcel, header);
                    } else if (fieldId != 3) {
                        // Ids other than 1 to 3 reach here; the final else below handles id 3, the
                        // int.
                        G1_2.x(parcel, header);
                    } else {
                        int3 = G1_2.q(parcel, header);
                    }
                }
                G1_2.m(parcel, end);
                // The constructor takes the long from id 2 first and the string from id 1 second,
                // so argument order differs from id order. A parcel with id 1 set to a name and id
                // 2 set to 42, and no id 3, gives TimedRecord(42, name, 0).
                return new TimedRecord(long2, string1, int3);
            }
            case 2: {
                int end = G1_2.y(parcel);
                Bundle bundle4 = null;
                String string3 = null;
                String string7 = null;
                byte[] bytes2 = null;
                long long6 = 0;
                long long1 = 0;
                int int5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Switching on the header cast to char branches on its low 16 bits, as the
                    // if-chains in the other cases do.
                    switch ((char) header) {
                        case 1:
                            long1 = G1_2.r(parcel, header);
                            break;
                        case 2:
                            // Id 2 is the only field in this case read with G1_2.d.
                            bytes2 = G1_2.d(parcel, header);
                            break;
                        case 3:
                            string3 = G1_2.h(parcel, header);
                            break;
                        case 4:
                            bundle4 = G1_2.c(parcel, header);
                            break;
                        case 5:
                            int5 = G1_2.q(parcel, header);
                            break;
                        case 6:
                            long6 = G1_2.r(parcel, header);
                            break;
                        case 7:
                            string7 = G1_2.h(parcel, header);
                            break;
                        // Id 0 and every id above 7 end up here.
                        default:
                            G1_2.x(parcel, header);
                            break;
                    }
                }
                G1_2.m(parcel, end);
                // Arguments follow id order, 1 through 7.
                return new PayloadEvent(long1, bytes2, string3, bundle4, int5, long6, string7);
            }
            case 3: {
                int end = G1_2.y(parcel);
                // A single-field record: only id 1 is read, via G1_2.f, and list stays null when
                // the parcel lacks it.
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        G1_2.x(parcel, header);
                    } else {
                        list = G1_2.f(parcel, header);
                    }
                }
                G1_2.m(parcel, end);
                return new BatchList(list);
            }
            case 4: {
                int end = G1_2.y(parcel);
                ArrayList events = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        G1_2.x(parcel, header);
                    } else {
                        // Elements are built through PayloadEvent.CREATOR; if id 1 is absent,
                        // events stays null rather than becoming an empty list.
                        events = G1_2.l(parcel, header, PayloadEvent.CREATOR);
                    }
                }
                G1_2.m(parcel, end);
                return new BatchContainer(events);
            }
            case 5: {
                int end = G1_2.y(parcel);
                // Ids 4, 5 and 8 are boxed so that a missing value stays null instead of becoming
                // 0; the plain int and long default to 0 and the strings to null.
                String name = null;
                Long values = null;
                Float floatValue = null;
                String label = null;
                String category = null;
                Double index = null;
                long timestamp = 0;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            code = G1_2.q(parcel, header);
                            break;
                        case 2:
                            name = G1_2.h(parcel, header);
                            break;
                        case 3:
                            timestamp = G1_2.r(parcel, header);
                            break;
                        case 4:
                            // The int from G1_2.s decides the branch: 0 yields null, anything else
                            // is passed with Long.BYTES, which is 8, to G1_2.D before readLong
                            // consumes the value. An omitted id 4 also leaves null.
                            int longSize = G1_2.s(parcel, header);
                            if (longSize == 0) {
                                values = null;
                                break;
                            } else {
                                G1_2.D(parcel, longSize, Long.BYTES);
                                values = Long.valueOf(parcel.readLong());
                                break;
                            }
                        case 5:
                            int floatSize = G1_2.s(parcel, header);
                            // Same pattern with Float.BYTES, which is 4; a zero from G1_2.s stores
                            // null, not 0.0f.
                            if (floatSize == 0) {
                                floatValue = null;
                                break;
                            } else {
                                G1_2.D(parcel, floatSize, Float.BYTES);
                                floatValue = Float.valueOf(parcel.readFloat());
                                break;
                            }
                        case 6:
                            label = G1_2.h(parcel, header);
                            break;
                        case 7:
                            category = G1_2.h(parcel, header);
                            break;
                        case 8:
                            int doubleSize = G1_2.s(parcel, header);
                            // Same pattern with Double.BYTES, which is 8, for the boxed double
                            // under id 8.
                            if (doubleSize == 0) {
                                index = null;
                                break;
                            } else {
                                G1_2.D(parcel, doubleSize, Double.BYTES);
                                index = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        default:
                            // Id 0 and every id above 8 land here.
                            G1_2.x(parcel, header);
                            break;
                    }
                }
                G1_2.m(parcel, end);
                // Arguments follow id order 1 through 8; writeMeasurementRecord below writes the
                // same ids.
                return new MeasurementRecord(code, name, timestamp, values, floatValue, label, category, index);
            }
            case 6: {
                int end = G1_2.y(parcel);
                // Ids 1, 13, 17, 20 and 33 have no case in the switch below and go to G1_2.x like
                // any other unlisted id.
                String string2 = null;
                String string3 = null;
                String string4 = null;
                String string5 = null;
                long long6 = 0;
                long long7 = 0;
                String string8 = null;
                // Not every default here is zero or null. flag9 and flag16 start true, long11
                // starts at the smallest int, widened to long, and int30 starts at
                // 100. string25, string26, string31 and string36 start as empty strings, not null.
                // A parcel lacking these ids yields these values.
                boolean flag9 = true;
                boolean flag10 = false;
                long long11 = Integer.MIN_VALUE;
                String string12 = null;
                long long14 = 0;
                int int15 = 0;
                boolean flag16 = true;
                boolean flag18 = false;
                String string19 = null;
                Boolean optionalFlag21 = null;
                long long22 = 0;
                ArrayList list23 = null;
                String string24 = null;
                String string25 = "";
                String string26 = "";
                String string27 = null;
                boolean flag28 = false;
                long long29 = 0;
                int int30 = 100;
                String string31 = "";
                int int32 = 0;
                long long34 = 0;
                String string35 = null;
                String string36 = "";
                long long37 = 0;
                int int38 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Each case assigns one local, so the constructor call below sees the last
                    // value for any id repeated in the parcel.
                    switch ((char) header) {
                        case 2:
                            string2 = G1_2.h(parcel, header);
                            break;
                        case 3:
                            string3 = G1_2.h(parcel, header);
                            break;
                        case 4:
                            string4 = G1_2.h(parcel, header);
                            break;
                        case 5:
                            string5 = G1_2.h(parcel, header);
                            break;
                        case 6:
                            long6 = G1_2.r(parcel, header);
                            break;
                        case 7:
                            long7 = G1_2.r(parcel, header);
                            break;
                        case 8:
                            string8 = G1_2.h(parcel, header);
                            break;
                        case 9:
                            // Since the default is true, an explicit false under id 9 is the only
                            // way to get false.
                            flag9 = G1_2.o(parcel, header);
                            break;
                        case 10:
                            flag10 = G1_2.o(parcel, header);
                            break;
                        case 11:
                            long11 = G1_2.r(parcel, header);
                            break;
                        case 12:
                            string12 = G1_2.h(parcel, header);
                            break;
                        case 14:
                            long14 = G1_2.r(parcel, header);
                            break;
                        case 15:
                            int15 = G1_2.q(parcel, header);
                            break;
                        case 16:
                            // Same as id 9: false only when the parcel carries id 16 with a false
                            // value.
                            flag16 = G1_2.o(parcel, header);
                            break;
                        case 18:
                            flag18 = G1_2.o(parcel, header);
                            break;
                        case 19:
                            string19 = G1_2.h(parcel, header);
                            break;
                        case 21:
                            // Id 21 is a nullable boolean: a zero from G1_2.s stores null;
                            // otherwise G1_2.D gets that int with Integer.BYTES, which is 4, and
                            // the boolean comes from an int.
                            int booleanSize = G1_2.s(parcel, header);
                            if (booleanSize == 0) {
                                optionalFlag21 = null;
                                break;
                            } else {
                                G1_2.D(parcel, booleanSize, Integer.BYTES);
                                // Any nonzero int counts as true: 1 and 2 both give TRUE, and 0
                                // gives FALSE. Kind 10 differs, treating only 1 as true.
                                optionalFlag21 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            }
                        case 22:
                            long22 = G1_2.r(parcel, header);
                            break;
                        case 23:
                            // Read with G1_2.j, the same call kind 8 uses for its id 1 list; null
                            // when id 23 is absent.
                            list23 = G1_2.j(parcel, header);
                            break;
                        case 24:
                            string24 = G1_2.h(parcel, header);
                            break;
                        case 25:
                            string25 = G1_2.h(parcel, header);
                            break;
                        case 26:
                            string26 = G1_2.h(parcel, header);
                            break;
                        case 27:
                            string27 = G1_2.h(parcel, header);
                            break;
                        case 28:
                            flag28 = G1_2.o(parcel, header);
                            break;
                        case 29:
                            long29 = G1_2.r(parcel, header);
                            break;
                        case 30:
                            // Only an explicit id 30 moves int30 off 100; a written 0 gives 0.
                            int30 = G1_2.q(parcel, header);
                            break;
                        case 31:
                            string31 = G1_2.h(parcel, header);
                            break;
                        case 32:
                            int32 = G1_2.q(parcel, header);
                            break;
                        case 34:
                            long34 = G1_2.r(parcel, header);
                            break;
                        case 35:
                            string35 = G1_2.h(parcel, header);
                            break;
                        case 36:
                            string36 = G1_2.h(parcel, header);
                            break;
                        case 37:
                            long37 = G1_2.r(parcel, header);
                            break;
                        case 38:
                            int38 = G1_2.q(parcel, header);
                            break;
                        default:
                            G1_2.x(parcel, header);
                            break;
                    }
                }
                G1_2.m(parcel, end);
                // Arguments follow ascending id order and have no slot for the ids without a case.
                return new ConfigRecord(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11, string12, long14, int15, flag16, flag18, string19, optionalFlag21, long22, list23, string24, string25, string26, string27, flag28, long29, int30, string31, int32, long34, string35, string36, long37, int38);
            }
            case 7: {
                int end = G1_2.y(parcel);
                // Two ints and then an Intent built through Intent.CREATOR from id 3; the Intent
                // stays null when id 3 is missing.
                Intent intent3 = null;
                int int1 = 0;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = G1_2.q(parcel, header);
                    } else if (fieldId == 2) {
                        int2 = G1_2.q(parcel, header);
                    } else if (fieldId != 3) {
                        // Ids other than 1 to 3 reach here; the final else handles id 3.
                        G1_2.x(parcel, header);
                    } else {
                        intent3 = (Intent) G1_2.g(parcel, header, Intent.CREATOR);
                    }
                }
                G1_2.m(parcel, end);
                return new IntentHolder(int1, int2, intent3);
            }
            case 8: {
                int end = G1_2.y(parcel);
                ArrayList list1 = null;
                String string2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Read with G1_2.j, like ConfigRecord's id 23.
                        list1 = G1_2.j(parcel, header);
                    } else if (fieldId != 2) {
                        G1_2.x(parcel, header);
                    } else {
                        string2 = G1_2.h(parcel, header);
                    }
                }
                G1_2.m(parcel, end);
                // The constructor takes id 2's string before id 1's list, the reverse of id order,
                // so keep this argument order when editing the ids.
                return new NamedList(string2, list1);
            }
            case 9: {
                int end = G1_2.y(parcel);
                ChannelInfo channelInfo = null;
                ExtraParams extraParams = null;
                int int1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int1 = G1_2.q(parcel, header);
                    } else if (fieldId == 2) {
                        // Both nested records are built through their own CREATOR fields,
                        // ChannelInfo for id 2 and ExtraParams for id 3; each stays null if its id
                        // is absent.
                        channelInfo = (ChannelInfo) G1_2.g(parcel, header, ChannelInfo.CREATOR);
                    } else if (fieldId != 3) {
                        G1_2.x(parcel, header);
                    } else {
                        extraParams = (ExtraParams) G1_2.g(parcel, header, ExtraParams.CREATOR);
                    }
                }
                G1_2.m(parcel, end);
                return new TriggerRecord(int1, channelInfo, extraParams);
            }
            case 10: {
                // Kinds 10 to 12 have no bound, headers or ids: values are read in a fixed order
                // with plain Parcel calls. The writer must emit exactly these ints in this
                // sequence, and nothing marks where the object ends.
                Flags flags = new Flags();
                flags.mode = parcel.readInt();
                flags.level = parcel.readInt();
                // Only an int of exactly 1 gives true; 0, 2 and -1 all give false.
                flags.enabled = parcel.readInt() == 1;
                return flags;
            }
            case 11: {
                FilterState filterState = new FilterState();
                filterState.mode = parcel.readInt();
                filterState.level = parcel.readInt();
                filterState.enabled = parcel.readInt() == 1;
                // The count comes before the array. For 0 or a negative count nothing more is
                // read, and values keeps whatever FilterState's constructor gave it.
                int length = parcel.readInt();
                if (length > 0) {
                    int[] values = new int[length];
                    // Parcel.readIntArray reads its own length int and throws unless it equals
                    // values.length, so the layout holds the count twice: once read above and once
                    // consumed here. Three elements therefore take five ints in all.
                    parcel.readIntArray(values);
                    filterState.values = values;
                }
                return filterState;
            }
            case 12: {
                FilterSet filterSet = new FilterSet();
                filterSet.mode = parcel.readInt();
                filterSet.level = parcel.readInt();
                int includeLength = parcel.readInt();
                // includeCount takes the raw count even when it is 0 or negative, while include is
                // allocated only for a positive count; for a count of -1, includeCount is -1 and
                // include keeps its constructor value.
                filterSet.includeCount = includeLength;
                if (includeLength > 0) {
                    filterSet.include = new int[includeLength];
                    parcel.readIntArray(filterSet.include);
                }
                int excludeLength = parcel.readInt();
                // Same rule for excludeCount and exclude, read right after the include array.
                filterSet.excludeCount = excludeLength;
                if (excludeLength > 0) {
                    filterSet.exclude = new int[excludeLength];
                    parcel.readIntArray(filterSet.exclude);
                }
                // Each of the three flags is true only for an int of exactly 1, read in the order
                // strict, negated, active.
                filterSet.strict = parcel.readInt() == 1;
                filterSet.negated = parcel.readInt() == 1;
                filterSet.active = parcel.readInt() == 1;
                // The list comes last, and its elements are unparcelled with FilterState's class
                // loader, so their classes must be loadable from it.
                filterSet.filters = parcel.readArrayList(FilterState.class.getClassLoader());
                return filterSet;
            }
            case 13: {
                int end = G1_2.y(parcel);
                // A single boolean under id 1, false when the id is missing.
                boolean flag1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        G1_2.x(parcel, header);
                    } else {
                        flag1 = G1_2.o(parcel, header);
                    }
                }
                G1_2.m(parcel, end);
                return new BooleanHolder(flag1);
            }
            case 14: {
                int end = G1_2.y(parcel);
                boolean flag1 = false;
                // Two binders read with G1_2.p under ids 2 and 3; either stays null when its id is
                // absent.
                IBinder binder2 = null;
                IBinder binder3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        flag1 = G1_2.o(parcel, header);
                    } else if (fieldId == 2) {
                        binder2 = G1_2.p(parcel, header);
                    } else if (fieldId != 3) {
                        G1_2.x(parcel, header);
                    } else {
                        binder3 = G1_2.p(parcel, header);
                    }
                }
                G1_2.m(parcel, end);
                return new BinderPair(flag1, binder2, binder3);
            }
            case 15:
                // No G1_2 framing here: the ParcelImpl constructor reads the parcel itself,
                // starting at the current position.
                return new ParcelImpl(parcel);
            case 16: {
                int end = G1_2.y(parcel);
                // Id 1 is not read for this kind, and id 6 holds a plain float.
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag5 = false;
                float float6 = 0.0f;
                String string4 = null;
                int int7 = 0;
                boolean flag8 = false;
                boolean flag9 = false;
                boolean flag10 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            flag2 = G1_2.o(parcel, header);
                            break;
                        case 3:
                            flag3 = G1_2.o(parcel, header);
                            break;
                        case 4:
                            string4 = G1_2.h(parcel, header);
                            break;
                        case 5:
                            flag5 = G1_2.o(parcel, header);
                            break;
                        case 6:
                            // Unlike kind 5's floats there is no zero-size path: G1_2.F gets the
                            // header with Float.BYTES, which is 4, and readFloat follows, so this
                            // field cannot be null and stays 0.0f when absent.
                            G1_2.F(parcel, header, Float.BYTES);
                            float6 = parcel.readFloat();
                            break;
                        case 7:
                            int7 = G1_2.q(parcel, header);
                            break;
                        case 8:
                            flag8 = G1_2.o(parcel, header);
                            break;
                        case 9:
                            flag9 = G1_2.o(parcel, header);
                            break;
                        case 10:
                            flag10 = G1_2.o(parcel, header);
                            break;
                        default:
                            G1_2.x(parcel, header);
                            break;
                    }
                }
                G1_2.m(parcel, end);
                // Arguments follow id order, 2 through 10.
                return new ScreenState(flag2, flag3, string4, flag5, float6, int7, flag8, flag9, flag10);
            }
            case 17: {
                int end = G1_2.y(parcel);
                // Three strings under ids 1 to 3, each null when absent; the final else handles id
                // 3.
                String string1 = null;
                String string2 = null;
                String string3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        string1 = G1_2.h(parcel, header);
                    } else if (fieldId == 2) {
                        string2 = G1_2.h(parcel, header);
                    } else if (fieldId != 3) {
                        G1_2.x(parcel, header);
                    } else {
                        string3 = G1_2.h(parcel, header);
                    }
                }
                G1_2.m(parcel, end);
                return new ServiceRef(string1, string2, string3);
            }
            case 18: {
                int end = G1_2.y(parcel);
                // Id 1 is not read here; ids 2 to 8 are strings, 9 an Intent, 10 a binder and 11 a
                // boolean.
                IBinder binder10 = null;
                Intent intent9 = null;
                String string2 = null;
                String string3 = null;
                String string4 = null;
                String string5 = null;
                String string6 = null;
                String string7 = null;
                String string8 = null;
                boolean flag11 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            string2 = G1_2.h(parcel, header);
                            break;
                        case 3:
                            string3 = G1_2.h(parcel, header);
                            break;
                        case 4:
                            string4 = G1_2.h(parcel, header);
                            break;
                        case 5:
                            string5 = G1_2.h(parcel, header);
                            break;
                        case 6:
                            string6 = G1_2.h(parcel, header);
                            break;
                        case 7:
                            string7 = G1_2.h(parcel, header);
                            break;
                        case 8:
                            string8 = G1_2.h(parcel, header);
                            break;
                        case 9:
                            intent9 = (Intent) G1_2.g(parcel, header, Intent.CREATOR);
                            break;
                        case 10:
                            binder10 = G1_2.p(parcel, header);
                            break;
                        case 11:
                            flag11 = G1_2.o(parcel, header);
                            break;
                        default:
                            G1_2.x(parcel, header);
                            break;
                    }
                }
                G1_2.m(parcel, end);
                // Arguments follow id order, 2 through 11.
                return new ConnectionInfo(string2, string3, string4, string5, string6, string7, string8, intent9, binder10, flag11);
            }
            case 19: {
                int end = G1_2.y(parcel);
                // Ids 1, 15 and 20 to 23 have no case below and take the default branch. The three
                // nested records are built through the CREATOR fields of ConnectionInfo,
                // StatusRecord and ScreenState.
                String string7 = null;
                String string9 = null;
                String string13 = null;
                String string24 = null;
                String string16 = null;
                String string19 = null;
                String string25 = null;
                int int11 = 0;
                int int12 = 0;
                boolean flag8 = false;
                boolean flag29 = false;
                ConnectionInfo connectionInfo = null;
                IBinder binder3 = null;
                IBinder binder4 = null;
                IBinder binder5 = null;
                IBinder binder6 = null;
                IBinder binder10 = null;
                IBinder binder26 = null;
                IBinder binder27 = null;
                IBinder binder28 = null;
                ScreenState screenState = null;
                IBinder binder18 = null;
                StatusRecord statusRecord = null;
                long long30 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            connectionInfo = (ConnectionInfo) G1_2.g(parcel, header, ConnectionInfo.CREATOR);
                            break;
                        case 3:
                            binder3 = G1_2.p(parcel, header);
                            break;
                        case 4:
                            binder4 = G1_2.p(parcel, header);
                            break;
                        case 5:
                            binder5 = G1_2.p(parcel, header);
                            break;
                        case 6:
                            binder6 = G1_2.p(parcel, header);
                            break;
                        case 7:
                            string7 = G1_2.h(parcel, header);
                            break;
                        case 8:
                            flag8 = G1_2.o(parcel, header);
                            break;
                        case 9:
                            string9 = G1_2.h(parcel, header);
                            break;
                        case 10:
                            binder10 = G1_2.p(parcel, header);
                            break;
                        case 11:
                            int11 = G1_2.q(parcel, header);
                            break;
                        case 12:
                            int12 = G1_2.q(parcel, header);
                            break;
                        case 13:
                            string13 = G1_2.h(parcel, header);
                            break;
                        case 14:
                            statusRecord = (StatusRecord) G1_2.g(parcel, header, StatusRecord.CREATOR);
                            break;
                        case 16:
                            string16 = G1_2.h(parcel, header);
                            break;
                        case 17:
                            screenState = (ScreenState) G1_2.g(parcel, header, ScreenState.CREATOR);
                            break;
                        case 18:
                            binder18 = G1_2.p(parcel, header);
                            break;
                        case 19:
                            string19 = G1_2.h(parcel, header);
                            break;
                        case 24:
                            string24 = G1_2.h(parcel, header);
                            break;
                        case 25:
                            string25 = G1_2.h(parcel, header);
                            break;
                        case 26:
                            binder26 = G1_2.p(parcel, header);
                            break;
                        case 27:
                            binder27 = G1_2.p(parcel, header);
                            break;
                        case 28:
                            binder28 = G1_2.p(parcel, header);
                            break;
                        case 29:
                            flag29 = G1_2.o(parcel, header);
                            break;
                        case 30:
                            long30 = G1_2.r(parcel, header);
                            break;
                        default:
                            G1_2.x(parcel, header);
                            break;
                    }
                }
                G1_2.m(parcel, end);
                // Arguments follow ascending id order, from ConnectionInfo under id 2 to the long
                // under id 30, with no slot for the ids without a case.
                return new AdOverlayInfoParcel(connectionInfo, binder3, binder4, binder5, binder6, string7, flag8, string9, binder10, int11, int12, string13, statusRecord, string16, screenState, binder18, string19, string24, string25, binder26, binder27, binder28, flag29, long30);
            }
            case 20: {
                int end = G1_2.y(parcel);
                // A string under id 1 and an int under id 2; the final else handles id 2.
                String string1 = null;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        string1 = G1_2.h(parcel, header);
                    } else if (fieldId != 2) {
                        G1_2.x(parcel, header);
                    } else {
                        int2 = G1_2.q(parcel, header);
                    }
                }
                G1_2.m(parcel, end);
                return new NameCount(string1, int2);
            }
            // Reached for every kind outside 0 to 20, 21 and negatives included, and builds a
            // StatusRecord from ids 2 to 6.
            default: {
                int end = G1_2.y(parcel);
                String string2 = null;
                boolean flag5 = false;
                boolean flag6 = false;
                int int4 = 0;
                int int3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        string2 = G1_2.h(parcel, header);
                    } else if (fieldId == 3) {
                        int3 = G1_2.q(parcel, header);
                    } else if (fieldId == 4) {
                        int4 = G1_2.q(parcel, header);
                    } else if (fieldId == 5) {
                        flag5 = G1_2.o(parcel, header);
                    } else if (fieldId != 6) {
                        // Id 1 and every id above 6 reach here; the final else handles id 6.
                        G1_2.x(parcel, header);
                    } else {
                        flag6 = G1_2.o(parcel, header);
                    }
                }
                G1_2.m(parcel, end);
                // int3 comes before int4 in the arguments, matching id order, although the locals
                // are declared the other way round.
                return new StatusRecord(string2, int3, int4, flag5, flag6);
            }
        }
    }

    /**
     * Allocates an array of length i for the same type that createFromParcel builds for this kind;
     * a negative i makes the array creation throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The cases pair one to one with createFromParcel's, so a kind added there needs a
        // matching case here, or the default returns StatusRecord arrays for it.
        switch (this.kind) {
            case 0:
                return new TaggedEvent[i];
            case 1:
                return new TimedRecord[i];
            case 2:
                return new PayloadEvent[i];
            case 3:
                return new BatchList[i];
            case 4:
                return new BatchContainer[i];
            case 5:
                return new MeasurementRecord[i];
            case 6:
                return new ConfigRecord[i];
            case 7:
                return new IntentHolder[i];
            case 8:
                return new NamedList[i];
            case 9:
                return new TriggerRecord[i];
            case 10:
                return new Flags[i];
            case 11:
                return new FilterState[i];
            case 12:
                return new FilterSet[i];
            case 13:
                return new BooleanHolder[i];
            case 14:
                return new BinderPair[i];
            case 15:
                return new ParcelImpl[i];
            case 16:
                return new ScreenState[i];
            case 17:
                return new ServiceRef[i];
            case 18:
                return new ConnectionInfo[i];
            case 19:
                return new AdOverlayInfoParcel[i];
            case 20:
                return new NameCount[i];
            // Every kind outside 0 to 20 gets StatusRecord arrays, matching the default in
            // createFromParcel.
            default:
                return new StatusRecord[i];
        }
    }

    /**
     * Writes the layout that kind 0 reads: ids 2 to 5 in that order, with the start from Z1_2.w
     * passed to Z1_2.B after the last field. flags is passed along with the attribution to Z1_2.p.
     */
    public static void writeTaggedEvent(TaggedEvent eventRecord, Parcel parcel, int flags) {
        String name = eventRecord.name;
        // Both writers pass the same constant to Z1_2.w. The int it returns must be kept and
        // handed to Z1_2.B once every field is written.
        int start = Z1_2.w(parcel, 20293);
        // Ids 2 and 4 are strings written with Z1_2.q, matching kind 0's G1_2.h reads for those
        // ids.
        Z1_2.q(parcel, 2, name);
        Z1_2.p(parcel, 3, eventRecord.attribution, flags);
        Z1_2.q(parcel, 4, eventRecord.tag);
        // The id and the width, 8 for a long, go through Z1_2.F first, and the raw long follows;
        // kind 0 reads id 5 with G1_2.r.
        Z1_2.F(parcel, 5, Long.BYTES);
        parcel.writeLong(eventRecord.timestamp);
        // Closes the object with the start saved above, after the last field.
        Z1_2.B(parcel, start);
    }

    /**
     * Writes the layout that kind 5 reads. values, floatValue and index are written only when non-null, so a
     * null reaches the reader as a missing id and keeps its null default. There is no flags
     * parameter because no nested parcelable is written here.
     */
    public static void writeMeasurementRecord(MeasurementRecord measurementRecord, Parcel parcel) {
        int code = measurementRecord.code;
        // Ids 1 to 8 are written in ascending order. Each fixed-size field goes through Z1_2.F
        // with its width, 4 for the int and the float and 8 for the long and the double, followed
        // by the raw value.
        int start = Z1_2.w(parcel, 20293);
        Z1_2.F(parcel, 1, Integer.BYTES);
        // Id 1 carries code with width 4; kind 5 reads it back with G1_2.q.
        parcel.writeInt(code);
        Z1_2.q(parcel, 2, measurementRecord.name);
        Z1_2.F(parcel, 3, Long.BYTES);
        parcel.writeLong(measurementRecord.timestamp);
        Long values = measurementRecord.values;
        // A null values writes nothing under id 4. A Long of 7 writes the id with width 8 and then
        // 7.
        if (values != null) {
            Z1_2.F(parcel, 4, Long.BYTES);
            parcel.writeLong(values.longValue());
        }
        Float floatValue = measurementRecord.floatValue;
        // Same rule for floatValue under id 5, with 4, the width of a float.
        if (floatValue != null) {
            Z1_2.F(parcel, 5, Float.BYTES);
            parcel.writeFloat(floatValue.floatValue());
        }
        // Label and category, ids 6 and 7, use the same Z1_2.q call as name.
        Z1_2.q(parcel, 6, measurementRecord.label);
        Z1_2.q(parcel, 7, measurementRecord.category);
        Double index = measurementRecord.index;
        // Same rule for index under id 8, with 8, the width of a double.
        if (index != null) {
            Z1_2.F(parcel, 8, Double.BYTES);
            parcel.writeDouble(index.doubleValue());
        }
        // Closes the object with the start from Z1_2.w, after the last field.
        Z1_2.B(parcel, start);
    }
}
