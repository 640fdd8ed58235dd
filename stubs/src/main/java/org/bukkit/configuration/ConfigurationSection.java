// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    /** The keys right below this section, in the order they were set; deep listing is not offered. */
    Set<String> getKeys(boolean deep);

    /** The value at a '.'-separated path; the path "" is this section itself. */
    Object get(String path);

    /** Sets the value at a path, creating the sections above it; null removes that key alone. */
    void set(String path, Object value);
}
