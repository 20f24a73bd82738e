/*
 * Reads a class name from a styled attribute array and tries to create that class by reflection;
 * the instance and any failure are both discarded.
 */
package app.attrs;

import styles.AttrIndices;

import android.content.res.TypedArray;

public class AttrClassLoader {

    public AttrClassLoader(TypedArray typedArray) {
        // A missing attribute gives null, which ends the constructor early.
        String className = typedArray.getString(AttrIndices.CLASS_NAME);
        if (className == null) {
            return;
        }
        try {
            Object object = Class.forName(className).newInstance();
        } catch (Exception e) {
        }
    }

    public OverlayHost getFallbackHandler() {
        return null;
    }
}
