// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit;

public enum Material {
    AIR, STONE, GOLD_ORE, IRON_ORE, COAL_ORE, LOG, LAPIS_ORE, SANDSTONE,
    DIAMOND_ORE, REDSTONE_ORE, GLOWSTONE, EMERALD_ORE, STAINED_GLASS_PANE, BARRIER,
    RED_SANDSTONE, GOLD_INGOT, SIGN, BOOK, SKULL_ITEM
}
