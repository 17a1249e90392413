/*
 * Receives an int result code with Serializable data; logCompressed takes no arguments.
 */
package profiles;

import java.io.Serializable;

public interface ProfileInstallCallback {
    void onResult(int code, Serializable data);

    void logCompressed();
}
