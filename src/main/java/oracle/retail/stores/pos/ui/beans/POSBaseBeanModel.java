/*
 * Declares no state; it gives screen models a fixed serial version.
 */
package oracle.retail.stores.pos.ui.beans;

import java.io.Serializable;

/**
 * Base of the models behind the point-of-sale screens.
 */
public class POSBaseBeanModel implements Serializable
{
    private static final long serialVersionUID = 1L;
}
