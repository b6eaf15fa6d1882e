package b;

import com.google.android.datatransport.cct.CctBackendFactory;

/**
 * Finds the transport backend factory registered under a name, or null when there is none.
 */
public interface FactoryLookup {
    CctBackendFactory getBackendFactory(String name);
}
