package com.unity3d.scar.adapter.common;

/**
 * The caller's listener for an interstitial ad.
 */
public interface h_2 {
}
