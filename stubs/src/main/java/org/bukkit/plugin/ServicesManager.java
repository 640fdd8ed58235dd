// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit.plugin;

public interface ServicesManager {
    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
