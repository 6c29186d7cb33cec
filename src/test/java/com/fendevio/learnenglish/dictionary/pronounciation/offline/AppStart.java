package com.fendevio.learnenglish.dictionary.pronounciation.offline;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Starts the app as a launcher does and waits until its start-up work is done. */
class AppStart {

    static File databases() {
        Context context = RuntimeEnvironment.getApplication();
        return new File("/data/data/" + context.getPackageName() + "/databases");
    }

    /**
     * Empties what an earlier run left in the app's databases folder, and makes the app's data
     * folder that a device gives every installed app, as after a fresh install.
     */
    static void freshInstall() {
        File[] files = databases().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        databases().getParentFile().mkdirs();
    }

    /** Copies a shipped file into the databases folder and changes it as an earlier run left it. */
    static void leave(String name, String... statements) throws Exception {
        databases().mkdirs();
        File file = new File(databases(), name);
        Files.copy(new File("src/main/res/raw/" + name).toPath(), file.toPath());
        SQLiteDatabase left = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String sql : statements) {
            left.execSQL(sql);
        }
        left.close();
    }

    @SuppressWarnings("unchecked")
    static main launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<main> activity = (Class<main>) Class.forName(info.activityInfo.name);
        main started = Robolectric.buildActivity(activity, launcher).setup().get();
        for (int i = 0; i < 500 && started.pDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return started;
    }

    /** The search view's own field or voice control, by its type. */
    static <T extends View> T searchViewPart(main activity, Class<T> type) {
        ViewGroup searchView = activity.findViewById(R.id.search_view);
        for (int i = 0; i < searchView.getChildCount(); i++) {
            if (type.isInstance(searchView.getChildAt(i))) {
                return type.cast(searchView.getChildAt(i));
            }
        }
        throw new AssertionError(type + " not found");
    }
}
