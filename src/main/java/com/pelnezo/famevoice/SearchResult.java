/*
 * An immutable record that pairs the matched actor and the measured frequency with two picture
 * URLs; the main URL is read through getUrl and the fallback through a public field.
 */
package com.pelnezo.famevoice;

/**
 * The actor found for a frequency with the picture to show: the image URL and, as the fallback,
 * its thumbnail.
 */
public class SearchResult {
    public final ActorFilter actor;
    public final double frequency;
    public final String fallbackUrl;
    private final String url;

    public SearchResult(ActorFilter actor, double frequency, String imageUrl, String thumbnailUrl) {
        this.actor = actor;
        this.frequency = frequency;
        this.url = imageUrl;
        this.fallbackUrl = thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }
}
