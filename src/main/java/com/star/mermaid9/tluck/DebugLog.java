/*
 * Writes a message to the debug log under the tag tluck.
 */
package com.star.mermaid9.tluck;

import android.util.Log;

public class DebugLog {
    public static void log(String message) {
        Log.d("tluck", message);
    }
}
