// Stand-in for the local-notifications plugin's permission result callback.
package com.dexterous.flutterlocalnotifications;

public interface h_2 {
    void p(boolean granted);

    void t();
}
