/*
 * Builds and caches one object per fully qualified class name.
 */
package oracle.retail.stores.foundation.utility;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates objects by class name.
 */
public final class ReflectionUtility
{
    private static final Map<String, Object> singletons = new ConcurrentHashMap<>();

    private ReflectionUtility()
    {
    }

    /**
     * @return the one instance of packageName.className, created with its no-arg constructor
     *         on the first call
     */
    public static Object createSingleton(String packageName, String className)
        throws ReflectiveOperationException
    {
        String name = packageName + "." + className;
        // Locking around the lookup and the put keeps two threads from each building an instance
        // of the same class.
        synchronized (singletons)
        {
            Object instance = singletons.get(name);
            if (instance == null)
            {
                // If loading or constructing fails, the exception propagates and nothing is
                // cached, so the next call tries again.
                instance = Class.forName(name).getDeclaredConstructor().newInstance();
                singletons.put(name, instance);
            }
            return instance;
        }
    }
}
