/*
 * Stand-in for the date-time picker com.jzxiang.pickerview (not served): written from the app's
 * callers, only what they use.
 */
package com.jzxiang.pickerview.data;

/** Which wheels the picker shows; ALL is year to minute. */
public enum Type {
    ALL
}
