/*
 * Host shim: the platform interface Fresco 0.10.0 refers to, gone from Android after API 25.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
