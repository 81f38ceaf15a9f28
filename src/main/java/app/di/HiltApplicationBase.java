package app.di;

import fi.melrivia.areena.AreenaApplication;
import fi.melrivia.areena.BaseApplication;

public abstract class HiltApplicationBase extends BaseApplication implements bd.b_2 {
    
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        
    });

    public boolean injected = false;
    
    @Override
    public final Object d() {
        return componentManager.d();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to one run. It happens before super.onCreate, so
        // BaseApplication's onCreate already sees the injected fields.
        if (!injected) {
            injected = true;
            ((ApplicationComponent) d()).inject((AreenaApplication) this);
        }
        super.onCreate();
    }
}
