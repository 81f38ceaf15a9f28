package app.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * Base of the view model component: hands the map of view model providers, keyed by class name,
 * to the Hilt view model factory.
 */
public abstract class ViewModelFactoryBase implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    public abstract Map<String, Provider<ViewModel>> createViewModelMap();

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return createViewModelMap();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
