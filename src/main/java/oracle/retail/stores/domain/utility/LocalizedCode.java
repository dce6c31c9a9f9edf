/*
 * Holds one code and its display texts keyed by locale string; setText stores under the exact
 * locale, and getText tries that key, then the bare language, then returns the code.
 */
package oracle.retail.stores.domain.utility;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.retail.stores.common.utility.LocalizedCodeIfc;

/**
 * A code with a text per locale. getText falls back from the full locale to its language,
 * then to the code itself.
 */
public class LocalizedCode implements LocalizedCodeIfc, Serializable
{
    private static final long serialVersionUID = 1L;

    private String code;
    private final Map<String, String> texts = new HashMap<>();

    public LocalizedCode()
    {
    }

    public LocalizedCode(String code)
    {
        this.code = code;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getText(Locale locale)
    {
        // Example: a text set for Locale.FRENCH is stored under "fr", so
        // getText(Locale.CANADA_FRENCH) misses "fr_CA" here and finds "fr" on the next lookup.
        String text = texts.get(locale.toString());
        if (text == null)
        {
            text = texts.get(locale.getLanguage());
        }
        return text != null ? text : code;
    }

    public void setText(Locale locale, String text)
    {
        texts.put(locale.toString(), text);
    }
}
