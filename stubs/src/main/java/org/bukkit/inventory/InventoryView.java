// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit.inventory;

/** What openInventory returns on a server; the plug-in does not use it. */
public abstract class InventoryView {
}
