/*
 * A checked exception; VoiceRecordTask catches it while creating an ActorImageTask.
 */
package com.pelnezo.famevoice;

/**
 * Thrown when no actor's voice lies near enough to the measured frequency.
 */
public class NoMatchException extends Exception {
    public NoMatchException(String message) {
        super(message);
    }
}
