// Stand-in for Anko's startActivity helper: starts the activity with the pairs as intent extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Puts only Int and String extras by type and everything else as Serializable; Anko also types
 * Parcelable, Boolean and arrays.
 */
public final class AnkoInternals {

    private AnkoInternals() {
    }

    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<?, ?> pair : params) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else {
                intent.putExtra(key, (Serializable) value);
            }
        }
        context.startActivity(intent);
    }
}
