// Stand-in for the WebView support library boundary interface of the same name.
package org.chromium.support_lib_boundary;

/**
 * Empty in this stub, unlike the library interface, which declares methods.
 */
public interface WebkitToCompatConverterBoundaryInterface {
}
