/*
 * Stand-in for the sound device behind android.media.SoundPool, which Robolectric lacks: it hands
 * out sound ids in load order and stream ids in play order, as a device does, and records each
 * play and each stopped stream. It plays no sound.
 */
package it.dorvibex.trapedmpad.stubs;

import android.media.SoundPool;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@Implements(SoundPool.class)
public class ShadowSoundDevice extends ShadowSoundPool {

    /** Each play in order; the stream id of the play at index i is i + 1. */
    public final List<Playback> plays = new ArrayList<>();
    public final List<Integer> stoppedStreams = new ArrayList<>();
    private int sounds;

    @Implementation
    protected int _load(FileDescriptor fd, long offset, long length, int priority) {
        return ++sounds;
    }

    @Implementation
    protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
        plays.add(new Playback(soundID, leftVolume, rightVolume, priority, loop, rate));
        return plays.size();
    }

    @Implementation
    protected void stop(int streamID) {
        stoppedStreams.add(streamID);
    }
}
