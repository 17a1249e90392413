/*
 * Runs content provider queries by URI, projection and selection arguments, with a separate close
 * step.
 */
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
