/*
 * Declares the three range queries, time, size and pre-delay, each returning a ParamRange.
 */
package blob.effect;

import blob.control.range.ParamRange;

interface DelayRanges {
    ParamRange timeRange();
    ParamRange sizeRange();
    ParamRange preDelayRange();
}
