// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit.inventory;

public interface Inventory {
    /** The title. */
    String getName();

    int getSize();

    ItemStack getItem(int slot);

    /** Keeps a copy of the stack, or empties the slot for null. */
    void setItem(int slot, ItemStack item);
}
