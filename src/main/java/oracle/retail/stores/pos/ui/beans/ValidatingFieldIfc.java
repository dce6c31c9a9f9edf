package oracle.retail.stores.pos.ui.beans;

import javax.swing.JLabel;

/**
 * A convenience interface to allow querying various ValidatingField
 * implementations for specific methods.
 * 
 */
public interface ValidatingFieldIfc
{
    /**
     * Empty-allowed and required are independent flags; this interface does not define how they
     * combine with isInputValid.
     */
    public boolean isEmptyAllowed();

    public void setEmptyAllowed(boolean emptyAllowed);

    public JLabel getLabel();

    public void setLabel(JLabel label);

    public boolean isRequired();

    public void setRequired(boolean required);

    public boolean isInputValid();

    public String getErrorMessage();

    public void setErrorMessage(String errorMessage);

}
