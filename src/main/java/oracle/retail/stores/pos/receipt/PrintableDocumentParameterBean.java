/*
 * Holds the settings a document is printed with as plain fields; nothing here validates or derives
 * them.
 */
package oracle.retail.stores.pos.receipt;

import java.io.Serializable;
import java.util.Locale;

/**
 * The parameters of a printable document: its type, training mode and default locale.
 */
public class PrintableDocumentParameterBean implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected String documentType;
    /**
     * False unless set, so a new bean describes a document outside training mode.
     */
    protected boolean trainingMode;
    /**
     * Read from the JVM default when the bean is created, so a later change of the default leaves
     * existing beans unchanged.
     */
    protected Locale defaultLocale = Locale.getDefault();

    public String getDocumentType()
    {
        return documentType;
    }

    public void setDocumentType(String documentType)
    {
        this.documentType = documentType;
    }

    public boolean isTrainingMode()
    {
        return trainingMode;
    }

    public void setTrainingMode(boolean trainingMode)
    {
        this.trainingMode = trainingMode;
    }

    public Locale getDefaultLocale()
    {
        return defaultLocale;
    }

    public void setDefaultLocale(Locale defaultLocale)
    {
        this.defaultLocale = defaultLocale;
    }
}
