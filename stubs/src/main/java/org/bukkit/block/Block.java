// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();

    void setType(Material type);
}
