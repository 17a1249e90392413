/*
 * Marks request data types, which must be Parcelable.
 */
package apiclients;

import android.os.Parcelable;

public interface RequestData extends Parcelable {
}
