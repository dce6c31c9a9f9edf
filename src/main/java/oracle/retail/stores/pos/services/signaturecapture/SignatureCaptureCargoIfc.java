/*
 * Declares tour cargo that must also be Serializable, carrying a captured signature as any
 * Serializable value and a flag saying whether that signature should be verified.
 */
package oracle.retail.stores.pos.services.signaturecapture;

import java.io.Serializable;

import oracle.retail.stores.foundation.tour.ifc.CargoIfc;

public interface SignatureCaptureCargoIfc extends CargoIfc, Serializable
{
    public static final String revisionNumber = "$Revision: /rgbustores_13.4x_generic_branch/1 $";

    /**
     * The flag set here is read back through verifySignature(), which has no get or is prefix.
     */
    public abstract void setVerifySignature(boolean verifySignature);

    public abstract boolean verifySignature();

    public abstract void setSignature(Serializable signature);

    public abstract Serializable getSignature();
}
