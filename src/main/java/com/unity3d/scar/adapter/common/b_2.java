/*
 * An immutable error value, built only through the static factory f, which passes placement, ad
 * format and message unchanged to the private constructor.
 */
package com.unity3d.scar.adapter.common;

/**
 * An error of the ad adapter, naming the placement and the ad format it concerns.
 */
public class b_2 {
    public final String placement;
    public final String adFormat;
    public final String message;

    private b_2(String placement, String adFormat, String message) {
        this.placement = placement;
        this.adFormat = adFormat;
        this.message = message;
    }

    public static b_2 f(String placement, String adFormat, String message) {
        return new b_2(placement, adFormat, message);
    }
}
