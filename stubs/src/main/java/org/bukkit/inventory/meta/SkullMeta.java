// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    boolean setOwner(String owner);
}
