package com.prirozo.hanzi;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one serializable object per key, in a private file of that name.
 */
public final class ObjectSaveTool {

    private static final String TAG = "ObjectSaveTool";

    private ObjectSaveTool() {
    }

    public static void saveObject(Context context, String key, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (IOException e) {
            Log.e(TAG, "save " + key, e);
        }
    }

    /** The object saved under key, or null when none was saved or it cannot be read. */
    public static Object readObject(Context context, String key) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.e(TAG, "read " + key, e);
            return null;
        }
    }
}
