/*
 * Bundles the graphs, image switcher, text views, resources and user settings that one analysis
 * run reads and writes, so that tasks receive them as one object. gender, category and
 * searchKeyword stay mutable so settings can change between runs; the other fields are fixed at
 * construction.
 */
package com.pelnezo.famevoice;

import android.content.res.Resources;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import com.jjoe64.graphview.LineGraphView;

/**
 * The views and settings one analysis works with.
 */
public class AnalysisViews {
    /**
     * VoiceRecordTask plots each frame's pitch here, with zeros for unvoiced frames; waveformGraph
     * gets about 400 points of the recording.
     */
    public final LineGraphView frequencyGraph;
    public final LineGraphView waveformGraph;
    public final ImageSwitcher imageSwitcher;
    /**
     * VoiceRecordTask.showMessage writes its outcome texts here, such as the no-voice and
     * abandoned messages.
     */
    public final TextView infoView;
    public final TextView subtitleView;
    public final TextView statusView;
    public final TextView labelView;
    public final Resources resources;
    public ActorFilter.ActorGender gender;
    public ActorFilter.ActorCategory category;
    /**
     * The large images setting: false asks the search for medium-sized images.
     */
    public final boolean isLargeImages;
    /**
     * The safe search setting.
     */
    public final boolean isSafeSearch;
    /**
     * The search keyword setting, appended to each query.
     */
    public String searchKeyword;
    /**
     * The activity's array, whose element is true while a recording runs: downloads leave the
     * views alone then.
     */
    public final Boolean[] recording;
    /**
     * Set on emulators and in the test loop, where a generated tone stands in for the voice.
     */
    public final boolean isTestLab;

    /**
     * Takes every field in order; the Boolean array needs at least one element, because
     * VoiceRecordTask writes index 0.
     */
    public AnalysisViews(LineGraphView frequencyGraph, LineGraphView waveformGraph, ImageSwitcher imageSwitcher,
                         TextView infoView, TextView subtitleView, TextView statusView, TextView labelView,
                         Resources resources, ActorFilter.ActorGender gender, ActorFilter.ActorCategory category,
                         boolean isLargeImages, boolean isSafeSearch, String searchKeyword, Boolean[] recording, boolean isTestLab) {
        this.frequencyGraph = frequencyGraph;
        this.waveformGraph = waveformGraph;
        this.imageSwitcher = imageSwitcher;
        this.infoView = infoView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.labelView = labelView;
        this.resources = resources;
        this.gender = gender;
        this.category = category;
        this.isLargeImages = isLargeImages;
        this.isSafeSearch = isSafeSearch;
        this.searchKeyword = searchKeyword;
        // The array reference is kept rather than copied, so when VoiceRecordTask clears element 0
        // the activity sees the change.
        this.recording = recording;
        this.isTestLab = isTestLab;
    }
}
