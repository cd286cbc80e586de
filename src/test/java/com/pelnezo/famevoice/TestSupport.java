/*
 * Static state is shared by every test in the run: one search server, and the microphone source
 * installed in ShadowAudioRecord, which stays in place until it is replaced.
 */
package com.pelnezo.famevoice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import search.ImageSearchServer;

/**
 * Shared by the tests: the stand-in search server, the voice file fed to the microphone, and
 * waiting for the app's background tasks.
 */
final class TestSupport {
    /**
     * Created on first use and never stopped, so later tests reuse the same port and image folder.
     */
    private static ImageSearchServer server;

    private TestSupport() {
    }

    /**
     * Starts the stand-in search server once and points the app's search at it.
     */
    static ImageSearchServer searchServer() throws IOException {
        if (server == null) {
            server = new ImageSearchServer(new File("stubs/search/images"));
        }
        // Reassigned even when the server already exists, because tests overwrite searchEndpoint.
        ActorImageTask.searchEndpoint = server.endpoint();
        return server;
    }

    /**
     * The base URL of a port on this machine where nothing listens, so that connecting is refused.
     */
    static String unreachable() throws IOException {
        // Port 0 gets a free port, and the socket closes on leaving the try block, so nothing
        // listens there afterwards.
        try (ServerSocket closed = new ServerSocket(0)) {
            return "http://localhost:" + closed.getLocalPort() + "/";
        }
    }

    /**
     * The 16-bit mono samples of a WAV file's data chunk.
     */
    static short[] readWav(File file) throws IOException {
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Skips the 12-byte RIFF header, then walks chunks made of a 4-byte id, a 4-byte size and
        // a body; e.g. a 16-byte fmt chunk at 12 moves pos to 12 + 8 + 16 = 36.
        int pos = 12;
        while (bytes.getInt(pos) != 0x61746164) { // "data"
            pos += 8 + bytes.getInt(pos + 4);
        }
        // Two bytes per sample, so an 88200-byte data chunk gives 44100 shorts; the short view
        // keeps the buffer's little-endian order.
        short[] samples = new short[bytes.getInt(pos + 4) / 2];
        bytes.position(pos + 8);
        bytes.asShortBuffer().get(samples);
        return samples;
    }

    /**
     * Makes the microphone play the samples, then silence.
     */
    static void feedMicrophone(final short[] samples) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int position = 0;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                // position persists across reads, so the voice continues where the last read
                // stopped; e.g. with 3 samples, a read of 5 gives s0, s1, s2, 0, 0.
                for (int i = 0; i < size; i++, position++) {
                    data[offset + i] = position < samples.length ? samples[position] : 0;
                }
                // Every read reports the full size, so the recorder never reaches an end of input.
                return size;
            }
        });
    }

    /**
     * Runs the main looper until the condition holds, for up to 20 seconds.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each round, so one that already holds returns without
        // idling; otherwise the main looper is idled and 20 ms of sleep lets background threads
        // post, until AssertionError after 20000 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
