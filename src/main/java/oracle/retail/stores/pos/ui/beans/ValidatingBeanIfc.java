package oracle.retail.stores.pos.ui.beans;

/**
 * All models used in validating beans must implement this interface.
 * 
 */
public interface ValidatingBeanIfc
{
    /**
     * @return the POSBaseBeanModel of the ValidatingBean instance
     */
    public POSBaseBeanModel getPOSBaseBeanModel();
}
