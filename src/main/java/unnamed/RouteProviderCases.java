/*
 * The kinds of RouteProvider that cannot be built, moved here from RouteProvider.java and kept out
 * of the build. Each is the initializer of a library value that R8 merged into the app's class
 * (a lazy or a remember block) whose library class Java cannot build or that no served class
 * matches, or an app route serializer whose route comes with a later issue. Per kind:
 * - default (above 28): an Animatable of an Offset starting at zero (compose animation); a boxed
 *   Offset comes only from Offset.box-impl, an inline-class member Java cannot call.
 * - kinds 14, 15, 23 and 24: Coil's ServiceLoader component lists (the fetcher and decoder
 *   factories of its service-loaded modules, sorted by priority), which coil-core 3.0.4 keeps in
 *   internal classes (ServiceLoaderComponentRegistry); kind 5 is the network fetcher factory one of
 *   them makes, over Coil's internal call-factory holder.
 * - kinds 6 and 8: the serializers of OrganizeCategoriesRoute and ParentalCategoriesRoute, routes
 *   of the settings issue (#9) that are not written yet.
 * - kinds 0, 1, 2, 3, 4, 7, 11, 17, 18, 20 and 26: unidentified library initializers (MapBuilder
 *   with Request, DefaultSettings, EmptyContent, NoOpHandler, Request, ScreenState,
 *   CoroutineScopeContext, IconButtonHelper.DEFAULT, StateRegistry, CounterState, SettingsHolder);
 *   no class of the build has them and they match no single served class.
 */
package unnamed;

import android.graphics.PathMeasure;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;

final class RouteProviderCases {
    public final byte kind;

    public RouteProviderCases(byte b) {
        this.kind = b;
    }

    public final Object create() {
        byte b = this.kind;
        Object result = null;
        int n = 0;
        switch (b) {
            default: {
                // Fallback for every kind not listed below, including values above 28.
                result = new AnimatableValue(new OffsetValue(0L), BaseScope.converter, null, 12);
                break;
            }
            case 26: {
                result = new SettingsHolder();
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
                break;
            }
            case 20: {
                result = new CounterState(0);
                break;
            }
            case 18: {
                result = new StateRegistry(new LinkedHashMap());
                break;
            }
            case 17: {
                result = IconButtonHelper.DEFAULT;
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
                break;
            }
            case 11: {
                DispatcherImpl dispatcher = DispatcherProvider.defaultDispatcher;
                result = CoroutineScopeContext.DEFAULT;
                break;
            }
            case 8: {
                result = new RouteSerializer("app.fenrivan.navigation.ParentalCategoriesRoute", ParentalCategoriesRoute.INSTANCE, new Annotation[0]);
                break;
            }
            case 7: {
                result = new ScreenState();
                break;
            }
            case 6: {
                result = new RouteSerializer("app.fenrivan.navigation.OrganizeCategoriesRoute", OrganizeCategoriesRoute.INSTANCE, new Annotation[0]);
                break;
            }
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
        }
        return result;
    }
}
