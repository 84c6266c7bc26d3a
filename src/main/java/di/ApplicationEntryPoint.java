package di;

import com.obdanex.androidtv.App;

/** The application's injector (App_GeneratedInjector); App has no injected fields. */
public interface ApplicationEntryPoint {
    void injectApp(App app);
}
