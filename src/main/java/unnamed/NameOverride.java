/*
 * Holds what CategoryCodes.parseTitle split off a title: the country or region code of its leading
 * tag and the name left after it.
 */
package unnamed;

public final class NameOverride {
    public final String code;
    public final String name;

    public NameOverride(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
