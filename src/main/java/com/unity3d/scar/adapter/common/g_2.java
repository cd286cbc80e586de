package com.unity3d.scar.adapter.common;

/**
 * The caller's listener for a banner.
 */
public interface g_2 {
}
