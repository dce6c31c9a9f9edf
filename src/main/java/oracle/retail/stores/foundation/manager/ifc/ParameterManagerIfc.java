/*
 * Reads a store parameter's text by name, reporting failures as the checked ParameterException.
 */
package oracle.retail.stores.foundation.manager.ifc;

import oracle.retail.stores.foundation.manager.parameter.ParameterException;

/**
 * Reads the named parameters of the store.
 */
public interface ParameterManagerIfc
{
    public String getStringValue(String parameterName) throws ParameterException;
}
