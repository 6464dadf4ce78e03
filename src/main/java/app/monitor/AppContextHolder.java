/*
 * Keeps one process-wide Context in an eagerly created singleton. setAppContext stores the
 * application context of whatever Context it receives instead of the Context itself, and null
 * clears it.
 */
package app.monitor;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static AppContextHolder instance = new AppContextHolder();

    private Context appContext;
    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return this.appContext;
    }

    public void setAppContext(Context context) {
        if(context != null) {
            this.appContext = context.getApplicationContext();
        }else{
            this.appContext = null;
        }
    }
}
