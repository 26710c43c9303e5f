/*
 * Declares a package-private class with no fields or methods.
 */
package com.briroto.share.ui.settings;

class EmptyHolder {
}
