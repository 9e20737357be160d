/*
 * Factory whose create method builds a value chosen by the kind byte given at construction, so one
 * class serves many unrelated providers. Kinds cover route serializers, float states, module
 * lists, data source wrappers and shared default singletons. Kinds 10, 12, 16, 19 and 22 produce
 * null, and any unlisted kind produces an animatable offset starting at zero. Some kinds chain to
 * others; for example, kind 14 builds tabs whose factories are kind 5 providers. Only the kinds
 * below are built; the others are in RouteProviderCases.java, out of the build, and meanwhile fail
 * with IllegalArgumentException.
 */
package unnamed;

import android.graphics.PathMeasure;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.ui.graphics.AndroidPathMeasure;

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
            case 25: {
                // Serializer for a singleton route object with its qualified name and no
                // annotations; kinds 6, 8 and 21 follow the same pattern.
                result = new ObjectSerializer("app.fenrivan.navigation.SettingsRoute", SettingsRoute.INSTANCE, new Annotation[0]);
                break;
            }
            case 22: {
                break;
            }
            case 21: {
                result = new ObjectSerializer("app.fenrivan.navigation.SearchRoute", SearchRoute.INSTANCE, new Annotation[0]);
                break;
            }
            case 19: {
                break;
            }
            case 16: {
                break;
            }
            case 13: {
                result = Unit.INSTANCE;
                break;
            }
            case 12: {
                break;
            }
            case 10: {
                break;
            }
            case 9: {
                result = new AndroidPathMeasure(new PathMeasure());
                break;
            }
        }
        return result;
    }
}
