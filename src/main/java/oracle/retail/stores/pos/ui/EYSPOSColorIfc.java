/*
 * Shared AWT colours, each built from red, green and blue values from 0 to 255, for header labels,
 * buttons, highlights and prompt areas.
 */
package oracle.retail.stores.pos.ui;

import java.awt.Color;

public interface EYSPOSColorIfc
{
    public static final Color HeaderLabelBackground = new Color(255, 255, 180);
    public static final Color ButtonBackground = new Color(51, 51, 153);
    public static final Color HighLight = new Color(194, 210, 255);
    public static final Color PromptBackground = new Color(204, 204, 255);
}
