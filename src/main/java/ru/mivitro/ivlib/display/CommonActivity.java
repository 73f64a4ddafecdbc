/*
 * Gives activities typed load and save helpers over the application's default shared preferences.
 * Each Load returns the given default when the key is absent. Each Save commits through apply,
 * which writes to disk asynchronously. Reading a key with a type other than the one saved throws
 * ClassCastException.
 */
package ru.mivitro.ivlib.display;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

/**
 * An activity that reads and writes the app's shared preferences.
 */
public class CommonActivity extends AppCompatActivity {

    private SharedPreferences preferences() {
        // Fetched from the application context on each call, so every subclass reads and writes
        // one store.
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

    public boolean LoadBool(String key, boolean def)    { return preferences().getBoolean(key, def); }

    public int LoadInt(String key, int def)             { return preferences().getInt(key, def); }

    public String LoadString(String key, String def)    { return preferences().getString(key, def); }

    public float LoadFloat(String key, float def)       { return preferences().getFloat(key, def); }

    public void SaveBool(String key, boolean data)      { preferences().edit().putBoolean(key, data).apply(); }

    public void SaveInt(String key, int data)           { preferences().edit().putInt(key, data).apply(); }

    public void SaveString(String key, String data)     { preferences().edit().putString(key, data).apply(); }

    public void SaveFloat(String key, float data)       { preferences().edit().putFloat(key, data).apply(); }
}
