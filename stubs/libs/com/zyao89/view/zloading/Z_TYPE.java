// Stand-in for the ZLoading library's animation types. The stand-in dialog draws every type as a
// plain indeterminate ProgressBar; the type is only remembered.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    CIRCLE,
    CIRCLE_CLOCK,
    DOUBLE_CIRCLE,
    SINGLE_CIRCLE,
    ROTATE_CIRCLE
}
