/* Stand-in for the ad SDK's error (an ad service that no registry serves): the stand-in serves an
 * ad every time, so it never reports one. */
package com.finder.ij.h;

public class ADError {
}
