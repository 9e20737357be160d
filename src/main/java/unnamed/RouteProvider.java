/*
 * Factory whose create method builds a value chosen by the kind byte given at construction, so one
 * class serves many unrelated providers. Kinds cover route serializers, float states, module
 * lists, data source wrappers and shared default singletons. Kinds 10, 12, 16, 19 and 22 produce
 * null, and any unlisted kind produces an animatable offset starting at zero. Some kinds chain to
 * others; for example, kind 14 builds tabs whose factories are kind 5 providers. Only the kinds
 * below are built; the others are in the marked left-out lines, out of the build, and meanwhile fail
 * with IllegalArgumentException.
 */
package unnamed;

import android.graphics.PathMeasure;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.graphics.AndroidPathMeasure;

import app.fenrivan.navigation.OrganizeCategoriesRoute;
import app.fenrivan.navigation.ParentalCategoriesRoute;
import app.fenrivan.navigation.SearchRoute;
import app.fenrivan.navigation.SettingsRoute;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class RouteProvider
implements Function0 {
    /**
     * Selects the branch taken by create and stays fixed for the instance's lifetime.
     */
    public final byte kind;

    public RouteProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Object result = null;
        // Loop counter used by kinds 14 and 15; only one branch runs per call, so it always starts
        // at 0.
        int n = 0;
        switch (b) {
            default: {
                throw new IllegalArgumentException("RouteProvider kind " + b);
            }
            case 28: {
                // Kinds 27 and 28 each return a fresh float state starting at 1.0.
                result = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
                break;
            }
            case 27: {
                result = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
                break;
            }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 26: {
                result = new SettingsHolder();
                break;
            }
            // End of the left-out lines.
            case 25: {
                // Serializer for a singleton route object with its qualified name and no
                // annotations; kinds 6, 8 and 21 follow the same pattern.
                result = new ObjectSerializer("app.fenrivan.navigation.SettingsRoute", SettingsRoute.INSTANCE, new Annotation[0]);
                // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                break;
            }
            case 24: {
                Iterator iterator;
                try {
                    // Any failure while building the one-module list is rethrown as
                    // ServiceConfigurationError carrying the original cause; the iterator is then
                    // drained into a read-only list.
                    iterator = Arrays.asList(new ServiceModule()).iterator();
                }
                catch (Throwable throwable) {
                    throw new ServiceConfigurationError(throwable.getMessage(), throwable);
                }
                result = UiHelpers.toReadOnlyList(SequenceUtils.toList(SequenceUtils.asSequence(iterator)));
                break;
            }
            case 23: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ViewModelModule()).iterator();
                }
                catch (Throwable throwable) {
                    throw new ServiceConfigurationError(throwable.getMessage(), throwable);
                }
                result = UiHelpers.toReadOnlyList(SequenceUtils.toList(SequenceUtils.asSequence(iterator)));
                // End of the left-out lines.
                break;
            }
            case 22: {
                break;
            }
            case 21: {
                result = new ObjectSerializer("app.fenrivan.navigation.SearchRoute", SearchRoute.INSTANCE, new Annotation[0]);
                break;
            }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 20: {
                result = new CounterState(0);
                break;
            }
            // End of the left-out lines.
            case 19: {
                break;
            }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 18: {
                result = new StateRegistry(new LinkedHashMap());
                break;
            }
            case 17: {
                result = IconButtonHelper.DEFAULT;
                break;
            }
            // End of the left-out lines.
            case 16: {
                // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
                break;
            }
            case 15: {
                // Service modules are sorted with the comparator first, so the bindings come out
                // in that order, one per module.
                List list = ListUtils.sortedWith((List)ModuleRegistry.serviceModules.getValue(), new ExpiryComparator((byte)11));
                ArrayList bindings = new ArrayList();
                int size = list.size();
                while (n < size) {
                    ((ServiceModule)list.get(n)).getClass();
                    bindings.add(new ServiceBinding());
                    ++n;
                }
                result = bindings;
                break;
            }
            case 14: {
                // Each view-model module, in sorted order, yields one tab pairing a holder for a
                // kind 5 provider with the ContentViewModel class.
                List list = ListUtils.sortedWith((List)ModuleRegistry.viewModelModules.getValue(), new ExpiryComparator((byte)10));
                ArrayList tabs = new ArrayList();
                int size = list.size();
                while (n < size) {
                    ((ViewModelModule)list.get(n)).getClass();
                    FactoryHolder holder = new FactoryHolder(new RouteProvider((byte)5));
                    ClassReference reference = ViewModelFactoryHelper.classOf(ContentViewModel.class);
                    tabs.add(new ContentTypeTab(holder, reference));
                    ++n;
                }
                result = tabs;
                // End of the left-out lines.
                break;
            }
            case 13: {
                result = Unit.INSTANCE;
                break;
            }
            case 12: {
                break;
            }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 11: {
                DispatcherImpl dispatcher = DispatcherProvider.defaultDispatcher;
                result = CoroutineScopeContext.DEFAULT;
                break;
            }
            // End of the left-out lines.
            case 10: {
                break;
            }
            case 9: {
                result = new AndroidPathMeasure(new PathMeasure());
                break;
            }
            case 8: {
                result = new ObjectSerializer("app.fenrivan.navigation.ParentalCategoriesRoute", ParentalCategoriesRoute.INSTANCE, new Annotation[0]);
                break;
            }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 7: {
                result = new ScreenState();
                break;
            }
            // End of the left-out lines.
            case 6: {
                result = new ObjectSerializer("app.fenrivan.navigation.OrganizeCategoriesRoute", OrganizeCategoriesRoute.INSTANCE, new Annotation[0]);
                break;
            }
            // Left out of the build (README, "Left out of the build"): these lines stay as the first commit has them.
            case 5: {
                // Wraps a factory over a default data source; kind 14 tabs get their factories
                // from this kind.
                DataSourceFactory factory = new DataSourceFactory(new DefaultDataSource());
                result = new DataSourceWrapper(factory);
                break;
            }
            case 4: {
                result = new Request((byte)19);
                break;
            }
            case 3: {
                result = NoOpHandler.INSTANCE;
                break;
            }
            case 2: {
                result = EmptyContent.INSTANCE;
                break;
            }
            case 1: {
                result = DefaultSettings.DEFAULT;
                break;
            }
            case 0: {
                MapBuilder builder = new MapBuilder((byte)3);
                Request request = new Request((byte)5);
                ClassReference reference = ViewModelFactoryHelper.classOf(ScreenViewModel.class);
                builder.add(reference, request);
                // Map with one entry: the ScreenViewModel class mapped to a kind 5 Request.
                result = builder.build();
            }
            // End of the left-out lines.
        }
        return result;
    }
}
