package org.ar.rtc;

/**
 * Plays short sound effects beside the call's audio; each effect is known by its sound id.
 */
public interface IAudioEffectManager {

    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);

    int stopEffect(int soundId);

    int stopAllEffects();
}
