// Stand-in for PaperDB (not served here): key-value books stored as JSON files under the app's files dir.
package io.paperdb;

import android.content.Context;

import java.io.File;

public final class Paper {
    private static Context context;

    private Paper() {}

    public static synchronized void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    /** The default book, in <filesDir>/io.paperdb. */
    public static synchronized Book book() {
        if (context == null) throw new IllegalStateException("Paper.init(context) não foi chamado");
        return new Book(new File(context.getFilesDir(), "io.paperdb"));
    }
}
