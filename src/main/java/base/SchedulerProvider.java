package base;

import android.app.Application;

/**
 * Application base of the app: App extends it and builds the dependency graph in onCreate. It
 * adds nothing to android.app.Application that App uses, so App's onCreate and onTrimMemory
 * calls to super reach the framework's.
 */
public abstract class SchedulerProvider extends Application {
}
