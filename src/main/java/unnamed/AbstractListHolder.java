/*
 * AbstractSection subclass that adds four list fields, which start null, for subclasses.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AbstractListHolder extends AbstractSection {
   public ArrayList childrenA;
   public ArrayList childrenB;
   public ArrayList childrenC;
   public ArrayList childrenD;
}
