/*
 * Works out the device's country from the default time zone first and the default locale second,
 * through one shared instance. Every getter reads the current defaults on each call; nothing is
 * cached.
 */
package app.fenrivan.core.model;

import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import kotlin.collections.ArraysKt;

import unnamed.UiHelpers;

/** Região do dispositivo, deduzida do fuso horário e do locale. */
public final class Region {
    public static final Region INSTANCE;
    private static final Set<String> PT_ZONES;

    static {
        Region region = new Region();
        INSTANCE = region;
        // Exact time zone IDs treated as Portugal, covering the mainland, the island zones and the
        // alias Portugal.
        PT_ZONES = ArraysKt.toSet(new String[]{"Europe/Lisbon", "Atlantic/Azores", "Atlantic/Madeira", "Portugal"});
    }

    private Region() {
    }

    public final String getCountry() {
        // The time zone takes priority over the locale. For example, zone Europe/Lisbon with
        // locale en_US returns "PT".
        if (INSTANCE.getInPortugal()) {
            return "PT";
        }
        String country = Locale.getDefault().getCountry();
        country.getClass();
        Locale locale = Locale.ROOT;
        locale.getClass();
        // Upper-casing with Locale.ROOT keeps the result independent of the default language's
        // casing rules.
        String country2 = country.toUpperCase(locale);
        country2.getClass();
        return country2;
    }

    public final boolean getInPortugal() {
        return PT_ZONES.contains(TimeZone.getDefault().getID());
    }

    /**
     * True exactly when getCountry returns "PT", whether that came from the time zone or from the
     * locale.
     */
    public final boolean getUsesPortugueseNumbers() {
        return UiHelpers.safeEquals(getCountry(), "PT");
    }
}
