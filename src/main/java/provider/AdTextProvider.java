package provider;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the app's short voice prompts (res/raw clips). A clip is loaded on first use and played
 * as soon as it is ready; later calls play the loaded clip at once.
 */
public class AdTextProvider {
    private static volatile AdTextProvider instance;
    private SoundPool soundPool;
    private final Map<Integer, Integer> loaded = new HashMap<>();

    public static AdTextProvider getInstance() {
        if (instance == null) {
            synchronized (AdTextProvider.class) {
                if (instance == null) {
                    instance = new AdTextProvider();
                }
            }
        }
        return instance;
    }

    public synchronized void showText(Context context, int rawResId) {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(2)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                    .build();
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
                if (status == 0) {
                    pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                }
            });
        }
        Integer soundId = loaded.get(rawResId);
        if (soundId == null) {
            loaded.put(rawResId, soundPool.load(context.getApplicationContext(), rawResId, 1));
        } else {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
