/*
 * Receives the JSON array that ConfigResolver found under a registered config key.
 */
package config;

import androidx.annotation.NonNull;

import org.json.JSONArray;

public interface ConfigConsumer {
    void accept(@NonNull JSONArray data);
}
